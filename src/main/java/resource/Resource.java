package resource;

/** A control whose image a tile cache loads for it (a BorderedView); once released it takes none. */
public interface Resource
{
	boolean isReleased();
}
