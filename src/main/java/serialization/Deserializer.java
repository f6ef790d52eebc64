package serialization;

import fr.pcsoft.wdjava.core.WDObjet;

/** Reads a serializable value back from the text of a buffer. */
public interface Deserializer {
   void parseFrom(WDObjet value, SerializableObject serializable) throws SerializationException;
}
