package app.binding2;

/** A control as its window knows it: its identity in the project. */
public interface Control
{
	String getChecksum();

	long getQUID();

	/** The super-control that holds it, or null. */
	BorderedView getSuperChamp();

	/** Its node name in the persistence storage, as the storage of that support type last built it ("" before). */
	String getNomNoeudPersistance();

	int getTypeSupportPersistance();

	void setNomNoeudPersistance(String nom, int typeSupport);

	/** Its window's display unit: 1 when the window is not in logical units. */
	int getDisplayUnitWL();

	// ---- what a layout (a grid, a flexible box) asks of the controls it places ----

	/** Its anchoring options (bit 7: height to its content, bit 8: width to its content); none by default. */
	default int getAnchorOptions()
	{
		return 0;
	}

	/** Its sizes in pixels: minimum, maximum (none: Integer.MAX_VALUE), preferred (0: none). */
	default int getMinimumWidth()
	{
		return 0;
	}

	default int getMinimumHeight()
	{
		return 0;
	}

	default int getMaximumWidth()
	{
		return Integer.MAX_VALUE;
	}

	default int getMaximumHeight()
	{
		return Integer.MAX_VALUE;
	}

	default int getPreferredWidth()
	{
		return 0;
	}

	default int getPreferredHeight()
	{
		return 0;
	}

	/** The size its anchoring is measured from (0: none). */
	default int getAnchorRefWidth()
	{
		return 0;
	}

	default int getAnchorRefHeight()
	{
		return 0;
	}

	/** Its container places it there, in pixels. */
	default void ancrer(int x, int y, int largeur, int hauteur, int options)
	{
	}

	/** Its data binding (null: none). */
	default app.binding.BindingTarget getLiaisonDataBinding()
	{
		return null;
	}
}
