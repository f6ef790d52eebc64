package fr.pcsoft.wdjava.api;

import app.error2.ErrorCodeException;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.utils.WDAppUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

/** The standard WL functions common to the platforms. */
public class WDAPIDiversSTD_Commun
{
	/** DonneGUID: a new identifier, 32 hexadecimal digits (format 0) or with braces and dashes (format 1). */
	public static WDObjet donneGUID(int format)
	{
		String id = UUID.randomUUID().toString().toUpperCase(Locale.ROOT);
		return new WDChaineU(format == 0 ? id.replace("-", "") : "{" + id + "}");
	}

	/** URLEncode: the text with the characters that an URL can't hold written %XX (UTF-8), a space as %20. */
	public static WDObjet urlEncode(WDObjet texte)
	{
		return new WDChaineU(URLEncoder.encode(texte.getString(), StandardCharsets.UTF_8).replace("+", "%20"));
	}

	/** LanceAppliAssociée: the file or address opens in the application the device associates with it; a failure sets ErreurDétectée. */
	public static WDObjet lanceAppliAssociee(String fichier)
	{
		WDObjet.ErreurDetectee.setValeur(false);
		try
		{
			WDAppUtils.lancerApplication(fichier);
			return new WDBooleen(true);
		}
		catch (ErrorCodeException e)
		{
			WDAppelContexte.getContexte().c0(new WDErreurNonFatale(e.getMessage(), ""), false);
			return new WDBooleen(false);
		}
	}
}
