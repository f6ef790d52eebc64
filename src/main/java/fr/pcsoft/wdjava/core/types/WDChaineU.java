package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.nio.charset.StandardCharsets;

/** A Unicode WL text. The int of the constructors is the declared size option (0: dynamic). */
public class WDChaineU extends WDChaine
{
	public WDChaineU()
	{
	}

	public WDChaineU(String valeur)
	{
		super(valeur);
	}

	public WDChaineU(String valeur, int option)
	{
		super(valeur);
	}

	public WDChaineU(int taille, int option)
	{
	}

	public WDChaineU(WDObjet valeur, int option)
	{
		super(valeur.getString());
	}

	public WDChaineU(byte[] valeur, int option)
	{
		super(new String(valeur, StandardCharsets.UTF_8));
	}
}
