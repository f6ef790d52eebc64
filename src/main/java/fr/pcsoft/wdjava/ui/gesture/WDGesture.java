package fr.pcsoft.wdjava.ui.gesture;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/** The gesture being handled: GestureDirection, while a control's fling code runs. */
public class WDGesture
{
	/** The finger went to the right: back. */
	public static final int DIRECTION_DROITE = 1;
	/** The finger went to the left: forward. */
	public static final int DIRECTION_GAUCHE = 2;
	public static final int DIRECTION_HAUT = 4;
	public static final int DIRECTION_BAS = 8;

	public static final WDObjet Direction = new WDEntier4(0);

	/** The direction of a fling of dx, dy (in pixels). */
	public static int direction(float dx, float dy)
	{
		if (Math.abs(dx) >= Math.abs(dy))
		{
			return dx > 0 ? DIRECTION_DROITE : DIRECTION_GAUCHE;
		}
		return dy > 0 ? DIRECTION_BAS : DIRECTION_HAUT;
	}
}
