package socket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UdpSocketTest {

    /** A datagram sent to a bound UDP socket is received whole, with its sender's address and port. */
    @Test
    public void aDatagramReachesTheBoundSocketWithItsSender() throws Exception {
        UdpSocket recepteur = new UdpSocket(0, "127.0.0.1");
        UdpSocket emetteur = new UdpSocket(0, "127.0.0.1");
        try {
            emetteur.sendFile("ping".getBytes(), "127.0.0.1", recepteur.socket.getLocalPort());
            assertArrayEquals("ping".getBytes(), recepteur.receive(2000, 0));
            assertEquals("127.0.0.1", recepteur.getRemoteAddress());
            assertEquals(emetteur.socket.getLocalPort(), recepteur.getPort());
        } finally {
            emetteur.close();
            recepteur.close();
        }
    }
}
