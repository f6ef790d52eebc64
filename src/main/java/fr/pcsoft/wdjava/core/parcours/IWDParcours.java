package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;

/** A FOR EACH in progress: testParcours moves to the next element, false at the end. */
public interface IWDParcours
{
	boolean testParcours();

	/** The loop variable, on the current element. */
	WDObjet getVariableParcours();

	Object getElementCourant();

	/** The number of the current element, from 1. */
	int getIndex();

	WDObjet getSource();

	void reset();

	void finParcours();

	void release();
}
