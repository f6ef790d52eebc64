package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import app.binding2.BorderedView;
import app.color.ColorValue;
import font.FontSpec;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;

/** An option of a switch or check box: its caption, and whether it is on (its value). */
public class WDCaseACocher extends BorderedView
{
	private boolean coche;

	@Override
	protected View creerCompPrincipal(Context contexte)
	{
		Switch option = new Switch(contexte);
		option.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton bouton, boolean etat)
			{
				coche = etat;
			}
		});
		return option;
	}

	@Override
	protected void appliquerEtat(View comp)
	{
		super.appliquerEtat(comp);
		((Switch) comp).setChecked(coche);
	}

	@Override
	public WDObjet getValeurChamp()
	{
		return new WDBooleen(coche);
	}

	@Override
	public void setValeurChamp(WDObjet valeur)
	{
		coche = valeur.getBoolean();
		majVue();
	}

	/** The caption's colour and font. */
	public void setStyleLibelleOption(ColorValue couleur, FontSpec police)
	{
		setStyleLibelle(couleur, police, 0, 0, null);
	}

	/** The option's height: the designer's, no effect here. */
	public void setHauteurOption(int hauteur)
	{
	}
}
