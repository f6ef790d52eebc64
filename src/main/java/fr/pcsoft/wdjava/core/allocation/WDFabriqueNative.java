package fr.pcsoft.wdjava.core.allocation;

/** Makes the elements of an array of one native type (111) of the runtime, fixed in size. */
public abstract class WDFabriqueNative implements IWDAllocateur
{
	@SuppressWarnings("rawtypes")
	private final Class classe;

	@SuppressWarnings("rawtypes")
	protected WDFabriqueNative(Class classe)
	{
		this.classe = classe;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Class getClasseWD()
	{
		return classe;
	}

	@Override
	public int getTypeWL()
	{
		return 111;
	}

	@Override
	public boolean isDynamique()
	{
		return false;
	}
}
