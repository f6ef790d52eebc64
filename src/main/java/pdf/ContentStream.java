/*
 * Accumulates page drawing operators as text through chainable append methods, then writes them as
 * a PDF stream object in writeBody. When the debug setting pdf.no_compression is on, the text is
 * written raw with its character count as Length; otherwise the writer deflates it, and the object
 * declares /Filter /FlateDecode with the compressed byte count as Length. Both writeBody and
 * release drop the buffer, so all appends must happen before the stream is written.
 */
package pdf;

import fr.pcsoft.wdjava.core.application.AppConfig;
import app.stats.MathUtil;

import java.io.IOException;

public class ContentStream extends PdfObject {

    public StringBuilder buffer;
    public boolean noCompression;

    public ContentStream() {
        buffer = new StringBuilder();
        // The setting is read once per instance, so changing it later does not affect a stream
        // that already exists.
        noCompression = AppConfig.getBoolean(AppConfig.Section.DEBUG, "pdf.no_compression", false);
    }

    public final ContentStream appendChar(char chr) {
        buffer.append(chr);
        return this;
    }

    public final ContentStream appendDouble(double value) {
        // Doubles and floats both go through MathUtil.roundToDecimals with 2, so the text depends
        // on that helper's result, not on the raw value.
        buffer.append(MathUtil.roundToDecimals(value, 2));
        return this;
    }

    public final ContentStream appendFloat(float value) {
        buffer.append(MathUtil.roundToDecimals(value, 2));
        return this;
    }

    public final ContentStream appendInt(int value) {
        buffer.append(value);
        return this;
    }

    public final ContentStream appendString(String text) {
        buffer.append(text);
        return this;
    }

    @Override
    public void release() {
        buffer = null;
    }

    @Override
    public void writeBody(PdfDocument doc) throws IOException {
        final PdfDocument.PdfWriter writer = doc.out;
        writer.writeDictStart();

        final String content = buffer.toString();
        if (noCompression) {
            writer.writeLines("/Length ", String.valueOf(content.length()));
            writer.writeDictEnd();
            writer.writeEmptyBlock();
            writer.writeLine(content);
            writer.writeEmptyLine();
        } else {
            writer.writeLine("/Filter /FlateDecode");
            // Deflating has to come before Length is written, because the dictionary precedes the
            // data and the byte count is known only after compression.
            final byte[] bytes = writer.deflate(content);
            writer.writeLines("/Length ", String.valueOf(bytes.length));
            writer.writeDictEnd();
            writer.writeEmptyBlock();
            writer.write(bytes);
            writer.writeNewline();
            writer.writeEmptyLine();
        }
        // After this point the text is gone, and any further append would fail on the null buffer.
        buffer = null;
    }
}
