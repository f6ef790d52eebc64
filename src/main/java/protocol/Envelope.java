package protocol;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * What the HTTP transport sends and reads back: a SOAP envelope of version 110 (SOAP 1.1) or 120 (SOAP 1.2).
 */
public interface Envelope {
   String ENV_11 = "http://schemas.xmlsoap.org/soap/envelope/";
   String ENV_12 = "http://www.w3.org/2003/05/soap-envelope";

   int getVersion();

   void write(XmlSerializer writer) throws IOException;

   /** Reads the answer; a SOAP fault is thrown as an IOException carrying its text. */
   void parse(XmlPullParser parser) throws IOException, XmlPullParserException;
}
