/* Stand-in for an enumeration of ML Kit's usage log (see x5.qf_2). */
package x5;

public enum ab_2 {
    REMOTE_MODEL_DELETE_ON_DEVICE,REMOTE_MODEL_IS_DOWNLOADED
}
