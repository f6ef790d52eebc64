package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import app.platform.ApplicationBase;
import app.ui2.UiThreadHelper;
import app.util.MessageLoop;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import java.util.concurrent.CountDownLatch;

/**
 * The WL dialog functions, shown over the current activity, with the title TitreSuivant gave
 * when it gave one. A dialog waits for its answer: called from a thread other than the UI
 * thread, while the UI thread shows it; called on the UI thread (a control's code), in a nested
 * message loop (MessageLoop, as AsyncOperation waits) that the button chosen ends.
 */
public class WDAPIDialogue
{
	public static void erreur(String message)
	{
		afficher("Erreur", message, new String[] {"OK"}, new int[] {1}, null, null);
	}

	/** Erreur with %1, %2... replaced by the parameters. */
	public static void erreur(String message, String[] parametres)
	{
		erreur(WDAPIChaine.chaineConstruit(new fr.pcsoft.wdjava.core.types.WDChaineU(message), parametres).getString());
	}

	public static void info(String message)
	{
		afficher("Information", message, new String[] {"OK"}, new int[] {1}, null, null);
	}

	/** Dialogue(n): the project's dialog number n (the project describes it in afficherDialogue). */
	public static WDObjet dialogue(int numero)
	{
		return AppContextHolder.instance.<ApplicationBase>getProject().afficherDialogue(numero, null);
	}

	/**
	 * A project's dialog: its message, its buttons and the value each one gives, its title. With a
	 * callback the dialog doesn't wait: the procedure gets the value of the button chosen.
	 */
	public static WDObjet dialogue(String message, String[] boutons, int[] valeurs, int type, int boutonDefaut, int boutonAnnulation, String titre, int numero, int icone, WDCallback callback, String... parametres)
	{
		String texte = WDAPIChaine.chaineConstruit(new fr.pcsoft.wdjava.core.types.WDChaineU(message), parametres).getString();
		return new WDEntier4(afficher(titre, texte, boutons, valeurs, null, callback));
	}

	/** Saisie: a project's dialog with an input: the text typed goes into saisie. */
	public static WDObjet saisie(String message, String[] boutons, int[] valeurs, int type, int boutonDefaut, int boutonAnnulation, String titre, int numero, int icone, WDObjet saisie, String... parametres)
	{
		String texte = WDAPIChaine.chaineConstruit(new fr.pcsoft.wdjava.core.types.WDChaineU(message), parametres).getString();
		return new WDEntier4(afficher(titre, texte, boutons, valeurs, saisie, null));
	}

	/** Shows the dialog; gives the value of the button chosen (0 when the call doesn't wait). */
	private static int afficher(String titre, String message, String[] boutons, int[] valeurs, WDObjet saisie, WDCallback callback)
	{
		Activity activite = AppContextHolder.instance.activity;
		String titreSuivant = AppContextHolder.instance.getPendingTitle();
		String titreDialogue = titreSuivant != null ? titreSuivant : titre;
		boolean attendre = callback == null;
		boolean surUI = UiThreadHelper.isMainThread();
		int attendu = surUI && attendre ? MessageLoop.nextId() : 0;
		Handler boucle = attendu != 0 ? MessageLoop.getHandler() : null;
		CountDownLatch fin = new CountDownLatch(1);
		int[] reponse = {0};
		Runnable montrer = () -> {
			AlertDialog.Builder b = new AlertDialog.Builder(activite).setMessage(message).setCancelable(false);
			if (titreDialogue != null && !titreDialogue.isEmpty()) b.setTitle(titreDialogue);
			EditText champ = saisie == null ? null : new EditText(activite);
			if (champ != null)
			{
				champ.setText(saisie.getString());
				b.setView(champ);
			}
			for (int i = 0; i < boutons.length && i < 3; i++)
			{
				int valeur = valeurs[i];
				android.content.DialogInterface.OnClickListener clic = (d, w) -> {
					if (champ != null) saisie.setValeur(champ.getText().toString());
					reponse[0] = valeur;
					fin.countDown();
					if (boucle != null) boucle.sendEmptyMessage(attendu);
					if (callback != null) callback.execute(new WDEntier4(valeur));
				};
				if (i == 0) b.setPositiveButton(boutons[i], clic);
				else if (i == 1) b.setNegativeButton(boutons[i], clic);
				else b.setNeutralButton(boutons[i], clic);
			}
			b.show();
		};
		if (activite == null) return 0;
		if (!attendre)
		{
			activite.runOnUiThread(montrer);
			return 0;
		}
		if (surUI)
		{
			montrer.run();
			MessageLoop.runMessageLoop(0, attendu, 0, null);
			return reponse[0];
		}
		new Handler(Looper.getMainLooper()).post(montrer);
		try
		{
			fin.await();
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		return reponse[0];
	}
}
