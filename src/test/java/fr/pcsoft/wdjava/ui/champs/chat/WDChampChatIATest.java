package fr.pcsoft.wdjava.ui.champs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.activity.ActivityIntents;
import app.ai.ToolException;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;

/** The AI chat control on a machine without the chat engine's native library. */
@RunWith(RobolectricTestRunner.class)
public class WDChampChatIATest
{
	private Activity activite;

	@Before
	public void ouvrir()
	{
		activite = Robolectric.buildActivity(Activity.class).setup().get();
		AppContextHolder.instance.context = activite;
		AppContextHolder.instance.activity = activite;
		ActivityIntents.currentActivity = activite;
	}

	/** A window holding a chat control, described as generated code describes it. */
	public static class Fenetre extends WDAbstractFenetre
	{
		WDChampChatIA chat;
		/** The internal windows given to the question and input zones (null or empty: their own). */
		String question, saisie;

		@Override
		public void initialiserObjet()
		{
			chat = new WDChampChatIA();
			chat.setFenetre(this);
			chat.setNom("CHAT_Assistant");
			chat.setTailleInitiale(360, 480);
			chat.setInfoModeleIA(1, "cle", "modele", "", 0);
			chat.setFenetreInterneElementConversation(question, "", null, null, null, null, saisie, null, null);
			chat.terminerInitialisation();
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

	/**
	 * The control shows its input zone (the library's internal window) under its conversation; a
	 * question typed and sent is refused, since the conversation can't start without the engine:
	 * the engine's absence is the error the code reads (ErreurInfo), and saving the conversation
	 * refuses with it.
	 */
	@Test
	public void withoutTheEngineAQuestionSentIsRefusedAndReported()
	{
		Fenetre fenetre = new Fenetre();
		activite.setContentView(fenetre.ouvrir(activite));
		ChatControlView vue = fenetre.chat.getView();
		assertEquals(2, vue.getChildCount());
		assertSame(vue.inputWindow.getVue(), vue.findViewById(ChatControlView.ChatZone.INPUT.getIndex()));

		((EditText) ((WDChampSaisieSimple) vue.inputWindow.getFils("SAI_QUESTION")).getCompPrincipal()).setText("Bonjour");
		assertEquals("Bonjour", fenetre.chat.getPropInternal(EWDPropriete.PROP_SAISIEUTILISATEUR).getString());
		((WDBouton) vue.inputWindow.getFils("BTN_ENVOYER_LA_QUESTION")).getCompPrincipal().performClick();

		assertFalse(fenetre.chat.getModel().isReady());
		assertTrue(WDAppelContexte.getContexte().getMessageErreur().contains("jniCreate"));
		try
		{
			fenetre.chat.saveConversationToJSON();
			fail();
		}
		catch (ToolException e)
		{
			assertTrue(e.getMessage().contains("jniCreate"));
		}
	}

	/**
	 * Each zone loads the internal window named for it; an empty name keeps the zone's own, and so
	 * does a name that no project holds.
	 */
	@Test
	public void zonesLoadTheWindowsNamedForThem()
	{
		Fenetre fenetre = new Fenetre();
		fenetre.question = "IW_QUESTION";
		fenetre.saisie = "IW_INCONNUE";
		activite.setContentView(fenetre.ouvrir(activite));
		ChatControlView vue = fenetre.chat.getView();

		assertEquals("IW_QUESTION", vue.getZoneId(ChatControlView.ChatZone.QUESTION));
		assertEquals("IW_AICHAT_THINKING_WM", vue.getZoneId(ChatControlView.ChatZone.THINKING));
		assertEquals("IW_AICHAT_INPUT_WM", vue.inputWindow.getNomFenetre());
	}
}
