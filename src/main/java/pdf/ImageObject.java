/*
 * Writes an image XObject whose data is copied byte for byte from the given stream and declared as
 * DCT-encoded, 8-bit DeviceRGB. The caller must pass the stream's exact byte count as length,
 * because it is written into the dictionary before any byte is read.
 */
package pdf;

import java.io.IOException;
import java.io.InputStream;

public class ImageObject extends PdfObject {
    public InputStream stream;
    public long length;
    public int width;
    public int height;

    public ImageObject(InputStream stream, int width, int height, long length) {
        this.width = width;
        this.height = height;
        this.length = length;
        this.stream = stream;
    }

    @Override
    public void writeBody(PdfDocument doc) throws IOException {
        final PdfDocument.PdfWriter writer = doc.out;
        writer.writeDictStart();
        writer.writeLine("/Type /XObject");
        writer.writeLine("/Subtype /Image");
        writer.writeLine("/Filter /DCTDecode");
        writer.writeLines("/Width ", String.valueOf(width));
        writer.writeLines("/Height ", String.valueOf(height));
        writer.writeLine("/ColorSpace /DeviceRGB");
        writer.writeLine("/BitsPerComponent 8");
        writer.writeLines("/Length ", String.valueOf(length));
        writer.writeDictEnd();
        writer.writeEmptyBlock();
        int n;
        final int buffSize = 4092;
        final byte[] buffer = new byte[buffSize];
        // The loop stops only when read returns a negative count; a read of 0 bytes writes nothing
        // and continues.
        while ((n = stream.read(buffer)) >= 0) {
            writer.write(buffer, 0, n);
        }
        writer.writeNewline();
        writer.writeEmptyLine();
        // The reference is dropped but this class never closes the stream, so closing stays with
        // the code that opened it.
        stream = null;
    }

    @Override
    public void release() {
        stream = null;
    }
}
