package html;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.html.WDHTMLNoeud;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import app.message.MessageBundles;

import element.ElementBase;

/**
 * Base for HTML nodes. Both child-node accessors are created lazily, shared until release, and
 * cannot be assigned.
 */
public abstract class HtmlNodeBase extends ElementBase
{
	/**
	 * Created by getChildNodes and dropped by release, so it may be null at any time.
	 */
	public PropertyAccessor childNodesProperty = null;
	public PropertyAccessor namedChildNodesProperty = null;

	/**
	 * Requête native (code 5) sur le noeud
	 * 
	 * @param tagName
	 *            {@link String} : critère de recherche
	 * @return {@link long[]} : quids des noeuds trouvés
	 * @throws WDJNIException
	 */
	public long[] selectNodesByTag(String tagName) throws WDJNIException
	{
		return WDJNIHelper.E7(29, 5, bc(), tagName);
	}

	/**
	 * Requête native (code 0) sur le noeud
	 * 
	 * @param tagName
	 *            {@link String} : critère de recherche
	 * @return {@link long} : quid du noeud trouvé
	 * @throws WDJNIException
	 */
	public long selectFirstNode(String tagName) throws WDJNIException
	{
		return WDJNIHelper.z6(29, 0, bc(), tagName);
	}

	/**
	 * Requête native (code 3) sur le noeud
	 * 
	 * @param name
	 *            {@link String} : critère de recherche
	 * 
	 * @return {@link long[]} : quids des noeuds trouvés
	 * @throws WDJNIException
	 */
	public long[] selectNodesByName(String name) throws WDJNIException
	{
		return WDJNIHelper.E7(29, 3, bc(), name);
	}

	/**
	 * Requête native (code 6) sur le noeud
	 * 
	 * @param name
	 *            {@link String} : critère de recherche
	 * 
	 * @return {@link long[]} : quids des noeuds trouvés
	 * @throws WDJNIException
	 */
	public long[] selectNodesByClass(String name) throws WDJNIException
	{
		return WDJNIHelper.E7(29, 6, bc(), name);
	}

	@Override
	public int getElementType()
	{
		return 29;
	}

	/**
	 * When asked for a collection, the node returns its child nodes accessor so it can be iterated
	 * as one.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T checkType(Class<T> varClass)
	{
		if (varClass == IWDCollection.class)
		{
			return (T)getProp(EWDPropriete.PROP_NOEUDFILS);
		}
		return super.<T>checkType(varClass);
	}

	/**
	 * Index 0 is the child nodes and 1 the children by name. An unknown code is reported and still
	 * yields 0.
	 */
	@Override
	public int getPropertyIndex(EWDPropriete getterProprityCode)
	{
		switch (getterProprityCode)
		{
			case PROP_NOEUDFILS:
				return 0;
			case PROP_NOEUDFILSPARNOM:
				return 1;
			default:
				WDErreurManager.proprieteNonSupportee(getterProprityCode);
				return 0;
		}
	}

	/**
	 * Indexed access goes through the child nodes accessor, which is created if needed.
	 */
	@Override
	public WDObjet get(int index)
	{
		return getChildNodes().get(index);
	}

	/**
	 * A child node with that name comes before "text" and before any property member. An unknown
	 * member is reported only when isut is true; otherwise null is returned.
	 */
	@Override
	public WDObjet getElement(String nomMembre, boolean isut)
	{
		WDObjet result = findChildNode(nomMembre);
		if (result == null)
		{
			if (nomMembre.equals("text"))
			{
				return getValeur();
			}
			else
			{
				result = getPropertyAccessor(nomMembre);
				if (result == null && isut)
				{
					WDErreurManager
							.declencherErreur(MessageBundles.getErrorMessage("MEMBRE_INCONNU", nomMembre));
				}
			}
		}
		return result;
	}

	@Override
	public WDObjet getProp(EWDPropriete getterProprityCode)
	{
		switch (getterProprityCode)
		{
			case PROP_NOEUDFILS:
				return getChildNodes();

			case PROP_NOEUDFILSPARNOM:
				return getNamedChildNodes();

			default:
				WDErreurManager.proprieteNonSupportee(getterProprityCode);
				return null;
		}
	}

	@Override
	public void release()
	{
		// The accessors are released after the base and reset to null, so a later getter creates
		// fresh ones.
		super.release();
		if (childNodesProperty != null)
		{
			childNodesProperty.release();
			childNodesProperty = null;
		}
		if (namedChildNodesProperty != null)
		{
			namedChildNodesProperty.release();
			namedChildNodesProperty = null;
		}
	}

	/**
	 * Both properties are read-only. Assigning either raises an error and changes nothing.
	 */
	@Override
	public void setProp(EWDPropriete setterPropertyCode, WDObjet valeur)
	{
		switch (setterPropertyCode)
		{
			case PROP_NOEUDFILS:
			case PROP_NOEUDFILSPARNOM:
				WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("AFFECTATION_IMPOSSIBLE"));
				break;

			default:
				WDErreurManager.proprieteNonSupportee(setterPropertyCode);
				break;
		}
	}

	public WDObjet getChildNodes()
	{
		if (childNodesProperty == null)
		{
			childNodesProperty = new ChildNodesProperty(this);
		}
		return childNodesProperty;
	}

	public WDObjet getNamedChildNodes()
	{
		if (namedChildNodesProperty == null)
		{
			namedChildNodesProperty = new NamedChildNodesProperty(this);
		}
		return namedChildNodesProperty;
	}

	/**
	 * Requête native (code 6) sur le noeud, sans critère
	 * 
	 * @return {@link long[]} : quids des noeuds trouvés
	 * @throws WDJNIException
	 */
	public long[] getAllChildNodeIds() throws WDJNIException
	{
		return WDJNIHelper.D7(29, 6, bc());
	}

	/**
	 * Returns null both when no child matches (quid 0) and when the native call fails.
	 */
	public final WDHTMLNoeud findChildNode(String nodeName)
	{

		try
		{
			long quid = WDJNIHelper.E6(bc(), nodeName);
			if (quid != 0)
			{
				return new WDHTMLNoeud(quid);
			}
		}
		catch (WDJNIException e)
		{
			// en cas d'erreur native, aucun noeud n'est renvoyé
		}
		return null;
	}

	public HtmlNodeBase()
	{
		super();
	}

	public HtmlNodeBase(long quid)
	{
		super(quid);
	}

	private long bc()
	{
		return handle;
	}

}
