/*
 * TCP server transport built on a non-blocking ServerSocketChannel bound to host and port and
 * registered with a Selector for accept events. It serves two ways: isConnected waits for one
 * client and keeps it in clientSocket for the inherited receive and send, while waitForData
 * followed by accept hands each pending connection out as a separate TcpTransport. accept only
 * consumes keys already selected by an earlier select, so it has to follow waitForData;
 * checkPending instead refuses whatever is pending.
 */
package socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.util.Iterator;
import java.util.Set;

import logging.Logger;

public class TcpServerTransport extends AbstractTransport {
	
	public ServerSocket serverSocket;
	public Selector selector;
	public Socket clientSocket = null;
	public int timeout = 0;
	
	public TcpServerTransport (
	  int port,
	  String host
	) throws IOException {
		ServerSocketChannel serverSocketChannel = ServerSocketChannel.open();
		try {
			serverSocketChannel.configureBlocking(false);
			SocketAddress localendpoint = new InetSocketAddress(InetAddress.getByName(host), port);
			serverSocket = serverSocketChannel.socket();
			serverSocket.setReuseAddress(SocketSettings.reuseAddress);
			serverSocket.bind(localendpoint);
			selector = Selector.open();
			serverSocketChannel.register(selector,SelectionKey.OP_ACCEPT);
		} catch (IOException e) {
			if (selector != null) {
				selector.close();
			}
			serverSocketChannel.close();
			throw e;
		}
	}

	public int getPort () {
		return clientSocket != null ? clientSocket.getPort() : -1;
	}

	public TcpTransport accept () throws IOException {
		if (selector == null || serverSocket == null)
			return null;
		Set<SelectionKey> selectedKeys = selector.selectedKeys();
		if (selectedKeys != null && selectedKeys.size() > 0) {
			for (Iterator<SelectionKey> it = selectedKeys.iterator(); it.hasNext();) {
				SelectionKey key = it.next();
				it.remove();
				if(key.isAcceptable()) {
					Socket s = serverSocket.accept();
					if (s != null) {
						TcpTransport t = new TcpTransport(s);
						// The new connection inherits this server's framing mode and end marker,
						// so its receive and send frame messages as this server is configured.
						t.setMode(this.mode, this.marker);
						return t;
					}
				}
			}
		}
		return null;
	}

	public boolean checkPending () throws IOException {
		if (selector == null || serverSocket == null)
			return true;
		// Pending connections found at this instant are accepted and closed at once; the result is
		// true whether or not any were found.
		selector.selectNow();
		Set<SelectionKey> selectedKeys = selector.selectedKeys();
		if (selectedKeys != null && selectedKeys.size() > 0) {
			for (Iterator<SelectionKey> it = selectedKeys.iterator(); it.hasNext();) {
				SelectionKey key = it.next();
				it.remove();
				if(key.isAcceptable()) {
					serverSocket.accept().close();
				}
			}
		}
		return true;
	}

	public synchronized void close () throws IOException {
		super.close();
		if (serverSocket != null) {
			if (serverSocket.getChannel() != null) {
				serverSocket.getChannel().close();
			}
			serverSocket.close();
		}
		if (selector != null) {
			try {
				selector.close();
			} catch (NullPointerException e) {
				Logger.error("NPE en fermeture du sélecteur de socket.",e); //$NON-NLS-1$
			}
		}
		if (clientSocket != null) {
			clientSocket.close();
		}
	}

	public String getRemoteAddress () {
		return clientSocket != null ? clientSocket.getInetAddress().getHostAddress() : "0"; //$NON-NLS-1$
	}

	public boolean waitForData (int timeout) throws IOException {
		// Selector.select(0) blocks with no limit; the selected keys stay in the selected set for
		// the next accept call.
		return selector != null && selector.select(timeout) > 0;
	}

	public void setTimeout (int timeout) throws SocketException {
		this.timeout = timeout;
		if (clientSocket != null) {
			// The stored value also bounds the selector wait in isConnected.
			clientSocket.setSoTimeout(timeout);
		}
	}

	public InputStream getInputStream () throws IOException {
		if (inputStream == null && clientSocket != null) {
			inputStream = clientSocket.getInputStream();
		}
		return inputStream;
	}

	public OutputStream getOutputStream () throws IOException {
		if (outputStream == null && clientSocket != null) {
			outputStream = clientSocket.getOutputStream();
		}
		return outputStream;
	}

	@Override
	public boolean isConnected() throws IOException {
		if (clientSocket != null) {
			// A dropped client is fully released and the call returns false; the next call then
			// waits for a new client.
			if (clientSocket.isClosed() || !clientSocket.isConnected()) {
				if (inputStream != null) {
					inputStream.close();
					inputStream = null;
				}
				if (outputStream != null) {
					outputStream.close();
					outputStream = null;
				}
				clientSocket.close();
				clientSocket = null;
			}
		}
		else if (selector != null && serverSocket != null) {
			if (this.timeout > 0) {
				// A timeout above 0 limits the wait in milliseconds; otherwise select blocks until
				// a connection is pending.
				selector.select(this.timeout);
			} else {
				selector.select();
			}
			Set<SelectionKey> selectedKeys = selector.selectedKeys();
			if (selectedKeys != null && selectedKeys.size() > 0) {
				for (Iterator<SelectionKey> it = selectedKeys.iterator(); it.hasNext();) {
					SelectionKey key = it.next();
					it.remove();
					if(key.isAcceptable()) {
						clientSocket = serverSocket.accept();
					}
				}
			}
		}
		return clientSocket != null;
	}

	@Override
	public void release() {
	    super.release();
		// These references are dropped without closing anything.
		clientSocket = null;
		serverSocket = null;
		selector = null;
    }		
}
