package fr.pcsoft.wdjava.core.application;

/** Base of the sets of elements (the project); release frees what the subclasses hold. */
public abstract class WDEnsembleElement implements IWDEnsembleElement
{
	@Override
	public void release()
	{
	}
}
