/*
 * Base for numbered PDF objects: write assigns the object number and then wraps the subclass's
 * writeBody between the "N 0 obj" header and endobj.
 */
package pdf;

import java.io.IOException;
import logging.Logger;

public abstract class PdfObject {
    public int objectNumber = -1;

    public final int getObjectNumber() {
        return objectNumber;
    }

    public final void write(int objectNumber, PdfDocument doc) throws IOException {
        // -1 marks an object that has not been written; the assert expects it still unset, so each
        // object gets a single number.
        Logger.assertUnset(this.objectNumber, -1L, "L'objet a déjà été écrit dans le document.");
        this.objectNumber = objectNumber;

        final PdfDocument.PdfWriter writer = doc.out;
        writer.writeLines(String.valueOf(objectNumber), " 0 obj");
        writeBody(doc);
        writer.writeLine("endobj");
    }

    public abstract void writeBody(PdfDocument doc) throws IOException;

    public abstract void release();
}
