package app.binding2;

import ui.ChildElement;

/**
 * What holds controls: the parent that ChildElement.getPere gives; its direct child of a name (none known here).
 */
public interface ChildrenContainer
{
	/** Its children, in their order (none by default). */
	@SuppressWarnings("rawtypes")
	default java.util.Iterator getLstFils()
	{
		return java.util.Collections.emptyIterator();
	}

	default ChildElement getFilsDirect(String nom)
	{
		return null;
	}
}
