/*
 * Serialization adapter that maps the XML types base64 and base64Binary, in the registry's own
 * namespace, to byte arrays. Writing base64-encodes the array and emits it as element text.
 * Reading takes the element text, converts it to bytes and decodes it back into an array.
 */
package app.solvimex;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import app.util.StringUtils;

import app.config.ValueConverter;

import serialization.ReadContext;
import serialization.Registry;
import serialization.TypeAdapter;

public class Base64BinaryAdapter implements TypeAdapter
{
  /**
   * The same class token is used for both type names, so either XML name reads back as a byte
   * array.
   */
  public static Class byteArrayClass = byte[].class;

  public Base64BinaryAdapter()
  {
  }

  @Override
  public void register(Registry registry)
  {
    registry.addType(registry.namespace, "base64", byteArrayClass, this);
    registry.addType(registry.namespace, "base64Binary", byteArrayClass, this);
  }

  @Override
  public void write(XmlSerializer serializer, Object instance) throws IOException
  {
    serializer.text(ValueConverter.bytesToString(StringUtils.encodeBase64((byte[])instance)));
  }

  @Override
  public Object read(XmlPullParser pullParser, String namespace, String name, ReadContext context) throws IOException, XmlPullParserException
  {
    return StringUtils.decodeBase64(ValueConverter.stringToBytes(pullParser.nextText()));
  }

  /**
   * The int argument is not used; the result is the same as the no-argument constructor.
   */
  public Base64BinaryAdapter(int i)
  {
  }
}
