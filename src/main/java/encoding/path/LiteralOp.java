package encoding.path;

import com.google.zxing.common.BitArray;

/**
 * Operation that writes one literal value on a fixed number of bits.
 */
public final class LiteralOp extends ParseOp {

    public final int value;
    public final int length;

    public LiteralOp(ParseOp prev, int value, int length) {
        super(prev);
        this.value = value;
        this.length = length;
    }

    @Override
    public void emit(BitArray buf, byte[] text) {
        buf.appendBits(value, length);
    }
}
