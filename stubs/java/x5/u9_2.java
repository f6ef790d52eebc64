/* Stand-in for the details of an ML Kit usage-log event (see x5.qf_2): the model's type (a) and the outcome (b). */
package x5;

public class u9_2 {
    public jb_2 a;
    public boolean b;

    public u9_2(int unused) {
    }

    public String c() {
        return a + " " + b;
    }
}
