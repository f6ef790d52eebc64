package app.banner;

/**
 * Indicateurs de compilation.
 */
public interface  BuildFlags
{
	/**
	 * Constant false, so any branch tested on it is fixed at build time.
	 */
	boolean ENABLED = false;
}
