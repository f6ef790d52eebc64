/*
 * Sends one WL HTTP request over HttpURLConnection. The request's URL, timeout, method, headers
 * and optional body are applied in that order, then the status, body and response headers are
 * copied into a WDHTTPReponse wrapped in a WDInstance. The connection is disconnected in a finally
 * block on every path. I/O failures, malformed URLs and bad arguments become a non-fatal error
 * with an empty response.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/** The WL HTTP functions, on HttpURLConnection. */
public class WDAPIHttp
{
	/**
	 * HTTPEnvoie: sends the request and gives the server's response, whatever its status. When
	 * the server can't be reached or doesn't answer in time, ErreurDétectée is set and the
	 * response is empty.
	 */
	public static WDObjet HTTPEnvoie(WDObjet requete)
	{
		// Cleared first so that ErreurDétectée reflects only this call.
		WDObjet.ErreurDetectee.setValeur(false);
		WDHTTPRequete r = requete.checkType(WDHTTPRequete.class);
		if (r == null) WDErreurManager.declencherErreur("HTTPEnvoie attend une variable de type httpRequête.");
		try
		{
			HttpURLConnection c = (HttpURLConnection) new URL(r.getProp(EWDPropriete.PROP_URL).getString()).openConnection();
			try
			{
				// One value serves both timeouts, and HttpURLConnection treats 0 as no limit.
				int delai = r.getProp(EWDPropriete.PROP_DUREENONREPONSE).getInt();
				c.setConnectTimeout(delai);
				c.setReadTimeout(delai);
				c.setRequestMethod(r.getMethode());
				WDTableauAssociatif entete = r.getEntete();
				for (String nom : r.getNomsEntete()) c.setRequestProperty(nom, entete.get(nom).getString());
				byte[] corps = r.getProp(EWDPropriete.PROP_CONTENU).getDonneeBinaire();
				// The body, and its Content-Type, are sent only when the body is non-empty.
				if (corps.length > 0)
				{
					String type = r.getProp(EWDPropriete.PROP_TYPECONTENU).getString();
					// This is set after the header loop, so it overrides any Content-Type given
					// among the request's headers.
					if (!type.isEmpty()) c.setRequestProperty("Content-Type", type);
					c.setDoOutput(true);
					try (OutputStream out = c.getOutputStream())
					{
						out.write(corps);
					}
				}
				int etat = c.getResponseCode();
				// A status of 400 or above reads the error stream, so a 404 page's body is still
				// returned. A null stream gives an empty body.
				InputStream in = etat >= 400 ? c.getErrorStream() : c.getInputStream();
				ByteArrayOutputStream recu = new ByteArrayOutputStream();
				if (in != null)
				{
					try (InputStream i = in)
					{
						i.transferTo(recu);
					}
				}
				WDHTTPReponse reponse = new WDHTTPReponse(etat, c.getContentType(), recu.toByteArray());
				WDObjet entetes = reponse.getProp(EWDPropriete.PROP_ENTETE);
				for (Map.Entry<String, List<String>> e : c.getHeaderFields().entrySet())
				{
					// The null key that HttpURLConnection uses for the status line is skipped.
					// Repeated headers are joined with ", ".
					if (e.getKey() != null) entetes.get(e.getKey()).setValeur(String.join(", ", e.getValue()));
				}
				return new WDInstance(reponse);
			}
			finally
			{
				c.disconnect();
			}
		}
		catch (IOException | IllegalArgumentException e)
		{
			// Also catches the IllegalArgumentException that setConnectTimeout throws for a
			// negative timeout.
			WDAppelContexte.getContexte().c0(new WDErreurNonFatale("Echec de la requête HTTP : " + e, ""), false);
			return new WDInstance(new WDHTTPReponse());
		}
	}
}
