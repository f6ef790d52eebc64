/*
 * Read-only typed accessor for a palette's colour property: the index is looked up on the palette
 * at each call, elements are WDCouleurJNI, and W1 formats the missing-palette error for the given
 * name.
 */
package fr.pcsoft.wdjava.ui.couleur;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import app.message.MessageBundles;
import element.ElementBase;

public class PaletteColorDescriptor extends ElementBase.TypedPropertyAccessor
{
	private final WDPalette palette;
	public PaletteColorDescriptor(WDPalette p)
	{
		// The palette becomes the enclosing ElementBase instance of this inner accessor class.
		p.super();
		palette = p;
	}

	@Override
	public boolean isAssignable()
	{
		return false;
	}

	@Override
	public String W1(String _sParam1)
	{
		return MessageBundles.getErrorMessage("ERR_COULEUR_PALETTE_INEXISTANTE",_sParam1);
	}

	@Override
	public int getIndex()
	{
		return palette.getPropertyIndex(EWDPropriete.PROP_COULEUR);
	}

	@Override
	public int getTypeElement()
	{
		return 111;
	}

	@Override
	public Class getClasseType()
	{
		return WDCouleurJNI.class;
	}

	@Override
	public WDObjet z1()
	{
		return new WDChaine();
	}
}
