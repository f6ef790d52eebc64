/*
 * Read-only accessor for a spreadsheet document's row property, typed WDXLSLigne. Each operation
 * sends the document handle to a WDJNIHelper call with its own opcode and hands JNI failures to
 * WDErreurManager instead of throwing; c and n use 202 where the cell accessors use 201.
 */
package fr.pcsoft.wdjava.xls;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import element.ElementBase;

public class RowCollectionDescriptor extends ElementBase.PropertyAccessor
{
	private final WDXLSDocument document;
	public RowCollectionDescriptor(WDXLSDocument document)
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
		return document.getPropertyIndex(EWDPropriete.PROP_LIGNE);
	}
	
	@Override
	public int t(WDObjet ...param)
	{
		try
		{
			// The varargs are handed on unchanged and the native result is read as an int; on
			// failure 0 is returned, which callers cannot tell apart from a real zero.
			return WDJNIHelper.e5(0, 192, document.handle, param).getInt();
		}
		catch(WDJNIException e)
		{
			WDErreurManager.traiterErreur(e);
			return 0;
		}
	}

	@Override
	public int getTypeElement()
	{
		return 111;
	}

	@Override
	public Class getClasseType()
	{
		return WDXLSLigne.class;
	}
	
	@Override
	public void X0(WDObjet _numero, WDObjet ..._extras)
	{
		try
		{
			// The row number is converted with getInt before the call, while the extra arguments
			// pass through as given.
			WDJNIHelper.H1(0, 195, document.handle, _numero.getInt(), _extras);
		}
		catch(WDJNIException e)
		{
			WDErreurManager.traiterErreur(e);
		}
	}

	@Override
	public void p1(WDObjet _numero)
	{
		try
		{
			WDJNIHelper.B8(0, 198, document.handle, _numero.getInt());
		}
		catch(WDJNIException e)
		{
			WDErreurManager.traiterErreur(e);
		}
	}
	
	@Override
	public void c(int _nPosition, int _nNb)
	{
		try
		{
			WDJNIHelper.r5(0, 202, document.handle, _nPosition, _nNb, 0);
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
			WDJNIHelper.r5(0, 202, document.handle, _nPosition, _nNb, Integer.MIN_VALUE);
		}
		catch(WDJNIException e)
		{
			WDErreurManager.traiterErreur(e);
		}
	}
}
