package serialization;

import fr.pcsoft.wdjava.core.WDObjet;

/** Writes a serializable value in a format; the text goes into a buffer in its charset. */
public interface Serializer {
   String getCharset();

   void serializeToObject(SerializableObject serializable, WDObjet objet, boolean humanReadable) throws SerializationException;

   void release();
}
