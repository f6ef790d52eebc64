/*
 * Describes a text font for PDF output as a FontMetrics object plus a size, a style bit set and an
 * extra spacing value. Widths and vertical measures come from the metrics in units where 1000
 * spans the font size, scaled by size / 1000, and wrapText relies on stringWidth to break text
 * into lines. For standard metrics, the constructor derives the bold and italic bits from the font
 * type, and setStyle swaps in matching standard metrics when the style changes, keeping style and
 * metrics in step.
 */
package pdf;

import app.util.StringUtils;
import font.FontSpec;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.StringTokenizer;

public class PdfFont implements FontSpec {
    public static final int FONT_UNITS = 1000;

    // Style bits: 1 bold, 2 italic, 4 underline, 8 strike-through.
    public int style = 0;
    public float size = 12F;
    public double extraSpacing = 0;
    public FontMetrics metrics;

    // Constructor:
    public PdfFont(FontMetrics metrics) {
        this.metrics = metrics;
        if (isStandard()) {
            // Only the bold and italic variants set bits, and any other type leaves style at 0;
            // for example, COURIER_BOLD_OBLIQUE gives style 3.
            switch (((StandardMetrics) metrics).getFontType()) {
                case TIMES_BOLD:
                case HELVETICA_BOLD:
                case COURIER_BOLD:
                    style |= 1;
                    break;

                case TIMES_ITALIC:
                case HELVETICA_OBLIQUE:
                case COURIER_OBLIQUE:
                    style |= 2;
                    break;

                case TIMES_BOLD_ITALIC:
                case HELVETICA_BOLD_OBLIQUE:
                case COURIER_BOLD_OBLIQUE:
                    style |= 3;
                    break;
            }
        }
    }

    public PdfFont(String name, float sz, boolean isBold, boolean isItalic, boolean underline, boolean strikeThrough, int unit) {
        // The metrics come from StandardMetrics.create with the HELVETICA family argument, and the
        // underline and strike-through bits are added afterwards because they play no part in
        // choosing metrics.
        this(StandardMetrics.create(name, isBold, isItalic, StandardMetrics.Family.HELVETICA));
        if (underline) {
            style |= 4;
        }
        if (strikeThrough) {
            style |= 8;
        }
        size = sz;
        // The int unit argument is stored as extraSpacing; getUnit ignores it and returns 4.
        extraSpacing = unit;
    }

    public void init() {
    }

