package fr.pcsoft.wdjava.core.application;

/**
 * The project of an external component that the main project uses: the start loads it as a
 * project of its own (WDProjet.ajouterComposantExterne, then initialize).
 */
public abstract class WDComposantExterne extends WDProjet
{
}
