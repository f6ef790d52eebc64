package fr.pcsoft.wdjava.net.mqtt;

/**
 * An MQTT session: bc is its handle in the runtime's native library.
 */
public class WDMQTTSession
{
	public long bc;
}
