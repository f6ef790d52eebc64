package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/** A WL value holding elements that FOR EACH runs over, numbered from 0 here. */
public interface IWDCollection
{
	long getNbElementTotal();

	WDObjet getElementByIndice(long indice);

	/** The class of its elements when it is typed (an array of a class), null otherwise. */
	default Class<?> getClasseType()
	{
		return null;
	}
}
