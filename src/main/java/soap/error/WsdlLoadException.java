package soap.error;

/**
 * A web-service description that could not be loaded, or a SOAP exchange that failed: the message shown, the system's
 * own message and an error code.
 */
public class WsdlLoadException extends Exception {

   public String messageSysteme;
   public int code;

   public WsdlLoadException(String message, int code) {
      this(message, null, code);
   }

   public WsdlLoadException(String message, String messageSysteme, int code) {
      super(message);
      this.messageSysteme = messageSysteme;
      this.code = code;
   }

   public String getMesssageSysteme() {
      return messageSysteme != null ? messageSysteme : getMessage();
   }
}
