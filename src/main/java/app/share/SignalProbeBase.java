package app.share;

/** Base of the probes that measure a network signal (CellSignalStrength: the mobile network's). */
public abstract class SignalProbeBase
{
	/** Options given at creation (0 at every call). */
	public final int options;

	public SignalProbeBase(int options)
	{
		this.options = options;
	}
}
