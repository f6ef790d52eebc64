package app.clock;

/**
 * TimeSource basee sur l'horloge systeme
 */
public class SystemClock2 implements TimeSource {

	public static SystemClock2 instance;
	
	public SystemClock2() {}

	/**
	 * Created on first call. The public constructor still allows other instances besides this one.
	 */
	public static SystemClock2 getInstance() {
		if (instance==null)
			instance = new SystemClock2();
		return instance;
	}
	
	/**
	 * @return the timestamp of the system in ms
	 */
	@Override
	public long timeMillis() {
		return System.currentTimeMillis();
	}
	
}
