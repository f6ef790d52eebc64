/*
 * Serialization adapter registered for the XML dateTime, time and date types, each bound to its
 * own SOAP value class. Writing emits the value's toString as element text. Reading passes the
 * element text to DateParser with option 3 and returns its result the same way for all three
 * types.
 */
package app.solvimex;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import soap.DateTimeSoapElement;
import soap.DateSoapElement;
import soap.TimeValue;

import serialization.ReadContext;
import serialization.Registry;
import serialization.TypeAdapter;

public class DateTimeAdapter implements TypeAdapter
{
  public DateTimeAdapter()
  {
  }

  @Override
  public void register(Registry registry)
  {
    registry.addType(registry.namespace, "dateTime", DateTimeSoapElement.class, this);
    registry.addType(registry.namespace, "time", TimeValue.class, this);
    registry.addType(registry.namespace, "date", DateSoapElement.class, this);
  }

  @Override
  public void write(XmlSerializer serializer, Object instance) throws IOException
  {
    serializer.text(instance.toString());
  }

  @Override
  public Object read(XmlPullParser pullParser, String namespace, String name, ReadContext context) throws IOException, XmlPullParserException
  {
    return dates.DateParser.parse(pullParser.nextText(), 3);
  }

  /**
   * The int argument is not used; the result is the same as the no-argument constructor.
   */
  public DateTimeAdapter(int i)
  {
  }
}
