/*
 * Builds ParseState values from ParseState.initial by chained calls, then compares the BitArray
 * that encode writes with one appended by hand. It also checks that getBits, the cost a state
 * counts up, equals the size of what encode actually writes.
 */
package encoding.path;

import static org.junit.Assert.assertEquals;

import com.google.zxing.common.BitArray;
import org.junit.Test;

public class ParseStateTest {

    @Test
    public void bytesAreCopiedBehindABinaryShiftAndCostWhatIsCounted() {
        byte[] text = "ab".getBytes();
        // Two advance steps, over indices 0 and 1 of the text that is only handed to encode below.
        ParseState s = ParseState.initial.advance(0).advance(1);
        BitArray bits = s.encode(text);
        BitArray expected = new BitArray();
        // Expected stream: a 5-bit 31, a 5-bit 2 equal to the number of copied bytes, then 'a' and
        // 'b' as 8 bits each, so 5 + 5 + 8 + 8 = 26 bits.
        expected.appendBits(31, 5);
        expected.appendBits(2, 5);
        expected.appendBits('a', 8);
        expected.appendBits('b', 8);
        assertEquals(expected, bits);
        // The counted cost must equal the written size exactly, here 26 bits.
        assertEquals(s.getBits(), bits.getSize());
    }

    @Test
    public void switchingFromDigitToLowerLatchesThroughUpper() {
        ParseState s = ParseState.initial.switchMode(2, 5).switchMode(1, 3);
        // An empty text, so the stream holds only the codes that change modes.
        BitArray bits = s.encode(new byte[0]);
        BitArray expected = new BitArray();
        // Five codes, 5 + 4 + 4 + 5 + 5 = 23 bits: after the first 5-bit code come two 4-bit ones,
        // then the width returns to 5.
        expected.appendBits(30, 5);
        expected.appendBits(5, 4);
        expected.appendBits(14, 4);
        expected.appendBits(28, 5);
        expected.appendBits(3, 5);
        assertEquals(expected, bits);
        assertEquals(s.getBits(), bits.getSize());
    }
}
