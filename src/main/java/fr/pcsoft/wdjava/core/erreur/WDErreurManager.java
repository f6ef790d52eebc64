package fr.pcsoft.wdjava.core.erreur;

import error.FlowException;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;

/**
 * The WL errors. declencherErreur raises one: it is remembered for ErreurInfo and thrown as a
 * WDException, up to the nearest "CAS EXCEPTION". traiterErreur and memoriserErreur take an
 * error met where nothing can unwind (a caught exception, an asynchronous callback): it is
 * remembered and sets ErreurDétectée, and the caller goes on.
 */
public class WDErreurManager
{
	public static void declencherErreur(String message)
	{
		declencher(new WDException(message));
	}

	/** With the system's own text of the failure. */
	public static void declencherErreur(String message, String messageSysteme)
	{
		declencher(new WDException(message, 0, messageSysteme));
	}

	public static void declencherErreur(int code, String message)
	{
		declencher(new WDException(message, code, null));
	}

	public static void declencherErreur(int code, String message, String messageSysteme)
	{
		declencher(new WDException(message, code, messageSysteme));
	}

	/** Raised by a WL function, with its context. */
	public static void declencherErreurSysteme(WDContexte contexte, String message, String messageSysteme)
	{
		declencherErreur(message, messageSysteme);
	}

	/** The message with %1, %2... replaced by the parameters. */
	public static void signalerErreur(String message, String... parametres)
	{
		for (int i = parametres.length; i > 0; i--) message = message.replace("%" + i, parametres[i - 1]);
		declencherErreur(message);
	}

	/** The property is not one of the type's. */
	public static void proprieteNonSupportee(EWDPropriete propriete)
	{
		declencherErreur("La propriété .." + propriete.getNom() + " n'est pas disponible pour ce type.");
	}

	/** A caught exception: remembered as the last error, ErreurDétectée set. */
	public static void traiterErreur(Throwable e)
	{
		FlowException erreur = e instanceof FlowException ? (FlowException) e : new WDErreurNonFatale(e.getMessage() != null ? e.getMessage() : e.toString(), e.toString());
		if (erreur != e) erreur.initCause(e);
		memoriser(WDAppelContexte.getContexte(), erreur);
	}

	public static void memoriserErreur(WDContexte contexte, String message)
	{
		memoriser(contexte, new WDErreurNonFatale(message, ""));
	}

	public static void memoriserErreur(WDContexte contexte, String message, int code)
	{
		memoriser(contexte, new WDErreurNonFatale(message, String.valueOf(code)));
	}

	public static void memoriserErreur(WDContexte contexte, Throwable e)
	{
		traiterErreur(e);
	}

	/** The frames, one "class.method(file:line)" a line. */
	public static String c(StackTraceElement[] pile)
	{
		StringBuilder sb = new StringBuilder();
		for (StackTraceElement e : pile) sb.append(e).append('\n');
		return sb.toString();
	}

	private static void memoriser(WDContexte contexte, FlowException erreur)
	{
		(contexte != null ? contexte : WDAppelContexte.getContexte()).memoriserErreur(erreur);
		fr.pcsoft.wdjava.core.WDObjet.ErreurDetectee.setValeur(true);
	}

	private static void declencher(WDException erreur)
	{
		WDAppelContexte.getContexte().memoriserErreur(erreur);
		throw erreur;
	}
}
