/*
 * Sends and receives UDP datagrams through a DatagramSocket, or a MulticastSocket when
 * SocketSettings.multicast is true, bound to the given address and port at construction. receive
 * blocks for one datagram and stores the sender's address and port, which getRemoteAddress and
 * getPort then report, while sendFile sends one buffer as a single datagram. Operations that need
 * a connection or a stream raise an error through WDErreurManager and return null or false, and
 * the stream getters return null.
 */
package socket;

import app.message.MessageBundles;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketException;

public class UdpSocket extends AbstractTransport {

   public static final int MAX_PACKET_SIZE = 65000;
   public DatagramSocket socket = null;
   public String remoteAddress = "";
   public int remotePort = 0;

   public UdpSocket(int port, String address) throws IOException {
      // crée le socket UDP
      InetSocketAddress socketAddress = new InetSocketAddress(address,port);
      if (SocketSettings.multicast) {
         socket = new MulticastSocket(socketAddress);
      } else {
         socket = new DatagramSocket(socketAddress);
      }
   }

   @Override
   public int getPort() {
      return remotePort;
   }

   @Override
   public TcpTransport accept() throws IOException {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#SOCKET_UDP_FONCTION_INTERDITE"));
      return null;
   }

   @Override
   public void setMode(int port, byte [] encryptionKey)
   {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#SOCKET_UDP_FONCTION_INTERDITE"));
   }

   @Override
   public synchronized void close() throws IOException
   {
      super.close();

      if (socket != null)
         socket.close();

      // close resets the sender to an empty address and port 0, whereas release sets the address
      // to null.
      remoteAddress = "";
      remotePort = 0;
   }

   @Override
   public String getRemoteAddress()
   {
      return remoteAddress;
   }

   @Override
   public boolean waitForData(int timeout) throws IOException {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#SOCKET_UDP_FONCTION_INTERDITE"));
      return false;
   }

   @Override
   public void setTimeout(int timeout) throws SocketException
   {
      if (socket != null)
         socket.setSoTimeout(timeout);
   }

   @Override
   public InputStream getInputStream() throws SocketException
   {
      return null;
   }

   @Override
   public OutputStream getOutputStream() throws SocketException
   {
      return null;
   }

   @Override
   public byte[] receive(int timeOutMs, int maxSize) throws IOException {
      byte[] retour;
      // A timeout of 0 means receive waits indefinitely; when a positive timeout elapses
      // DatagramSocket.receive throws SocketTimeoutException and the finally block still runs.
      setTimeout(timeOutMs);
      try {
         if (isConnected()) {
            // A new buffer on each call, so an array returned earlier is never overwritten by a
            // later receive.
            byte buf[] = new byte[MAX_PACKET_SIZE];

            // crée un paquet depuis et vers le serveur
            DatagramPacket packet = new DatagramPacket(buf, MAX_PACKET_SIZE);
            socket.receive(packet);

            int len = packet.getLength();
            // Example: a 12-byte datagram gives a 12-byte copy, while a datagram filling all 65000
            // bytes returns the receive buffer itself.
            if (len < MAX_PACKET_SIZE) {
               retour = new byte[len];
               System.arraycopy(packet.getData(),0,retour,0,len);
            } else {
               retour = packet.getData();
            }

            // de qui vient la réponse
            remoteAddress = packet.getAddress().getHostAddress();
            remotePort    = packet.getPort();
         }
         else {
            throw new SocketException(MessageBundles.getErrorMessage("#SOCKET_INVALIDE"));
         }
      }finally
      {
         // Restores the blocking mode without timeout only when a positive timeout was applied.
         if (timeOutMs>0)
            setTimeout(0);
      }
      return retour;
   }

   @Override
   public boolean send(WDObjet data) throws IOException {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#SOCKET_UDP_SYNTAXE_INTERDITE"));
      return false;
   }

   @Override
   public boolean isConnected() throws IOException{
      return socket!=null;
   }

   @Override
   public void release()
   {
      super.release();
      // Dropping the reference makes isConnected return false, so receive and sendFile then throw
      // SocketException.
      socket = null;
      remoteAddress = null;
   }

   @Override
   public void sendFile(byte[] buffer, String remoteAddr, int remotePort) throws IOException {
      if (isConnected()) {
         // Buffers up to 65000 bytes inclusive go out as one datagram; larger ones are rejected,
         // not split.
         if (buffer.length <= MAX_PACKET_SIZE) {
            // The host name is resolved by InetAddress.getByName on each call.
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length, InetAddress.getByName(remoteAddr), remotePort);
            socket.send(packet);
         } else {
            throw new SocketException(MessageBundles.getErrorMessage("#SOCKET_TAILLE_PAQUET_UDP"));
         }
      } else {
         throw new SocketException(MessageBundles.getErrorMessage("#SOCKET_INVALIDE"));
      }
   }

   @Override
   public boolean checkPending() throws IOException {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#SOCKET_UDP_FONCTION_INTERDITE"));
      return false;
   }
}
