/*
 * Bridges the regular-expression functions to native code. Each entry point opens a flagged
 * context, passes the pattern, the text and any output arrays to a WDJNIHelper primitive call, and
 * wraps the native result in a WDObjet. Output arrays are wrapped in WDTableauJNI before they are
 * passed to the native call. On WDBaseException the error goes to WDErreurManager and the function
 * returns false, whatever its normal result type.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.WDContexteFactory;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.jni.WDJNIHelper;
import fr.pcsoft.wdjava.jni.WDTableauJNI;

import app.error2.WDBaseException;
import compat.ModuleTarget;
import compat.ModuleTarget.ModuleGroup;
import raltatec.ArrayCollection;

public class WDAPIRegex 
{
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet regexCherche(String _sRegex, String _sTexteASimplifier, WDObjet[] _tabResultatOut) 
	{
		WDContexte context = WDContexteFactory.enterWithFlags("REGEX_CHERCHE", 0x10);
		try
		{
			// There is one slot per output argument. A slot whose argument checkArrayParam does
			// not accept stays null in the array passed to native code.
			WDTableauJNI [] tabResultat = new WDTableauJNI[_tabResultatOut.length];
			
			ArrayCollection tabResultatAux = null;
			
			for(int i=0;i<_tabResultatOut.length;++i)
			{
				// The parameter index i + 3 counts past the pattern and the text, so the first
				// output array is reported as parameter 3.
				tabResultatAux = WDAPITableau.checkArrayParam( _tabResultatOut[i], i + 3, ArrayCollection.class, false);
				
				if (null != tabResultatAux )
				{
					tabResultat[i] = new WDTableauJNI(tabResultatAux);
				}
			}
			// The native int result is wrapped as WDEntier4, while the catch below returns a
			// WDBooleen instead.
			return new WDEntier4(WDJNIHelper.callPrimitiveInt(8, 541, _sRegex, _sTexteASimplifier, tabResultat));
		}
		catch (WDBaseException _e)
		{
			WDErreurManager.traiterErreur(_e);
			return new WDBooleen(false);
		}
		finally
		{
			context.release();
		}
	}
	
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet regexRemplace(String _sExpressionReguliere, String _sTexteANettoyer, String _sRempacement) 
	{
		WDContexte context = WDContexteFactory.enterWithFlags("REGEX_REMPLACE", 0x10);
		try
		{
			return new WDChaine(WDJNIHelper.callPrimitiveString(8, 542, _sExpressionReguliere,_sTexteANettoyer, _sRempacement));
		}
		catch (WDBaseException _e)
		{
			WDErreurManager.traiterErreur(_e);
			return new WDBooleen(false);
		}
		finally
		{
			context.release();
		}
	}
	
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet regexVerifie(String _sRegex, String _sTexteAVerifier, WDObjet ..._tabResultatOut) 
	{
		WDContexte context = WDContexteFactory.enterWithFlags("REGEX_VERIFIE", 0x10);
		try
		{
			// Only the single-argument case can use the array-specific native call. With no
			// arguments, several arguments, or one that is not an array, the varargs go through
			// unchanged.
			if (_tabResultatOut.length == 1)
			{
				ArrayCollection collection = _tabResultatOut[0].checkType(ArrayCollection.class);
				if (collection != null)
				{
					return new WDBooleen(WDJNIHelper.callPrimitiveBooleanArray(8, 540, _sRegex,_sTexteAVerifier, new WDTableauJNI(collection)));
				}
			}
			return new WDBooleen(WDJNIHelper.callPrimitiveBoolean(8, 540, _sRegex,_sTexteAVerifier, _tabResultatOut));
		}
		catch (WDBaseException _e)
		{
			WDErreurManager.traiterErreur(_e);
			return new WDBooleen(false);
		}
		finally
		{
			context.release();
		}
	}
	
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet regexVerifie(String _sRegex, String _sTexteAVerifier) 
	{
		// Passing an empty varargs array makes this overload take the general callPrimitiveBoolean
		// path.
		return regexVerifie(_sRegex, _sTexteAVerifier, new WDObjet[0]);
	}

}
