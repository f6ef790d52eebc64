/*
 * Checks WDAPIDialogue.dialogue, which shows an AlertDialog and returns the value of the button
 * pressed. A dialog opened from a background thread waits until the main looper handles the click.
 * A dialog opened on the main thread itself, from a button's click code, gets its answer from a
 * click that was posted to the main looper before the touch.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.quaveren.eaglelinq.wdgen.GWDPIB_Folio_Mobile;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The project's dialog 1 (log out) as GWDPIB_Folio_Mobile describes it: the code waits for the button chosen. */
@RunWith(RobolectricTestRunner.class)
public class WDAPIDialogueTest
{
	@Test
	public void reponse() throws Exception
	{
		// The dialog needs an activity on the shared holder.
		AppContextHolder.instance.activity = Robolectric.buildActivity(Activity.class).setup().get();
		WDObjet[] reponse = new WDObjet[1];
		// The buttons have values 1 and 2; dialogue blocks, so it runs on its own thread and
		// stores its result in a one-slot array the lambda can write.
		Thread code = new Thread(() -> reponse[0] = WDAPIDialogue.dialogue("Souhaitez-vous vraiment vous déconnecter de ce compte?", new String[] {"OUI, déconnecter", "NON, ne rien changer"}, new int[] {1, 2}, 0, 1, 1, "", 1, 0, null));
		code.start();
		AlertDialog dialogue = null;
		// Runs queued main-thread work until the dialog built by the other thread shows up.
		while (dialogue == null)
		{
			shadowOf(Looper.getMainLooper()).idle();
			dialogue = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		}
		assertEquals("Souhaitez-vous vraiment vous déconnecter de ce compte?", shadowOf(dialogue).getMessage().toString());
		// The negative button is the second one here, so its value, 2, is the expected result.
		dialogue.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Gives the waiting thread up to five seconds to return before the result is read.
		code.join(5000);
		assertEquals(2, reponse[0].getInt());
	}

	/**
	 * A touch on a button runs its click code on the UI thread, which asks the project's dialog 0 and gets the button
	 * the user pressed; its RetourUtilisateur ends the click's code there.
	 */
	@Test
	public void clicAttendLaReponse()
	{
		AppContextHolder.instance.activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The project supplies the dialog descriptions that dialogue(0) looks up.
		AppContextHolder.instance.setProject(new GWDPIB_Folio_Mobile());
		List<Integer> suite = new ArrayList<>();
		WDBouton bouton = new WDBouton()
		{
			@Override
			public void clicSurBoutonGauche()
			{
				suite.add(WDAPIDialogue.dialogue(0).getInt());
				// Ends the click code after the answer is recorded; the test expects this throw
				// not to escape performClick.
				throw new WDAPIDivers_Commun.RetourUtilisateur("Retour à l'utilisateur");
			}
		};
		// Posted ahead of the touch. It presses the negative button of the latest dialog, so it
		// can only work while dialogue(0) is waiting on this same thread.
		new Handler(Looper.getMainLooper()).post(() -> ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick());
		bouton.activerEcouteurClic();
		// Touches the button's main view, which runs the click code on the test's main thread.
		bouton.getCompPrincipal().performClick();
		// Exactly one answer, the negative button's 2, shows that the click code ran once and got
		// the dialog's answer.
		assertEquals(List.of(2), suite);
	}
}
