package fr.pcsoft.wdjava.core.context;

import error.FlowException;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.ArrayDeque;

/**
 * The context of one WL function call, opened by WDContexteFactory and closed by fermer, on top
 * of its caller's. A WL function starts with ErreurDétectée at false. The last error met on the
 * thread is kept for ErreurInfo. The UI runs the code of an element's event between D and t0,
 * which gives MoiMême, MonParent and MaFenêtre to that code.
 */
public class WDContexte
{
	private static final ThreadLocal<FlowException> DERNIERE_ERREUR = new ThreadLocal<>();
	private static final ThreadLocal<ArrayDeque<Object[]>> ELEMENTS = ThreadLocal.withInitial(ArrayDeque::new);

	private final String nom;
	private final int options;
	private final WDContexte parent;
	private final java.util.List<Object> proceduresInternes = new java.util.ArrayList<>();

	/** Holds the values of procedures' parameters given by name (WDParametreNomme). */
	public interface ParameterResolver
	{
		/** The value of that parameter of that procedure, null when none was given. */
		WDObjet resolveParameter(String procName, String name);

		void setParameter(fr.pcsoft.wdjava.core.application.WDParametreNomme parametre, WDObjet valeur);
	}

	/** The named parameters given in this context. */
	private final ParameterResolver parametresNommes = new ParameterResolver()
	{
		private final java.util.Map<String, WDObjet> valeurs = new java.util.HashMap<>();

		@Override
		public WDObjet resolveParameter(String procName, String name)
		{
			return valeurs.get(procName + "." + name);
		}

		@Override
		public void setParameter(fr.pcsoft.wdjava.core.application.WDParametreNomme parametre, WDObjet valeur)
		{
			valeurs.put(parametre.getProcName() + "." + parametre.getName(), valeur);
		}
	};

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

	public ParameterResolver getParameterResolver()
	{
		return parametresNommes;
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

	/**
	 * The code of an event of an element starts running (the UI gives the element's parent and
	 * window when it knows them); t0 ends it.
	 */
	public void D(int evenement, Object element)
	{
		D(evenement, element, null, null);
	}

	public void D(int evenement, Object element, Object parent, Object fenetre)
	{
		ELEMENTS.get().push(new Object[] {evenement, element, parent, fenetre, new NiveauExecution()});
	}

	public void t0()
	{
		Object[] fin = ELEMENTS.get().poll();
		if (fin != null) ((NiveauExecution) fin[4]).terminer();
	}

	/** A level of running element code: what is to run once that code ends. */
	public static class NiveauExecution
	{
		private final java.util.List<Runnable> aLaFin = new java.util.ArrayList<>();
		/** The procedure that the function called at this level keeps (e.g. a chat control's event). */
		public fr.pcsoft.wdjava.core.WDCallback callback;

		/** Runs that once the level's code ends (e.g. the release of the element that runs it). */
		public void l(Runnable tache)
		{
			aLaFin.add(tache);
		}

		void terminer()
		{
			for (Runnable tache : aLaFin) tache.run();
		}
	}

	/** How many element codes run one inside the other. */
	public int g()
	{
		return ELEMENTS.get().size();
	}

	/** The level of element code at that depth (0: the outermost), null when none runs there. */
	public NiveauExecution m0(int niveau)
	{
		int i = 0;
		for (java.util.Iterator<Object[]> it = ELEMENTS.get().descendingIterator(); it.hasNext(); i++)
		{
			Object[] e = it.next();
			if (i == niveau) return (NiveauExecution) e[4];
		}
		return null;
	}

	/** The level of the code that runs now (the innermost); one of its own outside element code. */
	public NiveauExecution getCurrentCall()
	{
		NiveauExecution niveau = m0(g() - 1);
		return niveau != null ? niveau : new NiveauExecution();
	}

	/** Whether the code of that event of that element is running (at any depth). */
	public boolean k0(int evenement, Object element)
	{
		for (Object[] e : ELEMENTS.get())
		{
			if (e[0].equals(evenement) && e[1] == element) return true;
		}
		return false;
	}

	public boolean isEventInProgress(int evenement, Object element)
	{
		return k0(evenement, element);
	}

	/** The element whose code runs, its parent and its window; null outside such code. */
	@SuppressWarnings("unchecked")
	private static <T> T element(int i)
	{
		for (Object[] e : ELEMENTS.get())
		{
			if (e[i] != null) return (T) e[i];
		}
		return null;
	}

	public <T> T J0()
	{
		return element(1);
	}

	public <T> T getCurrentElement()
	{
		return element(1);
	}

	public <T> T z0()
	{
		return element(3);
	}

	public <T> T getCurrentWindow()
	{
		return element(3);
	}

	/** The project whose code runs (the application's). */
	public fr.pcsoft.wdjava.core.application.WDProjet d()
	{
		return fr.pcsoft.wdjava.core.application.AppContextHolder.instance.getProject();
	}

	/** The window whose code runs, null outside a window's code. */
	public fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre getFenetreCourante()
	{
		Object fenetre = z0();
		return fenetre instanceof fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre ? (fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre) fenetre : null;
	}

	/** The object (an instance of a class) whose code runs: the element of the code in progress when it is one. */
	public WDObjet getCurrentObject()
	{
		Object o = element(1);
		return o instanceof fr.pcsoft.wdjava.core.poo.WDClasse ? (WDObjet) o : null;
	}

	private static WDObjet objet(int i, String nom)
	{
		Object o = element(i);
		if (!(o instanceof WDObjet)) WDErreurManager.declencherErreur(nom + " est utilisé hors du code d'un champ.");
		return (WDObjet) o;
	}

	public static WDObjet getMoiMeme()
	{
		return objet(1, "MoiMême");
	}

	public static WDObjet getMonParent()
	{
		return objet(2, "MonParent");
	}

	public static WDObjet getMaFenetre()
	{
		return objet(3, "MaFenêtre");
	}

	/** The open internal window of that name, or null. */
	public static WDObjet getFenetreInterne(String nom)
	{
		return WDIndirection.chercher(nom, 0);
	}

	/** What a change of a control's value made by the code calls back (a procedure given by name). */
	public static class ModificationContext
	{
		public fr.pcsoft.wdjava.core.WDCallback callback;
	}

	private final ModificationContext modification = new ModificationContext();

	public ModificationContext getModificationContext()
	{
		return modification;
	}
}
