package app.popup;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/** An internal window of the test's window, found by its name FI_Hote: one label, described as the generated ones are. */
public class GWDFIFI_Hote extends WDFenetreInterne
{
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
