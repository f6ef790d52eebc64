package app.ui;

/**
 * A menu that shows as a component of its window: its view, released with it.
 */
public interface MenuComponent
{
	/** The menu's view. */
	Object getUIComp();

	void release();
}
