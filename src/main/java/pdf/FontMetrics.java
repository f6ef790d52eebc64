/*
 * Holds one font's measurements: bounding-box left edge, ascent, descent, cap height, underline
 * position, stem width and character widths. Subclasses supply the encoding, the character range,
 * the name and loadMetrics. charWidth reads either a single fixed width or a table indexed from
 * code 32. equals and hashCode compare all the numeric fields, so two objects of the same class
 * with identical values count as equal. clear returns every field to the unloaded state, in which
 * hasMetrics reports false.
 */
package pdf;

import app.util.StringUtils;

import java.util.Arrays;

public abstract class FontMetrics {

    public enum Encoding {
        STANDARD("StandardEncoding"),
        MAC_ROMAN("MacRomanEncoding"),
        WIN_ANSI("WinAnsiEncoding");

        public String encodingName;

        Encoding(String encodingName) {
            this.encodingName = encodingName;
        }

        /**
         * Builds a new array on each call, so a caller can modify its copy without affecting other
         * callers.
         */
        public static Encoding[] allEncodings() {
            return new Encoding[]{STANDARD, MAC_ROMAN, WIN_ANSI};
        }

        public final String getEncodingName() {
            return encodingName;
        }
    }

    public float bboxLeft;
    public float descent;
    public float capHeight;
    public float ascent = 0;
    public float underlinePosition = 0;
    public float stemWidth = 0;
    /**
     * The table is indexed by character code minus 32, so slot 0 holds code 32 and a table
     * covering codes 32..255 needs 224 entries.
     */
    public int[] widths = null;
    /**
     * Any value not above zero means widths come from the table; a positive value gives every
     * character that width.
     */
    public int fixedWidth = -1;

    public abstract Encoding getEncoding();

    public abstract int getFirstChar();

    public abstract int getLastChar();

    public abstract String getName();

    public final int charWidth(char letter) {
        int width;
        // With fixedWidth 600, every character returns 600 whatever its code, and widths is never
        // read.
        if (fixedWidth > 0) {
            width = fixedWidth;
        } else {
            // Codes outside 32..255 get width 0 instead of indexing the table; for example, code
            // 65 reads widths[33]. In this branch, widths must be non-null and long enough for the
            // code.
            final int code = StringUtils.encodeChar(letter);
            if (code >= 32 && code <= 255) {
                width = widths[code - 32];
            } else {
                width = 0;
            }
        }

        return width;
    }

    public abstract void loadMetrics();

    public final double getBBoxLeft() {
        return bboxLeft;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || this.getClass() != o.getClass())
            return false;

        final FontMetrics that = (FontMetrics) o;

        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(this.bboxLeft, that.bboxLeft) != 0)
            return false;
        if (Float.compare(this.descent, that.descent) != 0)
            return false;
        if (Float.compare(this.capHeight, that.capHeight) != 0)
            return false;
        if (Float.compare(this.ascent, that.ascent) != 0)
            return false;
        if (Float.compare(this.underlinePosition, that.underlinePosition) != 0)
            return false;
        if (Float.compare(this.stemWidth, that.stemWidth) != 0)
            return false;
        if (this.fixedWidth != that.fixedWidth)
            return false;
        return Arrays.equals(this.widths, that.widths);
    }

    public final double getDescentValue() {
        return descent;
    }

    public final double getCapHeight() {
        return capHeight;
    }

    @Override
    public int hashCode() {
        // The != test is numeric, so both signed zeros hash to 0; equal objects still get equal
        // hashes.
        int result = bboxLeft != +0.0f ? Float.floatToIntBits(bboxLeft) : 0;
        result = 31 * result + (descent != +0.0f ? Float.floatToIntBits(descent) : 0);
        result = 31 * result + (capHeight != +0.0f ? Float.floatToIntBits(capHeight) : 0);
        result = 31 * result + (ascent != +0.0f ? Float.floatToIntBits(ascent) : 0);
        result = 31 * result + (underlinePosition != +0.0f ? Float.floatToIntBits(underlinePosition) : 0);
        result = 31 * result + (stemWidth != +0.0f ? Float.floatToIntBits(stemWidth) : 0);
        result = 31 * result + Arrays.hashCode(widths);
        result = 31 * result + fixedWidth;
        return result;
    }

    public final double getAscentValue() {
        return ascent;
    }

    public final boolean hasMetrics() {
        // Only these four fields are checked, so an object with only widths or fixedWidth set
        // still reports no metrics.
        return bboxLeft != 0 || descent != 0 || capHeight != 0 || ascent != 0;
    }

    /**
     * This is an overridable hook that by default does exactly what the final clear does.
     */
    public void reset() {
        clear();
    }

    public final void clear() {
        ascent = 0;
        capHeight = 0;
        descent = 0;
        bboxLeft = 0;
        underlinePosition = 0;
        stemWidth = 0;
        widths = null;
        fixedWidth = -1;
    }
}
