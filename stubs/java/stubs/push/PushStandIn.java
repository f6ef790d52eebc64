/*
 * Stand-in for the push messaging service (the app uses Firebase Cloud Messaging, which can't be had here).
 * A small HTTP server on this machine's loopback:
 *   POST /token    hands out a new token to the device (the body, if any, names the device);
 *   POST /send     token, title, text (form fields): queues a message for the device holding the token;
 *                  404 for a token it never handed out (the web-service stand-in sends here);
 *   GET  /receive?token=T  delivers and removes the device's queued messages, one "title=..&text=.." line each.
 * Its address is the setting push.url of stubs/ws/standins.properties.
 */
package stubs.push;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PushStandIn {

   private final HttpServer server;
   /** Token -> messages waiting for the device that holds it. */
   private final Map<String, List<String>> queues = new ConcurrentHashMap<>();

   public PushStandIn(int port) throws IOException {
      server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      server.createContext("/token", this::token);
      server.createContext("/send", this::send);
      server.createContext("/receive", this::receive);
      server.start();
   }

   public String getUrl() {
      return "http://localhost:" + server.getAddress().getPort() + "/";
   }

   public void stop() {
      server.stop(0);
   }

   private void token(HttpExchange exchange) throws IOException {
      String token = UUID.randomUUID().toString();
      queues.put(token, new ArrayList<>());
      answer(exchange, 200, token);
   }

   private void send(HttpExchange exchange) throws IOException {
      Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      List<String> queue = queues.get(form.getOrDefault("token", ""));
      if (queue == null) {
         answer(exchange, 404, "unknown token");
         return;
      }
      synchronized (queue) {
         queue.add("title=" + encode(form.getOrDefault("title", "")) + "&text=" + encode(form.getOrDefault("text", "")));
      }
      answer(exchange, 200, "queued");
   }

   private void receive(HttpExchange exchange) throws IOException {
      String query = exchange.getRequestURI().getRawQuery();
      List<String> queue = queues.get(parseForm(query != null ? query : "").getOrDefault("token", ""));
      if (queue == null) {
         answer(exchange, 404, "unknown token");
         return;
      }
      StringBuilder lines = new StringBuilder();
      synchronized (queue) {
         for (String message : queue) {
            lines.append(message).append('\n');
         }
         queue.clear();
      }
      answer(exchange, 200, lines.toString());
   }

   public static Map<String, String> parseForm(String form) {
      Map<String, String> fields = new HashMap<>();
      for (String pair : form.split("&")) {
         int equals = pair.indexOf('=');
         if (equals > 0) {
            fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                       URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
         }
      }
      return fields;
   }

   public static String encode(String value) {
      return URLEncoder.encode(value, StandardCharsets.UTF_8);
   }

   static void answer(HttpExchange exchange, int status, String body) throws IOException {
      byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(status, bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
         out.write(bytes);
      }
   }
}
