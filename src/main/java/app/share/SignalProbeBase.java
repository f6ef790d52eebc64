package app.share;

/** Base of the probes that measure a network signal (CellSignalStrength: the mobile network's). */
public abstract class SignalProbeBase
{
	/** The options are 0 at every call. */
	public SignalProbeBase(int options)
	{
	}
}
