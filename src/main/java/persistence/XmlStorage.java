/*
 * Keeps persistence data in an XML DOM whose top element is WinDev_Param, read from and written
 * back to either a file (MODE_FILE) or a string object (MODE_STRING). Paths are turned into
 * element chains by splitKey or computeNodeName, resolved by findElement, which walks
 * findOrCreateChild one name at a time, and read or written as element text. Field values are
 * stored with their control's QUID and Checksum and are read back only when both still match.
 * Window, column and trace-window settings are stored as named child elements. Changes stay in
 * memory until saveDocument writes the whole document, through flush or through the task
 * registered in the constructor.
 */
package persistence;

import filecopy.FileUtils;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.ApplicationTask;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import logging.Logger;

import ui.ChildControl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.config.ValueConverter;

import app.binding2.Control;

public class XmlStorage extends BasePersistenceHandler {
	public final static int MODE_FILE = 0;
	public final static int MODE_STRING = 1;
	public static final String ROOT_NODE = "WinDev_Param";
	public static final String TRACE_WINDOW_NODE = "WinDev___Fenetre_de_Trace";
	/**
	 * Chosen once in the constructor; saveDocument and supprimerTout read it to decide between the
	 * file at filePath and contentObject.
	 */
	public int mode = MODE_FILE;
	/**
	 * Stays null when a file cannot be parsed; findElement and saveDocument then do nothing.
	 */
	public Document document;
	public String filePath = "";
	public WDObjet contentObject = null;

	/**
	 * In file mode, content is a path: a missing file gets a new empty document, and an
	 * unparseable one is logged and leaves document null. In string mode, content that is null or
	 * not a WDObjet becomes an empty WDChaine; empty or unparseable text gives a new empty
	 * document. Either way a task that calls saveDocument is registered with the application
	 * context.
	 */
	public XmlStorage(Object content, int mode) {
		super(0);
		this.mode = mode;
		if (this.mode == MODE_FILE) {
			File file = FileUtils.getFile(content.toString());
			this.filePath = file.getPath();
			if (!file.exists()) {
				document = createEmptyDocument();
			} else {
				try {
					DocumentBuilderFactory dbf = newDocumentBuilderFactory();
					DocumentBuilder db = dbf.newDocumentBuilder();
					document = db.parse(file);
				} catch (Exception e) {
					Logger.error("Impossible de cr\u00e9er le document XML", e);
				}
			}
		} else {
			if (content == null || !(content instanceof WDObjet)) {
				content = new WDChaine("");
			}
			contentObject = (WDObjet) content;
			if (contentObject.getString().equals("")) {
				try {
					document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
				} catch (Exception e1) {
				}
			} else {
				InputStream inputStream = new ByteArrayInputStream(ValueConverter.stringToBytes(contentObject.getString()));
				DocumentBuilderFactory factory = newDocumentBuilderFactory();
				try {
					document = factory.newDocumentBuilder().parse(inputStream);
				} catch (Exception e) {
					try {
						document = factory.newDocumentBuilder().newDocument();
					} catch (ParserConfigurationException e1) {

					}
				}
			}
		}
		AppContextHolder.instance.registerTask(new ApplicationTask(0) {
			@Override
			public void execute() {
				saveDocument();
			}
		});
	}

