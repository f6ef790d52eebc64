package app.binding2;

import android.view.ViewGroup;

/**
 * What holds controls: a window, an internal window, a tab pane, a super-control, a looper's row.
 * Its view receives the views of the controls added to it; the window gives the plane shown.
 */
public interface ContainerInterface
{
	/** The view where the controls show (null while the container is not shown). */
	ViewGroup getVue();
}
