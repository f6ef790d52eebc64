/*
 * Mutable holder for a decoded symbol's error-correction level, compact flag, column counts and
 * text, accessed through plain getters and setters. The column-count array is stored and returned
 * as the same reference, so any later change to it shows through.
 */
package barcode.pdf417;

public final class Pdf417ResultMetadata {
    public int errorCorrectionLevel;
    public boolean compact;
    public int[] columnCounts;
    public String text;

    public int[] getColumnCounts() {
        return this.columnCounts;
    }

    public int getErrorCorrectionLevel() {
        return this.errorCorrectionLevel;
    }

    public String getText() {
        return this.text;
    }

    public boolean isCompact() {
        return this.compact;
    }

    public void setColumnCounts(int[] columnCounts) {
        this.columnCounts = columnCounts;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public void setErrorCorrectionLevel(int errorCorrectionLevel) {
        this.errorCorrectionLevel = errorCorrectionLevel;
    }

    public void setText(String text) {
        this.text = text;
    }
}
