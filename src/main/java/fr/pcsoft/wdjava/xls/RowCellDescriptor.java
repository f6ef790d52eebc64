/*
 * Read-only accessor for the cells of one spreadsheet row, typed WDXLSCellule, with its index
 * taken from the row's property table. c and n send the row handle, position and count to
 * WDJNIHelper.r5 and report JNI errors through WDErreurManager instead of throwing them.
 */
package fr.pcsoft.wdjava.xls;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import element.ElementBase;

public class RowCellDescriptor extends ElementBase.PropertyAccessor
{
	private final WDXLSLigne ligne;
	public RowCellDescriptor(WDXLSLigne ligne)
	{
		ligne.super();
		this.ligne = ligne;
	}

	@Override
	public boolean isAssignable()
	{
		return false;
	}

	@Override
	public int getIndex()
	{
		return ligne.getPropertyIndex(EWDPropriete.PROP_CELLULE);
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
			WDJNIHelper.r5(0, 201, ligne.handle, _nPosition, _nNb, 0);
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
			// Only the last argument, Integer.MIN_VALUE instead of 0, differs from c.
			WDJNIHelper.r5(0, 201, ligne.handle, _nPosition, _nNb, Integer.MIN_VALUE);
		}
		catch(WDJNIException e)
		{
			WDErreurManager.traiterErreur(e);
		}
	}

}
