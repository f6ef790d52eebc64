package app.binding2;

/** A control as its window knows it: its identity in the project. */
public interface Control
{
	String getChecksum();

	long getQUID();

	/** The super-control holding it, null when none. */
	default BorderedView getSuperChamp()
	{
		return null;
	}

	/** The node name that a persistence storage cached for it (none kept here: computed again each time). */
	default String getNomNoeudPersistance()
	{
		return "";
	}

	default void setNomNoeudPersistance(String nom, int typeSupport)
	{
	}

	/** The storage type of the cached node name (-1: none). */
	default int getTypeSupportPersistance()
	{
		return -1;
	}
}
