package app.clock;

/**
 * TimeSource basee sur l'horloge systeme
 */
public class SystemTimeSource implements TimeSource {

	public static SystemTimeSource instance;
	
	public SystemTimeSource() {}

	/**
	 * Created on first call. The public constructor still allows other instances besides this one.
	 */
	public static SystemTimeSource getInstance() {
		if (instance==null)
			instance = new SystemTimeSource();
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
