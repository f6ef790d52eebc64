package app.framework;

/**
 * The runtime (framework) that the application runs on.
 */
public final class FrameworkInfo
{
	private FrameworkInfo()
	{
	}

	/** The runtime's version, as its package's manifest gives it; null when none does. */
	public static String getVersion()
	{
		return FrameworkInfo.class.getPackage().getImplementationVersion();
	}
}
