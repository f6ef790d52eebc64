/* Stand-in for ML Kit's usage-log event builder (see x5.qf_2): d and e hold the event's details. */
package x5;

public class bb_2 {
    public Object d;
    public Object e;

    public bb_2(int unused) {
    }
}
