package app.binding2;

import ui.ChildElement;

/**
 * What holds controls: the parent that ChildElement.getPere gives; its direct child of a name (none known here).
 */
public interface ChildrenContainer
{
	default ChildElement getFilsDirect(String nom)
	{
		return null;
	}
}
