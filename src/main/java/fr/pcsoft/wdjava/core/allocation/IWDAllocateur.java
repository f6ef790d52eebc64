package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;

/** Makes the elements of an array of structures or classes. */
public interface IWDAllocateur
{
	WDObjet creerInstance();

	@SuppressWarnings("rawtypes")
	Class getClasseWD();

	/** 36 structure, 37 class, 111 native type. */
	int getTypeWL();

	boolean isDynamique();
}
