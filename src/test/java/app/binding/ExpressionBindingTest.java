package app.binding;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

public class ExpressionBindingTest
{
	private final WDChaine titre = new WDChaine("");

	/** As an open window does: {name} finds its globals. */
	private final WDIndirection.Resolveur fenetre = (nom, options) -> nom.equals("gsTitre") ? titre : null;

	@After
	public void fermer()
	{
		WDIndirection.retirerResolveur(fenetre);
	}

	/** A card's value is written into the bound variable and read back from it. */
	@Test
	public void bindsVariable()
	{
		WDIndirection.ajouterResolveur(fenetre);
		ExpressionBinding binding = new ExpressionBinding(":gsTitre");
		binding.assignValue(new WDChaine("Livraison"));
		assertEquals("Livraison", titre.getString());
		titre.setValeur("Retour");
		WDObjet valeur = binding.getValue();
		assertEquals("Retour", valeur.getString());
	}
}
