package app.ui2;

/**
 * Work that a thread runs when it ends (BaseThread.addCleanup).
 */
public interface ThreadCleanup
{
	void cleanup();
}