    // Méthodes publiques :
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || this.getClass() != o.getClass())
            return false;

        PdfFont pdfFont = (PdfFont) o;

        if (this.style != pdfFont.style)
            return false;
        if (Float.compare(this.size, pdfFont.size) != 0)
            return false;
        if (Double.compare(this.extraSpacing, pdfFont.extraSpacing) != 0)
            return false;
        // Metrics are compared through FontMetrics.equals, so two fonts built on separately loaded
        // but identical metrics can compare equal.
        return Objects.equals(this.metrics, pdfFont.metrics);
    }

    @Override
    public float getLetterSpacing() {
        return 0;
    }

    @Override
    public float getLineSpacing() {
        return 1;
    }

    @Override
    public String getName() {
        return metrics.getName();
    }

    @Override
    public float getSizeF() {
        return size;
    }

    @Override
    public final int getStyle() {
        return style;
    }

    @Override
    public int getUnit() {
        return 4;
    }

    @Override
    public int hashCode() {
        // The hash uses the same four fields as equals, so equal fonts hash alike.
        int result = metrics != null ? metrics.hashCode() : 0;
        result = 31 * result + style;
        result = 31 * result + (size != +0.0f ? Float.floatToIntBits(size) : 0);
        long temp = Double.doubleToLongBits(extraSpacing);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public FontMetrics getMetrics() {
        return metrics;
    }

    @Override
    public boolean isBold() {
        // Each flag tests one bit, so style 3 is both bold and italic, and style 12 is both
        // underlined and struck through.
        return (style & 1) == 1;
    }

    @Override
    public boolean isDynamic() {
        return false;
    }

    @Override
    public boolean isItalic() {
        return (style & 2) == 2;
    }

    @Override
    public boolean isStrikeThrough() {
        return (style & 8) == 8;
    }

    @Override
    public boolean isUnderline() {
        return (style & 4) == 4;
    }

    /**
     * Breaks text into lines no wider than width, measured with stringWidth. Tokens are runs of
     * non-delimiters plus each space, tab, newline, carriage return or form feed as its own token.
     * A newline forces a break, a token that fits is appended, a token that does not fit starts a
     * new line, and a token wider than the whole width is split character by character. Empty text
     * gives an empty list.
     */
    public List<String> wrapText(String text, double width) {
        final List<String> lines = new LinkedList<>();
        if (!StringUtils.isEmpty(text)) {
            final double mWidth = stringWidth("m");
            // The capacity is only an estimate of how many "m" widths fit on a line; a zero "m"
            // width falls back to the default capacity.
            final StringBuilder line = mWidth > 0 ? new StringBuilder((int) (width / mWidth)) : new StringBuilder();
            final StringTokenizer tokenizer = new StringTokenizer(text, " \t\n\r\f", true);
            double tokenWidth;
            double lineWidth = 0;
            double charWidth;
            String chunk;
            int max;
            boolean first = true;
            char c;
            while (tokenizer.hasMoreTokens()) {
                chunk = tokenizer.nextToken();
                if ("\n".equals(chunk)) {
                    // The current line is emitted even when empty, so consecutive newlines produce
                    // empty strings in the result.
                    lines.add(stripLeadingSpace(line.toString(), first));
                    line.setLength(0);
                    // A new paragraph starts: its first line keeps its leading space.
                    first = true;
                    lineWidth = 0;
                } else {
                    // For non-standard metrics stringWidth returns 0, so every token fits and
                    // lines break only at newline tokens.
                    tokenWidth = stringWidth(chunk);
                    if (lineWidth + tokenWidth <= width) {
                        line.append(chunk);
                        lineWidth += tokenWidth;
                    } else {
                        // With width 50, a line already at 30 and a token of 40, the total 70
                        // overflows but 40 fits alone, so the next branch flushes the line and
                        // starts a new one at 40.
                        if (tokenWidth > width) {
                            if (line.length() > 0) {
                                lines.add(stripLeadingSpace(line.toString(), first));
                                line.setLength(0);
                                lineWidth = 0;
                                first = false;
                            }
                            // The token alone is too wide: split it character by character.
                            max = chunk.length();
                            for (int i = 0; i < max; i++) {
                                c = chunk.charAt(i);
                                charWidth = stringWidth(String.valueOf(c));
                                // The running width includes the new character, so the first
                                // character that would pass the limit starts the next line with
                                // lineWidth equal to its own width.
                                lineWidth += charWidth;
                                if (lineWidth <= width) {
                                    line.append(c);
                                } else {
                                    lines.add(stripLeadingSpace(line.toString(), first));
                                    line.setLength(0);
                                    line.append(c);
                                    first = false;
                                    lineWidth = charWidth;
                                }
                            }
                        } else {
                            if (line.length() > 0) {
                                lines.add(stripLeadingSpace(line.toString(), first));
                                line.setLength(0);
                                // After the first line of a paragraph is emitted, later lines in
                                // that paragraph lose one leading space.
                                first = false;
                            }
                            line.append(chunk);
                            lineWidth = tokenWidth;
                        }
                    }
                }
            }
            // The last partial line is flushed here; text that ends in a newline adds no extra
            // empty line at this point.
            if (line.length() > 0) {
                lines.add(stripLeadingSpace(line.toString(), first));
            }
        }
        return lines;
    }

    @Override
    public String toString() {
        return "[PDFFont : " + getName() + "]";
    }

    public final void setSize(float size) {
        this.size = size;
    }

    public final void setStyle(int style) {
        if (this.style != style) {
            if (isStandard()) {
                final String name = getName();
                final boolean isBold = (style & 1) == 1;
                final boolean isItalic = (style & 2) == 2;
                // For standard fonts, any style change, even one that only touches the underline
                // bit, re-creates the metrics from the current name and the new bold and italic
                // bits, this time with a null family argument.
                metrics = StandardMetrics.create(name, isBold, isItalic, null);
            }
            this.style = style;
        }
    }

    public final double getDescent() {
        // A descent of -207 at size 12 gives -2.484; getHeight subtracts it, so an ascent of 718
        // and a descent of -207 at size 10 give 9.25.
        return (double) metrics.descent * size / FONT_UNITS;
    }

    public final double getExtraSpacing() {
        return extraSpacing;
    }

    public final double getAscent() {
        return (double) metrics.ascent * size / FONT_UNITS;
    }

    public final double getHeight() {
        return getAscent() - getDescent();
    }

    public final double getUnderlineOffset() {
        // With underlinePosition -100, size 10 and stemWidth 50, this gives 10 * -100 / -1000 =
        // 1.0 plus half of 0.5, which is 1.25.
        return size * metrics.underlinePosition / -FONT_UNITS + getStemWidth() / 2;
    }

    public final double getStemWidth() {
        return metrics.stemWidth * size / FONT_UNITS;
    }

    /**
     * Sums charWidth only for standard metrics, so any other metrics give 0 for every string. For
     * example, widths 556 and 278 at size 12 give 834 * 12 / 1000 = 10.008.
     */
    public double stringWidth(String text) {
        double l = 0;
        if (!StringUtils.isEmpty(text)) {
            boolean standard = isStandard();
            char c;
            int max = text.length();
            for (int i = 0; i < max; i++) {
                c = text.charAt(i);
                if (standard) {
                    l += metrics.charWidth(c);
                }
            }
            l = l * size / FONT_UNITS;
        }
        return l;
    }

    public final boolean isStandard() {
        return metrics instanceof StandardMetrics;
    }

    public final String stripLeadingSpace(String text, boolean keepLeadingSpace) {
        // At most one leading space is removed, and only when keepLeadingSpace is false; tabs or a
        // second space remain.
        if (!keepLeadingSpace && text.length() > 0 && text.charAt(0) == ' ') {
            text = text.substring(1);
        }
        return text;
    }
}
