package element;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.b_2;
import fr.pcsoft.wdjava.etat.WDEtat;

/** A report's element takes its records from the report's source, found by its name. */
public class ElementTest
{
	static class Rubrique extends Element
	{
	}

	@Test
	public void sourceIsTheReportsDataFile()
	{
		b_2 client = new b_2("Client");
		WDIndirection.Resolveur fichiers = (nom, options) -> nom.equals("Client") ? client : null;
		WDIndirection.ajouterResolveur(fichiers);
		try
		{
			WDEtat etat = new WDEtat();
			etat.setNom("ETAT_Clients");
			etat.setProp(EWDPropriete.PROP_NOMSOURCE, new WDChaine("Client"));
			Rubrique rubrique = new Rubrique();
			rubrique.setEtatParent(etat);
			etat.typeSource = 1;
			assertSame(client, rubrique.getMaSource());
			etat.typeSource = 0;
			assertNull(rubrique.getMaSource());
		}
		finally
		{
			WDIndirection.retirerResolveur(fichiers);
		}
	}
}
