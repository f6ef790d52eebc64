package protocol;

/**
 * One HTTP header line of a request or an answer.
 */
public class HttpHeader {
   public final String key;
   public final String value;

   public HttpHeader(String key, String value) {
      this.key = key;
      this.value = value;
   }
}
