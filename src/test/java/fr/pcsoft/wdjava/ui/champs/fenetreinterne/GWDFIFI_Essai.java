package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * An internal window of the test's project, found by its name FI_Essai: one label, described as the
 * generated ones are; its init code counts its openings.
 */
public class GWDFIFI_Essai extends WDFenetreInterne
{
	int inits;
	final WDLibelle libelle = new WDLibelle();

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		libelle.setFenetreInterne(this);
		libelle.setNom("LIB_Titre");
		libelle.setPositionInitiale(10, 10);
		libelle.setTailleInitiale(120, 30);
		libelle.terminerInitialisation();
		ajouter("LIB_Titre", libelle);
	}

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
