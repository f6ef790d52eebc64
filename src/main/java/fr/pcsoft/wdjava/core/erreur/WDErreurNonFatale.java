package fr.pcsoft.wdjava.core.erreur;

import error.FlowException;

/**
 * A non-fatal WL error: the function that meets it sets ErreurDétectée and goes on, unless a
 * "CAS ERREUR" handler takes it.
 */
public class WDErreurNonFatale extends FlowException
{
	private final String detail;

	public WDErreurNonFatale(String message, String detail)
	{
		super(message);
		this.detail = detail;
	}

	@Override
	public boolean isFatal()
	{
		return false;
	}

	public String getDetail()
	{
		return detail;
	}
}
