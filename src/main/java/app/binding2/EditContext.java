package app.binding2;

/**
 * The edit field that an input mask (date, duration, number) works on: its displayed text, its
 * selection and the value it holds behind the mask.
 */
public interface EditContext
{
	/** Sets the value behind the mask (the text typed, without the mask's separators). */
	void modifValeurInterne(String valeur);

	int getDebutSelection();

	int getFinSelection();

	String getTexteAffiche();

	void selectionnerTout();

	/** An input that fills the mask ends the entry. */
	boolean isFinSaisieAutomatique();

	/** A zero value shows as an empty field. */
	boolean isMiseABlancSiZero();
}
