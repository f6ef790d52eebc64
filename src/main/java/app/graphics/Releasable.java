/*
 * Common release contract for graphic objects that hold resources.
 */
package app.graphics;

public interface Releasable {
	public void release() ;
}
