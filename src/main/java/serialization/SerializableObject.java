package serialization;

/** A value that writes itself through a serializer and reads itself back through a deserializer. */
public interface SerializableObject {
   void serialize(Serializer serializer) throws SerializationException;

   void deserialize(Deserializer deserializer) throws SerializationException;
}
