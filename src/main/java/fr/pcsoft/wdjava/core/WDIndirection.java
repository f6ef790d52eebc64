package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * {nom}: reaches a control or variable by its name. The places that hold named elements (the
 * project, its windows) register themselves as Resolveur; the last registered is asked first.
 */
public class WDIndirection
{
	/** Finds the element of that name (case and accents ignored), or null. */
	public interface Resolveur
	{
		WDObjet chercher(String nom, int options);
	}

	private static final List<Resolveur> RESOLVEURS = new CopyOnWriteArrayList<>();

	public static void ajouterResolveur(Resolveur r)
	{
		RESOLVEURS.add(0, r);
	}

	/** Registers a resolver asked after all the others. */
	public static void ajouterResolveurEnDernier(Resolveur r)
	{
		RESOLVEURS.add(r);
	}

	public static void retirerResolveur(Resolveur r)
	{
		RESOLVEURS.remove(r);
	}

	public static WDObjet get(WDObjet nom, int options)
	{
		return get2(nom.getString(), options);
	}

	public static WDObjet get(String nom)
	{
		return get2(nom, 0);
	}

	public static WDObjet get(String nom, int options)
	{
		return get2(nom, options);
	}

	public static WDObjet get2(String nom, int options)
	{
		WDObjet o = chercher(nom, options);
		if (o == null) WDErreurManager.declencherErreur("L'élément <" + nom + "> est inconnu.");
		return o;
	}

	/** The element of that name, or null when no resolver knows it. */
	public static WDObjet chercher(String nom, int options)
	{
		for (Resolveur r : RESOLVEURS)
		{
			WDObjet o = r.chercher(nom, options);
			if (o != null) return o;
		}
		return null;
	}

	/** The member nom of dans (a structure, an object). */
	public static WDObjet rechercherVariableDans(String nom, WDObjet dans, int options)
	{
		return dans.get(nom);
	}
}
