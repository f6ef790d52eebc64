/*
 * Writes a Type1 font dictionary that names a base font and one of the FontMetrics encodings.
 * release clears both fields, so it must run only after writeBody.
 */
package pdf;

import java.io.IOException;

public class FontDictionary extends PdfObject {
    public String baseFontName;
    public FontMetrics.Encoding encoding;

    public FontDictionary(String baseFontName, FontMetrics.Encoding encoding) {
        this.baseFontName = baseFontName;
        this.encoding = encoding;
    }

    @Override
    public void writeBody(PdfDocument doc) throws IOException {
        final PdfDocument.PdfWriter writer = doc.out;
        writer.writeDictStart();
        writer.writeLine("/Type /Font");
        writer.writeLine("/Subtype /Type1");
        writer.writeLines("/BaseFont /", baseFontName);
        // encoding must be non-null here, and its encodingName is written; for example, WIN_ANSI
        // gives /Encoding /WinAnsiEncoding.
        writer.writeLines("/Encoding /", encoding.encodingName);
        writer.writeDictEnd();
    }

    public final FontMetrics.Encoding getEncoding() {
        return encoding;
    }

    public final String getBaseFontName() {
        return baseFontName;
    }

    @Override
    public void release() {
        baseFontName = null;
        encoding = null;
    }
}
