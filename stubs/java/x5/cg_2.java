/* Stand-in for ML Kit's usage loggers: b gives the one of that name. */
package x5;

public final class cg_2 {
    public static qf_2 b(String name) {
        return new qf_2(name);
    }
}
