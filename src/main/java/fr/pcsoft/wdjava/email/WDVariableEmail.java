/*
 * Holds one program-wide message as static fields, so every caller reads and changes the same
 * lists and texts. The getters hand out those objects themselves, and each count is rebuilt from
 * its list on every call.
 */
package fr.pcsoft.wdjava.email;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * The WL Email variable: the message that the e-mail functions send (recipients, copies, blind
 * copies, subject, text, attached files). Its lists are numbered from 1; each count is the size of
 * its list.
 */
public final class WDVariableEmail
{
	/**
	 * Final only fixes which object each field holds; the lists and texts are changed in place and
	 * stay shared by the whole program.
	 */
	public static final WDTableauSimple destinataire = liste();
	public static final WDTableauSimple cc = liste();
	public static final WDTableauSimple cci = liste();
	public static final WDTableauSimple bcc = liste();
	public static final WDTableauSimple attache = liste();
	public static final WDChaine sujet = new WDChaine("");
	public static final WDChaine message = new WDChaine("");

	private WDVariableEmail()
	{
	}

	private static WDTableauSimple liste()
	{
		// One call builds all five lists, so changing these arguments changes every list alike.
		return new WDTableauSimple(1, new int[] {0}, 0, 16, 0);
	}

	private static WDObjet nombre(WDTableauSimple liste)
	{
		// Counted anew on each call from the list's total, narrowed to int, so it follows items
		// added later; the wrapper is a fresh object, so changing it leaves the list alone.
		return new WDEntier4((int) liste.getNbElementTotal());
	}

	public static WDObjet getDestinataire() { return destinataire; }
	public static WDObjet getNbDestinataire() { return nombre(destinataire); }
	public static WDObjet getCc() { return cc; }
	public static WDObjet getNbCc() { return nombre(cc); }
	public static WDObjet getCci() { return cci; }
	public static WDObjet getNbCci() { return nombre(cci); }
	public static WDObjet getBcc() { return bcc; }
	public static WDObjet getNbBcc() { return nombre(bcc); }
	public static WDObjet getAttache() { return attache; }
	public static WDObjet getNbAttache() { return nombre(attache); }
	public static WDObjet getSujet() { return sujet; }
	public static WDObjet getMessage() { return message; }
}
