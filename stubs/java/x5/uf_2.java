/* Stand-in for an ML Kit usage-log event (see x5.qf_2), made from its builder. */
package x5;

public class uf_2 {
    public final String details;

    private uf_2(String details) {
        this.details = details;
    }

    public static uf_2 f(bb_2 builder) {
        return new uf_2(builder.d != null ? String.valueOf(builder.d) : String.valueOf(builder.e));
    }
}
