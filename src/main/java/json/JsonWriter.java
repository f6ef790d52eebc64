/*
 * Writing contract for a JSON-building serializer: callers open objects or arrays, emit keyed
 * fields or bare values inside them, and close each container in matching order.
 */
package json;

import fr.pcsoft.wdjava.core.WDObjet;

import serialization.SerializationException;
import serialization.Serializer;

public interface JsonWriter extends Serializer {

  void  endObject() throws SerializationException;

  void endArray() throws SerializationException;

  void writeField(String key, WDObjet value) throws SerializationException;

  void beginObject() throws SerializationException;

  void beginArray() throws SerializationException;

  void writeValue(WDObjet value) throws SerializationException;

  void writeIntField(String key, int value) throws SerializationException;
}
