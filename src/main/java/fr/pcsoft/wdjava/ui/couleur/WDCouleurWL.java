package fr.pcsoft.wdjava.ui.couleur;

import app.color.ColorValue;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A WL Couleur variable: an ARGB colour (bc), given and read as the RGB code RVB makes (red in
 * the low byte).
 */
public class WDCouleurWL extends WDObjet implements ColorValue, app.types.ValueAccessor
{
	public int bc = 0xFF000000;

	/** The ARGB colour of an RGB code (red in the low byte). */
	public static int versArgb(int code)
	{
		return 0xFF000000 | ((code & 0xFF) << 16) | (code & 0xFF00) | ((code >> 16) & 0xFF);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		WDCouleurWL autre = valeur.checkType(WDCouleurWL.class);
		bc = autre != null ? autre.bc : versArgb(valeur.getInt());
	}

	@Override
	public long getLong()
	{
		return ((bc & 0xFF) << 16) | (bc & 0xFF00) | ((bc >> 16) & 0xFF);
	}

	@Override
	public String getString()
	{
		return String.valueOf(getLong());
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public java.math.BigDecimal getBigDecimal()
	{
		return java.math.BigDecimal.valueOf(getLong());
	}

	@Override
	public int getAlpha()
	{
		return bc >>> 24;
	}

	@Override
	public int getArgb()
	{
		return bc;
	}

	@Override
	public int getGreen()
	{
		return (bc >> 8) & 0xFF;
	}

	@Override
	public int getIndex()
	{
		return -1;
	}

	@Override
	public int getRed()
	{
		return (bc >> 16) & 0xFF;
	}

	@Override
	public int getRgb()
	{
		return bc & 0xFFFFFF;
	}

	@Override
	public String toHexString()
	{
		return String.format("#%08X", bc);
	}

	@Override
	public boolean isTransparent()
	{
		return getAlpha() == 0;
	}
}
