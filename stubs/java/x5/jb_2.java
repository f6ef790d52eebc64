/* Stand-in for an enumeration of ML Kit's usage log (see x5.qf_2). */
package x5;

public enum jb_2 {
    CUSTOM
}
