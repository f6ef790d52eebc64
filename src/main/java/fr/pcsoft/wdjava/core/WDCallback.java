package fr.pcsoft.wdjava.core;

import app.config.Tag;
import fr.pcsoft.wdjava.core.annotations.MethodParamsInfo;
import fr.pcsoft.wdjava.core.annotations.ParamInfo;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.WDProcedureInterne;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDProcedure;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.Normalizer;

/**
 * A WL procedure handed on to be called later (a callback): its Java method and the object it
 * runs on (null for a global procedure). execute passes WL values and gives the result.
 */
public class WDCallback
{
	private final String nom;
	private Method methode;
	private Object cible;
	/** The parameters given by name for the next call (see setNamedParameter). */
	private final java.util.Map<String, WDObjet> parametresNommes = new java.util.HashMap<>();
	/** The element whose procedure this is, when it belongs to one. */
	public ui.ChildElement element;

	public WDCallback(String nom, Method methode, Object cible, boolean accessible)
	{
		this.nom = nom;
		this.methode = methode;
		this.cible = cible;
		if (accessible) methode.setAccessible(true);
	}

	/**
	 * The procedure nomFonction of a collection of procedures (or of any object, or class),
	 * taking nbParametres parameters (any count when negative); its case and accents do not
	 * matter. Null when there is none.
	 */
	public static WDCallback lookup(Object collection, String nomFonction, int nbParametres)
	{
		Class<?> classe = collection instanceof Class ? (Class<?>) collection : collection.getClass();
		for (Method m : classe.getMethods())
		{
			if (WDObjet.plier(m.getName()).equals(WDObjet.plier(nomFonction)) && (nbParametres < 0 || m.getParameterCount() == nbParametres || m.isVarArgs()))
			{
				boolean statique = java.lang.reflect.Modifier.isStatic(m.getModifiers());
				return new WDCallback(nomFonction, m, statique || collection instanceof Class ? null : collection, false);
			}
		}
		return null;
	}

	/**
	 * The procedure of that WL name: "COL_Push.ActivationNotifPush" is fWD_activationNotifPush
	 * of the project's class GWDCPCOL_Push, a name without collection a procedure of the
	 * project. Null when the project has none.
	 */
	public static WDCallback lookup(String nom, int nbParametres)
	{
		Object projet = AppContextHolder.getInstance().getProject();
		if (projet == null) return null;
		int point = nom.lastIndexOf('.');
		Object collection = projet;
		if (point >= 0)
		{
			String classe = projet.getClass().getPackage().getName() + ".GWDCP" + Normalizer.normalize(nom.substring(0, point), Normalizer.Form.NFD).replaceAll("[^A-Za-z0-9_]", "");
			try
			{
				collection = Class.forName(classe);
			}
			catch (ClassNotFoundException e)
			{
				return null;
			}
		}
		return lookup(collection, "fWD_" + nom.substring(point + 1), nbParametres);
	}

	/** The procedure of that name; a WL error when there is none. */
	public static WDCallback create(String nom, int nbParametres, Object contexte, int options)
	{
		WDCallback c = lookup(nom, nbParametres);
		if (c == null) WDErreurManager.declencherErreur("La procédure <" + nom + "> est inconnue.");
		return c;
	}

	/** The procedure given as a WL parameter: a Procedure value, or a text naming it. */
	public static WDCallback create(Tag procedure, int nbParametres, int options)
	{
		if (procedure instanceof WDProcedure && ((WDProcedure) procedure).getProcedureInterne() != null)
		{
			WDProcedureInterne interne = ((WDProcedure) procedure).getProcedureInterne();
			try
			{
				return new WDCallback(interne.getNom(), WDProcedureInterne.class.getMethod("executer_void", WDObjet[].class), interne, false);
			}
			catch (NoSuchMethodException e)
			{
				throw new IllegalStateException(e);
			}
		}
		if (!(procedure instanceof WDObjet)) WDErreurManager.declencherErreur("Procédure attendue.");
		return create(((WDObjet) procedure).getString(), nbParametres, null, options);
	}

	public static WDCallback create(Tag procedure, int nbParametres)
	{
		return create(procedure, nbParametres, 0);
	}

	public static WDCallback create(Tag procedure, int nbParametres, boolean option)
	{
		return create(procedure, nbParametres, option ? 1 : 0);
	}

	/** Calls the procedure given (Procedure value or name) with the parameters. */
	public static WDObjet executeProcedure(Object procedure, int nbParametres, int options, WDObjet... parametres)
	{
		WDCallback c = procedure instanceof Tag ? create((Tag) procedure, parametres.length, options) : create(String.valueOf(procedure instanceof WDObjet ? ((WDObjet) procedure).getString() : procedure), parametres.length, null, options);
		return c.execute(parametres);
	}

	public String getNom()
	{
		return nom;
	}

	/** The count of parameters the procedure takes (0 once disposed). */
	public int getNbParametres()
	{
		return methode == null ? 0 : methode.getParameterCount();
	}

	/** Calls the procedure; a procedure that takes fewer parameters gets the first ones. */
	public WDObjet execute(WDObjet... parametres)
	{
		if (methode == null) WDErreurManager.declencherErreur("La procédure <" + nom + "> n'est plus disponible.");
		Object[] args;
		Class<?>[] types = methode.getParameterTypes();
		MethodParamsInfo infos = methode.getAnnotation(MethodParamsInfo.class);
		if (parametres.length == 0 && infos != null && !parametresNommes.isEmpty())
		{
			parametres = new WDObjet[types.length];
			for (ParamInfo p : infos.value()) if (p.index() >= 0 && p.index() < types.length) parametres[p.index()] = parametresNommes.get(p.name());
		}
		if (methode.isVarArgs() && types.length == 1)
		{
			args = new Object[] {parametres};
		}
		else
		{
			args = new Object[types.length];
			System.arraycopy(parametres, 0, args, 0, Math.min(types.length, parametres.length));
		}
		try
		{
			Object r = methode.invoke(cible, args);
			return r instanceof WDObjet ? (WDObjet) r : null;
		}
		catch (InvocationTargetException e)
		{
			if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
			WDErreurManager.traiterErreur(e.getCause());
		}
		catch (IllegalAccessException e)
		{
			WDErreurManager.traiterErreur(e);
		}
		return null;
	}

	/** The kind of callback: 0 for a procedure (a tool of an AI says otherwise). */
	public int getTypeCallback()
	{
		return 0;
	}

	public boolean isToolCallback()
	{
		return false;
	}

	/**
	 * Gives a parameter by its name (as the procedure's MethodParamsInfo names it): a call
	 * without parameters passes the ones given so, the others left null.
	 */
	public void setNamedParameter(String nomParametre, WDObjet valeur)
	{
		parametresNommes.put(nomParametre, valeur);
	}

	/** Calls the procedure; the option tells what is done with its result (kept here). */
	public WDObjet execute(int options, WDObjet... parametres)
	{
		return execute(parametres);
	}

	public void dispose()
	{
		methode = null;
		cible = null;
	}

	public static WDObjet fromString(String valeur)
	{
		return new WDChaineU(valeur);
	}

	public static WDObjet fromInt(int valeur)
	{
		return new WDEntier4(valeur);
	}

	public static WDObjet fromLong(long valeur)
	{
		return new WDEntier8(valeur);
	}

	public static WDObjet fromDouble(double valeur)
	{
		return new WDReel(valeur);
	}

	public static WDObjet fromBoolean(boolean valeur)
	{
		return new WDBooleen(valeur);
	}

	public static WDObjet fromBytes(byte[] valeur)
	{
		return new WDBuffer(valeur);
	}
}
