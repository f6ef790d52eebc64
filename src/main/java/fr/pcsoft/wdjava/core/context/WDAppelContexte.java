package fr.pcsoft.wdjava.core.context;

import error.FlowException;
import fr.pcsoft.wdjava.core.WDObjet;

import java.util.ArrayDeque;

/**
 * The call context of a thread: the WL functions in progress, the last error (ErreurInfo) and
 * the per-thread contexts such as the math one.
 */
public class WDAppelContexte
{
	private static final ThreadLocal<WDAppelContexte> CONTEXTES = ThreadLocal.withInitial(WDAppelContexte::new);

	private final ArrayDeque<WDContexte> fonctions = new ArrayDeque<>();
	private FlowException derniereErreur;
	private WDContexteMath contexteMath;

	public static WDAppelContexte getContexte()
	{
		return CONTEXTES.get();
	}

	/** Remembers the error for ErreurInfo. */
	public void memoriserErreur(FlowException erreur)
	{
		derniereErreur = erreur;
	}

	/** The message of the last error, "" when none. */
	public String getMessageErreur()
	{
		return derniereErreur == null ? "" : derniereErreur.getMessage();
	}

	public FlowException getDerniereErreur()
	{
		return derniereErreur;
	}

	/**
	 * Takes an error met by a function: it is remembered and ErreurDétectée is set; a fatal
	 * error, or one that the caller asks to raise, is thrown.
	 */
	public void c0(FlowException erreur, boolean lever)
	{
		memoriserErreur(erreur);
		WDObjet.ErreurDetectee.setValeur(true);
		if (lever || erreur.isFatal()) throw erreur;
	}

	/**
	 * The stack level of the handler of the errors of that class from the given level on. The
	 * generated code handles errors with its own try/catch, registering none here: -1, the
	 * error keeps its level.
	 */
	public int C(Class<? extends FlowException> classe, int niveau)
	{
		return -1;
	}

	/** The math context of the thread. */
	public WDContexteMath a(Class<WDContexteMath> classe)
	{
		if (contexteMath == null) contexteMath = new WDContexteMath();
		return contexteMath;
	}

	void entrer(WDContexte contexte)
	{
		fonctions.push(contexte);
	}

	void sortir(WDContexte contexte)
	{
		fonctions.remove(contexte);
	}

	/** The name of the WL function in progress, "" outside one. */
	public String getFunctionName()
	{
		WDContexte c = fonctions.peek();
		return c == null ? "" : c.getNom();
	}
}
