/*
 * Exposes a spreadsheet document's cell property as a read-only two-dimensional collection of
 * WDXLSCellule. Lookups pass the document handle and this property's index to WDJNIHelper.a1 and
 * wrap the result in a new cell, with the WDObjet overloads converting via getInt first; c and n
 * forward a position and count to r5.
 */
package fr.pcsoft.wdjava.xls;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import element.ElementBase;

public class CellCollectionDescriptor extends ElementBase.PropertyAccessor
{
	private final WDXLSDocument document;
	public CellCollectionDescriptor(WDXLSDocument document)
	{
		document.super();
		this.document = document; 
	}

	@Override
	public boolean isAssignable()
	{
		return false;
	}

	@Override
	public int getIndex()
	{
		return document.getPropertyIndex(EWDPropriete.PROP_CELLULE);
	}
	
	@Override
	public int getTypeElement()
	{
		return 111;
	}

	@Override
	public Class getClasseType()
	{
		return WDXLSCellule.class;
	}
	@Override
	public WDObjet get(int _nLigne, int _nColonne)
	{
		// Récupération d'une cellule
		try
		{
			// getIndex() is passed so a1 reads this collection's property; errors are reported and null
			// returned.
			return new WDXLSCellule(WDJNIHelper.a1(document.handle, getIndex(), false, _nLigne, _nColonne), 0);
		}
		catch(WDJNIException e)
		{
			WDErreurManager.traiterErreur(e);
			return null;
		}
	}
	@Override
	public void c(int _nPosition, int _nNb)
	{
		try
		{
			// The last argument, 0, is the only difference from n; a JNI failure is reported and
			// the method returns normally.
			WDJNIHelper.r5(0, 201, document.handle, _nPosition, _nNb, 0);
		}
		catch(WDJNIException e)
		{
			WDErreurManager.traiterErreur(e);
		}
	}

	@Override
	public void n(int _nPosition, int _nNb)
	{
		try
		{
			// Same call as c except the last argument is Integer.MIN_VALUE.
			WDJNIHelper.r5(0, 201, document.handle, _nPosition, _nNb, Integer.MIN_VALUE);
		}
		catch(WDJNIException e)
		{
			WDErreurManager.traiterErreur(e);
		}
	}
	
	@Override
	public WDObjet get(WDObjet _numeroLigne, int _numeroColonne)
	{
		// Delegating keeps the JNI call and its error handling in a single method.
		return get(_numeroLigne.getInt(), _numeroColonne);
	}
	@Override
	public WDObjet get(int _numeroLigne, WDObjet _numeroColonne)
	{
		return get(_numeroLigne, _numeroColonne.getInt());
	}
	@Override
	public WDObjet get(WDObjet _numeroLigne, WDObjet _numeroColonne)
	{
		return get(_numeroLigne.getInt(), _numeroColonne.getInt());
	}
}
