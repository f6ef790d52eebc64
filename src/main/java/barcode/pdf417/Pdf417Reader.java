/*
 * Decodes PDF417 barcodes from a bitmap. The detector finds symbols and returns eight result
 * points for each. Each point set goes to the scanning decoder together with minimum and maximum
 * module-width estimates, and the output becomes a Result that carries the error-correction level
 * and any extra metadata. Single decode asks the detector for one symbol and keeps the first
 * result. Multiple decode asks for all symbols and reports format or checksum failures as not
 * found. The width estimates come from horizontal distances between paired points, and the helpers
 * treat null points so that they never affect the extreme value.
 */
package barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.multi.MultipleBarcodeReader;

import com.google.zxing.common.DecoderResult;

import barcode.detect.BarcodeDetector;
import barcode.detect.DetectionResult;

import com.google.zxing.pdf417.PDF417ResultMetadata;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;

import java.util.ArrayList;
import java.util.Map;

public final class Pdf417Reader implements Reader, MultipleBarcodeReader {

    public static Result[] decodeAll(BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean multiple) throws NotFoundException, FormatException, ChecksumException {
        ArrayList results = new ArrayList();
        DetectionResult detectorResult = BarcodeDetector.detect(image, hints, multiple);
        // Points 4 to 7 go to the decoder as its top-left, bottom-left, top-right and bottom-right
        // points; all eight are kept on the Result.
        for (ResultPoint[] points : detectorResult.patterns) {
            DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.bits, points[4], points[5], points[6], points[7], getMinModuleWidth(points), getMaxModuleWidth(points));
            Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
            // The extra-metadata key is set only when the decoder supplied metadata.
            PDF417ResultMetadata metadata = (PDF417ResultMetadata) decoderResult.getOther();
            if (metadata != null) {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, metadata);
            }
            results.add(result);
        }
        // An empty detection gives an empty array, which decode turns into NotFoundException.
        return (Result[]) results.toArray(new Result[results.size()]);
    }

    /**
     * A null point yields 0, so it can never raise the maximum; the min variant below yields
     * Integer.MAX_VALUE so it never lowers the minimum.
     */
    public static int getColumnDistance(ResultPoint first, ResultPoint second) {
        if (first == null || second == null) {
            return 0;
        }
        return (int) Math.abs(first.getX() - second.getX());
    }

    public static int getMaxModuleWidth(ResultPoint[] points) {
        // Spans between points 6-2 and 7-3 are scaled by 17/18 before comparison. Example: spans
        // 180, 190, 170 and 171 give max(180, 179, 170, 161) = 180.
        return Math.max(Math.max(getColumnDistance(points[0], points[4]), (getColumnDistance(points[6], points[2]) * 17) / 18), Math.max(getColumnDistance(points[1], points[5]), (getColumnDistance(points[7], points[3]) * 17) / 18));
    }

    public static int getMinColumnDistance(ResultPoint first, ResultPoint second) {
        if (first == null || second == null) {
            return Integer.MAX_VALUE;
        }
        return (int) Math.abs(first.getX() - second.getX());
    }

    public static int getMinModuleWidth(ResultPoint[] points) {
        // With the same spans 180, 190, 170 and 171, the minimum is min(180, 179, 170, 161) = 161.
        return Math.min(Math.min(getMinColumnDistance(points[0], points[4]), (getMinColumnDistance(points[6], points[2]) * 17) / 18), Math.min(getMinColumnDistance(points[1], points[5]), (getMinColumnDistance(points[7], points[3]) * 17) / 18));
    }

    @Override
    public Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException {
        return decodeMultiple(image, null);
    }

    /**
     * Holds no fields, so there is no state to reset between calls.
     */
    @Override
    public void reset() {
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
        return decode(image, null);
    }

    @Override
    public Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
        // A format or checksum failure in any one symbol aborts the whole scan, so results already
        // decoded are dropped.
        try {
            return decodeAll(image, hints, true);
        } catch (FormatException | ChecksumException unused) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException, ChecksumException {
        // Passing false asks the detector for one symbol; a null array, an empty array or a null
        // first entry each end in NotFoundException.
        Result[] results = decodeAll(image, hints, false);
        if (results != null) {
            if (results.length == 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            Result result = results[0];
            if (result != null) {
                return result;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
