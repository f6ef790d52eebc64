package fr.pcsoft.wdjava.core.erreur;

import error.FlowException;

/**
 * A fatal WL error: it unwinds to the nearest "CAS EXCEPTION" (catch_GEN), or ends the program
 * when none takes it.
 */
public class WDException extends FlowException
{
	private final int code;
	private final String messageSysteme;
	/** The window whose code raised it (null outside a window's code). */
	private final fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre fenetreEnCours = fr.pcsoft.wdjava.core.context.WDAppelContexte.getContexte().getFenetreCourante();

	public WDException(String message)
	{
		this(message, 0, null);
	}

	public WDException(String message, int code, String messageSysteme)
	{
		super(message);
		this.code = code;
		this.messageSysteme = messageSysteme;
	}

	@Override
	public boolean isFatal()
	{
		return true;
	}

	public int getCode()
	{
		return code;
	}

	public String getSystemMessage()
	{
		return messageSysteme == null ? "" : messageSysteme;
	}

	public String getDebugMessage()
	{
		return getMessage() + (messageSysteme == null ? "" : "\n" + messageSysteme);
	}

	/** The Java frames of the error, one "class.method(file:line)" a line. */
	public String getWLStackTrace()
	{
		return WDErreurManager.c(getStackTrace());
	}

	/** The WL function or procedure that raised the error: the first frame outside the runtime. */
	public String getWLFunction()
	{
		for (StackTraceElement e : getStackTrace())
		{
			if (!e.getClassName().startsWith("fr.pcsoft.wdjava.core.")) return e.getMethodName();
		}
		return "";
	}

	public String getWLProcessName()
	{
		return Thread.currentThread().getName();
	}

	/** The window whose code raised the error, null outside a window's code. */
	public fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre getFenetreEnCours()
	{
		return fenetreEnCours;
	}
}
