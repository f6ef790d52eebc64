package serialization;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes and reads the XML text of one kind of value; it registers the XSD types and class it handles.
 */
public interface TypeAdapter {
   void register(Registry registry);

   void write(XmlSerializer serializer, Object instance) throws IOException;

   Object read(XmlPullParser pullParser, String namespace, String name, ReadContext context) throws IOException, XmlPullParserException;
}
