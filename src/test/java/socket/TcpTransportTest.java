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
            client.setMode(2, "<EOF>".getBytes());
            server.setMode(2, "<EOF>".getBytes());
            client.send(new WDChaine("a<"));
            client.send(new WDChaine("b"));
            assertEquals("a<", new String(server.receive(2000, 0)));
            assertEquals("b", new String(server.receive(2000, 0)));
            // A marker whose first bytes repeat, after a message that ends with its first byte.
            client.setMode(2, "==>".getBytes());
            server.setMode(2, "==>".getBytes());
            client.send(new WDChaine("c="));
            client.send(new WDChaine("d"));
            assertEquals("c=", new String(server.receive(2000, 0)));
            assertEquals("d", new String(server.receive(2000, 0)));
        } finally {
            client.close();
            server.close();
        }
    }
}
