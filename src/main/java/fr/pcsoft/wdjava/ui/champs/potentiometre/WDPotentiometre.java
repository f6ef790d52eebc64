package fr.pcsoft.wdjava.ui.champs.potentiometre;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.SeekBar;

import app.binding2.RangeControl;
import app.color.ColorValue;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * A slider: a range control (app.binding2.RangeControl) whose value the finger moves between its
 * bounds; when the finger leaves it, its release code (relacheBoutonGauche) runs.
 */
public class WDPotentiometre extends RangeControl
{
	private boolean ecouteClic;
	private int pas;

	/** The step of the slider, one if none is given. */
	private int getPas()
	{
		return pas > 1 ? pas : 1;
	}

	/** Made by the range control's constructor, before the fields of this class are set. */
	@Override
	public View createView(Context contexte)
	{
		SeekBar curseur = new SeekBar(contexte);
		curseur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar barre, int progression, boolean parUtilisateur)
			{
				if (parUtilisateur)
				{
					setValue(getMinValue() + progression * getPas(), false);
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

	@Override
	public void applyBackgroundImage(Drawable fond)
	{
		getCompPrincipal().setBackground(fond);
	}

	@Override
	public void applyProgressImage(Drawable image)
	{
		((SeekBar) getCompPrincipal()).setProgressDrawable(image);
	}

	/** The slider shows each new value, whoever gives it. */
	@Override
	public void onValueChanged(int ancienne, boolean modification)
	{
		super.onValueChanged(ancienne, modification);
		majVue();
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
		// The frame is shown once before the range control puts the slider in it.
		View curseur = getCompPrincipal();
		if (curseur instanceof SeekBar)
		{
			((SeekBar) curseur).setMax((getMaxValue() - getMinValue()) / getPas());
			((SeekBar) curseur).setProgress((getValue() - getMinValue()) / getPas());
		}
	}

	@Override
	public WDObjet getValeurChamp()
	{
		return new WDEntier4(getValue());
	}

	@Override
	public void setValeurChamp(WDObjet v)
	{
		setValue(v.getInt(), false);
		majVue();
	}

	/** Bounds and step, and the designer's options. */
	public void setParamPotar(int min, int max, int pas, boolean a, int b, boolean c)
	{
		this.pas = pas;
		// The maximum first: a minimum above the maximum would be pulled down to it.
		setMaxValue(max);
		setMinValue(min);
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

	/** The image of the slider's thumb (by its path, see WDChampImage.chargerImage; the other values are the designer's). */
	public void setImage(String image, int a, int b, int c, int d, boolean e)
	{
		Drawable curseur = image.isEmpty() ? null : fr.pcsoft.wdjava.ui.champs.image.WDChampImage.chargerImage(image);
		if (curseur != null)
		{
			((SeekBar) getCompPrincipal()).setThumb(curseur);
		}
	}

	// ---- the designer's description: no effect here ----

	public void setCadreInterne(Drawable cadre)
	{
	}

	public void setParamGraduation(boolean a, boolean b)
	{
	}

	public void setStylePotar(Drawable cadre, ColorValue couleur)
	{
	}
}
