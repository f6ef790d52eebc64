package xml;

/**
 * Qualified XML name: a namespace URI and a local part. Two names are equal when both parts are.
 */
public class QName {

   public String namespaceUri;
   public String localPart;

   public QName(String namespaceUri, String localPart) {
      this.namespaceUri = (namespaceUri != null ? namespaceUri : "");
      this.localPart = localPart;
   }

   public QName(String localPart) {
      this("", localPart);
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof QName
             && namespaceUri.equals(((QName)other).namespaceUri)
             && java.util.Objects.equals(localPart, ((QName)other).localPart);
   }

   @Override
   public int hashCode() {
      return namespaceUri.hashCode() * 31 + (localPart != null ? localPart.hashCode() : 0);
   }

   @Override
   public String toString() {
      return namespaceUri.isEmpty() ? localPart : "{" + namespaceUri + "}" + localPart;
   }
}
