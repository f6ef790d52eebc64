package app.clock;

/**
 * Milliseconds since the epoch, as System.currentTimeMillis returns them in SystemTimeSource.
 */
public interface TimeSource {

	/**
	 * @return le timestamp du systeme en ms
	 */
	public long timeMillis();
	
}
