package fr.pcsoft.wdjava.ui.masque;

import fr.pcsoft.wdjava.core.poo.WDClasse;

/**
 * An input mask as a WL object: the procedures of the external library project fill it.
 */
public class WDMasqueSaisieWL extends WDClasse
{
}
