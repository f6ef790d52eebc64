/*
 * Calls web-service methods through the WDWSManager client against a local HTTP server, which in
 * turn talks to a local push server. start declares the service and gets its client, then points
 * the client at the local server. It also puts a key in the HTTP header of the request object that
 * every call passes as entete, and resets ErreurDetectee. stop shuts both servers after each test.
 * Each test checks what invoquerMethode returns, what the push server received, or the error flag.
 */
package fr.pcsoft.wdjava.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import stubs.push.PushStandIn;
import stubs.ws.ServeurPushStandIn;

/** The six methods of QuaveRen_Serveur_Push called as the app calls them, through the web-service client, against its stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WDWSManagerTest {

   private PushStandIn push;
   private ServeurPushStandIn ws;
   private WDObjet client;
   /**
    * One request object is shared by all calls in a test; its header is filled in start.
    */
   private final WDObjet entete = new WDInstance(new WDWSRequeteJNI());

   @Before
   public void start() throws Exception {
      AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
      push = new PushStandIn(0);
      // The service is given the push server's URL, so the messages it sends reach that server.
      ws = new ServeurPushStandIn(0, push.getUrl());
      WDWSManager.declarerWebService("QuaveRen_Serveur_Push", "E:\\Mes Projets Mobile\\IBFolio_Mobile\\IBFolio_Serveur_Push.wdsdl", 1);
      client = WDWSManager.getClientWS("QuaveRen_Serveur_Push", "QuaveRen_Serveur_Push");
      // Without this, the client would call the address from the declaration instead of the local
      // server.
      client.setProp(EWDPropriete.PROP_ADRESSE, new WDChaineU(ws.getUrl()));
      entete.getProp(EWDPropriete.PROP_ENTETEHTTP).get("X-Key").setValeur(new WDChaineU("YOUR_WS_KEY"));
      // ErreurDetectee is static and shared between tests, so it is reset;
      // aFailedCallSetsErreurDetectee relies on it starting false.
      WDObjet.ErreurDetectee.setValeur(false);
   }

   @After
   public void stop() {
      ws.stop();
      push.stop();
   }

   @Test
   public void aRegisteredDeviceReceivesTheMessageSentToIt() throws Exception {
      // An empty body makes this a POST, which returns a device token from the push server.
      String token = http(push.getUrl() + "token", "");
      assertTrue(client.invoquerMethode("AjouteIdentifiantAndroid", entete, new WDBuffer(token.getBytes(StandardCharsets.UTF_8)),
                                        new WDChaineU("6.6.12.0/15"), new WDChaineU("42")).getBoolean());
      // The message is built from its schema type, and its fields are then set by name.
      WDObjet message = new WDInstance(new WDXSDEntiteJNI("QuaveRen_Serveur_Push", "urn:QuaveRen_Serveur_Push", null, "EnvoiMsgAndroidNew"));
      WDTableauSimple destinataires = new WDTableauSimple(1, new int[] {0}, 0, 28, 0);
      destinataires.ajoute(new WDBuffer(token.getBytes(StandardCharsets.UTF_8)));
      message.get("ATous").setValeur(false);
      message.get("EMA_IDEL_Notification").setValeur(0);
      message.get("sTitre").setValeur("Titre");
      message.get("sMessage").setValeur("Texte");
      message.get("tabIdentifiantsAEnvoyer").setValeur(destinataires);
      // Returns 1 here, with one recipient in the array.
      assertEquals(1, client.invoquerMethode("EnvoiMsgAndroidNew", entete, message).getInt());
      // A null body makes this a GET; the push server returns the title and text it delivered for
      // that token as one form-encoded line.
      assertEquals("title=Titre&text=Texte\n", http(push.getUrl() + "receive?token=" + token, null));
      assertFalse(WDObjet.ErreurDetectee.getBoolean());
   }

   @Test
   public void strategiesComeBackAsTheBufferFromTheDateAsked() {
      // One strategy is dated before the date asked and one after it; only the later one comes
      // back, inside a JSON array in the returned buffer.
      ws.ajouteStrategie(LocalDate.of(2026, 12, 1), "{\"Symbol\":\"OLD\"}");
      ws.ajouteStrategie(LocalDate.of(2026, 12, 9), "{\"Symbol\":\"QQQ\"}");
      byte[] buffer = client.invoquerMethode("RenvoiNewStrategieMob", entete, new WDDate(LocalDate.of(2026, 12, 6)), new WDEntier4(35)).getDonneeBinaire();
      assertEquals("[{\"Symbol\":\"QQQ\"}]", new String(buffer, StandardCharsets.UTF_8));
   }

   @Test
   public void licenceMethodsAlwaysRefuse() {
      // Any key is refused: false, an empty date and 0.
      WDChaineU cle = new WDChaineU("ANY-KEY");
      assertFalse(client.invoquerMethode("Licence_IsValid", entete, cle).getBoolean());
      assertEquals("", client.invoquerMethode("Licence_DateValidite", entete, cle).getString());
      assertEquals(0, client.invoquerMethode("Licence_Release_AK", entete, cle).getInt());
   }

   @Test
   public void aFailedCallSetsErreurDetectee() {
      // With the service stopped the call can't connect, which must raise ErreurDetectee instead
      // of returning normally.
      ws.stop();
      client.invoquerMethode("Licence_IsValid", entete, new WDChaineU("ANY-KEY"));
      assertTrue(WDObjet.ErreurDetectee.getBoolean());
   }

   private static String http(String url, String body) throws Exception {
      HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
      // setDoOutput(true) turns the request into a POST, while a null body leaves it a GET.
      if (body != null) {
         connection.setDoOutput(true);
         connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
      }
      // The stream is closed once the whole body has been read as UTF-8.
      try (InputStream in = connection.getInputStream()) {
         return new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
   }
}
