package serialization;

/**
 * The envelope that a type adapter reads a value for.
 */
public interface ReadContext {
}
