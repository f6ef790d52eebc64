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
}
