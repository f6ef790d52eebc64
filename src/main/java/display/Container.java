package display;

/**
 * A container of controls as UiThreadHelper walks them; a namespace container ends the walk (none here).
 */
public interface Container
{
	default boolean isNamespace()
	{
		return false;
	}
}
