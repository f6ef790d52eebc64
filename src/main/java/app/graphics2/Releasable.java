package app.graphics2;

/**
 * Implemented by graphic objects whose references are dropped by release().
 */
public interface Releasable {
	public void release() ;
}
