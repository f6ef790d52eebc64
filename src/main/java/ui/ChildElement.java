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

	/** Whether it was released; an element that holds nothing to release never is. */
	default boolean isReleased()
	{
		return false;
	}

	default long getQUID()
	{
		return 0;
	}

	/** Its name, after its window's when asked; its own name by default. */
	default String getFullName(boolean avecFenetre)
	{
		return getName();
	}

	/** Whether it is a control (a BorderedView); a window or a tab pane is not. */
	default boolean isChamp()
	{
		return false;
	}

	/** Frees what it holds; nothing by default. */
	default void release()
	{
	}

	/** Its descendant of that name or QUID; an element that holds none has none. */
	default ChildElement getFils(String nom)
	{
		return null;
	}

	default ChildElement getFils(long quid)
	{
		return null;
	}

	/** The container that now holds it; an element that keeps no parent ignores it. */
	default void setPere(app.binding2.ChildrenContainer pere)
	{
	}

	/** Walks its children (a container's); an element without children has none to walk. */
	default void parcourirObjetAPCode(app.binding2.ChampVisitor visiteur, boolean recursif)
	{
	}

	default void parcourirChamp(app.binding2.ChampVisitor visiteur, boolean recursif)
	{
	}

	/** Keeps its value to restore it later; an element without a value keeps none. */
	default void sauverValeur()
	{
	}

	default boolean restaurerValeur()
	{
		return false;
	}

	/** Whether it is that element or holds it. */
	default boolean isOrContains(ChildElement element)
	{
		return this == element;
	}

	/** The container that holds it; none by default. */
	default app.binding2.ChildrenContainer getPere()
	{
		return null;
	}

	/** The state (visible, greyed, ...) that the user groupware gives it; nothing to apply by default. */
	default void setGPWState(int etat)
	{
	}

	/** Gives it the focus: to its main view when it shows one (a control), else nothing. */
	default void prendreFocus()
	{
		if (this instanceof app.binding2.BorderedView)
		{
			android.view.View vue = ((app.binding2.BorderedView) this).getCompPrincipal();
			if (vue != null) vue.requestFocus();
		}
	}

	/** Itself when it is of that type, else null. */
	@SuppressWarnings("unchecked")
	default <T> T checkType(Class<T> type)
	{
		return type.isInstance(this) ? (T) this : null;
	}

	/** The nearest container above it of that type, or null. */
	@SuppressWarnings("unchecked")
	default <T> T getParentOfType(Class<T> type)
	{
		Object pere = getPere();
		while (pere != null && !type.isInstance(pere))
		{
			pere = pere instanceof ChildElement ? ((ChildElement) pere).getPere() : null;
		}
		return (T) pere;
	}

	/** Itself when of that type, else the nearest container above it of that type. */
	@SuppressWarnings("unchecked")
	default <T> T getObjOrParentOfType(Class<T> type)
	{
		return type.isInstance(this) ? (T) this : getParentOfType(type);
	}
}
