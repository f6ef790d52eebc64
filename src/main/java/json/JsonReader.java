/*
 * Reading contract for a JSON-backed deserializer: callers query the current array's length or the
 * current object's keys, then pull elements by index or values by key into target objects.
 */
package json;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Iterator;

import serialization.Deserializer;
import serialization.SerializationException;

public interface JsonReader extends Deserializer {

  int length() throws SerializationException;

  int getInt(String key) throws SerializationException;

  Iterator<String> keys() throws SerializationException;

  void readElement(int numElement, WDObjet res) throws SerializationException;

  void readKey(String key, WDObjet res) throws SerializationException;
}
