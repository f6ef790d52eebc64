package socket;

import java.util.HashMap;
import java.util.Map;

/**
 * Options applied to the sockets created from then on, and the sockets open under their names.
 */
public final class SocketSettings {
	public static boolean reuseAddress = false;
	public static boolean tcpNoDelay = false;
	public static boolean multicast = false;

	public static final Map<String, Transport> sockets = new HashMap<>();

	public static synchronized boolean exists(String name) {
		return sockets.containsKey(name);
	}

	public static synchronized void register(String name, Transport transport) {
		sockets.put(name, transport);
	}

	private SocketSettings() {
	}
}
