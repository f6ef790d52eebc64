package fr.pcsoft.wdjava.core.application;

/** A collection of global procedures of an Android project. */
public abstract class WDCollProcAndroid extends WDCollProc
{
	public WDCollProcAndroid(long idCollection, int options)
	{
		super(idCollection, options);
	}
}
