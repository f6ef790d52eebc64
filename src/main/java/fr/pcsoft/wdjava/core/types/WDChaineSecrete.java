/*
 * Wraps a secret string held outside the Java heap, reached only through the handle nativeId,
 * where 0 means no handle. A handle comes from e1 when the object is built from bytes or a string,
 * or lazily the first time one is needed. Assignment and cloning make two objects share one
 * handle, passing it to n2. razVariable and release give the handle up through releaseNative.
 * Reads go through the handle and raise an error when the JNI side returns nothing.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import java.nio.charset.StandardCharsets;

import app.types.SecretStringValue;
import app.values.ValueProvider;
import app.message.MessageBundles;
import app.util.StringUtils;
import logging.Logger;

public class WDChaineSecrete
	extends WDAbstractType
{
	public static final EWDPropriete[] EMPTY_PROPERTIES = new EWDPropriete[0];
	
	public static final ValueProvider FACTORY = new SecretStringValue(0);

	/** The creator that WDObjetFactory looks up. */
	public static final ValueProvider CREATOR = FACTORY;

	public long nativeId = 0;
	
	public WDChaineSecrete()
	{
		super(0);
	}

	public WDChaineSecrete(WDObjet pObjet)
	{
		this();
		setValeur(pObjet);
	}

	public WDChaineSecrete(long pId)
	{
		super(0);
		nativeId = pId;
	}
	
	public WDChaineSecrete(byte[] pChaine)
	{
		super(0);
		
		try
		{
			WDJNIHelper.K2(true);
			nativeId = WDJNIHelper.e1(pChaine);
		}
		catch (WDJNIException e)
		{
			WDErreurManager.traiterErreur(e);
		}
	}
	
	public WDChaineSecrete(String pChaine)
	{
		// The string is first encoded as ISO-8859-1 bytes, one byte per char, then converted and
		// passed to the byte constructor.
		this(StringUtils.convertBytes((pChaine.getBytes(StandardCharsets.ISO_8859_1))));
	}
	
	public static WDChaineSecrete create()
	{
		return new WDChaineSecrete();
	}


	public static WDChaineSecrete createEmpty()
	{
		return new WDChaineSecrete();
	}
	
	private void releaseNative()
	{
		// Zero means no handle, so a second call does nothing.
		if (nativeId != 0)
		{
			try
			{
				WDJNIHelper.u9(nativeId);
			}
			catch (WDJNIException e)
			{
				Logger.logException("Impossible de libérer le type ChaineSecrete natif", e);
			}
			finally
			{
				// The handle is zeroed even when u9 throws, so the object never keeps a handle it
				// has tried to give up.
				nativeId = 0;
			}
		}
	}
	
	@Override
	public int getTypeVar()
	{
		return 166;
	}

	@Override
	public String getNomType()
	{
		return MessageBundles.getTypeMessage("CHAINE_SECRETE");
	}
	
	@Override
	public WDObjet getValeur()
	{
		return this;
	}


	private String readString()
	{
		try
		{
			// getIdentifiantJNI obtains a handle if none exists, so reading an empty object first
			// allocates one.
			String s = WDJNIHelper.p8(getIdentifiantJNI());
			if (s==null)
			{
				WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("ERR_LECTURE_CHAINE_SECRETE_NON_AUTORISEE"));
				
			}
			// After the error is raised, null is still returned to the caller.
			return s;
		}
		catch (WDJNIException e)
		{
			WDErreurManager.traiterErreur(e);
			return null;
		}
	}

	public final byte[] readBytes()
	{
		try
		{
			byte[] v = WDJNIHelper.e8(getIdentifiantJNI());
			if (v==null)
			{
				WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("ERR_LECTURE_CHAINE_SECRETE_NON_AUTORISEE"));
			}
			return v;
		}
		catch (WDJNIException e)
		{
			WDErreurManager.traiterErreur(e);
			return null;
		}
	}
	
	@Override
	public WDObjet getClone()
	{
		// The clone starts empty and then takes this object's handle through setValeur, so both
		// objects share it.
		WDChaineSecrete clone = WDChaineSecrete.create();
		clone.setValeur(this);
		return clone;
	}

	@Override
	public boolean isEvaluable()
	{
		return false;
	}

	@Override
	public void setValeur(WDObjet pObjet)
	{
		try
		{
			WDChaineSecrete cs = pObjet.checkType(WDChaineSecrete.class);
			if (cs!=null)
			{
				// Equal handles mean self-assignment or an already shared value; releasing here
				// would drop the handle that is about to be kept.
				if (nativeId!=cs.nativeId)
				{
					if (nativeId!=0)
					{
						releaseNative();
					}
					// When the source has no handle, this object ends up with none as well.
					if (cs.nativeId!=0)
					{
						nativeId = cs.nativeId;
						WDJNIHelper.n2(cs.nativeId);
					}
				}
			}
			else
			{
				WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("CONVERSION_IMPOSSIBLE",pObjet.getNomType(),getNomType()));
			}
		}
		catch (WDJNIException e)
		{
			WDErreurManager.traiterErreur(e);
		}
	}

	@Override
	public long getIdentifiantJNI()
	{
		if (nativeId == 0)
		{
			try
			{
				WDJNIHelper.K2(true);
				nativeId = WDJNIHelper.e1(null);
			}
			catch (WDJNIException e)
			{
				WDErreurManager.traiterErreur(e);
			}
		}
		return nativeId;
	}
	
	@Override
	public EWDPropriete[] getSupportedProperties()
	{
		return EMPTY_PROPERTIES;
	}
	
	@Override
	public boolean isNull()
	{
		// Always reports non-null, even when no handle exists yet.
		return false;
	}
	
	@Override
	public void razVariable()
	{
		releaseNative();
	}
	
	@Override
	public void release()
	{
		// The parent's release runs first, then the handle is given up.
		super.release();
		releaseNative();
	}
}
