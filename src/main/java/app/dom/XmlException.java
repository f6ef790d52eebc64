package app.dom;

/**
 * An XML operation that failed: its message and its error code.
 */
public class XmlException extends Exception {

    public final int code;

    public XmlException(String message, int code) {
        super(message);
        this.code = code;
    }
}
