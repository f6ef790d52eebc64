package encoding.path;

import com.google.zxing.common.BitArray;

/**
 * Operation in a parser plan, describing how to assemble into output.
 */
public abstract class ParseOp {

    /** Root of an empty parse plan. */
    public static final ParseOp root = new LiteralOp(null, 0, 0);

    /**
     * Each op links only to its predecessor, and the chain ends at null after root.
     * ParseState.encode walks it backwards and reverses it.
     */
    public final ParseOp prev;

    public ParseOp(final ParseOp prev) {
        this.prev = prev;
    }

    public final ParseOp getPrev() {
        return prev;
    }

    /**
     * Add a literal to this operation chain.
     *
     * @param value
     *            literal value to record. {@code 0..(2^length)-1}.
     * @param length
     *            number of bits needed to store {@code value}.
     * @return a new operation that iterates this operation followed by writing
     *         {@code value}.
     */
    public final ParseOp appendLiteral(int value, int length) {
        // Ops are never changed once built. Appending returns a new node over the existing chain,
        // so several parse states can branch from one shared prefix.
        return new LiteralOp(this, value, length);
    }

    /**
     * Add a copy reference to this operation chain.
     *
     * @param pos
     *            starting position in the input buffer.
     * @param length
     *            length of the copy (number of proceeding bytes).
     * @return a new operation that iterates this operation followed by writing
     *         code to copy from {@code pos} for {@code length} bytes.
     */
    public final ParseOp appendCopy(int pos, int length) {
        return new CopyOp(this, pos, length);
    }

    /**
     * Emit this operation into the output buffer.
     *
     * @param buf
     *            output buffer.
     * @param text
     *            input text.
     */
    public abstract void emit(BitArray buf, byte[] text);
}
