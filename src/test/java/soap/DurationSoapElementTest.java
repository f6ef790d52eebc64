/*
 * Checks how an XSD duration value is written in a SOAP request and how a lexical duration with a
 * fraction of a second is parsed. The first test wraps the value as a property of a body node in a
 * serialization envelope, then writes the envelope through an XmlPull serializer into a string.
 * The second test sets the text directly and reads back its normalised form.
 */
package soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

import fr.pcsoft.wdjava.core.types.WDDuree;
import serialization.SerializationEnvelope;
import serialization.SoapNode;
import xsd.model.XsdPrimitive;

/** A WL duration given to a web-service operation, written in the request as the client writes it. */
@RunWith(RobolectricTestRunner.class)
public class DurationSoapElementTest {

   @Test
   public void aNegativeDurationIsWrittenWithItsSign() throws Exception {
      Value delai = Value.create(XsdPrimitive.DURATION);
      // Expected text: one day and two hours, written with a leading minus and with every field
      // down to the seconds, zeros included.
      delai.setWDValue(new WDDuree(1, 2, 0, 0, 0, -1));
      SerializationEnvelope envelope = new SerializationEnvelope(110);
      SoapRequest.nullCoder.register(envelope);
      envelope.setBodyOut(new SoapNode("urn:test", "Op").addProperty("delai", delai));
      XmlSerializer writer = XmlPullParserFactory.newInstance().newSerializer();
      StringWriter xml = new StringWriter();
      writer.setOutput(xml);
      envelope.write(writer);
      writer.endDocument();
      // The whole XML is passed as the failure message, so a mismatch shows what was actually
      // written.
      assertTrue(xml.toString(), xml.toString().contains(">-P0Y0M1DT2H0M0S<"));
   }

   @Test
   public void aFractionOfASecondIsReadAsMilliseconds() {
      DurationSoapElement delai = new DurationSoapElement();
      delai.setValue("PT1.5S");
      // The 1.5 seconds come back as 1.500, a three-digit millisecond fraction, and the absent
      // year, month, day, hour and minute fields are written as zeros.
      assertEquals("P0Y0M0DT0H0M1.500S", delai.toString());
   }
}
