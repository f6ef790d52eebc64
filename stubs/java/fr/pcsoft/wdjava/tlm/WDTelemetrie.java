/*
 * Stand-in for the runtime's telemetry service (its native module sends usage and error records to the
 * maker's telemetry server, which can't be had here). Telemetry is never enabled on this host, so
 * nothing is recorded. Only the calls the project makes.
 */
package fr.pcsoft.wdjava.tlm;

import fr.pcsoft.wdjava.jni.WDJNIException;

public final class WDTelemetrie
{
	private static final WDTelemetrie instance = new WDTelemetrie();

	private WDTelemetrie()
	{
	}

	/** The telemetry of the application. */
	public static WDTelemetrie p()
	{
		return instance;
	}

	/** Whether telemetry is enabled: never here. */
	public boolean t()
	{
		return false;
	}

	/** Records an error; with telemetry disabled it is refused. */
	public void e(int code, String message, String systemMessage, String wlStack, String javaStack, String window,
			String process, String control, int line, int column) throws WDJNIException
	{
		throw new WDJNIException("WDTelemetrie.e", new IllegalStateException("telemetry disabled"));
	}
}
