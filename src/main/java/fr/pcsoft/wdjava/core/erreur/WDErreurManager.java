package fr.pcsoft.wdjava.core.erreur;

import error.FlowException;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;

/**
 * Raises the WL errors. The runtime pieces call it under several spellings (v, raiseError,
 * erreur, declencherErreur, traiterErreur, w...): each is one of the few jobs below.
 * A raised error is remembered by the call context (ErreurInfo) and thrown as a WDException.
 */
public class WDErreurManager
{
	/** Raises the fatal error message. */
	public static void v(String message)
	{
		declencher(new WDException(message));
	}

	/** Raises the fatal error message, with the system's own text. */
	public static void r(String message, String messageSysteme)
	{
		declencher(new WDException(message, 0, messageSysteme));
	}

	public static void reportError(int code, String message, String messageSysteme)
	{
		declencher(new WDException(message, code, messageSysteme));
	}

	public static void f(int code, String message)
	{
		declencher(new WDException(message, code, null));
	}

	/** Turns an exception into a WL error; a WL error goes on as it is. */
	public static void traiterErreur(Throwable e)
	{
		if (e instanceof FlowException) throw (FlowException) e;
		WDException erreur = new WDException(e.getMessage() != null ? e.getMessage() : e.toString(), 0, e.toString());
		erreur.initCause(e);
		declencher(erreur);
	}

	/** The property is not one of the type's. */
	public static void proprieteNonSupportee(EWDPropriete propriete)
	{
		v("La propriété .." + propriete.getNom() + " n'est pas disponible pour ce type.");
	}

	/** The frames, one "class.method(file:line)" a line. */
	public static String c(StackTraceElement[] pile)
	{
		StringBuilder sb = new StringBuilder();
		for (StackTraceElement e : pile) sb.append(e).append('\n');
		return sb.toString();
	}

	private static void declencher(WDException erreur)
	{
		WDAppelContexte.getContexte().memoriserErreur(erreur);
		throw erreur;
	}

	// ---- the other spellings of the same jobs ----

	public static void raiseError(String message)
	{
		v(message);
	}

	public static void erreur(String message)
	{
		v(message);
	}

	public static void declencherErreur(String message)
	{
		v(message);
	}

	public static void signalError(String message)
	{
		v(message);
	}

	public static void signalerErreur(String message)
	{
		v(message);
	}

	/** The message with %1, %2... replaced by the parameters. */
	public static void signalerErreur(String message, String... parametres)
	{
		for (int i = parametres.length; i > 0; i--) message = message.replace("%" + i, parametres[i - 1]);
		v(message);
	}

	public static void report(String message)
	{
		v(message);
	}

	public static void reportError(String message)
	{
		v(message);
	}

	public static void j(Object contexte, String message)
	{
		v(message);
	}

	public static void setError(Object contexte, String message)
	{
		v(message);
	}

	public static void addError(Object contexte, String message)
	{
		v(message);
	}

	public static void memoriserErreur(Object contexte, String message, int code)
	{
		f(code, message);
	}

	public static void declencherErreurSysteme(Object contexte, String message, String messageSysteme)
	{
		r(message, messageSysteme);
	}

	public static void h(EWDPropriete propriete)
	{
		proprieteNonSupportee(propriete);
	}

	public static void handleException(Throwable e)
	{
		traiterErreur(e);
	}

	public static void handleError(Throwable e)
	{
		traiterErreur(e);
	}

	public static void w(Throwable e)
	{
		traiterErreur(e);
	}

	public static void s(Throwable e)
	{
		traiterErreur(e);
	}

	public static void i(Object contexte, Throwable e)
	{
		traiterErreur(e);
	}
}
