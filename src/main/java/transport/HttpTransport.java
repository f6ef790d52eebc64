/*
 * Serializes the envelope to UTF-8 bytes in memory and opens a connection, HTTPS when the address
 * starts with https: in any case. It posts the bytes with SOAP headers, then parses the answer
 * back into the same envelope. The request and answer text go into debugData before parsing. An
 * error status with a body is still parsed, so a fault reaches the envelope before IOException is
 * thrown.
 */
package transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

import android.content.Context;

import protocol.Envelope;
import protocol.HttpHeader;

/**
 * Sends a SOAP envelope to the service's address over HTTP(S) and reads the answer into the same envelope.
 */
public class HttpTransport {
   public String url;
   public Object proxy;
   public int timeout;
   public String xmlHeader;
   public Context context;
   /** The last request and answer, for the log. */
   public String debugData;

   public HttpTransport(String url, Object proxy, int timeout) {
      this.url = url;
      this.proxy = proxy;
      this.timeout = timeout;
   }

   public String getUrl() {
      return url;
   }

   public void setXmlHeader(String xmlHeader) {
      this.xmlHeader = xmlHeader;
   }

   public void setContext(Context context) {
      this.context = context;
   }

   public Connection getConnection() throws IOException {
      return url.regionMatches(true, 0, "https:", 0, 6) ? new SecureConnection(url, proxy, timeout) : new Connection(url, proxy, timeout);
   }

   /**
    * Posts the envelope with the SOAP action and the headers (HttpHeader) given; answers the answer's headers.
    */
   public List call(String soapAction, Envelope envelope, List headers) throws IOException, XmlPullParserException {
      ByteArrayOutputStream request = new ByteArrayOutputStream();
      XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
      factory.setNamespaceAware(true);
      XmlSerializer writer = factory.newSerializer();
      // The given header is written as raw bytes ahead of the serializer, so startDocument is
      // skipped to avoid a second declaration.
      if (xmlHeader != null) {
         request.write(xmlHeader.getBytes(StandardCharsets.UTF_8));
         writer.setOutput(request, "UTF-8");
      }
      else {
         writer.setOutput(request, "UTF-8");
         writer.startDocument("UTF-8", null);
      }
      envelope.write(writer);
      writer.endDocument();

      HttpURLConnection connection = getConnection().open();
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      String action = soapAction != null ? soapAction : "";
      // Version 120 sends the action as a parameter of the application/soap+xml type; any other
      // version uses text/xml and a quoted SOAPAction header.
      if (envelope.getVersion() == 120) {
         connection.setRequestProperty("Content-Type", "application/soap+xml;charset=utf-8;action=\"" + action + "\"");
      }
      else {
         connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
         connection.setRequestProperty("SOAPAction", "\"" + action + "\"");
      }
      // These are set after the content type, so a header with the same key replaces it; each
      // element must be an HttpHeader or the cast throws.
      if (headers != null) {
         for (Object header : headers) {
            connection.setRequestProperty(((HttpHeader)header).key, ((HttpHeader)header).value);
         }
      }
      try (OutputStream out = connection.getOutputStream()) {
         request.writeTo(out);
      }
      int status = connection.getResponseCode();
      byte[] answer;
      // From status 400 on, the body comes from the error stream, which can be null; no body gives
      // an empty array.
      try (InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
         answer = (in != null ? in.readAllBytes() : new byte[0]);
      }
      debugData = request.toString("UTF-8") + "\n" + new String(answer, StandardCharsets.UTF_8);
      // An error with no body has nothing to parse and fails at once.
      if (status >= 400 && answer.length == 0) {
         throw new IOException("HTTP " + status);
      }
      XmlPullParser parser = factory.newPullParser();
      parser.setInput(new ByteArrayInputStream(answer), null);
      envelope.parse(parser);
      if (status >= 400) {
         throw new IOException("HTTP " + status);
      }
      List<HttpHeader> answerHeaders = new ArrayList<>();
      // Each value of a multi-valued header becomes its own HttpHeader.
      for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
         for (String value : field.getValue()) {
            answerHeaders.add(new HttpHeader(field.getKey(), value));
         }
      }
      return answerHeaders;
   }
}
