package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * A dynamic instance: it refers to an object of its class, allocated on demand (allocationAuto)
 * or assigned; Null until then.
 */
public class WDInstanceDynamique extends WDAbstractInstance
{
	private final Class<?> classe;

	public WDInstanceDynamique()
	{
		this(null);
	}

	public WDInstanceDynamique(Class<?> classe)
	{
		super(null);
		this.classe = classe;
	}

	@Override
	public void allocationAuto()
	{
		if (objet != null || classe == null) return;
		try
		{
			objet = classe.getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			WDErreurManager.traiterErreur(e);
		}
	}
}
