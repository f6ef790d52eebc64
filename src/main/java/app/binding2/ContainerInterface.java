package app.binding2;

import android.view.ViewGroup;

/**
 * What holds controls: a window, an internal window, a tab pane, a super-control, a looper's row.
 * Its view receives the views of the controls added to it; the window gives the plane shown.
 */
public interface ContainerInterface extends ChildrenContainer, display.Container
{
	/** Whether the container takes the UI updates of its controls (UiThreadHelper): none here. */
	default boolean canHandleUpdateUI()
	{
		return false;
	}

	/** The view where the controls show (null while the container is not shown). */
	ViewGroup getVue();

	/** A control added to it shows in its view. */
	default void installerChamp(BorderedView champ)
	{
		champ.installer(getVue());
	}

	/** The anchoring flags given to its controls when it is resized: none of its own. */
	default int getChildrenAnchorFlags()
	{
		return 0;
	}
}
