package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.ui.champs.fenetre.a_2;

/**
 * An internal window (wdgen.GWDFIFI_*): a window without an activity of its own, shown inside a
 * control of another window, with its controls, its globals and its planes.
 */
public abstract class WDFenetreInterne extends a_2
{
	public WDFenetreInterne getWDFenetreInterneThis()
	{
		return this;
	}

	/** Gives its controls the values of the properties bound to them (after its globals). */
	public void affectationProprieteValeur()
	{
	}
}
