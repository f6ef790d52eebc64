package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.binding2.BorderedView;
import app.color.ColorValue;

/** A label: its caption is its value. */
public class WDLibelle extends BorderedView
{
	@Override
	protected View creerCompPrincipal(Context contexte)
	{
		return new TextView(contexte);
	}

	/** A blinking caption: a designer animation, no effect here. */
	public void setParamAnimationClignotementLibelle(int duree, ColorValue couleur, boolean actif)
	{
	}
}
