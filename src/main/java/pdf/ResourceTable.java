package pdf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The resources of the document's pages: the fonts by name and the images, each named in the
 * dictionary by its prefix and object number (/F&lt;n&gt;, /Im&lt;n&gt;) as the painter names them in
 * the page contents.
 */
public class ResourceTable extends PdfObject {
    public LinkedHashMap<String, FontDictionary> fonts = new LinkedHashMap<>();
    public ArrayList<ImageObject> images = new ArrayList<>();

    public final FontDictionary getFont(String name) {
        return fonts.get(name);
    }

    /** False when a font of that name is already there. */
    public final boolean addFont(FontDictionary font) {
        if (fonts.containsKey(font.getBaseFontName())) {
            return false;
        }
        fonts.put(font.getBaseFontName(), font);
        return true;
    }

    /** False when the image is already there. */
    public final boolean addImage(ImageObject image) {
        if (images.contains(image)) {
            return false;
        }
        images.add(image);
        return true;
    }

    @Override
    public void writeBody(PdfDocument doc) throws IOException {
        final PdfDocument.PdfWriter writer = doc.out;
        writer.writeDictStart();
        writer.writeLine("/ProcSet [/PDF /Text /ImageC]");
        if (!fonts.isEmpty()) {
            writer.writeLine("/Font <<");
            for (FontDictionary font : fonts.values()) {
                writer.writeLines(PdfPainter.FONT_PREFIX, String.valueOf(font.getObjectNumber()), " ", String.valueOf(font.getObjectNumber()), " 0 R");
            }
            writer.writeLine(">>");
        }
        if (!images.isEmpty()) {
            writer.writeLine("/XObject <<");
            for (ImageObject image : images) {
                writer.writeLines(PdfPainter.IMAGE_PREFIX, String.valueOf(image.getObjectNumber()), " ", String.valueOf(image.getObjectNumber()), " 0 R");
            }
            writer.writeLine(">>");
        }
        writer.writeDictEnd();
    }

    @Override
    public void release() {
        for (FontDictionary font : fonts.values()) {
            font.release();
        }
        fonts.clear();
        for (ImageObject image : images) {
            image.release();
        }
        images.clear();
    }
}
