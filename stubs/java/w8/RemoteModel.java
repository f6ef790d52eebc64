/* Stand-in for ML Kit's RemoteModel: a model that is downloaded from where it is hosted; a holds its name. */
package w8;

public class RemoteModel {
    public final String a;

    protected RemoteModel(String name) {
        this.a = name;
    }
}
