package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A WL procedure handed on to be called later (a callback): its Java method and the object it
 * runs on (null for a global procedure). execute passes WL values and gives the result.
 */
public class WDCallback
{
	private final String nom;
	private Method methode;
	private Object cible;

	public WDCallback(String nom, Method methode, Object cible, boolean accessible)
	{
		this.nom = nom;
		this.methode = methode;
		this.cible = cible;
		if (accessible) methode.setAccessible(true);
	}

	/**
	 * The procedure nomFonction of a collection of procedures (or of any object), taking
	 * nbParametres parameters; its case does not matter.
	 */
	public static WDCallback a(Object collection, String nomFonction, int nbParametres)
	{
		Class<?> classe = collection instanceof Class ? (Class<?>) collection : collection.getClass();
		for (Method m : classe.getMethods())
		{
			if (m.getName().equalsIgnoreCase(nomFonction) && (m.getParameterCount() == nbParametres || m.isVarArgs()))
			{
				boolean statique = java.lang.reflect.Modifier.isStatic(m.getModifiers());
				return new WDCallback(nomFonction, m, statique || collection instanceof Class ? null : collection, false);
			}
		}
		WDErreurManager.declencherErreur("La procédure <" + nomFonction + "> est inconnue.");
		return null;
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
