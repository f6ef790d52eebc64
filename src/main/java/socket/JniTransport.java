/*
 * Transport that keeps no socket of its own: every operation except the fixed-result ones forwards
 * to WDJNIHelper together with the connection identifier given to the constructor, and each
 * WDJNIException is rethrown as an IOException carrying only its message. The mode and end marker
 * are passed on to the helper rather than stored here.
 */
package socket;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import app.message.MessageBundles;

import java.io.IOException;
import java.net.SocketException;

public class JniTransport implements Transport
{
	public String connectionId;

	public JniTransport (String role)
	{
		connectionId = role;
	}

	@Override
	public int getPort ()
	{
		return 0;
	}

	@Override
	public TcpTransport accept () throws IOException
	{
		throw new SocketException(MessageBundles.getErrorMessage("SOCKET_INVALIDE"));
	}

	@Override
	public boolean checkPending () throws IOException
	{
		return true;
	}

	@Override
	public void close () throws IOException
	{
		try {
			WDJNIHelper.L8 (10, 80, connectionId);
		} catch (WDJNIException e) {
			throw new IOException (e.getMessage ());
		}
	}

	@Override
	public String getRemoteAddress ()
	{
		return ""; //$NON-NLS-1$
	}

	
	  @Override
	  public boolean waitForData (int timeout) throws IOException
	  {
	      throw new SocketException(MessageBundles.getErrorMessage("SOCKET_INVALIDE"));
	  }
	  
	@Override
	public byte[] receive (int timeout, int NbMax) throws IOException
	{
		try {
			// The flag is true exactly when timeout is 0, and it is passed along with the timeout
			// and the maximum byte count.
			boolean noTimeout = timeout == 0;
			return WDJNIHelper.h4 (10, 79, connectionId, noTimeout, timeout, NbMax);
		} catch (WDJNIException e) {
			throw new IOException (e.getMessage ());
		}
	}

	@Override
	public boolean send (WDObjet donnee) throws IOException
	{
		try {
			// Binary memo values pass their raw bytes, and any other value passes its string form;
			// the helper's boolean result is returned unchanged.
			if (donnee.isMemoBinaire ()) {
				return WDJNIHelper.Q3 (10, 78, connectionId, donnee.getDonneeBinaire ());
			}
			return WDJNIHelper.C3 (10, 78, connectionId, donnee.getString ());
		} catch (WDJNIException e) {
			throw new IOException (e.getMessage ());
		}
	}

	@Override
	public void release() {
		// After this, later calls pass a null identifier to the helper.
		connectionId = null;
	}

    @Override
    public void sendFile(byte[] renomme, String path, int CompteRetour)
            throws IOException
    {
        try {
            WDJNIHelper.R3(10, 78, connectionId, renomme, path, CompteRetour);
        } catch (WDJNIException e) {
            throw new IOException(e.getMessage());
        }       
    }

    
    @Override
    public void setMode(int mode, byte[] marqueurFin)
            throws IOException
    {
        try {
            WDJNIHelper.y3(10, 87, connectionId, mode, marqueurFin);
        } catch (WDJNIException e) {
            throw new IOException(e.getMessage());        }
    }

}
