/*
 * Enumerates the primitive schema types the model handles, each paired with its schema local name.
 * fromXsdName maps a name to a constant case-insensitively and falls back to STRING for null or
 * unknown names. toString returns the schema name.
 */
package xsd.model;

import logging.Logger;

public enum XsdPrimitive {
   STRING("string"),
   INTEGER("int"),
   DOUBLE("double"),
   DECIMAL("decimal"),
   DATE_TIME("dateTime"),
   DATE("date"),
   TIME("time"),
   LONG("long"),
   BOOLEAN("boolean"),
   BASE_64("base64"),
   BASE_64_2("base64Binary"),
   DURATION("duration")
   ;

   public String xsdName;

   private XsdPrimitive(String xsdName) {
      this.xsdName = xsdName;
   }

   public static XsdPrimitive fromXsdName(String name) {
      // Reports through Logger only when name is null; the null check below then skips the loop.
      Logger.assertNotNull(name, "Type primitif xsd non géré par le framework (" + name + "). Utilisation du type xsd:string");
      if (name != null) {
         for (XsdPrimitive primitive : XsdPrimitive.values()) {
            // Case-insensitive, so "DateTime" and "datetime" both give DATE_TIME; the first match
            // in declaration order wins.
            if (name.equalsIgnoreCase(primitive.xsdName)) {
               return primitive;
            }
         }
      }
      return STRING;
   }

   public static XsdPrimitive[] allTypes() {
      // A new array on every call, listing the constants in declaration order, so callers may
      // modify it.
      return new XsdPrimitive[] {
         STRING,
         INTEGER,
         DOUBLE,
         DECIMAL,
         DATE_TIME,
         DATE,
         TIME,
         LONG,
         BOOLEAN,
         BASE_64,
         BASE_64_2,
         DURATION
      }
      ;
   }

   @Override
   public String toString() {
      return xsdName;
   }
}
