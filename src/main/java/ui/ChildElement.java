package ui;

/**
 * An element of a window that has a name and code of its own: a control, a window, a tab pane.
 */
public interface ChildElement
{
	String getName();

	boolean isFenetre();

	boolean isVoletOnglet();

	/** Runs the element's code for that event (ChildControl's event numbers). */
	void appelPCode(int evenement);
}
