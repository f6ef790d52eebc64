/*
 * Holds the descriptive fields of one HFErrorInfo entry (id, name, type, scale, description,
 * format, label and hint), plus a contextKey read from WDAppelContexte.getContexte().G0() when the
 * object is built. The getters return the fields as stored. copy gives a field-by-field clone, and
 * release drops every string so later getters return null.
 */
package db.query;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import logging.Logger;

public class FieldDescriptor implements HFErrorInfo, Cloneable {
   public int id;
   public String type = "";
   public int scale = 0;
   public String contextKey = "";
   public String name;
   public String description;
   public String format = "";
   public String label = "";
   public String hint = "";

   /**
    * The short form leaves type, format, label and hint empty and scale 0.
    */
   public FieldDescriptor(int id, String name, String description) {
      this.id = id;
      this.name = name;
      this.description = description;
      this.contextKey = WDAppelContexte.getContexte().G0();
   }

   public FieldDescriptor(int id, String name, int scale, String type, String description, String format, String label, String hint) {
      this.id = id;
      this.name = name;
      this.type = type;
      this.scale = scale;
      this.description = description;
      this.format = format;
      this.label = label;
      this.hint = hint;
      this.contextKey = WDAppelContexte.getContexte().G0();
   }

   @Override
   public FieldDescriptor copy() {
      // Object.clone copies fields shallowly, so the copy keeps the original's contextKey instead
      // of reading the context again; if cloning throws, the error is logged and this same
      // instance is returned.
      try {
         return (FieldDescriptor) this.clone();
      } catch (CloneNotSupportedException e) {
         Logger.error("Erreur de clonage d'une erreur HF.", e);
         return this;
      }
   }

   @Override
   public int getScale() {
      return this.scale;
   }

   @Override
   public int getId() {
      return this.id;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public String getType() {
      return this.type;
   }

   @Override
   public String getLabel() {
      return this.label;
   }

   @Override
   public String getDescription() {
      return this.description;
   }

   @Override
   public String getContextKey() {
      return this.contextKey;
   }

   @Override
   public void release() {
      // id and scale keep their values; only the string fields become null.
      this.name = null;
      this.type = null;
      this.description = null;
      this.format = null;
      this.contextKey = null;
      this.label = null;
      this.hint = null;
   }

   @Override
   public String getFormat() {
      return this.format;
   }

   @Override
   public String getHint() {
      return this.hint;
   }
}
