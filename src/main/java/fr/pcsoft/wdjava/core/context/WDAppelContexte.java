package fr.pcsoft.wdjava.core.context;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each thread its current context (WDContexte): the WL function call in progress, or the
 * thread's root context outside any.
 */
public class WDAppelContexte
{
	private static final ThreadLocal<WDContexte> COURANT = ThreadLocal.withInitial(() -> new WDContexte("", 0, null));
	private static final ThreadLocal<Map<Class<?>, Object>> CONTEXTES = ThreadLocal.withInitial(HashMap::new);

	public static WDContexte getContexte()
	{
		return COURANT.get();
	}

	static void setContexte(WDContexte contexte)
	{
		COURANT.set(contexte);
	}

	/** The thread's context of that class (such as WDContexteMath), made on first use. */
	public static <T> T a(Class<T> classe)
	{
		return classe.cast(CONTEXTES.get().computeIfAbsent(classe, c -> {
			try
			{
				return c.getDeclaredConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException(e);
			}
		}));
	}
}
