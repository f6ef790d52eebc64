package socket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.types.WDChaine;
import org.junit.Test;

public class TcpTransportTest {

    @Test
    public void messagesTravelFramedFromClientToServer() throws Exception {
        TcpServerTransport server = new TcpServerTransport(0, "127.0.0.1");
        TcpTransport client = new TcpTransport(server.serverSocket.getLocalPort(), "127.0.0.1", 2000);
        try {
            assertTrue(client.send(new WDChaine("hello")));
            assertArrayEquals("hello".getBytes(), server.receive(2000, 0));
            // End marker: a message may end with the marker's first byte, and bytes read past a
            // marker stay for the next message.
            sendsTwoMessages(client, server, "<EOF>", "a<", "b");
            // A marker whose first bytes repeat, after a message that ends with its first byte.
            sendsTwoMessages(client, server, "==>", "c=", "d");
        } finally {
            client.close();
            server.close();
        }
    }

    /** Two messages sent with an end marker come back one by one. */
    private static void sendsTwoMessages(TcpTransport client, TcpServerTransport server, String marker, String first, String second) throws Exception {
        client.setMode(2, marker.getBytes());
        server.setMode(2, marker.getBytes());
        client.send(new WDChaine(first));
        client.send(new WDChaine(second));
        assertEquals(first, new String(server.receive(2000, 0)));
        assertEquals(second, new String(server.receive(2000, 0)));
    }
}
