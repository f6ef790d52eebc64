/*
 * Stand-in for the web service QuaveRen_Serveur_Push (the app's push and licence server, which can't be had here):
 * a small SOAP 1.1 server (document/literal, as src/main/res/raw/quaveren_serveur_push.wdsdl describes it) on this
 * machine's loopback, doing each operation's work on data it keeps:
 *   AjouteIdentifiantAndroid  keeps each device's push id (by its IMEI);
 *   EnvoiMsgAndroidNew        hands the message to the push stand-in for each device named (or all, ATous);
 *                             answers how many it handed on, -1 when the push service refused one;
 *   RenvoiNewStrategieMob     the strategies a run gave it (ajouteStrategie) dated from the date asked, as the
 *                             serialised buffer the app deserialises: a JSON array of the strategies' objects;
 *   Licence_IsValid, Licence_DateValidite, Licence_Release_AK   always refuse (false, "", 0).
 * The request header the app adds (its key) is accepted whatever it holds. Addresses: stubs/ws/standins.properties.
 */
package stubs.ws;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import stubs.push.PushStandIn;

public class ServeurPushStandIn {

   public static final String NAMESPACE = "urn:QuaveRen_Serveur_Push";
   public static final String PATH = "/QuaveRen_Serveur_Push";
   /** XSD type of each operation's result, as the description gives it. */
   private static final Map<String, String> RESULT_TYPES = Map.of("AjouteIdentifiantAndroid", "boolean", "EnvoiMsgAndroidNew", "int",
                                                                  "RenvoiNewStrategieMob", "base64Binary", "Licence_IsValid", "boolean",
                                                                  "Licence_DateValidite", "string", "Licence_Release_AK", "int");

   private final HttpServer server;
   private final String pushUrl;
   /** IMEI -> push id of the device. */
   private final Map<String, String> devices = new ConcurrentHashMap<>();
   private final List<Object[]> strategies = new ArrayList<>();

   public ServeurPushStandIn(int port, String pushUrl) throws IOException {
      this.pushUrl = pushUrl;
      server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      server.createContext(PATH, this::handle);
      server.start();
   }

   public String getUrl() {
      return "http://localhost:" + server.getAddress().getPort() + PATH;
   }

   public void stop() {
      server.stop(0);
   }

   /** A strategy of the community, dated; json is its serialised object (members by their WL names). */
   public synchronized void ajouteStrategie(LocalDate date, String json) {
      strategies.add(new Object[] {date, json});
   }

   private void handle(HttpExchange exchange) throws IOException {
      String response;
      int status = 200;
      try {
         Element body = child(parse(exchange), "Body");
         Element call = body != null ? firstElement(body.getFirstChild()) : null;
         String operation = call != null ? call.getLocalName() : "";
         String result = escape(invoke(operation, call));
         response = envelope("<tns:" + operation + "Response xmlns:tns=\"" + NAMESPACE + "\"><tns:" + operation + "Result xsi:type=\"xsd:"
                             + RESULT_TYPES.get(operation) + "\">" + result + "</tns:" + operation + "Result></tns:" + operation + "Response>");
      }
      catch (Exception e) {
         status = 500;
         response = envelope("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
                             + "</faultstring></soap:Fault>");
      }
      exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
      byte[] bytes = response.getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(status, bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
         out.write(bytes);
      }
   }

   private String invoke(String operation, Element call) throws IOException {
      switch (operation) {
         case "AjouteIdentifiantAndroid": {
            String token = new String(Base64.getMimeDecoder().decode(text(call, "bufIdentifiant")), StandardCharsets.UTF_8);
            if (token.isEmpty()) {
               throw new IllegalArgumentException("Identifiant vide");
            }
            devices.put(text(call, "sIMEI"), token);
            return "true";
         }
         case "EnvoiMsgAndroidNew": {
            List<String> tokens = new ArrayList<>();
            if (Boolean.parseBoolean(text(call, "ATous"))) {
               tokens.addAll(devices.values());
            }
            else {
               Element list = child(call, "tabIdentifiantsAEnvoyer");
               for (Element item = list != null ? firstElement(list.getFirstChild()) : null; item != null; item = firstElement(item.getNextSibling())) {
                  tokens.add(new String(Base64.getMimeDecoder().decode(item.getTextContent().trim()), StandardCharsets.UTF_8));
               }
            }
            int sent = 0;
            for (String token : tokens) {
               if (!push(token, text(call, "sTitre"), text(call, "sMessage"))) {
                  return "-1";
               }
               sent++;
            }
            return String.valueOf(sent);
         }
         case "RenvoiNewStrategieMob": {
            String asked = text(call, "dDepuis").replace("-", "");
            LocalDate from = LocalDate.of(Integer.parseInt(asked.substring(0, 4)), Integer.parseInt(asked.substring(4, 6)),
                                          Integer.parseInt(asked.substring(6, 8)));
            StringBuilder json = new StringBuilder("[");
            synchronized (this) {
               for (Object[] strategy : strategies) {
                  if (!((LocalDate)strategy[0]).isBefore(from)) {
                     json.append(json.length() > 1 ? "," : "").append(strategy[1]);
                  }
               }
            }
            return Base64.getEncoder().encodeToString(json.append(']').toString().getBytes(StandardCharsets.UTF_8));
         }
         case "Licence_IsValid":
            return "false";
         case "Licence_DateValidite":
            return "";
         case "Licence_Release_AK":
            return "0";
         default:
            throw new IllegalArgumentException("Opération inconnue : " + operation);
      }
   }

   /** Hands one message to the push stand-in; false when it refuses (a token it never gave out) or can't be reached. */
   private boolean push(String token, String title, String text) {
      try {
         HttpURLConnection connection = (HttpURLConnection)new URL(pushUrl + "send").openConnection();
         connection.setDoOutput(true);
         connection.getOutputStream().write(("token=" + PushStandIn.encode(token) + "&title=" + PushStandIn.encode(title)
                                             + "&text=" + PushStandIn.encode(text)).getBytes(StandardCharsets.UTF_8));
         return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
      }
      catch (IOException e) {
         return false;
      }
   }

   private static Element firstElement(Node node) {
      while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
         node = node.getNextSibling();
      }
      return (Element)node;
   }

   private static Element child(Element parent, String localName) {
      for (Element e = firstElement(parent.getFirstChild()); e != null; e = firstElement(e.getNextSibling())) {
         if (localName.equals(e.getLocalName())) {
            return e;
         }
      }
      return null;
   }

   private static String text(Element call, String localName) {
      Element e = child(call, localName);
      if (e == null) {
         throw new IllegalArgumentException("Paramètre manquant : " + localName);
      }
      return e.getTextContent().trim();
   }

   private static String escape(String text) {
      return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
   }

   private static String envelope(String body) {
      return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
             + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>"
             + body + "</soap:Body></soap:Envelope>";
   }

   private static Element parse(HttpExchange exchange) throws Exception {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      return factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
   }

   /** Starts both stand-ins at the addresses of stubs/ws/standins.properties (or the file named). */
   public static void main(String[] args) throws IOException {
      Properties settings = new Properties();
      try (FileInputStream in = new FileInputStream(args.length > 0 ? args[0] : "stubs/ws/standins.properties")) {
         settings.load(in);
      }
      PushStandIn push = new PushStandIn(Integer.parseInt(settings.getProperty("push.port")));
      ServeurPushStandIn ws = new ServeurPushStandIn(Integer.parseInt(settings.getProperty("ws.port")), settings.getProperty("push.url"));
      System.out.println("QuaveRen_Serveur_Push: " + ws.getUrl() + "  push: " + push.getUrl());
   }
}
