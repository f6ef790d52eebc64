/*
 * Serialization adapter that binds the XML duration type to DurationSoapElement. Writing emits the
 * value's toString as element text, but reading returns the raw element text as a String, so code
 * reading this type receives text rather than a DurationSoapElement.
 */
package app.solvimex;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import soap.DurationSoapElement;

import serialization.ReadContext;
import serialization.Registry;
import serialization.TypeAdapter;

public class DurationAdapter implements TypeAdapter
{
  public DurationAdapter()
  {
  }

  @Override
  public void register(Registry registry)
  {
    registry.addType(registry.namespace, "duration", DurationSoapElement.class, this);
  }

  @Override
  public void write(XmlSerializer serializer, Object instance) throws IOException
  {
    serializer.text(instance.toString());
  }

  @Override
  public Object read(XmlPullParser pullParser, String namespace, String name, ReadContext context) throws IOException, XmlPullParserException
  {
    return pullParser.nextText();
  }

  public DurationAdapter(int i)
  {
  }
}
