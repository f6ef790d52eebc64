package analysis.xml;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Fichier;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import app.util.StringUtils;

import db.query.AnalysisField;

import app.config.ValueConverter;

/**
 * SAX handler that builds connections, files and fields from an analysis description and hands
 * them to the context.
 */
public class AnalysisHandler extends DefaultHandler implements db.query.AnalysisListener {

	// attribut Analyse
	public static final String ATTR_VALUE = "Valeur";

	public static final String ATTR_TYPE = "Type";

	public static final String ATTR_INDEX = "Indice";

	public static final String ATTR_NULL = "Null";

	public static final String ATTR_CONNECTION = "Connexion";

	public static final String ATTR_ABBREVIATION = "Abreviation";

	public static final String ATTR_FIC_NULL_SUPPORTED = "FicNullSupporte";

	public static final String ATTR_PHYSICAL_NAME = "NomPhysique";

	public static final String ATTR_STRUCTURE_VERSION = "VersionStructure";

	public static final String ATTR_DEFAULT_DIRECTORY = "RepertoireDefaut";

	public static final String ATTR_RUB_NULL_SUPPORTED = "RubNullSupporte";

	public static final String TAG_FILE = "FICHIER";

	public static final String TAG_FIELD = "RUBRIQUE";

	public static final String TAG_FIELD_NAME = "RUBRIQUE_NOM";

	public static final String TAG_TYPE = "TYPE";

	public static final String TAG_TIMESTAMP = "TIMESTAMP";

	public static final String TAG_COMPUTED = "CALCULEE";

	public static final String TAG_SIZE = "TAILLE";

	public static final String TAG_KEY_TYPE = "TYPE_CLE";

	public static final String TAG_COMPOSED = "COMPOSEE";

	public static final String TAG_TRAVERSAL_DIRECTION = "SENS_PARCOURS";

	public static final String TAG_COMPONENT = "COMPOSANTE";

	public static final String TAG_FIELD_INDEX = "INDICERUBRIQUE";

	public static final String TAG_CONNECTION = "CONNEXION";

	public static final String TAG_SOURCE = "SOURCE";

	public static final String TAG_USER = "USER";

	public static final String TAG_PASSWORD = "MDP";

	public static final String TAG_DB = "DB";

	public static final String TAG_ANALYSIS = "ANALYSE";

	public static final String ATTR_NAME = "Nom";

	/** Est-ce qu'on est dans l'analyse ? */
	public boolean inAnalysis = false;

	/** Est-ce qu'on est dans un fichier ? */
	public boolean inFile = false;

	/** Est-ce qu'on est dans une rubrique ? */
	public boolean inField = false;

	/** Est-ce qu'on est dans une connexion ? */
	public boolean inConnection = false;

	/** Est-ce qu'on est dans une rubrique composée ? */
	public boolean inComposed = false;

	/** Est-ce qu'on est dans une composante ? */
	public boolean inComponent = false;

	/** Le dernier tag analysé */
	public String currentTag = "";

	/** La connexion COURANTE */
	public WDHF_Connexion connection = null;

	/** Le fichier COURANT */
	public WDHF_Fichier file = null;

	/** La rubrique COURANTE */
	public AnalysisField field = null;

	/** La version de la structure */
	public int structureVersion = 1;

	/** Le nom de la composante en cours analysée */
	public String currentComponentName = "";

	public WDHF_Contexte context;

	public AnalysisHandler(final WDHF_Contexte context) {
		this.context = context;
	}

	/**
	 * Drops the parsed objects and the context; the state flags and structureVersion are left as
	 * they are.
	 */
	public void reset() {
		currentTag = null;
		connection = null;
		file = null;
		field = null;
		currentComponentName = null;
		context = null;
	}

