package fr.pcsoft.wdjava.net.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

/**
 * HTTP settings of the web-service client: the proxy (none), the host name check of HTTPS links, and the options of
 * a connection as given.
 */
public final class HttpClientSettings {

   private HttpClientSettings() {
   }

   /** The proxy: null, a direct link. */
   public static Object D() {
      return null;
   }

   public static HostnameVerifier x() {
      return HttpsURLConnection.getDefaultHostnameVerifier();
   }

   public static Object d(int options) {
      return options;
   }
}
