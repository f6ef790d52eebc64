package fr.pcsoft.wdjava.core.context;

/**
 * Gives each thread its current context (WDContexte): the WL function call in progress, or the
 * thread's root context outside any.
 */
public class WDAppelContexte
{
	private static final ThreadLocal<WDContexte> COURANT = ThreadLocal.withInitial(() -> new WDContexte("", 0, null));
	private static final ThreadLocal<WDContexteMath> MATH = ThreadLocal.withInitial(WDContexteMath::new);

	public static WDContexte getContexte()
	{
		return COURANT.get();
	}

	static void setContexte(WDContexte contexte)
	{
		COURANT.set(contexte);
	}

	/** The math context of the thread. */
	public static WDContexteMath a(Class<WDContexteMath> classe)
	{
		return MATH.get();
	}
}
