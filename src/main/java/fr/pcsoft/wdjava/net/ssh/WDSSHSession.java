package fr.pcsoft.wdjava.net.ssh;

/**
 * An SSH session: bc is its handle in the runtime's native library.
 */
public class WDSSHSession
{
	public long bc;
}
