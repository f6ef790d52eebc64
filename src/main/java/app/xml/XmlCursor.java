/*
 * Keeps a movable cursor over a W3C DOM document: one current node plus two flags, positioned and
 * empty, that the navigation, search and editing methods read and update. Navigation sees only
 * elements, attributes, CDATA sections and comments. Attributes whose lowercased name starts with
 * xmlns are left out, and the remaining attributes come before a node's child nodes;
 * getFilteredChildren, getNextNode, getPreviousNode, getFirstChild and getLastChild all apply this
 * view. startSearch builds a SearchState holding the pattern, scope bits and a stack of child
 * indices. findNextMatch and findPreviousMatch then walk the tree with that stack and move the
 * cursor onto each match through matchNode. Positions can be saved and restored by index, and most
 * public entry points synchronize on the cursor while the final helpers share the same fields
 * without locking.
 */
package app.xml;

import app.dom.XPathEvaluator;
import app.dom.XmlException;
import app.dom.XmlNodes;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class XmlCursor implements app.xml.XmlNavigator
{

	/**
	 * close and release set this to null; every node the cursor creates or imports is made by this
	 * document.
	 */
	public org.w3c.dom.Document document;
	/**
	 * May be an element, attribute, CDATA section or comment; resetPosition leaves it set, so a
	 * failed move keeps the cursor on its old node with only the flags cleared.
	 */
	public org.w3c.dom.Node currentNode           = null;
	/**
	 * Set by setCurrentNode and restorePosition, cleared by resetPosition; direct assignments to
	 * currentNode (constructor, moveToDocumentElement, deleteCurrent, renameNode) leave it
	 * untouched.
	 */
	public boolean           isPositioned         = false;
	/**
	 * Moves opposite to isPositioned: true after construction and after any failed move or search.
	 */
	public boolean           isEmpty              = true;
	/**
	 * Identifier inserted into the no-current-position error message.
	 */
	public String            cursorId;
	/**
	 * Null until startSearch; while it is null, findNextMatch and findPreviousMatch only clear the
	 * flags and report false.
	 */
	public SearchState       searchState          = null;
	//Vecteur de sauvegarde de positions: un element de type SavedPosition
	//par position
	public java.util.ArrayList   savedPositions = null;

	/**
	 * Starts on the root element but with isPositioned false and isEmpty true, so the cursor has a
	 * node yet reports no position until a move sets one.
	 */
	public XmlCursor( String cursorId, Document document )
	{
		this.cursorId = cursorId;
		this.document = document;
		currentNode = this.document.getDocumentElement();
	}



	public synchronized void setText( String value ) throws XmlException
	{
		Node current = getCurrentNodeOrFail( false );

		// Elements get their text children rewritten through setTextContent; attributes, CDATA
		// sections and comments take the value directly; any other node type is left unchanged.
		switch( current.getNodeType() )
		{
			case Node.ELEMENT_NODE:
				setTextContent( current, value );
				break;

			case Node.ATTRIBUTE_NODE:
			case Node.CDATA_SECTION_NODE:
			case Node.COMMENT_NODE:
				current.setNodeValue( value );
				break;
			default:
				break;
		}
	}

	// Recherche uniquement dans les enfants
	public final boolean searchChildrenForward(
			org.w3c.dom.Node parentNode // noeud de depart
	                                     )
	{
		// Depth-first walk over the filtered children, attributes first, testing each child before
		// its own subtree. Each child's index is pushed before its test and popped once the child
		// and its subtree fail, so on success the stack holds the index path from parentNode to
		// the match. Example: children [a, B] where B's first filtered child C matches: push 0, a
		// fails, pop; push 1, B fails, push 0, C matches; the stack ends as [1, 0].
		org.w3c.dom.Node[] childNodes = getFilteredChildren( parentNode );

		boolean result = false;

		for( int i = 0; result == false && i < childNodes.length; ++i )
		{

			searchState.getIndexStack().push( new Integer( i ) );
			org.w3c.dom.Node currentChild = childNodes[i];
			//traitement du premier fils
			result = matchNode( currentChild );
			if( result == false )
			{
				// fils et fratries des fils
				result = searchChildrenForward( currentChild );
				//Dans le cas ou rien n a ete trouver , on depile l'indice courant
				// car tous les enfants ont ete deja traites
				if( result == false )
				{
					searchState.getIndexStack().pop();
				}
			}
		}
		return result;
	}


	public final boolean matchNode( org.w3c.dom.Node node )
	{
		if( !isSelectableNodeType( node.getNodeType() ) )
		{
			return false;
		}

		// Value test first: with value search on, a null pattern matches every selectable node,
		// otherwise the node's value is compared through matchName with the search's compare mode
		// and case option.
		boolean result = false;

		// comparaison sur la valeur
		if( searchState.isValueSearch() )
		{
			if( searchState.getPattern() == null )
			{
				result = true;
			}
			else
			{
				result = matchName( XmlNodes.getValue( node, false ),
										  searchState.getPattern(), searchState.getCompareMode(),
										  searchState.isIgnoreCase() );
			}
		}

		// comparaison sur le nom
		if( !result && searchState.getNameFlags() != 0 )
		{

			// Bit 2 stands for attributes and bit 1 for every other selectable type, and the
			// node's bit must be set in the name flags. Example: name flags 1 skip an attribute
			// because 1 & 2 is 0, while flags 3 accept both kinds.
			int flags = (node.getNodeType() == org.w3c.dom.Node.ATTRIBUTE_NODE) ? 2 : 1;

			if( ( searchState.getNameFlags() & flags ) == flags )
			{
				if( searchState.getPattern() != null )
				{
					// nom avec ou sans prefixe selon le mode de comparaison
					result = matchName( XmlNodes.getName( node,
										  ( searchState.getCompareMode() & 0x20 ) == 0x20 ),
										  searchState.getPattern(), searchState.getCompareMode(), searchState.isIgnoreCase() );
				}
				else
				{
					result = true;
				}
			}
		}

		// A successful test moves the cursor onto the node, which is how searches land on their
		// result; a failed test leaves the cursor where it was.
		if( result )
		{
			// si le noeud correspond
			// on precise qu'il est current
			// et on repere sa position pour les recherches suivantes
			setCurrentNode( node );
		}
		return result;
	}


	/**
	 * Renvoie dans un tableau les attributs (hors declarations xmlns) puis
	 * les enfants selectionnables du noeud.
	 */
	public final org.w3c.dom.Node[] getFilteredChildren( org.w3c.dom.Node parentNode )
	{
		// Test des attributs à traiter en premier
		NamedNodeMap attributes = parentNode.getAttributes();
		NodeList children;
		int initSize = 0;
		if( attributes != null )
		{
			initSize = attributes.getLength();
		}
		children = parentNode.getChildNodes();
		initSize += children.getLength();
		ArrayList al = new ArrayList( initSize );

		// On récupère d'abord les attributs
		if( attributes != null )
		{
			// Namespace declarations are never part of the array: an element with attributes
			// xmlns:p and id and child elements X and Y yields [id, X, Y], so search index 1 means
			// X.
			for( int j = 0; j < attributes.getLength(); ++j )
			{
				String name = attributes.item( j ).getNodeName().toLowerCase( java.util.Locale.FRENCH );
				if( !name.startsWith( "xmlns:" ) && !name.startsWith( "xmlns" ) )
				{
					al.add( attributes.item( j ) );
				}
			}
		}

		// Puis les nodes
		for( int i = 0; i < children.getLength(); i++ )
		{
			// Text nodes and other non-selectable types are dropped, so indices stored on the
			// search stack refer to this filtered array, not to the DOM child list.
			if( isSelectableNodeType( children.item( i ).getNodeType() ) )
			{
				al.add( children.item( i ) );
			}
		}

		al.trimToSize();

		return (org.w3c.dom.Node[]) al.toArray( new org.w3c.dom.Node[al.size()] );
	}


	public final org.w3c.dom.Node getPreviousNode( org.w3c.dom.Node node )
	{
		// For an attribute, the owner's map is scanned for the same name and the entry just before
		// it is returned unless it is a namespace declaration; the first attribute, or one without
		// owner, gives null.
		if( node.getNodeType() == org.w3c.dom.Node.ATTRIBUTE_NODE )
		{
			org.w3c.dom.Node owner = ( (org.w3c.dom.Attr) node ).getOwnerElement();
			if( owner != null )
			{
				NamedNodeMap attributes = owner.getAttributes();
				for( int i = 0; i < attributes.getLength(); i++ )
				{
					// name
					org.w3c.dom.Node tmpNode = attributes.item( i );
					String nodeName = tmpNode.getNodeName();
					if( nodeName.equals( node.getNodeName() ) )
					{
						if( i > 0 )
						{
							tmpNode = attributes.item( i - 1 );
							String name = tmpNode.getNodeName().toLowerCase( java.util.Locale.FRENCH );
							if( !name.startsWith( "xmlns:" ) && !name.startsWith( "xmlns" ) )
							{
								return tmpNode;
							}
						}
					}
				}
			}
			return null; // Le noeud peut être l'attribut d'un namespace
		}

		// Otherwise step back over siblings until a selectable type appears.
		org.w3c.dom.Node result = node.getPreviousSibling();
		while( result != null )
		{
			if( isSelectableNodeType( result.getNodeType() ) )
			{
				break;
			}
			result = result.getPreviousSibling();
		}

		// Attributes ?
		if( result == null )
		{
			org.w3c.dom.Node parent = node.getParentNode();
			// With no earlier selectable sibling, the walk may cross from children into the
			// parent's attributes and take the last non-xmlns one. This is skipped under the root
			// element, for comments and for any node with an attribute map, which in DOM means
			// elements, so among selectable types only a CDATA section steps back into attributes.
			if( ( parent != null ) && ( parent != getDocumentElement() ) && ( node.getAttributes() == null ) && ( node.getNodeType() != org.w3c.dom.Node.COMMENT_NODE ) )
			{
				NamedNodeMap attributes = parent.getAttributes();
				if( attributes != null )
				{
					for( int i = attributes.getLength() - 1; i >= 0; i-- )
					{
						org.w3c.dom.Node tmpNode = attributes.item( i );
						String name = tmpNode.getNodeName().toLowerCase( java.util.Locale.FRENCH );
						if( !name.startsWith( "xmlns:" ) && !name.startsWith( "xmlns" ) )
						{
							return tmpNode;
						}
					}
				}
			}
		}

		return result;
	}


	/**
	 * Obtient le noeud suivant dans le document. Pour un attribut, c'est
	 * l'attribut suivant ou, à défaut, le premier enfant de l'élément. Sinon,
	 * il s'agit du frère suivant sélectionnable.
	 *
	 */

	public final org.w3c.dom.Node getNextNode( org.w3c.dom.Node node )
	{
		// For an attribute, the next map entry is returned unless it is a namespace declaration;
		// after the last attribute, or before such a declaration, the walk enters the owner's
		// children and returns the first selectable one. Example: attributes a, b and child
		// element C: from a the result is b, from b it is C.
		if( node.getNodeType() == org.w3c.dom.Node.ATTRIBUTE_NODE )
		{
			org.w3c.dom.Node owner = ( (org.w3c.dom.Attr) node ).getOwnerElement();
			if( owner != null )
			{
				NamedNodeMap attributes = owner.getAttributes();
				for( int i = 0; i < attributes.getLength(); i++ )
				{
					// name
					org.w3c.dom.Node tmpNode = attributes.item( i );
					String nodeName = tmpNode.getNodeName();
					if( nodeName.equals( node.getNodeName() ) )
					{
						if( i < attributes.getLength() - 1 )
						{
							tmpNode = attributes.item( i + 1 );
							String name = tmpNode.getNodeName().toLowerCase( java.util.Locale.FRENCH );
							if( !name.startsWith( "xmlns:" ) && !name.startsWith( "xmlns" ) )
							{
								return tmpNode;
							}
						}
					}
				}
				// on rentre dans les enfants, autant prendre le premier tout de suite
				NodeList children = owner.getChildNodes();
				if( children != null && children.getLength() != 0 )
				{
					for( int i = 0; i < children.getLength(); i++ )
					{
						org.w3c.dom.Node tmpNode = children.item( i );
						if( !isSelectableNodeType( tmpNode.getNodeType() ) )
						{
							continue;
						}
						return tmpNode;
					}
				}
			}
			return null;
		}

		org.w3c.dom.Node result = null;
		try
		{
			// Other nodes move forward over siblings, skipping non-selectable types; null means
			// nothing selectable follows, and this walk never climbs to the parent.
			result = node.getNextSibling();
			while( result != null )
			{
				if( isSelectableNodeType( result.getNodeType() ) )
				{
					break;
				}
				result = result.getNextSibling();
			}
		}
		catch( IndexOutOfBoundsException ex )
		{
			result = null;
			while( result != null )
			{
				if( isSelectableNodeType( result.getNodeType() ) )
				{
					break;
				}
				try
				{
					result = result.getNextSibling();
				}
				catch( IndexOutOfBoundsException ex2 )
				{
					result = null;
				}
			}
		}
		return result;
	}

	/**
	 * Obtient le noeud parent dans le document. Si le noeud courant est de
	 * type attribut, c'est l'élément associé. Sinon, il s'agit de l'élément
	 * père.
	 */
	public final org.w3c.dom.Node getParentNode( org.w3c.dom.Node node )
	{

		if( node.getNodeType() == org.w3c.dom.Node.ATTRIBUTE_NODE )
		{
			// Attributes are not DOM children, so their parent is the owner element.
			return ( (org.w3c.dom.Attr) node ).getOwnerElement();
		}
		org.w3c.dom.Node res = node.getParentNode();

		// The document node is never returned: the root element reports null, and callers use that
		// to detect the root.
		if( res != null && res.getNodeType() != org.w3c.dom.Node.DOCUMENT_NODE )
		{
			return res;
		}
		return null;
	}


	public synchronized boolean moveToParent() throws XmlException
	{
		boolean result = false;
		org.w3c.dom.Node newCurrent = currentNode;
		if( currentNode != null )
		{
			org.w3c.dom.Node parent = getParentNode( newCurrent );
			if( parent != null )
			{
				// The field is moved to the parent first because getLastChild reads currentNode
				// rather than a parameter. The final position is the parent's last selectable
				// child, or its last non-xmlns attribute when it has no child nodes at all, so the
				// cursor ends inside the parent, not on it.
				currentNode = parent;
				org.w3c.dom.Node lastChild = getLastChild();
				if( lastChild != null )
				{
					newCurrent = lastChild;
				}
			}
			// At the root, or when the parent yields no last item, newCurrent is still the
			// starting node and the cursor returns there; either way the call reports true and
			// marks the cursor positioned.
			setCurrentNode( newCurrent );
			result = true;
		}
		else
		{
			resetPosition();
		}

		return result;
	}


	/**
	 * Renvoie l'indice (a partir de 1) du noeud parmi ses siblings de même nom,
	 * ou -1 s'il n'a aucun semblable
	 */
	public final int getSiblingIndex( org.w3c.dom.Node node1 )
	{
		org.w3c.dom.Node parentNode = getParentNode( node1 );

		// result counts same-named element siblings other than node1, compared without prefix, and
		// finalResult holds node1's rank. The scan stops at the first same-named sibling after
		// node1, since the rank is already fixed and one more sibling proves the index is needed.
		// Example: children [B, A, B, B] with node1 the second B: the first B makes result 1,
		// node1 gets rank 2, the next B raises result and breaks; the answer is 2, while an only B
		// returns -1.
		int finalResult = 0;
		int result = 0;
		if( parentNode != null )
		{
			org.w3c.dom.Node[] childNodes = getFilteredChildren( parentNode );

			for( int i = 0; i < childNodes.length; ++i )
			{
				org.w3c.dom.Node currentChild = childNodes[i];
				if( currentChild.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE &&
						XmlNodes.getName( node1, false ).equals( XmlNodes.getName( currentChild, false ) ) )
				{
					if( currentChild.equals( node1 ) )
					{
						finalResult = result + 1; // rang du noeud parmi ses semblables
					}
					else
					{
						result++;
						if( finalResult > 0 )
						{
							// on se casse des qu'un semblable a ete trouve
							break;
						}
					}
				}
			}
		}
		return ( result > 0 ) ? finalResult : -1;
	}

	/**
	 * Only the flags change; currentNode keeps its value, so getCurrentNodeOrFail still succeeds
	 * afterwards.
	 */
	public final void resetPosition()
	{
		isPositioned = false;
		isEmpty = true;
	}


	public synchronized String getXPath( org.w3c.dom.Node node2 ) throws XmlException
	{
		org.w3c.dom.Node node = node2;
		if( node2 == null )
		{
			node = getCurrentNodeOrFail( false );
		}

		StringBuffer result = new StringBuffer();
		// An attribute adds /@ and its qualified node name to the path of its owner element.
		if( node.getNodeType() == org.w3c.dom.Node.ATTRIBUTE_NODE )
		{
			result.append( "/@" );
			result.append( node.getNodeName() );
			return getXPath( getParentNode( node ) ) + result.toString();
		}

		// Elements recurse up to the root, which has no parent and so starts the path with one
		// slash; a [n] step appears only when getSiblingIndex finds same-named siblings. Example:
		// in <a><b/><b/></a> the second b gives /a/b[2] and the root gives /a.
		org.w3c.dom.Node parentNode = getParentNode( node );
		if( parentNode != null )
		{
			result = new StringBuffer( getXPath( parentNode ) );
		}

		result.append( "/" );
		result.append( XmlNodes.getName( node, true ) );

		int siblingIndex = getSiblingIndex( node );
		if( siblingIndex > 0 )
		{
			result.append( '[' );
			result.append( siblingIndex );
			result.append( ']' );
		}
		return result.toString();
	}

	/**
	 * Unlike release, this keeps cursorId and the saved positions, and drops the search state
	 * without releasing it.
	 */
	public synchronized void close()
	{
		document = null;
		currentNode = null;
		searchState = null;
	}


	/**
	 * Works on currentNode, not a parameter. Since attributes come first in this view, the last
	 * item is the last selectable child; attributes are used only when the node has no child nodes
	 * at all, and a node whose children are all non-selectable, text only for instance, gives
	 * null.
	 */
	public final org.w3c.dom.Node getLastChild()
	{
		if( currentNode == null )
		{
			return null;
		}
		org.w3c.dom.NodeList children = currentNode.getChildNodes();
		if( children == null || children.getLength() == 0 )
		{
			if( currentNode.hasAttributes() )
			{
				NamedNodeMap attributes = currentNode.getAttributes();
				for( int i = attributes.getLength() - 1; i >= 0; i-- )
				{
					// name
					org.w3c.dom.Node tmpNode = attributes.item( i );
					String name = tmpNode.getNodeName().toLowerCase( java.util.Locale.FRENCH );
					if( !name.startsWith( "xmlns:" ) && !name.startsWith( "xmlns" ) )
					{
						return tmpNode;
					}
				}
			}
			return null;
		}
		org.w3c.dom.Node tmpNode = null;
		for( int i = children.getLength() - 1; i >= 0; i-- )
		{
			tmpNode = children.item( i );
			if( !isSelectableNodeType( tmpNode.getNodeType() ) )
			{
				continue;
			}
			return tmpNode;
		}
		return null;
	}


	/**
	 * Moving through here also marks the cursor positioned and non-empty; code that assigns
	 * currentNode directly leaves both flags unchanged.
	 */
	public final void setCurrentNode( org.w3c.dom.Node newNode )
	{
		isPositioned = true;
		isEmpty = false;
		currentNode = newNode;
	}


	public synchronized String getParentName() throws XmlException
	{
		String result = "";
		// The root element, and an attribute without owner, have no parent and give an empty name.
		if( getParentNode( getCurrentNodeOrFail( false ) ) != null )
		{
			result = XmlNodes.getName( getParentNode( currentNode ), false );
		}
		return result;
	}



	public synchronized String getPrefix() throws XmlException
	{
		getCurrentNodeOrFail( false );
		// A node without prefix yields an empty string rather than null.
		String prefix = currentNode.getPrefix();
		if( prefix == null )
		{
			prefix =  "";
		}
		return prefix;
	}


	/**
	 * Returns the first item of this view: the first non-xmlns attribute, else the first
	 * selectable child node, else null. It reads currentNode, so a caller wanting another node's
	 * first item assigns the field first, as moveToParentFirstChild does.
	 */
	public final org.w3c.dom.Node getFirstChild()
	{
		if( currentNode == null )
		{
			return null;
		}
		if( currentNode.hasAttributes() )
		{
			NamedNodeMap attributes = currentNode.getAttributes();
			for( int i = 0; i < attributes.getLength(); i++ )
			{
				// name
				org.w3c.dom.Node tmpNode = attributes.item( i );
				String name = tmpNode.getNodeName().toLowerCase( java.util.Locale.FRENCH );
				if( !name.startsWith( "xmlns:" ) && !name.startsWith( "xmlns" ) )
				{
					return tmpNode;
				}
			}
		}
		org.w3c.dom.NodeList children = currentNode.getChildNodes();
		if( children == null || children.getLength() == 0 )
		{
			return null;
		}
		org.w3c.dom.Node tmpNode = null;
		for( int i = 0; i < children.getLength(); i++ )
		{
			tmpNode = children.item( i );
			if( !isSelectableNodeType( tmpNode.getNodeType() ) )
			{
				continue;
			}
			return tmpNode;
		}

		return null;
	}


	public org.w3c.dom.Node getDocumentElement()
	{
		return document.getDocumentElement();
	}


	public synchronized String getNamespaceUri() throws XmlException
	{
		Node current = getCurrentNodeOrFail( false );
		String ns = "";
		// Only elements report a namespace; attributes and other types give an empty string, as
		// does an element without namespace.
		if( current.getNodeType() == Node.ELEMENT_NODE )
		{
			ns = currentNode.getNamespaceURI();
			if( ns == null )
			{
				ns = "";
			}
		}
		return ns;
	}


	public boolean isEmpty()
	{
		return isEmpty;
	}


	public boolean hasSearchState()
	{
		return ( searchState != null );
	}


	public boolean isPositioned()
	{
		return isPositioned;
	}


	/**
	 * Unlike moveToParent, this lands on the parent itself, and both failures, no current node and
	 * a root position, clear the flags before throwing.
	 */
	public synchronized boolean moveToParentOrFail() throws XmlException
	{
		if( currentNode == null )
		{
			resetPosition();
			String errorMsg = app.message.MessageBundles.getErrorMessage( "#XML_ERR_POSITION_COURANTE", cursorId );
			throw new XmlException( errorMsg, 0 );
		}
		org.w3c.dom.Node parent = getParentNode( currentNode );
		if( parent == null )
		{
			resetPosition();
			throw new XmlException( app.message.MessageBundles.getErrorMessage( "#XML_POSITION_RACINE" ), 0 );
		}

		setCurrentNode( parent );
		return true;
	}

	// Position sur le père de l'élément courant et sur son premier fils (s'il
	// existe)

	public synchronized boolean moveToParentFirstChild() throws XmlException
	{
		boolean result = false;
		Node newCurrent = currentNode;
		if( currentNode != null )
		{
			Node parent = getParentNode( newCurrent );
			if( parent != null )
			{
				// As in moveToParent, the field is set to the parent so getFirstChild inspects it;
				// because getFirstChild prefers attributes, the cursor lands on the parent's first
				// non-xmlns attribute when there is one. At the root, or when the parent yields
				// nothing, the cursor stays on the starting node and the call still returns true.
				currentNode = parent;
				Node firstNode = getFirstChild();
				if( firstNode != null )
				{
					newCurrent = firstNode;
				}
			}
			setCurrentNode( newCurrent );
			result = true;
		}
		else
		{
			resetPosition();
		}

		return result;
	}


	/**
	 * MOVE_TO_DOCUMENTelement (positionner le curseur sur le nœud racine). Revient
	 * à se positionner sur le premier nœud du document. En effet la racine d'un
	 * document XML est toujours un element.
	 */
	public synchronized boolean moveToDocumentElement()
	{
		boolean result = false;
		// Assigns the field directly, so the flags keep their previous values; false means the
		// document has no root, as after deleteCurrent removed it.
		if( document.getDocumentElement() != null )
		{
			currentNode = document.getDocumentElement();
			result = true;
		}
		return result;
	}



	public void release()
	{
		cursorId = null;
		document = null;
		currentNode = null;
		// The search state is released here, not only dropped as in close.
		if( searchState != null )
		{
			searchState.release();
			searchState = null;
		}
		// Slots already set to null by restorePosition are skipped; each remaining SavedPosition
		// is released before the list is dropped.
		if( savedPositions != null )
		{
			for( Object element : savedPositions )
			{
				if( element != null )
				{
					( (app.xml.SavedPosition) element ).release();
				}
			}
			savedPositions.clear();
			savedPositions = null;
		}
	}


	/**
	 * With no current node getFirstChild returns null, so this reports false instead of throwing;
	 * on failure currentNode is kept and only the flags are cleared.
	 */
	@Override
	public synchronized boolean moveToFirstChild() throws XmlException
	{
		org.w3c.dom.Node firstNode = getFirstChild();
		if( firstNode != null )
		{
			setCurrentNode( firstNode );
			return true;
		}
		resetPosition();
		return false;
	}

	public synchronized boolean deleteCurrent() throws XmlException
	{
		org.w3c.dom.Node toDeleteNode = getCurrentNodeOrFail( false );

		// A root element is removed from the document and currentNode becomes null, so calls
		// needing a position throw until a new root exists and the cursor is placed on it.
		org.w3c.dom.Node parentNode = getParentNode( toDeleteNode );
		if( parentNode == null )
		{
			// ce doit etre la racine du document, on le degage
			document.removeChild( toDeleteNode );
			currentNode = null;
		}
		else
		{
			// Attributes are detached from their owner element, other nodes from their parent; in
			// both cases the cursor moves to that parent without touching the flags.
			if( toDeleteNode.getNodeType() == org.w3c.dom.Node.ATTRIBUTE_NODE )
			{
				( (org.w3c.dom.Element) parentNode ).removeAttributeNode( (org.w3c.dom.Attr) toDeleteNode );
			}
			else
			{
				parentNode.removeChild( toDeleteNode );
			}
			// on se positionne sur le parent
			currentNode = parentNode;
		}
		return true;
	}

	/**
	 * Scope bits pick the phases: 0x10 walks the subtree in document order with the index stack,
	 * 0x20 steps through nodes following the search position, and 0x40 continues past the
	 * position's next element sibling and its ancestors. A phase that finds a match skips the
	 * later ones, and a null argument starts from the current node.
	 */
	@Override
	public synchronized boolean findNextMatch( org.w3c.dom.Node tourStart ) throws XmlException
	{
		org.w3c.dom.Node node = tourStart;
		boolean result = false;
		if( node == null )
		{
			node = getCurrentNodeOrFail( true );
		}

		if( searchState != null )
		{
			// input tour complet ( filles + freres , puis freres ancetres ou oncles
			if( ( searchState.getScope() & 0x10 ) == 0x10 )
			{
				// Once the subtree of node fails, every entry it pushed has been popped, so the
				// stack holds the index path left by the previous match. The top index is node's
				// place among its parent's filtered children; findNextSiblingAt moves to the
				// following sibling and pushes its index, then that sibling and its subtree are
				// tested. Example: a childless match reached by path [1, 0] pops 0 and tries
				// filtered child 1 of the same parent.
				result = searchChildrenForward( node );
				while( !result && !searchState.getIndexStack().empty() )
				{
					Integer index = searchState.getIndexStack().pop();
					if( index != null )
					{
						node = findNextSiblingAt( index, node );
						if( node != null )
						{
							result = matchNode( node );
							if( !result )
							{
								result = searchChildrenForward( node );
							}
						}
					}
				}
			}
			if( result == false && ( searchState.getScope() & 0x20 ) == 0x20 )
			{
				// The position advances one node through getNextNode and is tested; on failure the
				// method recurses from that node, which also reruns the subtree phase there when
				// 0x10 is set and adds one call level per node checked.
				node = getNextNode( searchState.getPosition() );
				if( node != null )
				{
					searchState.setPosition( node );
					result = matchNode( node );
					if( !result )
					{
						result = findNextMatch( node );
					}
				}
			}
			if( result == false && ( searchState.getScope() & 0x40 ) == 0x40 )
			{
				// on est arrive des sub element donc on cherche en parents ?
				if( ( searchState.getScope() & 0x10 ) == 0x10 )
				{
					// traitement du frere element suivant
					node = getNextNode( searchState.getPosition() );
					// Only an element qualifies in this step; a comment, CDATA section or
					// attribute returned by getNextNode is not tested here.
					if( node != null && node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE )
					{
						searchState.setPosition( node );
						result = matchNode( node );
						if( !result )
						{
							result = findNextMatch( node );
						}
					}
				}

				// traitement de tous les parents
				if( !result )
				{
					// Climb from the position through its ancestors; the first ancestor with a
					// next node decides the outcome directly, by a match or by a recursive search
					// from that node, so higher ancestors are not tried in this call.
					org.w3c.dom.Node tmpNode = searchState.getPosition();
					tmpNode = getParentNode( tmpNode );
					while( tmpNode != null )
					{
						node = getNextNode( tmpNode );
						if( node != null )
						{
							searchState.setPosition( node );
							result = matchNode( node );
							return ( result ) ? true : findNextMatch( node );
						}
						else
						{
							tmpNode = getParentNode( tmpNode );
						}
					}
				}
			}
		}
		// On failure only the flags are cleared; currentNode and the search position keep their
		// last values.
		if( !result )
		{
			resetPosition();
		}
		return result;
	}

	/**
	 * Mirrors findNextMatch with searchChildrenBackward, findPreviousSiblingAt and
	 * getPreviousNode; children are scanned from last to first, but each child is still tested
	 * before its own subtree.
	 */
	@Override
	public synchronized boolean findPreviousMatch( org.w3c.dom.Node tourStart ) throws XmlException
	{
		org.w3c.dom.Node node = tourStart;
		boolean result = false;
		if( node == null )
		{
			node = getCurrentNodeOrFail( true );
		}

		if( searchState != null )
		{
			// input tour complet ( filles + freres , puis freres ancetres ou oncles
			if( ( searchState.getScope() & 0x10 ) == 0x10 )
			{
				result = searchChildrenBackward( node );
				while( !result && !searchState.getIndexStack().empty() )
				{
					Integer index = searchState.getIndexStack().pop();
					if( index != null )
					{
						node = findPreviousSiblingAt( index, node );
						if( node != null )
						{
							result = matchNode( node );
							if( !result )
							{
								result = searchChildrenBackward( node );
							}
						}
					}
				}
			}
			if( result == false && ( searchState.getScope() & 0x20 ) == 0x20 )
			{
				node = getPreviousNode( searchState.getPosition() );
				if( node != null )
				{
					searchState.setPosition( node );
					result = matchNode( node );
					if( !result )
					{
						result = findPreviousMatch( node );
					}
				}
			}
			if( result == false && ( searchState.getScope() & 0x40 ) == 0x40 )
			{
				// on est arrivé des sub element donc on cherche en parents ?
				if( ( searchState.getScope() & 0x10 ) == 0x10 )
				{
					// traitement du frere precedent
					node = getPreviousNode( searchState.getPosition() );
					// Unlike the forward search, the previous node here is accepted whatever its
					// type.
					if( node != null )
					{
						searchState.setPosition( node );
						result = matchNode( node );
						if( !result )
						{
							result = findPreviousMatch( node );
						}
					}
				}

				if( !result )
				{
					// on cherche d'abord son parent
					org.w3c.dom.Node tmpNode = searchState.getPosition();
					tmpNode = getParentNode( tmpNode );
					while( tmpNode != null )
					{
						node = getPreviousNode( tmpNode );
						if( node != null )
						{
							searchState.setPosition( node );
							result = matchNode( node );
							return ( result ) ? true : findPreviousMatch( node );
						}
						else
						{
							tmpNode = getParentNode( tmpNode );
						}
					}
				}
			}
		}
		if( !result )
		{
			resetPosition();
		}

		return result;
	}


	/**
	 * The name is taken without prefix, unlike the steps built by getXPath.
	 */
	@Override
	public synchronized String getNodeName() throws XmlException
	{
		return XmlNodes.getName( getCurrentNodeOrFail( false ), false );
	}


	@Override
	public synchronized void startSearch( String pattern, boolean isNameEnabled, int nameComparisonType, int valueCrit, boolean caseSensitive, int whereCrit ) throws XmlException
	{
		// The new state replaces any earlier one before the position check, so a throw for a
		// missing current node still discards the old search; otherwise its position starts at the
		// current node.
		searchState = new SearchState( pattern, isNameEnabled, nameComparisonType, valueCrit, caseSensitive, whereCrit );
		searchState.position = getCurrentNodeOrFail( true );
	}



	public synchronized String evaluateXPath( int flags, String expr ) throws Exception
	{
		Node docNode  = document;
		Node context  = docNode;

		// Bit 1 evaluates relative to the current node instead of the document; bit 2 turns the
		// boolean passed to XPathEvaluator.evaluate from true to false. Example: flags 3 uses the
		// current node and passes false, flags 0 uses the document and passes true.
		if ( (flags & 1) == 1 )
		{
			context  = getCurrentNodeOrFail(false);
		}

		return XPathEvaluator.evaluate( document, context, (flags & 2) != 2, expr );
	}


	@Override
	public synchronized boolean moveToPreviousSibling() throws XmlException
	{
		boolean result = false;
		Node  current = getCurrentNodeOrFail(true);

		// Uses the attribute-aware previous node, so from an attribute the cursor moves to the
		// preceding attribute; when nothing precedes, false is returned and only the flags are
		// cleared.
		org.w3c.dom.Node node = getPreviousNode( current );
		if( node != null )
		{
			setCurrentNode( node );
			result = true;
		}
		else
		{
			resetPosition();
		}
		return result;
	}


	@Override
	public synchronized boolean moveToNextSibling() throws XmlException
	{
		boolean result = false;
		Node  current = getCurrentNodeOrFail(true);

		// From the last attribute this enters the owner's first selectable child, as getNextNode
		// does; when nothing follows, the flags are cleared and the cursor keeps its node.
		org.w3c.dom.Node node = getNextNode( current );
		if( node != null )
		{
			setCurrentNode( node );
			result = true;
		}
		else
		{
			resetPosition();
		}
		return result;
	}


	public synchronized String getAttributeValue(String name, int criterion) throws XmlException
	{
		Node  current       = getCurrentNodeOrFail(false);

		if ( current.hasAttributes() == false )
		{
			throw new XmlException(app.message.MessageBundles.getErrorMessage("#XML_ATTRIBUT_INEXISTANT", name), 0);
		}


		String  result      = null;
		boolean ignoreCase  = false;

		// Bit 0x10 asks for case-insensitive comparison and is stripped, leaving the match type
		// for matchName. Example: criterion 0x12 becomes 2, so lowercased names are compared with
		// startsWith.
		if ( (criterion & 0x10) == 0x10 )
		{
			criterion    -= 0x10;
			ignoreCase    = true;
		}

		NamedNodeMap attrs = current.getAttributes();
		// All attributes are tested here, namespace declarations included, in attribute-map order;
		// the first match wins, and no match throws the same error as having no attributes.
		for ( int i = 0; i < attrs.getLength(); i++ )
		{
			Node attr = attrs.item(i);
			if ( matchName( attr.getNodeName(), name, criterion, ignoreCase ) )
			{
				result = attr.getNodeValue();
				break;
			}
		}

		if ( result == null )
		{
			throw new XmlException(app.message.MessageBundles.getErrorMessage("#XML_ATTRIBUT_INEXISTANT", name), 0);
		}

		return result;
	}

	@Override
	public synchronized String getNodeValue() throws XmlException
	{
		return XmlNodes.getValue(getCurrentNodeOrFail(false), false);
	}



	@Override
	public synchronized boolean restorePosition(int position, int flags) throws XmlException {
		ArrayList itorsList = savedPositions;
		if ((itorsList == null) || (position < 0)
				|| (position >= itorsList.size()) || (savedPositions.get(position) == null)) {
			// An index that is negative, out of range or already released is reported through
			// WDErreurManager.declencherErreur.
			WDErreurManager.declencherErreur(app.message.MessageBundles.getErrorMessage("#APPEL_FONCTION",
					app.message.MessageBundles.getFunctionMessage("#XML_RETOUR_POSITION"))
					+ "\n"
					+ app.message.MessageBundles.getErrorMessage("ERR_VALEUR_PARAM", String
							.valueOf(position)));
		}

		SavedPosition positionObject = ((SavedPosition) savedPositions.get(position));

		// Flags come back as saved; the saved SearchState is reinstated only with bit 8, otherwise
		// the present search continues.
		isPositioned = positionObject.positioned;
		isEmpty = positionObject.empty;
		// Cas du setpos
		if ((flags & 8) == 8) {
			searchState = positionObject.search;
		}

		org.w3c.dom.Node node = positionObject.node;
		// A saved node that is null or reports no owner document is not restored, and the cursor
		// then has no current node until it is moved.
		if( node != null && node.getOwnerDocument() != null )
		{
			currentNode = node;
		}
		else
		{
			currentNode = null;
		}

		// Liberation de la position, sauf si elle doit etre conservee
		if ((flags & 2) != 2) {
			// Without bit 2 the slot is nulled, not removed, so indices of other saves stay valid
			// and restoring this one again fails the check above. Example: after saves 0, 1 and 2,
			// restoring 1 empties slot 1 while index 2 still means the third save.
			savedPositions.set(position, null);
		}

		return true;
	}



	/**
	 * <p>
	 * Cherche le fr&egrave;re pr&eacute;c&eacute;dent le noeud <i>node</i> et
	 * d'indice <i>position</i>
	 * </p>
	 */
	public final org.w3c.dom.Node findPreviousSiblingAt( Integer position, org.w3c.dom.Node node )
	{
		// position is node's index among its parent's filtered children. Index position - 1 is
		// returned and pushed so the stack keeps leading to the new node; at index 0 the next
		// stack entry is popped and the search climbs to the parent's previous sibling. Example:
		// position 2 yields filtered child 1 and pushes 1.
		org.w3c.dom.Node result = null;

		org.w3c.dom.Node parent = getParentNode( node );
		if( parent != null )
		{
			org.w3c.dom.Node[] filteredChildren = getFilteredChildren( getParentNode( node ) );
			if( position.intValue() - 1 >= 0 )
			{
				result = filteredChildren[position.intValue() - 1];
			}
			if( result == null )
			{
				// rechercher parent non recuperable
				if( searchState.getIndexStack().size() > 0 )
				{
					position = searchState.getIndexStack().pop();
					if( position != null )
					{
						return findPreviousSiblingAt( position, getParentNode( node ) );
					}
				}
			}
			else
			{
				searchState.getIndexStack().push( new Integer( position.intValue() - 1 ) );
			}
		}
		return result;
	}

	/**
	 * Only a null node fails, so a cursor cleared by resetPosition still passes. With resetOnError
	 * the flags are cleared before throwing, which navigation and search callers request and plain
	 * accessors do not.
	 */
	public final org.w3c.dom.Node getCurrentNodeOrFail( boolean resetOnError ) throws XmlException
	{
		if( currentNode == null )
		{
			if( resetOnError )
			{
				resetPosition();
			}
			throw new XmlException( app.message.MessageBundles.getErrorMessage( "#XML_ERR_POSITION_COURANTE", cursorId ), 0 );
		}
		return currentNode;
	}

	/**
	 * A node without children gets one new text node. Otherwise every direct text child receives
	 * the whole content and other children are untouched. Example: <a>x<b/>y</a> set to z becomes
	 * <a>z<b/>z</a>, while an element holding only <b/> gets no text change.
	 */
	public final void setTextContent( Node nd, String content )
	{
		NodeList children = nd.getChildNodes();
		if( children == null || children.getLength() == 0 )
		{
			// si pas de contenu text
			Text txt = document.createTextNode( content );
			nd.appendChild( txt );
		}

		for( int i = 0; i < children.getLength(); i++ )
		{
			Node child = children.item( i );
			if( child.getNodeType() == Node.TEXT_NODE )
			{
				child.setNodeValue( content );
			}
		}
	}


	public synchronized boolean hasChildOfType( int flags ) throws XmlException
	{
		boolean result = false;
		Node current = getCurrentNodeOrFail( false );
		// Only elements are inspected; any other current type returns false.
		if( current.getNodeType() != Node.ELEMENT_NODE )
		{
			return result;
		}


		Node   child  = null;
		Node[] nodes  = getFilteredChildren( current );
		int    cType  = 0;
		int    len    = nodes.length;

		for( int i = 0; i < len; i++ )
		{
			child = nodes[i];
			// Each filtered child is mapped to a type bit, 2 for attributes and 1 for elements and
			// comments, and it counts when that bit lies within flags. Example: flags 2 is
			// satisfied by any non-xmlns attribute, flags 3 by an attribute, element or comment.
			cType = (child.getNodeType() == Node.ATTRIBUTE_NODE) ? 2 : 0;
			cType = (child.getNodeType() == Node.COMMENT_NODE || child.getNodeType() == Node.ELEMENT_NODE) ? 1 : cType;
			if( ( cType & flags ) == cType )
			{
				return true;
			}
		}

		return result;
	}



	public synchronized boolean insertCopyFrom( XmlCursor srcCursor, int where ) throws XmlException
	{
		Node current = getCurrentNodeOrFail( false );

		Node source = srcCursor.getCurrentNodeOrFail( false );
		// The source comes from the other cursor's document and is deep-imported, so the copy
		// belongs to this document and the source stays where it is.
		Node newNode = document.importNode( source, true );

		// where 16 appends the copy as last child of the current node; 1 inserts it just before
		// the current element, and any other value right after it.
		if( where != 16 )
		{
			switch( current.getNodeType() )
			{
				case Node.ELEMENT_NODE:
					// le noeud racine n'a pas de parent element : rien n'est insere
					Element parent = (Element) getParentNode( current );
					if( parent == null )
					{
						return true;
					}
					if( where == 1 )
					{
						parent.insertBefore( newNode, current );
					}
					else
					{
						Node nextSibling = null;
						try
						{
							nextSibling = current.getNextSibling();
						}
						catch( IndexOutOfBoundsException ex )
						{
							nextSibling = null;
						}
						if( nextSibling != null )
						{
							parent.insertBefore( newNode, nextSibling );
						}
						else
						{
							parent.appendChild( newNode );
						}
					}
					break;
				case Node.ATTRIBUTE_NODE:
					// From an attribute the copy becomes the owner element's last child; for other
					// current types nothing is inserted, yet true is still returned.
					Element parentElement = (Element) getParentNode( current );
					parentElement.appendChild( newNode );
					break;
			}
		}
		else
		{
			current.appendChild( newNode );
		}
		return true;

	}

	// les accents sont acceptes dans les noms
	public final boolean isValidName( String nodeName )
	{
		if( null == nodeName || nodeName.equals( "" ) )
		{
			return false;
		}

		// First character: ASCII letter, one of the listed accented lowercase letters, underscore,
		// dot, colon or hyphen; later characters may also be digits. Example: élément and x-1
		// pass, 1x and a b fail.
		String regNodeName = "^[A-Za-z_àâäèêéëîïôöùûüç._:-][A-Za-z0-9_àâäèêéëîïôöùûüç._:-]*$";
		return nodeName.matches( regNodeName );
	}



	public synchronized boolean insertElement( String name, String content, int where, boolean hasToGrow ) throws XmlException
	{
		Element current = document.getDocumentElement();
		Node newNode = null;
		// In a document without root element a new root holding the content as text is created
		// without needing a current node, and where is not used.
		if( current == null )
		{
			// document vide
			newNode = document.createElement( name );
			Text txt = document.createTextNode( content );
			newNode.appendChild( txt );
			document.appendChild( newNode );
		}
		else
		{
			Node currentNd = getCurrentNodeOrFail( false );

			switch( currentNd.getNodeType() )
			{
				case Node.ELEMENT_NODE:
					// le noeud racine n'a pas de parent element : rien n'est insere
					Element parent = (Element) getParentNode( currentNd );
					if( parent == null )
					{
						return true;
					}
					newNode = document.createElement( name );
					Text txt = document.createTextNode( content );
					newNode.appendChild( txt );
					// where 1 places the new element before the current one, any other value after
					// it.
					if( where == 1 )
					{
						parent.insertBefore( newNode, currentNd );
					}
					else
					{
						Node nextSibling = null;
						try
						{
							nextSibling = currentNd.getNextSibling();
						}
						catch( IndexOutOfBoundsException ex )
						{
							nextSibling = null;
						}

						if( nextSibling != null )
						{
							parent.insertBefore( newNode, nextSibling );
						}
						else
						{
							parent.appendChild( newNode );
						}
					}
					break;
				case Node.ATTRIBUTE_NODE:
					// From an attribute, a new attribute of that name is set on the owner element
					// instead of an element; for other node types newNode stays null and false is
					// returned.
					newNode = document.createAttribute( name );
					newNode.setNodeValue( content );
					Element parentElement = (Element) getParentNode( currentNd );
					parentElement.setAttributeNode( (Attr) newNode );
					break;
			}
		}

		// hasToGrow moves the cursor onto the created node; the root case above returns true
		// without creating or moving.
		if( hasToGrow && newNode != null )
		{
			setCurrentNode( newNode );
		}
		return newNode != null;
	}


	public boolean insertAttribute( String name, String content, boolean shouldMove ) throws XmlException
	{
		Node newNode = null;

		synchronized( this )
		{
			Node current = getCurrentNodeOrFail( false );

			// From an attribute the new one goes to its owner element, from an element to the
			// element itself; CDATA and comment positions create nothing and give false.
			switch( current.getNodeType() )
			{
				case Node.ATTRIBUTE_NODE:
					newNode = document.createAttribute( name );
					newNode.setNodeValue( content );
					Element parent = (Element) getParentNode( current );

					// if attribute is found, it is replaced.
					parent.setAttributeNode( (Attr) newNode );
					break;

				case Node.ELEMENT_NODE:
					newNode = document.createAttribute( name );
					newNode.setNodeValue( content );
					Element elementNode = (Element) current;
					elementNode.setAttributeNode( (Attr) newNode );
					break;

			}

			if( shouldMove && newNode != null )
			{
				setCurrentNode( newNode );
			}
		}

		return ( newNode != null );
	}



	public synchronized XmlCursor copyToNewDocument( String newCursorId ) throws XmlException, ParserConfigurationException
	{
		// The local document and currentNode shadow the fields, so this cursor keeps its own
		// document and position. The deep copy becomes the root of a fresh document, and the
		// returned cursor starts on it with the flags the constructor leaves.
		Node currentNode = getCurrentNodeOrFail( false );

		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder        documentBuilder        = documentBuilderFactory.newDocumentBuilder();
		Document               document               = documentBuilder.newDocument();

		Node newNode = document.importNode( currentNode, true );
		document.appendChild( newNode );

		return new XmlCursor( newCursorId, document );
	}


	/**
	 * <p>
	 * Cherche le fr&egrave;re suivant le noeud <i>node</i> et de position
	 * <i>position</i>
	 * </p>
	 *
	 * @return le noeud suivant
	 */
	public final org.w3c.dom.Node findNextSiblingAt( Integer position, org.w3c.dom.Node node )
	{
		org.w3c.dom.Node result = null;

		org.w3c.dom.Node parent = getParentNode( node );
		if( parent != null )
		{
			org.w3c.dom.Node[] filteredChildren = getFilteredChildren( getParentNode( node ) );

			// Index position + 1 exists only below the length and is pushed so the stack still
			// leads to the returned node. Past the last child, the parent's index is popped and
			// the search moves to the parent's next sibling, climbing as many levels as needed; an
			// empty stack ends with null. Example: with three filtered children, position 1 yields
			// child 2 and position 2 climbs.
			if( filteredChildren.length > position.intValue() + 1 ) // si le frere suivant existe
			{
				result = filteredChildren[position.intValue() + 1];
			}

			if( result == null )
			{
				// rechercher parent non recuperable
				if( searchState.getIndexStack().size() > 0 )
				{
					position = searchState.getIndexStack().pop();
					if( position != null )
					{
						return findNextSiblingAt( position, getParentNode( node ) );
					}
				}
			}
			else
			{
				searchState.getIndexStack().push( new Integer( position.intValue() + 1 ) );
			}
		}

		return result;
	}

	public final boolean isSelectableNodeType( int typ )
	{
		// Text nodes and processing instructions fail this test, so navigation and search step
		// over them.
		return typ == Node.ELEMENT_NODE ||
			   typ == Node.ATTRIBUTE_NODE ||
			   typ == Node.CDATA_SECTION_NODE ||
			   typ == Node.COMMENT_NODE;
	}

	public final boolean matchName( String sourceName, String name1, int searchType, boolean ignoreCase )
	{
		// Both strings are folded with the French locale before the comparison type is applied.
		// Example: Produit against pro with type 2 and ignoreCase gives produit.startsWith(pro),
		// true; type 4 with dui also matches, and any other type needs equality.
		if( ignoreCase )
		{
			java.util.Locale frenchLocal = java.util.Locale.FRENCH;
			sourceName = sourceName.toLowerCase( frenchLocal );
			name1 = name1.toLowerCase( frenchLocal );
		}
		switch( searchType )
		{
			case 2: // Commence par
				return sourceName.startsWith( name1 );

			case 4: // Contient
				return sourceName.indexOf( name1 ) >= 0;

			default: // Egalité
				return sourceName.equals( name1 );
		}
	}


	public boolean appendElement( String name, String content, boolean hasToGrow ) throws XmlException
	{
		Node newNode = null;

		synchronized( this )
		{
			Element current = document.getDocumentElement();

			// In a document without root the new element becomes the root and hasToGrow is forced,
			// so unlike insertElement the cursor always lands on it.
			if( current == null )
			{
				// document vide
				newNode = document.createElement( name );
				Text text = document.createTextNode( content );
				newNode.appendChild( text );
				document.appendChild( newNode );
				hasToGrow = true;
			}
			else
			{
				Node currentNd = getCurrentNodeOrFail( false );

				switch( currentNd.getNodeType() )
				{
					// From an element the new element becomes its last child, from an attribute
					// the owner element's last child; other node types create nothing and give
					// false.
					case Node.ELEMENT_NODE:
						newNode = document.createElement( name );
						Text txt = document.createTextNode( content );
						newNode.appendChild( txt );
						( (Element) currentNd ).appendChild( newNode );
						break;

					case Node.ATTRIBUTE_NODE:
						newNode = document.createElement( name );
						Text txt2 = document.createTextNode( content );
						newNode.appendChild( txt2 );
						Element parentElement = (Element) getParentNode( currentNd );
						parentElement.appendChild( newNode );
						break;
				}
			}// END ELSE
			if( hasToGrow && newNode != null )
			{
				setCurrentNode( newNode );
			}
		}
		return ( newNode != null );
	}


	public synchronized boolean renameNode( String newName ) throws XmlException
	{
		getCurrentNodeOrFail( false );

		// The name is checked before any change, so an invalid name throws with the document
		// untouched.
		if( !isValidName( newName ) )
		{
			throw new XmlException( app.message.MessageBundles.getErrorMessage( "#XML_NOM_INVALIDE", newName ), 0 );
		}

		Node parent = getParentNode( currentNode );
		// cas particulier du document lui-meme
		if( parent == null )
		{
			// The root element's replacement has to go into the document node itself.
			parent = document;
		}

		switch( currentNode.getNodeType() )
		{
			case Node.ELEMENT_NODE:
				// A new element is built with the attributes copied by qualified name and value
				// and deep clones of all children, then it replaces the old one; the cursor
				// follows it, while saved positions still hold the detached original.
				Element newElement = document.createElement( newName );
				// copie des attributs
				NamedNodeMap attributes = currentNode.getAttributes();
				if( attributes != null )
				{
					int len = attributes.getLength();
					for( int i = 0; i < len; i++ )
					{
						Node tmpAttr = attributes.item( i );
						newElement.setAttribute( tmpAttr.getNodeName(), tmpAttr.getNodeValue() );
					}
				}
				// copie des enfants
				NodeList nodes = currentNode.getChildNodes();
				Node temp;
				for( int i = 0; i < nodes.getLength(); i++ )
				{
					temp = nodes.item( i );
					newElement.appendChild( temp.cloneNode( true ) );
				}
				parent.replaceChild( newElement, currentNode );
				currentNode = newElement;
				break;
			case Node.ATTRIBUTE_NODE:
				// An attribute is renamed by creating one with the new name and the old value,
				// removing the old node and setting the new one on the owner element.
				Attr newAttr = document.createAttribute( newName );
				newAttr.setNodeValue( currentNode.getNodeValue() );
				// remplacement de l'ancien attribut par le nouveau
				( (Element) parent ).removeAttributeNode( (Attr) currentNode );
				( (Element) parent ).setAttributeNodeNS( newAttr );
				currentNode = newAttr;
				break;
		}
		// Node types other than element and attribute are left as they are and still report true.
		return true;
	}

	/**
	 * Keeps the same index-stack contract as searchChildrenForward, but takes children from last
	 * to first; each child is still tested before its own subtree.
	 */
	public final boolean searchChildrenBackward( org.w3c.dom.Node parentNode )
	{
		org.w3c.dom.Node[] childNodes = getFilteredChildren( parentNode );

		boolean result = false;

		for( int i = childNodes.length - 1; result == false && i >= 0; --i )
		{

			searchState.getIndexStack().push( new Integer( i ) );
			org.w3c.dom.Node currentChild = childNodes[i];
			result = matchNode( currentChild );
			if( result == false )
			{
				result = searchChildrenBackward( currentChild );
				if( result == false )
				{
					searchState.getIndexStack().pop();
				}
			}
		}
		return result;
	}



	/**
	 * Stores the current node, both flags and a reference to the present SearchState, not a copy,
	 * so later searches that push, pop or move the position change what a restore with bit 8
	 * brings back. restorePosition never removes slots, so each save gets a fresh index; with no
	 * current node nothing is saved and an exception is thrown.
	 */
	@Override
	public synchronized int savePosition() throws XmlException
	{
		org.w3c.dom.Node current = getCurrentNodeOrFail( false );
		SavedPosition positionObject = new SavedPosition();
		positionObject.search = searchState;
		positionObject.positioned = isPositioned;
		positionObject.empty = isEmpty;
		positionObject.node = current;

		if( savedPositions == null )
		{
			savedPositions = new ArrayList();
		}
		savedPositions.add( positionObject );

		return savedPositions.size() - 1;
	}

	/**
	 * Reports 2 for an attribute and 1 for every other type, element, CDATA section or comment
	 * alike.
	 */
	@Override
	public int getNodeKind() throws XmlException
	{
		int result = 1;

		synchronized( this)
		{
			getCurrentNodeOrFail(false);
			short nodeType = this.currentNode.getNodeType();

			if( nodeType == Node.ATTRIBUTE_NODE )
			{
				result = 2;
			}
		}
		return result;
	}

	/**
	 * Only the reference is dropped; the SearchState is not released, and saved positions may
	 * still hold it.
	 */
	@Override
	public void clearSearch()
	{
		searchState = null;
	}

}
