/*
 * Compresses and decompresses whole byte arrays in memory in GZIP format. Null or empty input is
 * returned as the same reference, and any failure yields null instead of an exception.
 */
package app.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

    public static final byte[] gzipCompress(byte[] uncompressed) {
        if (uncompressed == null || uncompressed.length == 0) return uncompressed;

        byte[] result = null;
        // Half the input length is only the buffer's starting capacity; the buffer grows as
        // needed.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(uncompressed.length / 2);
        GZIPOutputStream os = null;
        try {
            try {
                os = new GZIPOutputStream(bos);
                os.write(uncompressed);
                bos.flush();
            } finally {
                // Closing the GZIP stream writes its trailer before the bytes are read.
                StreamUtils.closeQuietly(os);
            }
            result = bos.toByteArray();
        } catch (Exception e) {
            // Compression failed: null is returned.
        } finally {
            StreamUtils.closeQuietly(bos);
        }
        return result;
    }

    public static final byte[] gzipDecompress(byte[] compressed) {
        if (compressed == null || compressed.length == 0) return compressed;

        byte[] result = null;
        ByteArrayInputStream bis = null;
        ByteArrayOutputStream bos = null;
        GZIPInputStream is = null;
        try {
            bis = new ByteArrayInputStream(compressed);
            // The output buffer starts at the compressed size and grows as the data expands.
            bos = new ByteArrayOutputStream(compressed.length);
            is = new GZIPInputStream(bis);
            byte[] buffer = new byte[4096];
            int c;
            // Reads 4 KB chunks until read stops returning bytes at the end of the stream. Corrupt
            // or truncated data throws and ends in a null result.
            while ((c = is.read(buffer)) > 0) {
                bos.write(buffer, 0, c);
            }
            bos.flush();
            result = bos.toByteArray();
        } catch (Exception e) {
            // Decompression failed: null is returned.
        } finally {
            StreamUtils.closeQuietly(bos);
            // Closing the GZIP stream also closes bis beneath it.
            StreamUtils.closeQuietly(is);
        }
        return result;
    }

}
