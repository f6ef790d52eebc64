package fr.pcsoft.wdjava.ui.champs.potentiometre;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.SeekBar;

import app.binding2.BorderedView;
import app.color.Color2;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * A slider: its value between its bounds; when the finger leaves it, its release code
 * (relacheBoutonGauche) runs.
 */
public class WDPotentiometre extends BorderedView
{
	private int min, max = 100, valeur;
	private boolean ecouteClic;

	@Override
	protected View creerCompPrincipal(Context contexte)
	{
		SeekBar curseur = new SeekBar(contexte);
		curseur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar barre, int progression, boolean parUtilisateur)
			{
				if (parUtilisateur)
				{
					valeur = min + progression;
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar barre)
			{
			}

			@Override
			public void onStopTrackingTouch(SeekBar barre)
			{
				relacher();
			}
		});
		return curseur;
	}

	/** The finger leaves the slider. */
	public void relacher()
	{
		if (ecouteClic && isActif())
		{
			appelPCode(EVT_RELACHE);
		}
	}

	@Override
	protected boolean isLibelleSepare()
	{
		return true;
	}

	@Override
	protected void appliquerEtat(View comp)
	{
		SeekBar curseur = (SeekBar) comp;
		curseur.setMax(max - min);
		curseur.setProgress(valeur - min);
	}

	@Override
	public WDObjet getValeurChamp()
	{
		return new WDEntier4(valeur);
	}

	@Override
	public void setValeurChamp(WDObjet v)
	{
		valeur = Math.max(min, Math.min(max, v.getInt()));
		majVue();
	}

	/** Bounds and step, and the designer's options. */
	public void setParamPotar(int min, int max, int pas, boolean a, int b, boolean c)
	{
		this.min = min;
		this.max = max;
	}

	/** The release code. */
	public void relacheBoutonGauche()
	{
	}

	public void activerEcouteurClic()
	{
		ecouteClic = true;
	}

	@Override
	protected void executerTraitement(int evenement)
	{
		if (evenement == EVT_RELACHE)
		{
			relacheBoutonGauche();
		}
		else
		{
			super.executerTraitement(evenement);
		}
	}

	// ---- the designer's description: no effect here ----

	public void setCadreInterne(Drawable cadre)
	{
	}

	public void setImageFond(String image, int a, int b, int c)
	{
	}

	public void setParamGraduation(boolean a, boolean b)
	{
	}

	public void setStylePotar(Drawable cadre, Color2 couleur)
	{
	}

	public void setImage(String image, int a, int b, int c, int d, boolean e)
	{
	}
}
