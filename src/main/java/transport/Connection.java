/*
 * Opens a new HttpURLConnection to one fixed address on each call, picking the proxy and timeouts
 * from the constructor's values.
 */
package transport;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

/**
 * The HTTP link to a service: its address, proxy and timeout; each request opens its own connection.
 */
public class Connection {
   public final String url;
   public final Object proxy;
   public final int timeout;
   public Object options;

   public Connection(String url, Object proxy, int timeout) {
      this.url = url;
      this.proxy = proxy;
      this.timeout = timeout;
   }

   public void applyOptions(Object options) {
      this.options = options;
   }

   public HttpURLConnection open() throws IOException {
      URL address = new URL(url);
      // A proxy that is not a java.net.Proxy, null included, falls back to a direct connection; a
      // scheme other than http or https makes this cast throw ClassCastException.
      HttpURLConnection connection = (HttpURLConnection)(proxy instanceof Proxy ? address.openConnection((Proxy)proxy) : address.openConnection());
      // Zero or less keeps the default timeouts.
      if (timeout > 0) {
         connection.setConnectTimeout(timeout);
         connection.setReadTimeout(timeout);
      }
      return connection;
   }
}
