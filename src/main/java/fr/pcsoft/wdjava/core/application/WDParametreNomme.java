package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.lang.ref.WeakReference;

import app.config.BaseValue;
import app.message.MessageBundles;

/**
 * Un paramètre nommé d'une procédure.
 */
public class WDParametreNomme extends BaseValue {

	/**
	 * Le nom de la procédure à laquelle appartient ce paramètre.
	 */
	public String procName;

	/**
	 * Le nom du paramètre
	 */
	public String name;
	/**
	 * Le résolveur du paramètre (c'est une WeakReference donc il faut la résoudre)
	 */
	public WeakReference<WDContexte.ParameterResolver> context;

	/**
	 * Construction d'un Paramètre nommé.
	 * 
	 * @param procName
	 *            le nom de la procédure à laquelle appartient ce paramètre.
	 * @param name
	 *            Le nom du paramètre
	 */
	public WDParametreNomme(String procName, String name) {
		// Captures the current call context's resolver at construction, not when the parameter is
		// later resolved.
		this(procName, name, (WDContexte.ParameterResolver) null);
	}

	/**
	 * Retourne le nom du paramètre.
	 */
	public final String getName() {
		return name;
	}

	/**
	 * Retourne le nom de la procédure à laquelle appartient ce paramètre.
	 */
	public final String getProcName() {
		return procName;
	}

	/**
	 * Résolution d'un paramètre nommé.
	 * 
	 * @return Le paramètre nommé résolu ou <code>null</code>
	 */
	@Override
	public WDObjet getRefProxy() {
		WDObjet proxy = null;
		// Held weakly; once the resolver is collected, resolution finds nothing and the
		// unknown-parameter error below is raised.
		WDContexte.ParameterResolver ctx = context.get();
		if (ctx != null) {
			proxy = ctx.resolveParameter(procName, name);
		}

		if (proxy == null) {
			// Covers both a collected resolver and a name the resolver does not know.
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("PARAMETRE_INCONNU", name));
		}
		return proxy;
	}

	/**
	 * Renseigne la valeur du paramètre nommé.
	 * 
	 * @param value
	 *            La valeur du paramètre à définir.
	 */
	@Override
	public void setValeur(WDObjet value) {
		WDContexte.ParameterResolver ctx = context.get();
		// With a collected resolver the value is silently dropped.
		if (ctx != null) {
			ctx.setParameter(this, value);
		}
	}

	/**
	 * Construction d'un Paramètre nommé.<br/>
	 * Associe la valeur indiquée avec un paramètre de nom <code>name</code> appartenant à la procédure <code>procName</code>.
	 * 
	 * @param procName
	 *            le nom de la procédure à laquelle appartient ce paramètre.
	 * @param name
	 *            Le nom du paramètre
	 * @param initialValue
	 *            La valeur du paramètre.
	 */
	public WDParametreNomme(String procName, String name, WDObjet initialValue) {
		// The resolver must be stored before setValeur runs, since setValeur reads it.
		this(procName, name, (WDContexte.ParameterResolver) null);
		// A null initial value leaves the parameter unset instead of passing null to the resolver.
		if (initialValue != null) {
			setValeur(initialValue);
		}
	}

	/**
	 * Construction d'un Paramètre nommé.
	 * <p>
	 * Si la valeur de <code>resolver</code> vaut <code>null</code> on associe le contexte courant comme résolveur du paramètre.
	 * </p>
	 * 
	 * @param procName
	 *            le nom de la procédure à laquelle appartient ce paramètre.
	 * @param name
	 *            Le nom du paramètre
	 * @param resolver
	 *            Le résolveur responsable de la résolution du paramètre nommé.
	 */
	public WDParametreNomme(String procName, String name, WDContexte.ParameterResolver resolver) {
		super(0);
		this.procName = procName;
		this.name = name;

		// si le résolveur n'est pas null, on le stocke sinon on prend celui du contexte en cours
		if (resolver == null) {
			resolver = WDAppelContexte.getContexte().getParameterResolver();
		}
		// on stocke une référence faible vers le résolveur
		context = new WeakReference<WDContexte.ParameterResolver>(resolver);
	}
}
