/*
 * Bluetooth client transport over a single RFCOMM socket, either opened from a MAC address and
 * UUID through BluetoothFactory or wrapped around an existing socket. Framing and reading come
 * from AbstractTransport, but setTimeout does nothing here, so receive emulates a read timeout by
 * polling the input stream before handing over to the parent.
 */
package socket;

import android.bluetooth.BluetoothSocket;

import app.bluetooth.BluetoothFactory;
import app.bluetooth.CodedError;
import app.message.MessageBundles;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

public class BluetoothTransport extends AbstractTransport
{

	public BluetoothSocket socket = null;
	
	public BluetoothTransport(
	  String mac,
	  String uuid,
	  int connTimeout
	) throws CodedError, IOException {
		this.socket = BluetoothFactory.getInstance().openRfcommSocket(mac,uuid);
	}

	public BluetoothTransport(
      BluetoothSocket socket
    ) {
		this.socket = socket;
    }

	@Override
	public int getPort ()
	{
		return 0;
	}

	@Override
	public TcpTransport accept () throws IOException
	{
		throw new SocketException(MessageBundles.getErrorMessage("#SOCKET_INVALIDE"));
	}

	@Override
	public boolean checkPending () throws IOException
	{
		return true;
	}

	@Override
	public synchronized void close () throws IOException
	{
		super.close();
		if (socket != null) {
			// Unlike the stream closing done by the parent, an IOException from the socket itself
			// propagates to the caller.
			socket.close();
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
	    throw new SocketException(MessageBundles.getErrorMessage("#SOCKET_INVALIDE"));
	}

	@Override
	public void setTimeout (int timeout) throws SocketException
	{
		// pas de délai de lecture sur une socket Bluetooth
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
	public byte[] receive (int timeout, int NbMax) throws IOException
	{
 		if (!this.isConnected()) {
			throw new SocketException(MessageBundles.getErrorMessage("#SOCKET_INVALIDE")); //$NON-NLS-1$
		}
		// With a timeout of 0 or less there is no wait, and the parent read blocks until data
		// arrives.
		if (timeout > 0) {
			InputStream is = this.getInputStream();

			// start time
			long start = System.currentTimeMillis();
			boolean timeoutExhausted = false;
			// Polls available() until bytes arrive; e.g. timeout 120 sleeps 50 ms per turn and
			// gives up on the first check where more than 120 ms have passed, while timeout 30
			// sleeps only 30 ms.
			while (is.available() == 0) {
				// elapsed time
				timeoutExhausted = (System.currentTimeMillis()-start)>timeout;
				if(timeoutExhausted) {
					break;
				}
				// Bluetooth reception cannot be set with a timeout, this wait is done to simulate the TCP behavior.
				try {
					Thread.sleep(Math.min(50, timeout));
				} catch (InterruptedException ignore) {
				}
			}
			// Reached with the flag set only when no byte became available in time; an interrupted
			// sleep just starts the next poll.
			if (timeoutExhausted) {
				throw new IOException(MessageBundles.getErrorMessage("#ERR_TIMEOUT")); //$NON-NLS-1$
			}
		} 
		return super.receive(timeout, NbMax);
	}

	@Override
	public boolean isConnected() throws IOException {
		return socket != null;
	}

}
