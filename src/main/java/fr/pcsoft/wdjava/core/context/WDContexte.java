package fr.pcsoft.wdjava.core.context;

import error.FlowException;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.ArrayDeque;

/**
 * The context of one WL function call, opened by WDContexteFactory and closed by fermer, on top
 * of its caller's. A WL function starts with ErreurDétectée at false. The last error met on the
 * thread is kept for ErreurInfo. The UI runs the code of a control between entrerElement and
 * sortirElement, which gives MoiMême, MonParent and MaFenêtre to that code.
 */
public class WDContexte
{
	private static final ThreadLocal<FlowException> DERNIERE_ERREUR = new ThreadLocal<>();
	private static final ThreadLocal<ArrayDeque<WDObjet[]>> ELEMENTS = ThreadLocal.withInitial(ArrayDeque::new);

	private final String nom;
	private final int options;
	private final WDContexte parent;
	private final java.util.List<Object> proceduresInternes = new java.util.ArrayList<>();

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

	/** An internal procedure of the code in progress, which it can hand on (as a callback). */
	public void declarerProcedureInterne(Object procedure)
	{
		proceduresInternes.add(procedure);
	}

	public java.util.List<Object> getProceduresInternes()
	{
		return proceduresInternes;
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

	/** The code of the control moi (in parent, in its window fenetre) starts running. */
	public static void entrerElement(WDObjet moi, WDObjet parent, WDObjet fenetre)
	{
		ELEMENTS.get().push(new WDObjet[] {moi, parent, fenetre});
	}

	public static void sortirElement()
	{
		ELEMENTS.get().poll();
	}

	private static WDObjet element(int i, String nom)
	{
		WDObjet[] e = ELEMENTS.get().peek();
		if (e == null || e[i] == null) WDErreurManager.declencherErreur(nom + " est utilisé hors du code d'un champ.");
		return e[i];
	}

	public static WDObjet getMoiMeme()
	{
		return element(0, "MoiMême");
	}

	public static WDObjet getMonParent()
	{
		return element(1, "MonParent");
	}

	public static WDObjet getMaFenetre()
	{
		return element(2, "MaFenêtre");
	}

	/** The open internal window of that name, or null. */
	public static WDObjet getFenetreInterne(String nom)
	{
		return WDIndirection.chercher(nom, 0);
	}
}
