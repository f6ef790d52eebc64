package app.binding2;

/**
 * A control built from its own Android views (a super-control, a flexible box, a segmented
 * button, a chat): a bordered control given its context and options when it is created.
 */
public abstract class ComponentBase extends BorderedView
{
	/** The context is given once the window shows (null here); no option is read. */
	protected ComponentBase(Object contexte, int options)
	{
	}
}
