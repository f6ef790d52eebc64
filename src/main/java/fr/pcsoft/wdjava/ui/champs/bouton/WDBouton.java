package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.Button;

import app.binding2.BorderedView;
import app.wd.constants.PredefinedActionHandler;
import app.color.ColorValue;
import font.FontSpec;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/**
 * A button: its caption, its image, and its click code (clicSurBoutonGauche), run when it is
 * touched or when the code runs its click (ExécuteTraitement with 18); a touch also runs its
 * predefined action, if it has one.
 */
public class WDBouton extends BorderedView
{
	private String image = "";
	private Drawable imageFond;
	private boolean ecouteClic;
	private int actionPredefinie;
	private Drawable cadreRepos, cadreEnfonce;

	@Override
	protected View creerCompPrincipal(Context contexte)
	{
		Button bouton = new Button(contexte);
		bouton.setAllCaps(false);
		bouton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (ecouteClic && isActif())
				{
					appelPCode(EVT_CLIC);
				}
				if (actionPredefinie != 0 && isActif())
				{
					PredefinedActionHandler.executeActionPredefinie(actionPredefinie, new WDObjet[0]);
				}
			}
		});
		return bouton;
	}

	@Override
	protected void appliquerEtat(View comp)
	{
		super.appliquerEtat(comp);
		if (imageFond != null)
		{
			comp.setBackground(imageFond);
		}
		Drawable d = image.isEmpty() ? null : WDChampImage.chargerImage(image);
		((Button) comp).setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);
	}

	/** The click code of the button. */
	public void clicSurBoutonGauche()
	{
	}

	public void activerEcouteurClic()
	{
		ecouteClic = true;
	}

	@Override
	protected void executerTraitement(int evenement)
	{
		if (evenement == EVT_CLIC)
		{
			clicSurBoutonGauche();
		}
		else
		{
			super.executerTraitement(evenement);
		}
	}

	/** The image of the button, by its path. */
	public void setImage(String image)
	{
		this.image = image == null ? "" : image;
		majVue();
	}

	public void setImage(String image, int mode, int a, int b, int c, boolean d)
	{
		setImage(image);
	}

	public void setImage(String image, int mode, int a, int b, Object c, Object d, Object e)
	{
		setImage(image);
	}

	/** The background image of the button, by its path. */
	public void setImageFond(String image, int mode, int a, int b, int c)
	{
		imageFond = image.isEmpty() ? null : WDChampImage.chargerImage(image);
	}

	/** The caption's colour and font at rest. */
	public void setStyleLibelleRepos(ColorValue couleur, FontSpec police, int a, ColorValue ombre)
	{
		setStyleLibelle(couleur, police, a, 0, ombre);
	}

	/** The frame at rest. */
	public void setCadreRepos(Drawable cadre)
	{
		cadreRepos = cadre;
		setCadreExterieur(cadreParEtat());
	}

	/** The frame at rest, and the pressed one while the button is pressed. */
	private Drawable cadreParEtat()
	{
		if (cadreRepos == null || cadreEnfonce == null)
		{
			return cadreRepos;
		}
		StateListDrawable cadres = new StateListDrawable();
		cadres.addState(new int[] {android.R.attr.state_pressed}, cadreEnfonce);
		cadres.addState(new int[0], cadreRepos);
		return cadres;
	}

	/** The frame while the button is pressed. */
	public void setCadreEnfonce(Drawable cadre)
	{
		cadreEnfonce = cadre;
		setCadreExterieur(cadreParEtat());
	}

	// ---- the designer's description (other states, alignments): no effect here ----

	public void setStyleLibelleEnfonce(ColorValue couleur, FontSpec police, int a, ColorValue ombre)
	{
	}

	public void setStyleLibelleSurvol(ColorValue couleur, FontSpec police, int a, ColorValue ombre)
	{
	}

	public void setCadreGrise(Drawable cadre)
	{
	}

	public void setCadreSurvol(Drawable cadre)
	{
	}

	/** A button style of its host: a frame for each state and the caption's colour. */
	public void applyStyleOverride(ui.style.ButtonStyle style)
	{
		if (style.getNormalFrame() != null) setCadreRepos(style.getNormalFrame().getDrawable());
		if (style.getPressedFrame() != null) setCadreEnfonce(style.getPressedFrame().getDrawable());
		if (style.getHoverFrame() != null) setCadreSurvol(style.getHoverFrame().getDrawable());
		if (style.getDisabledFrame() != null) setCadreGrise(style.getDisabledFrame().getDrawable());
		if (style.getTextColor() != null) setTextColor(style.getTextColor());
		majVue();
	}

	public void setBoutonOnOff(boolean onOff)
	{
	}

	public void setImageEtat(int etat)
	{
	}

	public void setImageFond9Images(int[] parties, int a, int b, int c, int d)
	{
	}

	public void setImageFondEtat(int etat)
	{
	}

	public void setImageFondTroisImage()
	{
	}

	public void setLibelleHAlign(int alignement)
	{
		setCadrageHorizontal(alignement);
	}

	public void setLibelleVAlign(int alignement)
	{
	}

	public void setMarges(int a, int b, int c)
	{
	}

	public void setTypeActionPredefinie(int action)
	{
		actionPredefinie = action;
	}

	public void setTypeBouton(int type)
	{
	}
}
