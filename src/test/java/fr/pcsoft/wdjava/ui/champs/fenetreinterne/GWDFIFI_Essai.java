package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;

/** An internal window of the test's project, found by its name FI_Essai; its init code counts its openings. */
public class GWDFIFI_Essai extends WDFenetreInterne
{
	int inits;

	@Override
	public void init()
	{
		inits++;
	}

	@Override
	public WDProjet getProjet()
	{
		return null;
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return null;
	}
}