	@Override
	public void characters(final char[] ch, final int start, final int length) throws SAXException {
		// Whitespace-only text between tags is dropped by the trim and the empty check, so only
		// real element content reaches the branches below.
		String str = new String(ch, start, length).trim();
		if (!str.equals("") && inAnalysis == true) {
			if (inConnection) {
				// Si on est dans une connexion
				if (connection != null) {
					// currentTag is updated only inside a connection or a field (see
					// startElement), so these comparisons see the element whose text is being
					// read.
					if (currentTag.equals(TAG_SOURCE)) {
						// On récupère la source de la connexion
						connection.Zb = str;
					} else if (currentTag.equals(TAG_USER)) {
						// On récupère le nom de l'utilisateur de la connexion
						connection.ac = str;
					} else if (currentTag.equals(TAG_PASSWORD)) {
						// gestion du mot de passe
						if (structureVersion >= 2)
							str = ValueConverter.bytesToString(StringUtils.decode(ValueConverter.getBytesWithCharset(str, "ISO-8859-1")));

						connection.bc = new WDChaine(str);
					} else if (currentTag.equals(TAG_DB)) {
						// On récupère le nom de la base de données
						connection.cc = str;
					}
				}
			} else if (inFile && inField) {
				// Si on est dans une rubrique
				if (inComposed && inComponent) {
					// Si on est dans une composante d'une rubrique composée

					if (currentTag.equals(TAG_TRAVERSAL_DIRECTION)) {
						// On est en plein sens de parcours de la composante
						field.setComponentDirection(currentComponentName, !Boolean.parseBoolean(str));
						// Clearing the tag keeps any further text under the same SENS_PARCOURS
						// from being applied to the component again.
						currentTag = "";
					}
				} else {
					// Integer.parseInt throws NumberFormatException on non-numeric text, which
					// ends the parse. Traversal direction is stored negated: text "true" passes
					// false, anything else passes true.
					if (currentTag.equals(TAG_TYPE)) {
						// On mémorise le type de la rubrique
						field.setType(Integer.parseInt(str));
					} else if (currentTag.equals(TAG_KEY_TYPE)) {
						// On mémorise le type de Clé
						field.setKeyType(Integer.parseInt(str));
					} else if (currentTag.equals(TAG_TRAVERSAL_DIRECTION)) {
						// On sens de parcours de la rubrique composée
						field.setDirection(!Boolean.parseBoolean(str));
					} else if (currentTag.equals(TAG_SIZE)) {
						// On récupère la taille de la rubrique
						field.setSize(Integer.parseInt(str));
					} else if (currentTag.equals(TAG_COMPUTED)) {
						// The "WL." prefix is matched in any case and gives calculation type 2;
						// every other computed text gives type 1.
						if (str.toUpperCase().startsWith("WL.")) {
							field.setCalculationType(2);
						} else {
							field.setCalculationType(1);
						}
					}
				}
			}
		}
	}

	/**
	 * Lorsqu'un tag est terminé (Il est dispatché selon le type de tag).
	 */
	@Override
	public void endElement(final String uri, final String localName, final String qName) throws SAXException {
		if (localName.equals(TAG_ANALYSIS)) {
			// Si c'est le tag ANALYSE, cela veut dire qu'on est plus dans
			// l'analyse, c'est donc qu'on a terminé le parsing.
			inAnalysis = false;
		} else if (localName.equals(TAG_CONNECTION)) {
			// Si c'est le tag CONNEXION
			// On désactive le mode dans une connexion
			inConnection = false;
			// The connection is passed to the context once, at its closing tag, then cleared so
			// the next CONNEXION builds a new one.
			if (connection != null) {
				context.L(connection);
				connection = null;
			}
		} else if (localName.equals(TAG_FILE)) {
			// Si c'est le tag FICHIER
			inFile = false;

			// On ajoute la fichier à la liste des fichiers de l'analyse
			if (file != null) {
				// The file is passed to the context at its closing tag, after all of its fields
				// were added.
				context.S(file);
				file = null;
			}
		} else if (localName.equals(TAG_FIELD)) {
			inField = false;
			if (file != null) {
				file.ajouterRubrique(field);
			}
			// The field is cleared even when no file is open, so it never carries over into the
			// next RUBRIQUE.
			field = null;
		} else if (localName.equals(TAG_COMPOSED)) {
			inComposed = false;
		} else if (localName.equals(TAG_COMPONENT)) {
			currentComponentName = "";
			inComponent = false;
		}
	}

