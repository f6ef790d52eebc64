package splitter;

/**
 * A splitter between controls: told once the controls beside it are anchored.
 */
public interface SplitterControl
{
	void onChildrenAnchored();
}
