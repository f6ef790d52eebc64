package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.text.StaticLayout;
import android.view.View;
import android.widget.TextView;

import app.binding2.BorderedView;
import app.color.Color2;

/** A label: its caption is its value. */
public class WDLibelle extends BorderedView
{
	@Override
	protected View creerCompPrincipal(Context contexte)
	{
		return new TextView(contexte);
	}

	/**
	 * The height (in the window's units) the text takes in the label, at its width and in its
	 * font (TexteHauteur).
	 */
	public int hauteurTexte(String texte)
	{
		TextView vue = (TextView) getCompPrincipal();
		float d = vue.getResources().getDisplayMetrics().density;
		int largeur = Math.max(1, Math.round(getLargeur() * d) - vue.getPaddingLeft() - vue.getPaddingRight());
		StaticLayout mise = StaticLayout.Builder.obtain(texte, 0, texte.length(), vue.getPaint(), largeur).build();
		return Math.round((mise.getHeight() + vue.getPaddingTop() + vue.getPaddingBottom()) / d);
	}

	/** A blinking caption: a designer animation, no effect here. */
	public void setParamAnimationClignotementLibelle(int duree, Color2 couleur, boolean actif)
	{
	}
}
