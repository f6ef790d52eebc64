/*
 * Wraps the object that failed a field-type check and builds a localized message for it on
 * request. getErrorMessage takes the expected field-type code and picks a message key from it.
 * Codes outside 1000–1999 give a conversion message. Codes inside the range give a per-type
 * invalid-command message naming the element when isObjetAPCode is true, and otherwise a
 * cannot-convert-to-field message.
 */
package app.error2;

import fr.pcsoft.wdjava.core.WDObjet;

import app.config.ValueConverter;
import logging.Logger;
import app.message.MessageBundles;
import ui.ChildElement;

public class ObjectFieldException extends WDBaseException {
	public WDObjet wdObjet;

	public ObjectFieldException(WDObjet objet) {
		super("");

		this.wdObjet = objet;
	}

	public final WDObjet getWdObjet() {
		return this.wdObjet;
	}

	public String getErrorMessage(int typeChampAttendu) {
		// Whatever checkNotNull does, the null test below still returns an empty message when no
		// object was set.
		Logger.checkNotNull(this.wdObjet, "Le WDObjet à l'origine de l'erreur n'a pas été initialisé.");

		if (this.wdObjet == null) {
			return "";
		}
		// A code such as 42 or 2000 never reaches the switch. The message names the object's type
		// and the name that ValueConverter gives for the code.
		if ((typeChampAttendu < 1000) || (typeChampAttendu >= 2000)) {
			return MessageBundles.getErrorMessage("#CONVERSION_IMPOSSIBLE", this.wdObjet.getNomType(),
					ValueConverter.getTypeName(typeChampAttendu));
		}
		// Every branch below casts the object to ChildElement to read its name, so this path
		// assumes the object is a ChildElement.
		if (this.wdObjet.isObjetAPCode()) {
			switch (typeChampAttendu) {
			case 1000:
				return MessageBundles.getErrorMessage("#CHAMP_INCONNU", this.wdObjet.getString());
			case 1001:
				return MessageBundles.getErrorMessage("#COMMANDE_INVALIDE_CHAMP", ((ChildElement) this.wdObjet).getName(),
						MessageBundles.getTypeMessage("#ARBRE"));
			case 1003:
				return MessageBundles.getErrorMessage("COMMANDE_INVALIDE_TABLE", ((ChildElement) this.wdObjet).getName(),
						this.wdObjet.getNomType());
			case 1005:
				return MessageBundles.getErrorMessage("#COMMANDE_INVALIDE_LISTE", ((ChildElement) this.wdObjet).getName());
			case 1004:
				return MessageBundles.getErrorMessage("#NO_COLONNE_TABLE", ((ChildElement) this.wdObjet).getName()) + "\n"
						+ MessageBundles.getErrorMessage("#TYPE_OBJET", this.wdObjet.getNomType());
			case 1008:
				return MessageBundles.getErrorMessage("#COMMANDE_INVALIDE_COMBO", ((ChildElement) this.wdObjet).getName());
			case 1007:
				return MessageBundles.getErrorMessage("#COMMANDE_INVALIDE_CHAMP", ((ChildElement) this.wdObjet).getName(),
						MessageBundles.getTypeMessage("#LIBELLE"));
			case 1012:
				return MessageBundles.getErrorMessage("#COMMANDE_INVALIDE_CHAMP", ((ChildElement) this.wdObjet).getName(),
						MessageBundles.getTypeMessage("#FORME"));
			case 1010:
				return MessageBundles.getErrorMessage("#COMMANDE_INVALIDE_CHAMP", ((ChildElement) this.wdObjet).getName(),
						MessageBundles.getTypeMessage("#IMAGE"));
			case 1014:
				return MessageBundles.getErrorMessage("#COMMANDE_INVALIDE_ZR", ((ChildElement) this.wdObjet).getName(),
						this.wdObjet.getNomType());
			case 1015:
				return MessageBundles.getErrorMessage("#COMMANDE_INVALIDE_ATTRIBUT_ZR", ((ChildElement) this.wdObjet).getName(),
						this.wdObjet.getNomType());
			case 1016:
				return MessageBundles.getErrorMessage("#COMMANDE_INVALIDE_TABLE", ((ChildElement) this.wdObjet).getName(),
						this.wdObjet.getNomType());
			case 1017:
				return MessageBundles.getErrorMessage("MAUVAIS_TYPE_CHAMP", ((ChildElement) this.wdObjet).getName(),
						MessageBundles.getTypeMessage("#TABLE_HIERARCHIQUE"));
			// These three codes share one menu message; the order of the labels has no effect.
			case 1019:
			case 1020:
			case 1011:
				return MessageBundles.getErrorMessage("#MAUVAIS_TYPE_MENU", ((ChildElement) this.wdObjet).getName(),
						this.wdObjet.getNomType());
			case 1018:
				return MessageBundles.getErrorMessage("#COMMANDE_INVALIDE_CHAMP_FEN_INTERNE",
						((ChildElement) this.wdObjet).getName(), this.wdObjet.getNomType());
			// These four codes, and any in-range code that is not listed, leave the switch and
			// reach the generic message after it. That message names the expected type through
			// ValueConverter, so 1006, for example, ends there.
			case 1006:
			case 1009:
			case 1002:
			case 1013:
			}
			return MessageBundles.getErrorMessage("COMMANDE_INVALIDE_CHAMP", ((ChildElement) this.wdObjet).getName(),
					ValueConverter.getTypeName(typeChampAttendu));
		}

		// Reached only for in-range codes when isObjetAPCode is false.
		return MessageBundles.getErrorMessage("#CONVERSION_IMPOSSIBLE", this.wdObjet.getNomType(),
				MessageBundles.getTypeMessage("#CHAMP"));
	}
}
