package fr.pcsoft.wdjava.api;

/**
 * The WL functions of the list controls (ListeAjoute, ListeSupprime...); a list control names it
 * as its functions' class, the project calls none of them.
 */
public class WDAPIListe
{
}