	/**
	 * Lorsqu'un tag démarre, il est dispatché selon le type de tag. <br>
	 * <br>
	 */
	@Override
	public void startElement(final String uri, final String localName, final String qName, final Attributes attributes)
			throws SAXException {
		if (inAnalysis) {
			if (inConnection || inField) {
				// Outside a connection or field, currentTag keeps its last value.
				currentTag = localName;

				if (inField == false) {
				} else if (localName.equals(TAG_FIELD_INDEX)) {
					// A non-"0" Indice only marks the field indexed; Indice "0" carries the value
					// and the null flags.
					if (!attributes.getValue(ATTR_INDEX).equals("0")) {
						field.setIndexed(true);
					} else {
						field.setValue(attributes.getValue(ATTR_VALUE));
						field.setNull(attributes.getValue(ATTR_NULL).equals("1"));

						String isRubNullSupported = attributes.getValue(ATTR_RUB_NULL_SUPPORTED);
						// A missing RubNullSupporte counts as not supported.
						field.setValeurNullSupportee((isRubNullSupported != null && isRubNullSupported.equals("1")));
					}

				} else if (localName.equals(TAG_COMPOSED)) {
					// On active le mode composée
					inComposed = true;
				} else if (localName.equals(TAG_COMPONENT)) {
					// On active le mode composante
					inComponent = true;

					// Only the first component name is kept; it goes back to "" when COMPOSANTE
					// closes.
					if (currentComponentName.equals("")) {
						currentComponentName = attributes.getValue(ATTR_NAME);
					}
				} else if (currentTag.equals(TAG_TIMESTAMP))
					field.specialType = 1;
				else if (currentTag.equals(TAG_COMPUTED))
					field.specialType = 2;
			} else {
				if (localName.equals(TAG_CONNECTION)) {
					// On a démarré le parsing d'une connexion
					if (connection == null) {
						// A new connection is built only when none is pending; Type must be an
						// integer.
						connection = new WDHF_Connexion(attributes.getValue(ATTR_NAME),
								Integer.parseInt(attributes.getValue(ATTR_TYPE)));
					}
					// On active le mode dans une connexion
					inConnection = true;
				} else if (localName.equals(TAG_FILE)) {
					inFile = true;

					if (file == null) {
						file = new WDHF_Fichier(attributes.getValue(ATTR_NAME));

						// A missing Connexion attribute is stored as an empty name.
						if (attributes.getValue(ATTR_CONNECTION) == null) {
							file.setNomConnexion("");
						} else {
							// On mémorise le nom de la connexion associée au
							// fichier
							file.setNomConnexion(attributes.getValue(ATTR_CONNECTION));
						}

						// On mémorise l'abréviation du fichier
						file.setAbreviationFichier(attributes.getValue(ATTR_ABBREVIATION));

						// Without FicNullSupporte the file keeps its own default.
						if (attributes.getValue(ATTR_FIC_NULL_SUPPORTED) != null) {
							file.setValeurNullSupportee(attributes.getValue(ATTR_FIC_NULL_SUPPORTED).equals("1"));
						}

						// On mémorise le nom physique décrit
						if (attributes.getValue(ATTR_PHYSICAL_NAME) != null) {
							file._setNomPhysqueDecrit(attributes.getValue(ATTR_PHYSICAL_NAME));
						}
					}

				}
				// Si c'est le tag RUBRIQUE
				else if (localName.equals(TAG_FIELD)) {
					// On démarre le parsing d'une RUBRIQUE
					inField = true;

					if (field == null) {
						field = new AnalysisField(attributes.getValue(ATTR_NAME));
					}
				}
			}
		} else {
			// Si c'est le tag ANALYSE, cela veut dire qu'on est dans l'analyse.
			// Le parsing commence donc.
			if (localName.equals(TAG_ANALYSIS)) {
				// Until ANALYSE opens, every other element is ignored.
				inAnalysis = true;

				String strValue = attributes.getValue(ATTR_STRUCTURE_VERSION);
				if (strValue != null) {
					// VersionStructure stays 1 when the attribute is absent; from version 2 on,
					// the password text is decoded before being stored.
					structureVersion = ValueConverter.parseIntLoose(strValue);
				}

				// gestion du répertoire par défaut
				strValue = attributes.getValue(ATTR_DEFAULT_DIRECTORY);
				if (strValue != null)
					context.fc = strValue;
			}
		}
	}
}
