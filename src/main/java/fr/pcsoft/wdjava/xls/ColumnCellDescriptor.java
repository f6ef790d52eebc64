/*
 * Read-only accessor for the cells of one spreadsheet column, typed WDXLSCellule and indexed
 * through the column's property table. c and n each pass a position and count to WDJNIHelper.r5
 * with the column's handle, reporting JNI failures through WDErreurManager instead of throwing.
 */
package fr.pcsoft.wdjava.xls;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import element.ElementBase;

public class ColumnCellDescriptor extends ElementBase.PropertyAccessor
{
	private final WDXLSColonne colonne;
	public ColumnCellDescriptor(WDXLSColonne colonne)
	{
		colonne.super();
		this.colonne = colonne;
	}

	@Override
	public boolean isAssignable()
	{
		return false;
	}

	@Override
	public int getIndex()
	{
		return colonne.getPropertyIndex(EWDPropriete.PROP_CELLULE);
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
	public void c(int _nPosition, int _nNb)
	{
		try
		{
			WDJNIHelper.r5(0, 201, colonne.handle, _nPosition, _nNb, 0);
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
			// Identical to c except for Integer.MIN_VALUE as the last argument instead of 0.
			WDJNIHelper.r5(0, 201, colonne.handle, _nPosition, _nNb, Integer.MIN_VALUE);
		}
		catch(WDJNIException e)
		{
			WDErreurManager.traiterErreur(e);
		}
	}
}
