/*
 * TCP client transport over one Socket, either one accepted by TcpServerTransport or one this
 * class connects itself. Framing, buffering and the receive and send logic come from
 * AbstractTransport, which reads and writes through the streams cached here.
 */
package socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;

import app.message.MessageBundles;

public class TcpTransport extends AbstractTransport {
	
	public Socket socket;

	public TcpTransport(Socket socket) {
		this.socket = socket;
	}

	public TcpTransport(	int port,
							String host,
							int connTimeout)
	throws IOException {
		if (host.equals("")) { //$NON-NLS-1$
			host = "0.0.0.0"; //$NON-NLS-1$
		}
		socket = new Socket();
		// Options are set before connect so they apply to this connection; a connTimeout of 0
		// waits without limit.
		socket.setReuseAddress(SocketSettings.reuseAddress);
		socket.setTcpNoDelay(SocketSettings.tcpNoDelay);
		SocketAddress address = new InetSocketAddress (host, port);
		socket.connect(address,connTimeout);
	}

	public int getPort () {
		return socket != null ? socket.getPort() : -1;
	}

	public TcpTransport accept () throws IOException {
		throw new SocketException(MessageBundles.getErrorMessage("#SOCKET_INVALIDE"));
	}

	public boolean checkPending () throws IOException {
		return true;
	}

	public synchronized void close () throws IOException {
		super.close();
		if (socket != null) {
			socket.close();
		}
	}

	public String getRemoteAddress () {
		return socket != null ? socket.getInetAddress().getHostAddress() : "0"; //$NON-NLS-1$
	}

  public boolean waitForData (int timeout) throws IOException {
      throw new SocketException(MessageBundles.getErrorMessage("#SOCKET_INVALIDE"));
  }

	public void setTimeout (int timeout) throws SocketException {
		if (socket != null) {
			// Inherited reads then fail with SocketTimeoutException after this many milliseconds;
			// 0 removes the limit, which AbstractTransport.receive restores after a timed read.
			socket.setSoTimeout(timeout);
		}
	}

	public InputStream getInputStream () throws IOException {
		if (inputStream == null && socket != null) {
			inputStream = socket.getInputStream();
		}
		return inputStream;
	}

	public OutputStream getOutputStream () throws IOException {
		if (outputStream == null && socket != null) {
			outputStream = socket.getOutputStream();
		}
		return outputStream;
	}

	@Override
	public boolean isConnected() throws IOException {
		return socket != null;
	}

	@Override
	public void release() {
	    super.release();
		socket = null;
    }
}
