/*
 * Stand-in for the push messaging library on the device (the Firebase Cloud Messaging client, which
 * can't be had here): it asks the push stand-in (PushStandIn) for the device's token, then polls it for
 * the messages sent to that token and hands each one (title, text) to the listener.
 * Address: the system property push.url, else the setting push.url of stubs/ws/standins.properties.
 */
package stubs.push;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.function.BiConsumer;

public class PushClient {

   private static PushClient instance;
   private final String url;
   private volatile String token;
   private Thread poller;

   private PushClient(String url) {
      this.url = url;
   }

   public static synchronized PushClient getInstance() throws IOException {
      if (instance == null) {
         String url = System.getProperty("push.url");
         if (url == null) {
            Properties settings = new Properties();
            try (FileInputStream in = new FileInputStream("stubs/ws/standins.properties")) {
               settings.load(in);
            }
            url = settings.getProperty("push.url");
         }
         instance = new PushClient(url);
      }
      return instance;
   }

   /** The device's token, asked for once until deleteToken. */
   public synchronized String getToken() throws IOException {
      if (token == null) {
         HttpURLConnection connection = open("token");
         connection.setRequestMethod("POST");
         token = read(connection).trim();
      }
      return token;
   }

   /** Forgets the token: no more messages reach the device. */
   public synchronized void deleteToken() {
      token = null;
      if (poller != null) {
         poller.interrupt();
         poller = null;
      }
   }

   /** Polls the messages of the token every half second and hands them to the listener. */
   public synchronized void listen(BiConsumer<String, String> listener) {
      if (poller != null) {
         return;
      }
      poller = new Thread(() -> {
         while (!Thread.currentThread().isInterrupted()) {
            try {
               String current = token;
               if (current != null) {
                  for (String line : read(open("receive?token=" + PushStandIn.encode(current))).split("\n")) {
                     if (!line.isEmpty()) {
                        Map<String, String> message = PushStandIn.parseForm(line);
                        listener.accept(message.getOrDefault("title", ""), message.getOrDefault("text", ""));
                     }
                  }
               }
            } catch (IOException e) {
               // the service can't be reached: tried again at the next turn
            }
            try {
               Thread.sleep(500);
            } catch (InterruptedException e) {
               return;
            }
         }
      }, "push");
      poller.setDaemon(true);
      poller.start();
   }

   private HttpURLConnection open(String path) throws IOException {
      return (HttpURLConnection) new URL(url + path).openConnection();
   }

   private static String read(HttpURLConnection connection) throws IOException {
      try (InputStream in = connection.getInputStream()) {
         return new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
   }
}
