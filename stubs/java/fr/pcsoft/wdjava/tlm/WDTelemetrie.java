// Stand-in for the runtime's telemetry (its native module and the maker's telemetry server, which can't be had).
// This project turns no telemetry on, so it is never enabled and has nothing to send.
package fr.pcsoft.wdjava.tlm;

import fr.pcsoft.wdjava.jni.WDJNIException;

public final class WDTelemetrie
{
	private static final WDTelemetrie INSTANCE = new WDTelemetrie();

	public static WDTelemetrie getInstance()
	{
		return INSTANCE;
	}

	public boolean isEnabled()
	{
		return false;
	}

	public void send() throws WDJNIException
	{
	}
}
