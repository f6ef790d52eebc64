package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.a_2;

/**
 * An internal window (wdgen.GWDFIFI_*): a window without an activity of its own, shown inside a
 * control of another window, with its controls, its globals and its planes.
 */
public abstract class WDFenetreInterne extends a_2
{
	private WDObjet valeur = WDObjet.NULL;

	public WDFenetreInterne getWDFenetreInterneThis()
	{
		return this;
	}

	/** The code run when the internal window's value is assigned (PROP_VALEUR). */
	public void affectationProprieteValeur()
	{
	}

	/** Its value: the one its host control gives it (in a looper, that of its row). */
	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return propriete == EWDPropriete.PROP_VALEUR ? valeur : super.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete != EWDPropriete.PROP_VALEUR)
		{
			super.setProp(propriete, valeur);
			return;
		}
		this.valeur = valeur;
		affectationProprieteValeur();
	}
}
