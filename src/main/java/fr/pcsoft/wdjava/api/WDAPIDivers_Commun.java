package fr.pcsoft.wdjava.api;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.StaticLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import error.FlowException;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/** The WL miscellaneous functions common to the platforms. */
public class WDAPIDivers_Commun
{
	/**
	 * Thrown by RetourUtilisateur: the code of the event in progress stops there and the user has
	 * the hand again. The generated code's handlers don't catch it; the code that runs the events
	 * ends the event with it.
	 */
	public static class RetourUtilisateur extends FlowException
	{
		public RetourUtilisateur(String message)
		{
			super(message);
		}

		@Override
		public boolean isFatal()
		{
			return false;
		}
	}

	/** Texts laid out as HTML by TexteHauteur. */
	public static final int TEXTE_HTML = 1;

	private static Dialog sablier;

	private static void surUI(Runnable r)
	{
		new Handler(Looper.getMainLooper()).post(r);
	}

	/** Sablier: a busy indicator over the current window while the code works (1), removed (0). */
	public static void sablier(int actif)
	{
		surUI(() -> {
			Activity activite = AppContextHolder.instance.activity;
			if (actif != 0 && sablier == null && activite != null && !activite.isFinishing())
			{
				sablier = new Dialog(activite);
				sablier.setCancelable(false);
				sablier.setContentView(new ProgressBar(activite));
				if (sablier.getWindow() != null) sablier.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				sablier.show();
			}
			else if (actif == 0 && sablier != null)
			{
				if (sablier.isShowing()) sablier.dismiss();
				sablier = null;
			}
		});
	}

	public static WDObjet texteHauteur(WDLibelle libelle, String texte)
	{
		return texteHauteur(libelle, texte, 0);
	}

	/** TexteHauteur: the height (editor's units) the text takes in the label's font and width. */
	public static WDObjet texteHauteur(WDLibelle libelle, String texte, int options)
	{
		TextView vue = (TextView) libelle.getCompPrincipal();
		float densite = vue.getResources().getDisplayMetrics().density;
		CharSequence s = (options & TEXTE_HTML) != 0 ? Html.fromHtml(texte, Html.FROM_HTML_MODE_LEGACY) : texte;
		int largeur = Math.max(1, Math.round(libelle.getLargeur() * densite));
		StaticLayout l = StaticLayout.Builder.obtain(s, 0, s.length(), vue.getPaint(), largeur).setLineSpacing(vue.getLineSpacingExtra(), vue.getLineSpacingMultiplier()).build();
		return new WDEntier4(Math.round(l.getHeight() / densite));
	}

	/** DonneFocusEtRetourUtilisateur: the entry field takes the focus and the code in progress stops. */
	public static void donneFocusEtRetourUtilisateur(WDChampSaisieSimple champ)
	{
		surUI(() -> champ.getCompPrincipal().requestFocus());
		throw new RetourUtilisateur("Retour à l'utilisateur");
	}

	/** AnimationJoueSurPropriétéChamp: the control's property goes from debut to fin over the duration (hundredths of a second). */
	public static void animationJoueSurProprieteChamp(WDObjet champ, String propriete, int debut, int fin, WDObjet duree)
	{
		EWDPropriete p = EWDPropriete.c(propriete, null);
		if (p == null) return;
		surUI(() -> {
			ValueAnimator a = ValueAnimator.ofInt(debut, fin).setDuration(duree.getLong() * 10);
			a.addUpdateListener(v -> champ.setProp(p, (Integer) v.getAnimatedValue()));
			a.start();
		});
	}
}
