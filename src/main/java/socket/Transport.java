/*
 * Common contract for the TCP, Bluetooth and JNI transports: receive and send move whole messages
 * framed by the current mode, and accept returns a TcpTransport for a new client.
 */
package socket;

import fr.pcsoft.wdjava.core.WDObjet;

import java.io.IOException;

public interface Transport {
	public int getPort ();
	public TcpTransport accept () throws IOException;
	public void sendFile (byte[] renomme, String path, int CompteRetour) throws IOException;
	
	public void setMode (int mode, byte[] marqueurFin) throws IOException;
	public boolean checkPending () throws IOException;
	public void close () throws IOException;
	public String getRemoteAddress ();
	public boolean waitForData (int timeout) throws IOException;
	public byte[] receive (int timeout, int NbMax) throws IOException;
	public boolean send (WDObjet donnee) throws IOException;
	public void release();
}
