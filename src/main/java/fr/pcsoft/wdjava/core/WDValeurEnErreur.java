package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDChaine;

import app.config.BaseValue;

/**
 * Valeur utilisée en cas d'erreur : elle se comporte comme une chaîne vide.
 */
public class WDValeurEnErreur extends BaseValue {
	/**
	 * Création d'une valeur en erreur.
	 * @param p_e Exception à l'origine de l'erreur (non conservée).
	 */
	public WDValeurEnErreur(final Exception p_e) {
		super(0);
	}

	/**
	 * Each call returns a new empty WDChaine, so any change made to it is never kept.
	 */
	@Override
	public WDObjet getRefProxy() {
		// Renvoie une chaîne vide par défaut.
		return new WDChaine();
	}
}
