package encoding.path;

import com.google.zxing.common.BitArray;

/**
 * Operation that copies length bytes of the input from pos, behind binary-shift codes: one shift
 * with a 5-bit count for up to 31 bytes, two for up to 62, one with a 16-bit count above.
 */
public final class CopyOp extends ParseOp {

    public final int pos;
    public final int length;

    public CopyOp(ParseOp prev, int pos, int length) {
        super(prev);
        this.pos = pos;
        this.length = length;
    }

    @Override
    public void emit(BitArray buf, byte[] text) {
        for (int i = 0; i < length; i++) {
            if (i == 0 || (i == 31 && length <= 62)) {
                buf.appendBits(31, 5);
                if (length > 62) {
                    buf.appendBits(length - 31, 16);
                } else if (i == 0) {
                    buf.appendBits(Math.min(length, 31), 5);
                } else {
                    buf.appendBits(length - 31, 5);
                }
            }
            buf.appendBits(text[pos + i], 8);
        }
    }
}
