/*
 * Sends a request through the HTTP API to an HttpServer on a free loopback port. It checks that
 * the reply body echoes the method, the query and the Accept header, plus a non-ASCII character
 * decoded from UTF-8. Once the server is stopped, the same call to the same port must set the
 * error flag and return an empty body.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDAbstractInstance;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** An exchange as GWDCPCOL_DNSZone makes it, with a server on this machine's loopback. */
public class WDAPIHttpTest
{
	/**
	 * Builds a request with method code 1, which the echo shows as GET, a 3000 no-response delay
	 * and a JSON Accept header. It then copies the send result into a response instance.
	 */
	private static WDAbstractInstance envoie(String url)
	{
		WDInstance requete = new WDInstance(new WDHTTPRequete());
		requete.setProp(EWDPropriete.PROP_URL, url);
		requete.setProp(EWDPropriete.PROP_METHODE, 1);
		requete.setProp(EWDPropriete.PROP_DUREENONREPONSE, 3000);
		requete.getProp(EWDPropriete.PROP_ENTETE).get("Accept").setValeur("application/dns-json");
		WDAbstractInstance reponse = new WDInstance(new WDHTTPReponse());
		reponse.setValeur(WDAPIHttp.HTTPEnvoie(requete));
		return reponse;
	}

	@Test
	public void echange() throws Exception
	{
		// Port 0 lets the system pick a free port, which is read back after start.
		HttpServer serveur = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		serveur.createContext("/", e -> {
			// The header gets the byte length of the UTF-8 body, not its character count, because
			// é takes two bytes.
			byte[] corps = (e.getRequestMethod() + " " + e.getRequestURI().getQuery() + " " + e.getRequestHeaders().getFirst("Accept") + " é").getBytes(StandardCharsets.UTF_8);
			e.sendResponseHeaders(200, corps.length);
			e.getResponseBody().write(corps);
			e.close();
		});
		serveur.start();
		int port = serveur.getAddress().getPort();
		try
		{
			WDAbstractInstance reponse = envoie("http://127.0.0.1:" + port + "/resolve?name=x");
			assertFalse(WDObjet.ErreurDetectee.getBoolean());
			assertEquals("GET name=x application/dns-json é", WDAPIChaine.UTF8VersChaine(reponse.getProp(EWDPropriete.PROP_CONTENU)).getString());
		}
		finally
		{
			serveur.stop(0);
		}
		// Nothing listens on the port any more, so the send fails.
		WDAbstractInstance echec = envoie("http://127.0.0.1:" + port + "/resolve");
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		assertEquals(0, echec.getProp(EWDPropriete.PROP_CONTENU).getDonneeBinaire().length);
	}
}
