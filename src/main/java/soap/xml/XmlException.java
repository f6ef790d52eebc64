package soap.xml;

/**
 * An XML document that could not be read: the message, and the system's own message of the cause.
 */
public class XmlException extends Exception {

   public String messageSysteme;

   public XmlException(String message, String messageSysteme) {
      super(message);
      this.messageSysteme = messageSysteme;
   }

   public String getMesssageSysteme() {
      return messageSysteme;
   }
}
