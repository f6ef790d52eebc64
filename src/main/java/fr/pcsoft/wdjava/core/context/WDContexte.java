package fr.pcsoft.wdjava.core.context;

import error.FlowException;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * The context of one WL function call, opened by WDContexteFactory and closed by fermer, on top
 * of its caller's. A WL function starts with ErreurDétectée at false. The last error met on the
 * thread is kept for ErreurInfo.
 */
public class WDContexte
{
	private static final ThreadLocal<FlowException> DERNIERE_ERREUR = new ThreadLocal<>();

	private final String nom;
	private final int options;
	private final WDContexte parent;

	WDContexte(String nom, int options, WDContexte parent)
	{
		this.nom = nom;
		this.options = options;
		this.parent = parent;
	}

	public String getNom()
	{
		return nom;
	}

	public int getOptions()
	{
		return options;
	}

	/** Closes the call: its caller's context is current again. */
	public void fermer()
	{
		if (parent != null && WDAppelContexte.getContexte() == this) WDAppelContexte.setContexte(parent);
	}

	public void release()
	{
		fermer();
	}

	/** The name of the WL function in progress, "" outside one. */
	public String getFunctionName()
	{
		return nom;
	}

	public String G0()
	{
		return nom;
	}

	/** Texts are Unicode here, not ANSI. */
	public boolean isModeAnsi()
	{
		return false;
	}

	public boolean u()
	{
		return isModeAnsi();
	}

	/** Remembers the error for ErreurInfo. */
	public void memoriserErreur(FlowException erreur)
	{
		DERNIERE_ERREUR.set(erreur);
	}

	/** The message of the last error met on the thread, "" when none. */
	public String getMessageErreur()
	{
		FlowException e = DERNIERE_ERREUR.get();
		return e == null ? "" : e.getMessage();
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

	/** The app's hidden texts go through here; they are given back as they are. */
	public static String compact(String s)
	{
		return s;
	}
}
