package qr;

/**
 * Emulates a pair of byte arrays data types.
 *
 */
public final class ByteArrayPair {

    /**
     * Holds both arrays by reference; neither is copied, and either may be null.
     */
    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    public byte[] getFirst() {
        return first;
    }

    public byte[] getSecond() {
        return second;
    }
}
