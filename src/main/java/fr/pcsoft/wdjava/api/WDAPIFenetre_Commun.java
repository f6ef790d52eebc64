package fr.pcsoft.wdjava.api;

import app.binding2.BorderedView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;

/** The WL window functions common to the platforms. */
public class WDAPIFenetre_Commun
{
	/** Ferme: the current window closes (the project's first window ends the program). */
	public static void ferme()
	{
		ferme(WDContexte.getMaFenetre().checkType(WDFenetre.class));
	}

	public static void ferme(WDFenetre fenetre)
	{
		fenetre.ferme(true, true, null);
	}

	/** OuvreFille: the window opens as a child of the current one; the code goes on. */
	public static void ouvreFille(WDFenetre fenetre)
	{
		fenetre.V(WDAbstractFenetre.TypeOuverture.FILLE, null);
	}

	/** TitreSuivant: the title of the next window or dialog that opens. */
	public static void titreSuivant(String titre)
	{
		AppContextHolder.instance.pendingTitle = titre;
	}

	/** FichierVersEcran: the window's controls bound to a file item take the value of the file's current record. */
	public static void fichierVersEcran(WDFenetre fenetre)
	{
		for (WDObjet champ : fenetre.getChamps())
		{
			BorderedView c = champ.checkType(BorderedView.class);
			if (c != null && !c.getFichierLie().isEmpty())
			{
				c.setValeur(WDAPIHF.getFichierSansCasseNiAccent(c.getFichierLie()).getRubriqueSansCasseNiAccent(c.getRubriqueLiee()));
			}
		}
	}
}