	/**
	 * Builds the factory used for parsing with external general and parameter entities turned off;
	 * a parser that rejects either feature is used with its defaults.
	 */
	private static DocumentBuilderFactory newDocumentBuilderFactory() {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// Pas de chargement d'entites externes
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// fonctionnalite non supportee par ce parseur
		}
		return factory;
	}

	/**
	 * Removes only the first direct child of parent with that tag name, and reports whether one
	 * was found.
	 */
	public final boolean removeElement(Element parent, String path) {
		boolean deleted = false;
		if (parent != null) {
			final Element child = findOrCreateChild(parent, path, false);
			if (child != null) {
				parent.removeChild(child);
				deleted = true;
			}
		}
		return deleted;
	}

	public final Document createEmptyDocument() {
		Document document = null;
		DocumentBuilderFactory factory = null;

		try {
			factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder myDocumentBuilder = factory.newDocumentBuilder();

			document = myDocumentBuilder.newDocument();
			document.createElement(ROOT_NODE);
		} catch (ParserConfigurationException e) {
			document = null;
		}

		return document;
	}

	@Override
	public String getSeparator() {
		return "/";
	}

	@Override
	public boolean remove(String path) {
		String[] keys = splitKey(path);
		Node parent = findElement(keys[0].toString(), false);

		if (parent != null) {
			return removeElement((Element) parent, keys[1]);
		}

		return false;
	}

	/**
	 * Returns eight slots: width, height, x, y, maximised, then the three flag values, read from
	 * the trace-window element. "800,600" in TailleOuverture fills slots 0 and 1 with 800 and 600;
	 * a value with fewer than two comma-separated parts, or a missing element, leaves its slots
	 * null.
	 */
	@Override
	public WDEntier4[] getTraceParams() {
		WDEntier4[] parameters = new WDEntier4[8];
		Element windowDetrace = findElement(ROOT_NODE + getSeparator() + TRACE_WINDOW_NODE, false);
		if (windowDetrace != null) {
			// Taille fenetre
			String val = getElementText(windowDetrace, "TailleOuverture");
			if (val != null) {
				String[] values = val.split(",");
				if (values.length >= 2) {
					parameters[0] = new WDEntier4(values[0]);
					parameters[1] = new WDEntier4(values[1]);
				}
			}
			// Position Fenetre
			val = getElementText(windowDetrace, "PositionOuverture");
			if (val != null) {
				String[] values = val.split(",");
				if (values.length >= 2) {
					parameters[2] = new WDEntier4(values[0]);
					parameters[3] = new WDEntier4(values[1]);
				}
			}
			// MaximiseeOuverture
			val = getElementText(windowDetrace, "MaximiseeOuverture");
			if (val != null) {
				parameters[4] = new WDEntier4(val);
			}
			// LaisseCaractControle
			val = getElementText(windowDetrace, "LaisseCaractControle");
			if (val != null) {
				parameters[5] = new WDEntier4(val);
			}
			// AscenseurH
			val = getElementText(windowDetrace, "AscenseurH");
			if (val != null) {
				parameters[6] = new WDEntier4(val);
			}
			// SauverTailleOuverture
			val = getElementText(windowDetrace, "SauverTailleOuverture");
			if (val != null) {
				parameters[7] = new WDEntier4(val);
			}
		}
		return parameters;
	}

	/**
	 * Support type 1 tags node names cached on controls, so saveField rebuilds a name cached with
	 * another support type.
	 */
	@Override
	public int getSupportType() {
		return 1;
	}

	/**
	 * Returns the first text child of the named direct child, skipping a text node that is exactly
	 * "\n"; returns null when the child or any such text is missing.
	 */
	public final String getElementText(Element parent, String path) {
		if (parent != null) {
			// The lookup matches the first direct child with that tag.
			Node targetNode = findOrCreateChild(parent, path, false);
			if (targetNode != null) {
				NodeList content = targetNode.getChildNodes();
				for (int indiceNode = 0; indiceNode < content.getLength(); indiceNode++) {
					Node currentNode = content.item(indiceNode);
					// Si c'est du texte et un texte non vide
					if (currentNode.getNodeType() == Node.TEXT_NODE) {
						String currentNodeValue = currentNode.getNodeValue();
						if (!currentNodeValue.equals("\n")) {
							return currentNodeValue;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Tokens are split on "/", so a leading "/" is ignored. The first token is searched anywhere
	 * in the document, the rest only among direct children of the previous match. When not
	 * creating, any missing step yields null.
	 */
	public final Element findElement(String path, boolean createIfNecessary) {
		if (document != null) {
			StringTokenizer st = new StringTokenizer(path, getSeparator());
			Element result = null;
			Element oldResult = null;
			while (st.hasMoreElements()) {
				result = findOrCreateChild(result, st.nextToken(), createIfNecessary);
				if (result == null) {
					return null;
				}
				oldResult = result;
			}
			return oldResult;
		}
		return null;
	}

	/**
	 * With no parent, takes the first element of that tag in document order and, when creating,
	 * appends a new element to the document itself. With a parent, only direct element children
	 * are matched, and a new child is appended to the end.
	 */
	public final Element findOrCreateChild(Element mainNode, String path, boolean createIfNecessary) {
		if (mainNode == null) {
			NodeList corrspondingElementNodeList = document.getElementsByTagName(path);
			if (corrspondingElementNodeList == null || corrspondingElementNodeList.getLength() < 1) {
				if (createIfNecessary) {
					Element element = document.createElement(path);
					document.appendChild(element);
					return element;
				}
				return null;
			} else {
				return (Element) corrspondingElementNodeList.item(0);
			}
		} else {
			NodeList corrspondingElementNodeList = mainNode.getChildNodes();
			for (int indiceNode = 0; indiceNode < corrspondingElementNodeList.getLength(); indiceNode++) {
				Node currentNode = corrspondingElementNodeList.item(indiceNode);
				if (currentNode.getNodeType() == Node.ELEMENT_NODE && path.equals(currentNode.getNodeName())) {
					return (Element) currentNode;
				}
			}
			if (createIfNecessary) {
				Element element = document.createElement(path);
				mainNode.appendChild(element);
				return element;
			}
			return null;
		}
	}

	/**
	 * Creates every element on the parent path if needed, then sets the text of the last key.
	 */
	@Override
	public void putValue(String path, String value) {
		String[] keys = splitKey(path);

		// La recherche en mode creation
		Element parent = findElement(keys[0].toString(), true);

		if (parent != null) {
			setElementText(parent, keys[1], value);
		}
	}

	@Override
	public String getValue(String path) {
		String[] keys = splitKey(path);
		Element parent = findElement(keys[0].toString(), false);

		if (parent != null) {
			return getElementText(parent, keys[1]);
		}

		return null;
	}

	/**
	 * Overwrites the first child if it is a text node, otherwise appends a new text node, so
	 * existing element children are kept. The target element is created when missing.
	 */
	public final void setElementText(Element parent, String path, String value) {
		if (parent != null) {
			Node targetNode = findOrCreateChild(parent, path, true);

			Node firstchild = targetNode.getFirstChild();
			if (firstchild != null && firstchild.getNodeType() == Node.TEXT_NODE) {
				firstchild.setNodeValue(value);

			} else {
				targetNode.appendChild(document.createTextNode(value));
			}
		}
	}

	@Override
	public void saveWindowSize(String pathElement, String windowSize, String windowPos, String maximised, String checksum) {
		Element element = findElement(pathElement, true);
		if (element != null) {
			setElementText(element, "TailleOuverture", windowSize);
			setElementText(element, "PositionOuverture", windowPos);
			setElementText(element, "MaximiseeOuverture", maximised);
			setElementText(element, "Checksum", checksum);
		}
	}

	@Override
	public void saveWindowFlags(String windowSize, String windowPos, boolean maximised, boolean laisseCaractControle, boolean ascenseurH, boolean sauvSituation) {
		Element element = findElement(ROOT_NODE + getSeparator() + TRACE_WINDOW_NODE, true);
		if (element != null) {
			if (sauvSituation) {
				setElementText(element, "TailleOuverture", windowSize);
				setElementText(element, "PositionOuverture", windowPos);
				setElementText(element, "MaximiseeOuverture", maximised ? "1" : "0");
			}
			setElementText(element, "LaisseCaractControle", laisseCaractControle ? "1" : "0");
			setElementText(element, "AscenseurH", ascenseurH ? "1" : "0");
			setElementText(element, "SauverTailleOuverture", sauvSituation ? "1" : "0");
		}
	}

	/**
	 * Dots, backslashes and slashes become "/", and spaces become "_". The parent part always
	 * starts with "/WinDev_Param", e.g. "Fen.Champ Un" gives ["/WinDev_Param/Fen", "Champ_Un"],
	 * and an empty or null path gives ["/WinDev_Param", ""].
	 */
	@Override
	public String[] splitKey(String path) {
		if (path == null) {
			path = "";
		}
		path = path.replaceAll("[.\\\\/]", "/");
		path = path.replace(' ', '_');
		StringTokenizer st = new StringTokenizer(path, getSeparator());
		StringBuffer mainNode = new StringBuffer("");
		mainNode.append(getSeparator());
		mainNode.append(ROOT_NODE);
		String childNode = "";
		while (st.hasMoreElements()) {
			String currentChild = st.nextToken();
			if (st.countTokens() == 0) {
				childNode = currentChild;
			} else {
				mainNode.append(getSeparator());
				mainNode.append(currentChild);
			}
		}
		return new String[] { mainNode.toString(), childNode };
	}

	/**
	 * A window gives WinDev_Param/name; a column recurses into its parent's node name and adds its
	 * own name; a field gives WinDev_Param, its window's name, the key from buildFieldKey and its
	 * own name. Spaces become "_" and the result is cached on the control with support type 1.
	 */
	@Override
	public String computeNodeName(ChildControl childControl) {
		StringBuffer result = new StringBuffer("");
		if (childControl.isFenetre()) {
			result.append(ROOT_NODE);
			result.append(getSeparator());
			result.append(childControl.getName());
		} else if (childControl.isColonne()) {
			result.append(computeNodeName((ChildControl) childControl.getPere()));
			result.append(getSeparator());
			result.append(childControl.getName());
		} else if (childControl.isChamp()) {

			result.append(ROOT_NODE);
			result.append(getSeparator());
			result.append(((WDAbstractFenetre) childControl.getFenetreMere()).getNomFenetre());
			result.append(buildFieldKey("", (Control) childControl, getSeparator()));
			result.append(getSeparator());
			result.append(childControl.getName());
		}
		String nodeName = result.toString().replace(' ', '_');
		childControl.setNomNoeudPersistance(nodeName, 1);
		return nodeName;
	}

	@Override
	public String computeNodeName(WDFenetre window) {
		return ROOT_NODE + getSeparator() + window.getNomFenetre();
	}

	@Override
	public String getFieldValue(Control control) {
		return readFieldValue(control, "Val");
	}

	@Override
	public void saveWindowColumn(String winPathElement, String columnIndex, String initIndex, String windowInitSize, String colSize, String initSize, String windowColIndexIfFail, String windowColSizeIfFail, boolean visible) {
		Element element = findElement(winPathElement, true);
		if (element != null) {
			if (!visible) {
				setElementText(element, "Largeur", columnIndex);
				setElementText(element, "Checksum", windowColSizeIfFail);
			} else {
				setElementText(element, "IndiceCreation", initIndex);
				setElementText(element, "IndiceAffichageOuverture", windowInitSize);
				setElementText(element, "LargeurInitiale", colSize);
				setElementText(element, "LargeurAffichageOuverture", initSize);
				setElementText(element, "VisibleOuverture", windowColIndexIfFail);
			}
		}
	}

	/**
	 * Returns five slots, from creation index to visibility; each slot stays null when its element
	 * is missing.
	 */
	@Override
	public WDEntier4[] getColumnParams(ChildControl column) {
		String nodeName = computeNodeName(column);
		WDEntier4[] parameters = new WDEntier4[5];

		Element element = findElement(nodeName, false);
		if (element != null) {
			String val = getElementText(element, "IndiceCreation");
			if (val != null) {
				parameters[0] = new WDEntier4(val);
			}
			val = getElementText(element, "IndiceAffichageOuverture");
			if (val != null) {
				parameters[1] = new WDEntier4(val);
			}
			val = getElementText(element, "LargeurInitiale");
			if (val != null) {
				parameters[2] = new WDEntier4(val);
			}
			val = getElementText(element, "LargeurAffichageOuverture");
			if (val != null) {
				parameters[3] = new WDEntier4(val);
			}
			val = getElementText(element, "VisibleOuverture");
			if (val != null) {
				parameters[4] = new WDEntier4(val);
			}
		}

		return parameters;
	}

	/**
	 * Returns the stored Largeur only when the stored Checksum equals the control's; otherwise
	 * null.
	 */
	@Override
	public WDEntier4 getFieldSize(Control control) {
		String nodeName = computeNodeName(control);

		Element element = findElement(nodeName, false);
		if (element != null) {
			String lChecksum = getElementText(element, "Checksum");

			// Le checksum permet de verifier si le contenu du champ n'a pas change
			// depuis l'enregistrement de la donnee
			if (control.getChecksum().equals(lChecksum)) {
				String val = getElementText(element, "Largeur");
				return val != null ? new WDEntier4(val) : null;
			}
		}

		return null;
	}

	/**
	 * In file mode, deletes the file and returns false if there was none; the in-memory document
	 * is not changed. In string mode, empties contentObject.
	 */
	@Override
	public boolean supprimerTout() {
		if (mode == MODE_FILE) {
			File file = FileUtils.getFile(filePath);
			if (file.exists()) {
				return file.delete();
			}
		} else {
			if (contentObject != null) {
				contentObject.setValeur("");
				return true;
			}
		}
		return false;
	}

	/**
	 * QUID is written as its decimal text, so readFieldValue compares it as a string.
	 */
	@Override
	public void saveField(Control control, String key, String value) {
		String nodeName = control.getNomNoeudPersistance();

		if (nodeName.equals("") || control.getTypeSupportPersistance() != 1) {
			nodeName = computeNodeName(control);
			control.setNomNoeudPersistance(nodeName, 1);
		}

		Element element = findElement(nodeName, true);

		if (element != null) {
			setElementText(element, key, value);
			setElementText(element, "Checksum", control.getChecksum());
			setElementText(element, "QUID", control.getQUID() + "");
		}
	}

	@Override
	public void setFieldValue(Control control, String value) {
		saveField(control, "Val", value);
	}

	/**
	 * Reading rebuilds the node name rather than using the cached one, and returns the value only
	 * when both the stored QUID and the stored Checksum match the control.
	 */
	@Override
	public String readFieldValue(Control control, String key) {
		String nodeName = computeNodeName(control);

		Element element = findElement(nodeName, false);
		if (element != null) {
			String lQUID = getElementText(element, "QUID");
			String lChecksum = getElementText(element, "Checksum");

			// Si l'identifiant de support est le meme on fait l'action (le checksum
			// permet de verifier si le contenu du champ n'a pas change depuis
			// l'enregistrement de la donnee)
			if ((control.getQUID() + "").equals(lQUID) && control.getChecksum().equals(lChecksum)) {
				return getElementText(element, key);
			}
		}

		return null;
	}

	/**
	 * Unlike the other readers, returns null when the checksum differs, but an array of five nulls
	 * when the window element does not exist.
	 */
	@Override
	public WDEntier4[] getWindowParams(WDFenetre window) {
		String nodeName = computeNodeName(window);
		WDEntier4[] parameters = new WDEntier4[5];

		Element element = findElement(nodeName, false);
		if (element != null) {
			String lChecksum = getElementText(element, "Checksum");

			// Le checksum permet de verifier si le contenu de la fenetre n'a pas
			// change depuis l'enregistrement de la donnee
			if (!window.getChecksum().equals(lChecksum)) {
				return null;
			}
			String val = getElementText(element, "TailleOuverture");
			// TailleOuverture
			if (val != null) {
				String[] values = val.split(",");
				if (values.length >= 2) {
					parameters[0] = new WDEntier4(values[0]);
					parameters[1] = new WDEntier4(values[1]);
				}
			}
			// PositionOuverture
			val = getElementText(element, "PositionOuverture");
			if (val != null) {
				String[] values = val.split(",");
				if (values.length >= 2) {
					parameters[2] = new WDEntier4(values[0]);
					parameters[3] = new WDEntier4(values[1]);
				}
			}
			// MaximiseeOuverture
			val = getElementText(element, "MaximiseeOuverture");
			if (val != null) {
				parameters[4] = new WDEntier4(val);
			}
		}

		return parameters;
	}

	@Override
	public void flush() {
		saveDocument();
	}

	/**
	 * Serializes the whole document indented and ISO-8859-1 encoded, either to the file or to a
	 * string that replaces contentObject's value. Any error is logged and the previous output is
	 * left as it was.
	 */
	@Override
	public void saveDocument() {
		if (document != null) {
			try {
				DOMSource objXMLSource = new DOMSource(document);

				File file = mode == MODE_FILE ? FileUtils.getFile(filePath) : null;

				StringWriter out = new StringWriter();
				StreamResult objDestination = mode == MODE_FILE ? new StreamResult(file) : new StreamResult(out);
				Transformer objTransformer = TransformerFactory.newInstance().newTransformer();
				objTransformer.setOutputProperty(OutputKeys.INDENT, "yes");
				objTransformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
				objTransformer.transform(objXMLSource, objDestination);

				if (mode == MODE_STRING) {
					contentObject.setValeur(out.toString());
				}
				out.close();
			} catch (Exception e) {
				Logger.error("", e);
			}
		}
	}

}// fin de la classe
