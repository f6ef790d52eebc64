package fr.pcsoft.wdjava.core.poo;

/** An instance of a WL class or native type, made around its object. */
public class WDInstance extends WDAbstractInstance
{
	public WDInstance()
	{
		super(null);
	}

	public WDInstance(Object objet)
	{
		super(objet);
	}
}
