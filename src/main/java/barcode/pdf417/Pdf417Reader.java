package barcode.pdf417;

import f9.BarcodeFormat;
import f9.BinaryBitmap;
import f9.ChecksumException;
import f9.DecodeHintType;
import f9.FormatException;
import f9.NotFoundException;
import f9.Reader;
import f9.Result;
import f9.ResultMetadataType;
import f9.ResultPoint;

import ha.MultipleBarcodeReader;

import j9.DecoderResult;

import barcode.detect.Detector;
import barcode.detect.PDF417DetectorResult;

import w9.PDF417ScanningDecoder;

import java.util.ArrayList;
import java.util.Map;

public final class Pdf417Reader implements Reader, MultipleBarcodeReader {

    /**
     * Each points array must hold at least eight entries. Indices 4 to 7 go to the decoder, and 0
     * to 7 feed the width estimates. A format or checksum error on any one symbol aborts the whole
     * call.
     */
    public static Result[] decodeAll(BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean multiple) throws NotFoundException, FormatException, ChecksumException {
        ArrayList results = new ArrayList();
        PDF417DetectorResult detectorResult = Detector.detect(image, hints, multiple);
        for (ResultPoint[] points : detectorResult.b) {
            DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.a, points[4], points[5], points[6], points[7], getMinModuleWidth(points), getMaxModuleWidth(points));
            Result result = new Result(decoderResult.c, decoderResult.a, points, BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.e);
            Pdf417ResultMetadata metadata = (Pdf417ResultMetadata) decoderResult.h;
            // Extra metadata is attached only when the decoder produced it.
            if (metadata != null) {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, metadata);
            }
            results.add(result);
        }
        return (Result[]) results.toArray(new Result[results.size()]);
    }

    public static int getColumnDistance(ResultPoint first, ResultPoint second) {
        // A missing point gives 0, so it can never win the max.
        if (first == null || second == null) {
            return 0;
        }
        return (int) Math.abs(first.a - second.a);
    }

    public static int getMaxModuleWidth(ResultPoint[] points) {
        // The 6–2 and 7–3 distances are scaled by 17/18 with truncation; for example, 36 becomes
        // 34.
        return Math.max(Math.max(getColumnDistance(points[0], points[4]), (getColumnDistance(points[6], points[2]) * 17) / 18), Math.max(getColumnDistance(points[1], points[5]), (getColumnDistance(points[7], points[3]) * 17) / 18));
    }

    public static int getMinColumnDistance(ResultPoint first, ResultPoint second) {
        // A missing point gives Integer.MAX_VALUE, so it can never win the min.
        if (first == null || second == null) {
            return Integer.MAX_VALUE;
        }
        return (int) Math.abs(first.a - second.a);
    }

    public static int getMinModuleWidth(ResultPoint[] points) {
        return Math.min(Math.min(getMinColumnDistance(points[0], points[4]), (getMinColumnDistance(points[6], points[2]) * 17) / 18), Math.min(getMinColumnDistance(points[1], points[5]), (getMinColumnDistance(points[7], points[3]) * 17) / 18));
    }

    @Override
    public Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException {
        return decodeMultiple(image, null);
    }

    @Override
    public void reset() {
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
        return decode(image, null);
    }

    @Override
    public Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
        try {
            return decodeAll(image, hints, true);
        } catch (FormatException | ChecksumException unused) {
            throw NotFoundException.a();
        }
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException, ChecksumException {
        Result[] results = decodeAll(image, hints, false);
        if (results != null) {
            // An empty result means no symbol was found. Only the first symbol is returned.
            if (results.length == 0) {
                throw NotFoundException.a();
            }
            Result result = results[0];
            if (result != null) {
                return result;
            }
        }
        throw NotFoundException.a();
    }
}
