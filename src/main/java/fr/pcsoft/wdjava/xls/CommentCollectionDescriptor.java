/*
 * Exposes a spreadsheet document's comment property as a read-only two-dimensional collection of
 * WDXLSCommentaire. A row and column go to WDJNIHelper.a1 with the document handle and this
 * property's index, and the result is wrapped in a new comment object; the WDObjet overloads first
 * convert through getInt.
 */
package fr.pcsoft.wdjava.xls;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import element.ElementBase;

public class CommentCollectionDescriptor extends ElementBase.PropertyAccessor
{
	private final WDXLSDocument document;
	public CommentCollectionDescriptor(WDXLSDocument document)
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
		return document.getPropertyIndex(EWDPropriete.PROP_COMMENTAIRE);
	}
	
	@Override
	public int getTypeElement()
	{
		return 111;
	}

	@Override
	public Class getClasseType()
	{
		return WDXLSCommentaire.class;
	}
	@Override
	public WDObjet get(int _nLigne, int _nColonne)
	{
		// Récupération d'un commentaire
		try
		{
			return new WDXLSCommentaire(WDJNIHelper.a1(document.handle, getIndex(), false, _nLigne, _nColonne), 0);
		}
		catch(WDJNIException e)
		{
			// A JNI failure is reported and null returned, so callers must handle a null comment.
			WDErreurManager.traiterErreur(e);
			return null;
		}
	}
	
	@Override
	public WDObjet get(WDObjet _numeroLigne, int _numeroColonne)
	{
		// Each overload converts through getInt and reuses the int lookup, so error handling lives
		// in one place.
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
