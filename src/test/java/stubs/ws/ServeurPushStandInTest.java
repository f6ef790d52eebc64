package stubs.ws;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.push.PushStandIn;

/** The six operations of QuaveRen_Serveur_Push as SOAP exchanges with its stand-in (plain HTTP until the app's client compiles). */
public class ServeurPushStandInTest {

   private PushStandIn push;
   private ServeurPushStandIn ws;

   @Before
   public void start() throws Exception {
      push = new PushStandIn(0);
      ws = new ServeurPushStandIn(0, push.getUrl());
   }

   @After
   public void stop() {
      ws.stop();
      push.stop();
   }

   @Test
   public void aRegisteredDeviceReceivesTheMessageSentToIt() throws Exception {
      String token = http(push.getUrl() + "token", "", null);
      String id = Base64.getEncoder().encodeToString(token.getBytes(StandardCharsets.UTF_8));
      assertEquals("true", call("AjouteIdentifiantAndroid", "<bufIdentifiant>" + id + "</bufIdentifiant><sInfoAppli>6.6/15</sInfoAppli><sIMEI>42</sIMEI>"));
      assertEquals("1", call("EnvoiMsgAndroidNew", "<ATous>false</ATous><EMA_IDEL_Notification>0</EMA_IDEL_Notification><sTitre>T</sTitre>"
                                                   + "<sMessage>M &amp; N</sMessage><tabIdentifiantsAEnvoyer><item>" + id + "</item></tabIdentifiantsAEnvoyer>"));
      assertEquals("title=T&text=M+%26+N\n", http(push.getUrl() + "receive?token=" + token, null, null));
      String unknown = Base64.getEncoder().encodeToString("x".getBytes(StandardCharsets.UTF_8));
      assertEquals("-1", call("EnvoiMsgAndroidNew", "<ATous>false</ATous><EMA_IDEL_Notification>0</EMA_IDEL_Notification><sTitre>T</sTitre>"
                                                    + "<sMessage>M</sMessage><tabIdentifiantsAEnvoyer><item>" + unknown + "</item></tabIdentifiantsAEnvoyer>"));
   }

   @Test
   public void strategiesAreReturnedFromTheDateAsked() throws Exception {
      ws.ajouteStrategie(LocalDate.of(2026, 12, 1), "{\"Symbol\":\"OLD\"}");
      ws.ajouteStrategie(LocalDate.of(2026, 12, 6), "{\"Symbol\":\"SPY\"}");
      ws.ajouteStrategie(LocalDate.of(2026, 12, 9), "{\"Symbol\":\"QQQ\"}");
      String buffer = call("RenvoiNewStrategieMob", "<dDepuis>2026-12-06</dDepuis><nIdFctMob>35</nIdFctMob>");
      assertEquals("[{\"Symbol\":\"SPY\"},{\"Symbol\":\"QQQ\"}]", new String(Base64.getDecoder().decode(buffer), StandardCharsets.UTF_8));
   }

   @Test
   public void licenceOperationsAlwaysRefuse() throws Exception {
      String key = "<sActivationKey>ANY-KEY</sActivationKey>";
      assertEquals("false", call("Licence_IsValid", key));
      assertEquals("", call("Licence_DateValidite", key));
      assertEquals("0", call("Licence_Release_AK", key));
   }

   private String call(String operation, String parameters) throws Exception {
      String response = http(ws.getUrl(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                                          + "<s:Body><n:" + operation + " xmlns:n=\"urn:QuaveRen_Serveur_Push\">" + parameters.replace("<", "<n:").replace("<n:/", "</n:")
                                          + "</n:" + operation + "></s:Body></s:Envelope>", "urn:QuaveRen_Serveur_Push/" + operation);
      Matcher result = Pattern.compile(operation + "Result[^>]*>([^<]*)<").matcher(response);
      return result.find() ? result.group(1) : response;
   }

   private static String http(String url, String body, String soapAction) throws Exception {
      HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
      if (soapAction != null) {
         connection.setRequestProperty("SOAPAction", soapAction);
         connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
      }
      if (body != null) {
         connection.setDoOutput(true);
         connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
      }
      try (InputStream in = connection.getInputStream()) {
         return new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
   }
}
