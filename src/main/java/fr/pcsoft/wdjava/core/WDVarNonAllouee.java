package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * What a global variable refers to before its declaration runs: any use of it is a WL error.
 */
public class WDVarNonAllouee extends WDObjet
{
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee()
	{
	}

	private static <T> T erreur()
	{
		WDErreurManager.declencherErreur("Variable utilisée avant sa déclaration.");
		return null;
	}

	@Override
	public boolean isAllloue()
	{
		return false;
	}

	@Override
	public String getString()
	{
		return erreur();
	}

	@Override
	public long getLong()
	{
		return (Long) erreur();
	}

	@Override
	public double getDouble()
	{
		return (Double) erreur();
	}

	@Override
	public boolean getBoolean()
	{
		return (Boolean) erreur();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		erreur();
	}

	@Override
	public WDObjet get(String nom)
	{
		return erreur();
	}

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		return erreur();
	}

	/** For logs and debuggers, which are no WL use of the variable. */
	@Override
	public String toString()
	{
		return "<non allouée>";
	}
}
