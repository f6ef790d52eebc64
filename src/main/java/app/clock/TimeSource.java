package app.clock;

/**
 * Milliseconds since the epoch, as System.currentTimeMillis returns them in SystemClock2.
 */
public interface TimeSource {

	/**
	 * @return le timestamp du systeme en ms
	 */
	public long timeMillis();
	
}
