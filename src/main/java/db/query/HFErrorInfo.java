package db.query;

/**
 * An HF error's description: its number, name, message and the context it was raised in.
 */
public interface HFErrorInfo {
    HFErrorInfo copy();

    int getScale();

    int getId();

    String getName();

    String getType();

    String getLabel();

    String getDescription();

    String getContextKey();

    void release();

    String getFormat();

    String getHint();
}
