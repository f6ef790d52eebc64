package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import java.util.ArrayList;
import java.util.List;

import app.binding2.BorderedView;
import app.color.ColorValue;
import font.FontSpec;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A switch: its options one under the other, under its caption. Sw[n] is its option n (on or off);
 * its value is its first option's.
 */
public class WDInterrupteur extends BorderedView
{
	private final List<WDCaseACocher> options = new ArrayList<>();
	private String imageCoche = "";

	public void ajouterOption(WDCaseACocher option)
	{
		option.setPere(null);
		option.initialiserObjet();
		options.add(option);
	}

	/** The options are placed one under the other. */
	public void positionnerOptions()
	{
		majVue();
	}

	@Override
	protected View creerCompPrincipal(Context contexte)
	{
		LinearLayout vue = new LinearLayout(contexte);
		vue.setOrientation(LinearLayout.VERTICAL);
		return vue;
	}

	@Override
	protected boolean isLibelleSepare()
	{
		return true;
	}

	@Override
	protected void appliquerEtat(View comp)
	{
		LinearLayout vue = (LinearLayout) comp;
		if (vue.getChildCount() != options.size())
		{
			vue.removeAllViews();
			for (WDCaseACocher option : options)
			{
				vue.addView(option.getCompConteneur());
				Drawable coche = imageCoche.isEmpty() ? null : fr.pcsoft.wdjava.ui.champs.image.WDChampImage.chargerImage(imageCoche);
				if (coche != null)
				{
					((Switch) option.getCompPrincipal()).setThumbDrawable(coche);
				}
			}
		}
	}

	/** Option n (from 1). */
	@Override
	public WDObjet get(int indice)
	{
		return indice >= 1 && indice <= options.size() ? options.get(indice - 1) : super.get(indice);
	}

	@Override
	public WDObjet getValeurChamp()
	{
		return options.isEmpty() ? WDObjet.NULL : options.get(0).getValeurChamp();
	}

	@Override
	public void setValeurChamp(WDObjet valeur)
	{
		if (!options.isEmpty())
		{
			options.get(0).setValeurChamp(valeur);
		}
	}

	/** The image of its options' check, on and off (by its path, see WDChampImage.chargerImage; the other values are the designer's). */
	public void setStyleCoche(int a, String image, int b, boolean c, ColorValue d)
	{
		imageCoche = image == null ? "" : image;
	}

	// ---- the designer's description: no effect here ----

	public void setCadreInterne(Drawable cadre)
	{
	}

	public void setParamErreurSaisieObligatoire(String message, boolean a, boolean b, boolean c)
	{
	}

	public void setParamOptions(boolean a, int b, boolean c, boolean d, int e)
	{
	}

	public void setParamSaisieObligatoire(boolean obligatoire)
	{
	}

	public void setStyleCadreCoche(ColorValue a, ColorValue b)
	{
	}

	public void setStyleChampErreurSaisieObligatoire(Object a, ColorValue b, ColorValue c)
	{
	}

	public void setStyleLibelleErreurSaisieObligatoire(ColorValue couleur, FontSpec police)
	{
	}

	public void setStyleLibelleOption(ColorValue couleur, FontSpec police)
	{
		for (WDCaseACocher option : options)
		{
			option.setStyleLibelleOption(couleur, police);
		}
	}

	public void setStylePictoErreurSaisieObligatoire(int a, int b)
	{
	}
}
