/* Stand-in for ML Kit's model types (see y8.e_2). */
package x8;

public enum o_2 {
    CUSTOM
}
