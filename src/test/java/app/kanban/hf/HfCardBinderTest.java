/*
 * Checks that a Kanban control bound to the Mobile table builds its cards from the records and
 * writes a card's move and removal back to them. The HF server is started once for the class by a
 * shell script. Before each test an activity becomes the app context, the analysis is opened and
 * Mobile is reset to three records. The test binds title, list name and index to IMEI, InfoPerso
 * and IDClient, refreshes, then checks the columns, the table after a drop and the table after a
 * delete.
 */
package app.kanban.hf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.ExpressionBinding;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.database.hf.analyse.WDAnalyse;
import fr.pcsoft.wdjava.ui.champs.kanban.WDChampKanban;
import fr.pcsoft.wdjava.ui.champs.kanban.KanbanModel;

import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A Kanban control bound to an HF file on the stand-in (stubs/hf/start.sh): a card per record, its moves and deletes written back. */
@RunWith(RobolectricTestRunner.class)
public class HfCardBinderTest
{
	@BeforeClass
	public static void serveur() throws Exception
	{
		// waitFor blocks until the script exits; a non-zero exit code fails the whole class before
		// any test runs.
		assertEquals(0, new ProcessBuilder("bash", "stubs/hf/start.sh").inheritIO().start().waitFor());
	}

	@Before
	public void analyse() throws Exception
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		AppContextHolder.instance.context = activite;
		new WDAnalyse("ibsmart", "");
		sql("DELETE FROM Mobile", "INSERT INTO Mobile (IMEI, InfoPerso, IDClient) VALUES ('A', 'todo', 1), ('B', 'todo', 2), ('C', 'done', 1)");
	}

	private static void sql(String... ordres) throws Exception
	{
		// Every order runs in turn on one statement, which try-with-resources closes even when an
		// order throws.
		try (Statement st = WDAPIHF.getConnexion("HFSQL_QuaveRen").getConnexionJDBC().createStatement())
		{
			for (String o : ordres)
			{
				st.execute(o);
			}
		}
	}

	private static String enregistrements() throws Exception
	{
		StringBuilder s = new StringBuilder();
		try (Statement st = WDAPIHF.getConnexion("HFSQL_QuaveRen").getConnexionJDBC().createStatement();
			ResultSet rs = st.executeQuery("SELECT IMEI, InfoPerso, IDClient FROM Mobile ORDER BY InfoPerso, IDClient"))
		{
			while (rs.next())
			{
				// Each record becomes IMEI:InfoPerso followed directly by IDClient, as in
				// "B:done1". Because the query sorts by list and then index, the string shows each
				// list's order.
				s.append(rs.getString(1)).append(':').append(rs.getString(2)).append(rs.getInt(3)).append(' ');
			}
		}
		return s.toString().trim();
	}

	private static String cartes(KanbanModel.CardList liste)
	{
		StringBuilder s = new StringBuilder();
		for (KanbanModel.Card carte : liste.b)
		{
			s.append(carte.X);
		}
		return s.toString();
	}

	@Test
	public void cardsComeFromTheRecordsAndTheirMovesAndDeletesAreWritten() throws Exception
	{
		WDChampKanban kanban = new WDChampKanban();
		kanban.setNom("KB_Mobiles");
		KanbanModel.CardList todo = kanban.ajouterListe("todo").getCardList();
		KanbanModel.CardList done = kanban.ajouterListe("done").getCardList();
		HfCardBinder binder = new HfCardBinder(kanban, "mobile", false);
		binder.setProperty(EWDPropriete.PROP_TITRE, new ExpressionBinding("Mobile.IMEI"));
		binder.setProperty(EWDPropriete.PROP_NOMLISTE, new ExpressionBinding("Mobile.InfoPerso"));
		binder.setProperty(EWDPropriete.PROP_INDICE, new ExpressionBinding("Mobile.IDClient"));

		binder.refresh();
		assertEquals("AB", cartes(todo));
		assertEquals("C", cartes(done));
		ViewGroup colonnes = (ViewGroup) kanban.getCompPrincipal();
		assertEquals("B", ((TextView) ((ViewGroup) colonnes.getChildAt(0)).getChildAt(2)).getText().toString());

		// The user drops B at the top of "done": its list and both lists' order are written.
		kanban.getView().deposer(todo.e(1), done, 0);
		assertEquals("B:done1 C:done2 A:todo1", enregistrements());
		assertEquals("B", ((TextView) ((ViewGroup) colonnes.getChildAt(1)).getChildAt(1)).getText().toString());

		kanban.getModel().supprimer(done.e(0));
		// Removing the first card of "done" deletes B's record, and C moves up to index 1.
		assertEquals("C:done1 A:todo1", enregistrements());
	}
}
