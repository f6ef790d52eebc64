package fr.pcsoft.wdjava.ui.champs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.activity.ActivityIntents;
import app.ai.ToolException;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** The AI chat control on a machine without the chat engine's native library. */
@RunWith(RobolectricTestRunner.class)
public class WDChampChatIATest
{
	@Before
	public void ouvrir()
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		AppContextHolder.instance.context = activite;
		AppContextHolder.instance.activity = activite;
		ActivityIntents.currentActivity = activite;
	}

	/**
	 * Created as generated code creates it (behind the library's check), given its model by the
	 * code: the conversation can't start, so a question is not sent; the engine's absence is the
	 * error the code reads (ErreurInfo), and saving the conversation refuses with it.
	 */
	@Test
	public void withoutTheEngineAQuestionIsRefusedAndReported() throws ToolException
	{
		WDChampChatIA chat = new WDChampChatIA();
		chat.setInfoModeleIA(1, "cle", "modele", "", 0);
		chat.getModel().initConversation();

		chat.sendUserRequest(new WDChaineU("Bonjour"));

		assertFalse(chat.getModel().isReady());
		assertTrue(WDAppelContexte.getContexte().getMessageErreur().contains("jniCreate"));
		try
		{
			chat.saveConversationToJSON();
			fail();
		}
		catch (ToolException e)
		{
			assertTrue(e.getMessage().contains("jniCreate"));
		}
	}

	/** Each zone loads the internal window named for it; an empty name keeps the zone's own. */
	@Test
	public void zonesLoadTheWindowsNamedForThem()
	{
		WDChampChatIA chat = new WDChampChatIA();
		chat.setFenetreInterneElementConversation("IW_QUESTION", "", null, null, null, null, null, null, null);

		assertEquals("IW_QUESTION", chat.getView().getZoneId(ChatControlView.ChatZone.QUESTION));
		assertEquals("IW_AICHAT_THINKING_WM", chat.getView().getZoneId(ChatControlView.ChatZone.THINKING));
	}
}
