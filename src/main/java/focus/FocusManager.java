package focus;

/**
 * The application's focus handling: it is switched off while a focus change waits for the main
 * thread (FocusInterrupt).
 */
public class FocusManager
{
	private static final FocusManager INSTANCE = new FocusManager();

	public boolean focusEnabled = true;

	public static FocusManager getInstance()
	{
		return INSTANCE;
	}
}
