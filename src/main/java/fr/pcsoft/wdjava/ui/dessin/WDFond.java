package fr.pcsoft.wdjava.ui.dessin;

import app.color.ColorValue;
import app.color.StandardColor;
import app.paint.PaintShader;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/** A WL background value: type 0 a colour (bc), 1 transparent, 2 a paint, 3 a gradient. */
public class WDFond extends WDObjet
{
	public int type = 1;
	public ColorValue bc = StandardColor.TRANSPARENT;
	public PaintShader peinture;
	public IWDDegrade degrade;

	public int getType()
	{
		return type;
	}

	/** The paint of a type 2 background. */
	public PaintShader a2()
	{
		return peinture;
	}

	/** The gradient of a type 3 background. */
	public Degrade c2()
	{
		return new Degrade();
	}

	public class Degrade
	{
		public IWDDegrade a2()
		{
			return degrade;
		}
	}
}
