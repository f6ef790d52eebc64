/*
 * Bluetooth server transport: the constructor opens a listening socket through BluetoothFactory,
 * and the first isConnected call accepts one client whose socket then carries all I/O done by
 * AbstractTransport. The inherited receive calls setTimeout before isConnected, so its timeout
 * also bounds the wait for that client. accept, checkPending and waitForData are not supported
 * here and report an error through WDErreurManager instead.
 */
package socket;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import app.bluetooth.BluetoothFactory;
import app.bluetooth.CodedError;
import app.message.MessageBundles;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

public class BluetoothServerTransport extends AbstractTransport
{
	public BluetoothServerSocket serverSocket = null;
	public BluetoothSocket socket = null;
	public int timeout = 0;
	
	public BluetoothServerTransport(String name, String uuid) throws CodedError, IOException {
		serverSocket =  BluetoothFactory.getInstance().openServerSocket(uuid,name);
	}

	@Override
	public int getPort ()
	{
		return 0;
	}

	@Override
	public TcpTransport accept () throws IOException
	{
		// If the error report returns control, null is returned and no client transport is
		// created.
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#SOCKET_BLUETOOTH_FONCTION_INTERDITE")); //$NON-NLS-1$
		return null;
	}

	@Override
	public boolean checkPending () throws IOException
	{
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#SOCKET_BLUETOOTH_FONCTION_INTERDITE")); //$NON-NLS-1$
		return false;
	}

	@Override
	public synchronized void close () throws IOException
	{
		// The parent closes the streams first, then the listening and client sockets are closed,
		// each ignoring its own IOException.
		super.close();
		if (serverSocket != null) {
			try { serverSocket.close(); } catch (IOException ignored) { }
		}
		if (socket != null) {
			try { socket.close(); } catch (IOException ignored) { }
		}
	}

	@Override
	public String getRemoteAddress ()
	{
		return socket != null ? socket.getRemoteDevice().getAddress() : "0"; //$NON-NLS-1$
	}

	@Override
	public boolean waitForData (int timeout) throws IOException
	{
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("SOCKET_BLUETOOTH_FONCTION_INTERDITE")); //$NON-NLS-1$
		return false;
	}

	@Override
	public void setTimeout (int timeout) throws SocketException
	{
		// Only stored; e.g. receive(5000, n) lets isConnected wait up to 5000 ms for a client,
		// after which receive resets it to 0.
		this.timeout = timeout;
	}

	@Override
	public InputStream getInputStream () throws IOException
	{
		if (inputStream == null && socket != null) {
			inputStream = socket.getInputStream();
		}
		return inputStream;
	}

	@Override
	public OutputStream getOutputStream () throws IOException
	{
		if (outputStream == null && socket != null) {
			outputStream = socket.getOutputStream();
		}
		return outputStream;
	}

	@Override
	public boolean isConnected() throws IOException {
	    // On attend la connexion au serveur uniquement si ce dernier est bien présent
		if (socket == null && serverSocket != null) {
			// Android's accept takes -1 for no limit, so a stored 0 waits until a client arrives;
			// on a timeout the IOException propagates and socket stays null.
			socket = serverSocket.accept(timeout > 0 ? timeout : -1);
		}
		return socket != null;
	}
}
