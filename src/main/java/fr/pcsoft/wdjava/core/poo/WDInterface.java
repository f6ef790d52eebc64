package fr.pcsoft.wdjava.core.poo;

/** A variable of a WL interface type: it refers to an object of a class that implements it. */
public class WDInterface extends WDAbstractInstance
{
	private final Class<?> interfaceWL;

	public WDInterface(Class<?> interfaceWL)
	{
		super(null);
		this.interfaceWL = interfaceWL;
	}

	public Class<?> getInterface()
	{
		return interfaceWL;
	}
}
