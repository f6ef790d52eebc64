package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** The WL string functions. Positions count from 1, as in WL. */
public class WDAPIChaine
{
	/** Position option: the search ignores the case. */
	public static final int SANS_CASSE = 4;

	/** Asc: the code of the first character; of the first byte for a buffer. */
	public static WDObjet asc(WDObjet valeur)
	{
		if (valeur instanceof WDBuffer)
		{
			byte[] octets = valeur.getDonneeBinaire();
			return new WDEntier4(octets.length == 0 ? 0 : octets[0] & 0xFF);
		}
		String s = valeur.getString();
		return new WDEntier4(s.isEmpty() ? 0 : s.codePointAt(0));
	}

	/** ChaîneConstruit: %1, %2... replaced by the parameters. */
	public static WDObjet chaineConstruit(WDObjet format, String... parametres)
	{
		String s = format.getString();
		for (int i = parametres.length; i > 0; i--) s = s.replace("%" + i, parametres[i - 1]);
		return new WDChaineU(s);
	}

	public static WDObjet gauche(WDObjet valeur, int nb)
	{
		String s = valeur.getString();
		return new WDChaineU(s.substring(0, Math.max(0, Math.min(nb, s.length()))));
	}

	public static WDObjet droite(WDObjet valeur, int nb)
	{
		String s = valeur.getString();
		return new WDChaineU(s.substring(s.length() - Math.max(0, Math.min(nb, s.length()))));
	}

	/** Milieu: from the position to the end. */
	public static WDObjet milieu(WDObjet valeur, int debut)
	{
		return milieu(valeur, debut, Integer.MAX_VALUE);
	}

	public static WDObjet milieu(WDObjet valeur, int debut, int nb)
	{
		String s = valeur.getString();
		int d = Math.min(Math.max(debut, 1) - 1, s.length());
		return new WDChaineU(s.substring(d, (int) Math.min((long) d + Math.max(nb, 0), s.length())));
	}

	public static WDObjet majuscule(WDObjet valeur)
	{
		return new WDChaineU(valeur.getString().toUpperCase(Locale.FRENCH));
	}

	public static WDObjet position(WDObjet valeur, WDObjet recherche)
	{
		return position(valeur, recherche, 1, 0);
	}

	/** Position: where the text is found from debut on, 0 when absent. */
	public static WDObjet position(WDObjet valeur, WDObjet recherche, int debut, int options)
	{
		String s = valeur.getString(), r = recherche.getString();
		if ((options & SANS_CASSE) != 0)
		{
			s = s.toLowerCase(Locale.FRENCH);
			r = r.toLowerCase(Locale.FRENCH);
		}
		return new WDEntier4(s.indexOf(r, Math.max(debut, 1) - 1) + 1);
	}

	public static WDObjet repete(WDObjet valeur, int nb)
	{
		return new WDChaineU(valeur.getString().repeat(Math.max(nb, 0)));
	}

	/** SansEspace: without the spaces, tabs and line ends at both ends. */
	public static WDObjet sansEspace(WDObjet valeur)
	{
		return new WDChaineU(valeur.getString().replaceAll("^[ \\t\\r\\n]+|[ \\t\\r\\n]+$", ""));
	}

	/** Taille: characters of a text, bytes of a buffer. */
	public static WDObjet taille(WDObjet valeur)
	{
		return new WDEntier4(valeur instanceof WDBuffer ? valeur.getDonneeBinaire().length : valeur.getString().length());
	}

	/** Tronque: the first nb characters. */
	public static WDObjet tronque(WDObjet valeur, int nb)
	{
		return gauche(valeur, nb);
	}

	/** UTF8VersChaîne: the bytes read as UTF-8. */
	public static WDObjet UTF8VersChaine(WDObjet valeur)
	{
		return new WDChaineU(new String(valeur.getDonneeBinaire(), StandardCharsets.UTF_8));
	}
}
