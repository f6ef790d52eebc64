/*
 * Checks the QR mask evaluator: the penalty of an all-zero matrix, which cells mask 0 covers, and
 * the rejection of a pattern id outside the valid range.
 */
package qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MaskEvaluatorTest {

    @Test
    public void runPenaltyCountsRowsAndColumnsAndMaskIdsAreChecked() {
        ByteMatrix m = new ByteMatrix(6, 5);
        m.fill((byte) 0);
        // Five rows of 6 cost 4 each, six columns of 5 cost 3 each.
        assertEquals(5 * 4 + 6 * 3, MaskEvaluator.computePenalty(m));
        // Mask 0 covers cells whose coordinates add up to an even number: 1+1 is masked, 1+2 is
        // not.
        assertTrue(MaskEvaluator.isMaskedAt(0, 1, 1));
        assertFalse(MaskEvaluator.isMaskedAt(0, 1, 2));
        try {
            // QR defines patterns 0 to 7, so 8 is the first id that must be refused.
            MaskEvaluator.isMaskedAt(8, 0, 0);
        } catch (IllegalArgumentException e) {
            assertEquals("Invalid mask pattern: 8", e.getMessage());
            return;
        }
        throw new AssertionError("mask 8 accepted");
    }
}
