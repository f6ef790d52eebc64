package serialization;

/** A value that can't be written or read in the format: its message, the cause's text and a code. */
public class SerializationException extends Exception {
   private final int code;

   public SerializationException(String message, int code) {
      super(message);
      this.code = code;
   }

   public SerializationException(String message, String detail, int code) {
      super(detail == null || detail.isEmpty() ? message : message + " (" + detail + ")");
      this.code = code;
   }

   public int getCode() {
      return code;
   }
}
