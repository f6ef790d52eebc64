/*
 * Static helpers that set, clear and test single bit positions or whole masks inside an int.
 */
package app.config;

public class BitUtils {

    /**
     * Java masks int shift counts to their low five bits, so position 33 acts on bit 1.
     */
    public static final int updateBit(int bits, int position, boolean bValue) {
        return bValue ? bits | (1 << position) : bits & (~(1 << position));
    }

    public static final boolean isBitSet(int bits, int position) {
        return ((bits >> position) & 1) == 1;
    }

    public static final boolean hasAllBits(int bits, int bitsToCheck) {
        // An empty mask of 0 always counts as fully present.
        return (bits & bitsToCheck) == bitsToCheck;
    }

    public static final boolean hasAnyBits(int bits, int bitsToCheck) {
        return (bits & bitsToCheck) != 0;
    }
}
