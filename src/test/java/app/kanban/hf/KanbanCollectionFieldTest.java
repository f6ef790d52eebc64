/*
 * Checks that a Kanban control bound to a collection variable named Taches adds an element when a
 * card is added to a list and removes it when the card is removed. The variable is reached through
 * a resolver registered for this test.
 */
package app.kanban.hf;

import static org.junit.Assert.assertEquals;

import app.binding.ExpressionBinding;
import app.wd.collection.WDTypedCollectionTest.Names;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.ui.champs.kanban.WDChampKanban;
import fr.pcsoft.wdjava.ui.champs.kanban.KanbanModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A Kanban control bound to a collection variable: a card added makes an element holding its title, a card removed drops it. */
@RunWith(RobolectricTestRunner.class)
public class KanbanCollectionFieldTest
{
	@Test
	public void aCardAddedOrRemovedIsAnElementAddedOrRemoved()
	{
		Names taches = new Names();
		// The resolver answers the collection for "Taches" in any letter case and null for every
		// other name.
		WDIndirection.Resolveur variables = (nom, options) -> nom.equalsIgnoreCase("Taches") ? taches : null;
		WDIndirection.ajouterResolveur(variables);
		try
		{
			WDChampKanban kanban = new WDChampKanban();
			KanbanModel.CardList todo = kanban.ajouterListe("todo").getCardList();
			KanbanCollectionField binder = new KanbanCollectionField(kanban, "Taches", false);
			binder.setProperty(EWDPropriete.PROP_TITRE, new ExpressionBinding("Taches"));
			binder.refresh();

			KanbanModel.Card carte = new KanbanModel.Card();
			carte.B("Rapport");
			todo.b(carte);
			assertEquals(1, taches.getNbElementTotal());
			assertEquals("Rapport", taches.get(1).getString());

			kanban.getModel().supprimer(carte);
			assertEquals(0, taches.getNbElementTotal());
		}
		finally
		{
			// Removed in finally so that the resolver stays registered for no other test, even
			// when an assertion fails.
			WDIndirection.retirerResolveur(variables);
		}
	}
}
