/*
 * Opens the connection as Connection does, then installs the given host name check when one was
 * set and the result is an HttpsURLConnection; otherwise the default check stays.
 */
package transport;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

/**
 * The HTTPS link to a service, with the host name check it was given.
 */
public class SecureConnection extends Connection {
   public HostnameVerifier hostnameVerifier;

   public SecureConnection(String url, Object proxy, int timeout) {
      super(url, proxy, timeout);
   }

   public void setHostnameVerifier(HostnameVerifier verifier) {
      hostnameVerifier = verifier;
   }

   @Override
   public HttpURLConnection open() throws IOException {
      HttpURLConnection connection = super.open();
      // A plain HTTP connection gets no verifier even when one is set.
      if (hostnameVerifier != null && connection instanceof HttpsURLConnection) {
         ((HttpsURLConnection)connection).setHostnameVerifier(hostnameVerifier);
      }
      return connection;
   }
}
