/*
 * Stand-in for ML Kit's CustomRemoteModel: an app's own model, named (a), hosted under its source (f, the path below
 * the models' address, see y8.f_2).
 */
package w8;

public class CustomRemoteModel extends RemoteModel {
    private final String source;

    public CustomRemoteModel(String name, String source) {
        super(name);
        this.source = source;
    }

    public String f() {
        return source;
    }
}
