/*
 * Builds the metrics of one of the twelve standard Type1 fonts. create maps a font name and bold
 * and italic flags to a FontType, the constructor stores it, and loadMetrics copies the AFM
 * figures PDFBox holds for that base font name into the inherited fields. Widths are kept per
 * WinAnsi code in an array indexed by code minus 32.
 */
package pdf;

import java.util.Locale;

import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.font.encoding.WinAnsiEncoding;

/**
 * Metrics of the standard Type1 fonts (Times, Helvetica, Courier and their styles), read from the
 * font metrics files that PDFBox ships, for the WinAnsi codes 32 to 255.
 */
public class StandardMetrics extends FontMetrics {

    public enum Family {
        HELVETICA, TIMES, COURIER
    }

    public enum FontType {
        /**
         * create relies on this declaration order: Times at 0 to 3, Helvetica at 4 to 7, Courier
         * at 8 to 11, each as plain, bold, italic, bold italic.
         */
        TIMES_ROMAN("Times-Roman"), TIMES_BOLD("Times-Bold"), TIMES_ITALIC("Times-Italic"), TIMES_BOLD_ITALIC("Times-BoldItalic"),
        HELVETICA("Helvetica"), HELVETICA_BOLD("Helvetica-Bold"), HELVETICA_OBLIQUE("Helvetica-Oblique"), HELVETICA_BOLD_OBLIQUE("Helvetica-BoldOblique"),
        COURIER("Courier"), COURIER_BOLD("Courier-Bold"), COURIER_OBLIQUE("Courier-Oblique"), COURIER_BOLD_OBLIQUE("Courier-BoldOblique");

        public final String baseFontName;

        FontType(String baseFontName) {
            this.baseFontName = baseFontName;
        }
    }

    public final FontType fontType;

    public StandardMetrics(FontType fontType) {
        this.fontType = fontType;
        // fontType is assigned before this call because loadMetrics reads it.
        loadMetrics();
    }

    /**
     * The family is read from the name (a standard name, or one holding "courier" or "times"),
     * else family is taken, else Helvetica. Bold and italic pick the style within the family.
     */
    public static StandardMetrics create(String name, boolean bold, boolean italic, Family family) {
        final String lower = name == null ? "" : name.toLowerCase(Locale.ROOT);
        // A name match overrides the family passed in, e.g. "Courier New" with Family.TIMES gives
        // Courier; a name matching none of the three keeps the given family.
        if (lower.contains("courier")) {
            family = Family.COURIER;
        } else if (lower.contains("times")) {
            family = Family.TIMES;
        } else if (lower.contains("helvetica") || family == null) {
            family = Family.HELVETICA;
        }
        // Bold adds 1 and italic 2, e.g. "Arial", bold, no family: Helvetica, so 4 + 1 = 5,
        // HELVETICA_BOLD.
        final int style = (bold ? 1 : 0) + (italic ? 2 : 0);
        return new StandardMetrics(FontType.values()[family == Family.TIMES ? style : family == Family.HELVETICA ? 4 + style : 8 + style]);
    }

    public final FontType getFontType() {
        return fontType;
    }

    @Override
    public Encoding getEncoding() {
        return Encoding.WIN_ANSI;
    }

    @Override
    public int getFirstChar() {
        return 32;
    }

    @Override
    public int getLastChar() {
        return 255;
    }

    @Override
    public String getName() {
        return fontType.baseFontName;
    }

    @Override
    public void loadMetrics() {
        final org.apache.fontbox.afm.FontMetrics afm = Standard14Fonts.getAFM(fontType.baseFontName);
        bboxLeft = afm.getFontBBox().getLowerLeftX();
        ascent = afm.getAscender();
        descent = afm.getDescender();
        capHeight = afm.getCapHeight();
        underlinePosition = afm.getUnderlinePosition();
        stemWidth = afm.getUnderlineThickness();
        // 255 - 32 + 1 = 224 entries, one per code.
        widths = new int[getLastChar() - getFirstChar() + 1];
        for (int code = getFirstChar(); code <= getLastChar(); code++) {
            widths[code - getFirstChar()] = Math.round(afm.getCharacterWidth(WinAnsiEncoding.INSTANCE.getName(code)));
        }
        // For a fixed-pitch font the width of code 32, the space, is taken as the fixed width; -1
        // marks a proportional font.
        fixedWidth = afm.getIsFixedPitch() ? widths[0] : -1;
    }
}
