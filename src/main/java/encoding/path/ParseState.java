package encoding.path;

import com.google.zxing.common.BitArray;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Immutable encoding state. Each parse state tracks:
 *
 * <ul>
 * <li>the chain of operations appended so far;
 * <li>the current mode;
 * <li>the number of pending bytes not yet closed by {@link #finish(int)};
 * <li>the total number of bits used.
 * </ul>
 */
public final class ParseState {

    /** Initial parsing state before any data has been scanned. */
    public static final ParseState initial = new ParseState(ParseOp.root, 0, 0, 0);

    /** @return number of pending bytes of the current copy. */
    public int getLength() {
        return length;
    }

    /**
     * Advance the parse state by one byte.
     *
     * <p>
     * If {@code this} state is in mode 2 or 4, the transition to mode 0 is
     * appended first. The pending byte count is then increased by one and its
     * cost added to the bits. When the count reaches 2078 the run is closed with
     * {@link #finish(int)}.
     *
     * @param literal
     *            current input position; {@code literal + 1} ends the run when
     *            it is closed.
     * @return a new state prepared from {@code this}.
     */
    public ParseState advance(int literal) {
        @SuppressWarnings("hiding")
        final ParseOp op;
        int mode = this.mode;
        int bits = this.bits;

        // Pending bytes are never counted in modes 2 or 4. From those modes the transition to mode
        // 0 is written first and its bit count charged.
        if (mode == 4 || mode == 2) {
            // The low 16 bits hold the code value and the high 16 bits its width in bits.
            op = this.op.appendLiteral(ModeTables.TRANSITIONS[mode][0] & 0xffff, //
                    ModeTables.TRANSITIONS[mode][0] >> 16);
            bits += ModeTables.TRANSITIONS[mode][0] >> 16;
            mode = 0;
        } else {
            op = this.op;
        }

        final int length = this.length;
        // Byte cost depends on the run length before this byte. The 1st and 32nd bytes cost 18
        // bits, the 63rd costs 9, and all others cost 8. A 3-byte run costs 18+8+8 = 34 bits.
        bits += length == 0 ? 18 : length == 31 ? 18 : length == 62 ? 9 : 8;
        ParseState next = new ParseState(op, mode, length + 1, bits);
        // A run holds at most 2078 bytes. The 2078th byte closes it as a copy ending at literal +
        // 1, and the next byte starts a new run.
        if (length + 1 == 2078) {
            next = next.finish(literal + 1);
        }
        return next;
    }

    /**
     * Switch parsing encoding mode and append a value in the new mode.
     *
     * <p>
     * If {@code newMode} differs from the current mode, the transition code is
     * appended first (low 16 bits: value, high 16 bits: bit count) and its cost
     * is added to {@code bits}. The pending byte count of the result is 0.
     *
     * @param newMode
     *            next mode to enter.
     * @param pos
     *            value appended after the transition, written with 4 bits in
     *            mode 2 and 5 bits otherwise.
     * @return new state in the new mode.
     */
    public ParseState switchMode(int newMode, int pos) {
        int bits = this.bits;
        ParseOp op = this.op;

        final int mode = this.mode;
        if (newMode != mode) {
            op = op.appendLiteral( //
                    ModeTables.TRANSITIONS[mode][newMode] & 0xffff, //
                    ModeTables.TRANSITIONS[mode][newMode] >> 16);
            bits += ModeTables.TRANSITIONS[mode][newMode] >> 16;
        }

        // Values are 4 bits wide in mode 2 and 5 bits otherwise, and that same width is charged to
        // bits.
        int type = newMode == 2 ? 4 : 5;
        op = op.appendLiteral(pos, type);
        return new ParseState(op, newMode, 0, bits + type);
    }

    /**
     * Pack the state plan as bits.
     *
     * @param text
     *            input text, encoded using this state plan.
     * @return output buffer.
     */
    public BitArray encode(byte[] text) {
        // Closes the last pending run at text.length so it is emitted. The chain is linked newest
        // to oldest, so it is reversed here and emitted in append order.
        ParseState s = finish(text.length);
        LinkedList<ParseOp> todo = new LinkedList<ParseOp>();
        for (ParseOp p = s.getOp(); p != null; p = p.getPrev()) {
            todo.addFirst(p);
        }

        BitArray buf = new BitArray();
        for (ParseOp p : todo) {
            p.emit(buf, text);
        }
        return buf;
    }

    /**
     * Compare two parsing states.
     *
     * <p>
     * The cost of {@code this} is its bits plus the transition to the mode of
     * {@code b}, plus 10 bits when {@code b} has pending bytes and {@code this}
     * has none or more than {@code b}.
     *
     * @param b
     *            the other state.
     * @return true if that cost is not greater than the bits of {@code b}.
     */
    public boolean isCheaperThan(ParseState b) {
        // Charges this state for reaching b's mode. The 10-bit penalty applies when b is mid-run
        // and this state has no run or a longer one. Ties count as cheaper.
        int a_cost = bits + (ModeTables.TRANSITIONS[mode][b.mode] >> 16);
        if (b.length > 0 && (length == 0 || length > b.length)) {
            a_cost += 10;
        }
        return a_cost <= b.bits;
    }

    /** @return total number of bits in the tracked state. */
    public int getBits() {
        return bits;
    }

    /**
     * Close the pending bytes as a copy ending at {@code pos}.
     *
     * @param pos
     *            end position of the copy.
     * @return {@code this} when no byte is pending, else the closed state.
     */
    public ParseState finish(int pos) {
        @SuppressWarnings("hiding")
        final ParseOp op;
        if (length != 0) {
            // The copy starts length bytes before pos. For example, 5 pending bytes closed at 20
            // copy positions 15..19. Bits are unchanged because each byte was charged in advance.
            op = this.op.appendCopy(pos - length, length);
            return new ParseState(op, mode, 0, bits);
        }
        return this;
    }

    /**
     * Append the code {@code DISTANCE_CODES[mode][bucket]} (4 bits in mode 2, 5
     * bits otherwise) followed by a 5-bit value, staying in the current mode.
     */
    public ParseState addDistance(int bucket, int distance) {
        ParseOp op;
        // Same width rule as switchMode: 4 bits in mode 2, else 5.
        int length = mode == 2 ? 4 : 5;
        op = this.op.appendLiteral( //
                ModeTables.DISTANCE_CODES[mode][bucket], //
                length);
        op = op.appendLiteral(distance, 5);
        return new ParseState(op, mode, 0, bits + length + 5);
    }

    public int getMode() {
        return mode;
    }

    public ParseOp getOp() {
        return op;
    }

    public final ParseOp op;

    public final int bits;

    public final int mode;

    public final int length;

    public ParseState(final ParseOp op, final int mode, final int length,
            final int bits) {
        this.op = op;
        this.mode = mode;
        this.length = length;
        this.bits = bits;
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d",
                ModeTables.MODE_NAMES[mode], bits, length);
    }
}
