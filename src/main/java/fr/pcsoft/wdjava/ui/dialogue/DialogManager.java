package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.api.WDAPIDialogue;

/**
 * The runtime's own messages to the user, shown as the WL Info dialog.
 */
public class DialogManager
{
	private static final DialogManager instance = new DialogManager();

	public static DialogManager getInstance()
	{
		return instance;
	}

	/** Shows the message with an OK button. */
	public void showMessage(int type, String message, String title, int options)
	{
		WDAPIDialogue.info(message);
	}
}
