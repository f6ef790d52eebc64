/*
 * Wraps an ArrayCollection and forwards each call to it: adding objects, reading an element,
 * reporting element type and count, and clearing all elements.
 */
package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.WDObjet;

import raltatec.ArrayCollection;

public class WDTableauJNI 
{
	public ArrayCollection table = null;

	public WDTableauJNI( ArrayCollection table)
	{
		super();
		this.table = table;
	}

	public final void ajouteObjet( WDObjet parametre)
	{
		table.addElement( parametre);
	}

	public WDObjet getElementAt(int index)
	{
		// The index is passed to the collection as a lookup key, not as a list position.
		return table.getElementByKey( index);
	}

	public int getElementType()
	{
		return table.getElementTypeCode();
	}

	public int getNbElements()
	{
		return (int) table.getCount();
	}

	public void supprimeTout()
	{
		table.supprimerTout();
	}
}
