/*
 * Encodes text as a PDF417 bit matrix. encode turns the hints into encoder settings, an
 * error-correction level and a margin. encodeLowLevel then generates the symbol, rotates it when
 * the requested shape calls for that, and picks the largest whole scale that fits. buildBitMatrix
 * copies the modules into a BitMatrix padded by the margin, writing rows bottom-up so that the
 * first row ends up at the bottom.
 */
package barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;
import java.util.Map;

public final class Pdf417Writer implements Writer {
    public static final int DEFAULT_ERROR_CORRECTION = 2;
    public static final int DEFAULT_MARGIN = 30;

    /**
     * Needs at least one row, since matrix[0] gives the width. Example: margin 30 with 10 rows
     * gives height 70, so row 0 goes to y 39 and row 9 to y 30.
     */
    public static BitMatrix buildBitMatrix(byte[][] matrix, int margin) {
        int doubledMargin = margin * 2;
        int height = matrix.length + doubledMargin;
        BitMatrix bitMatrix = new BitMatrix(matrix[0].length + doubledMargin, height);
        bitMatrix.clear();
        int y = (height - margin) - 1;
        for (int row = 0; row < matrix.length; row++) {
            for (int column = 0; column < matrix[0].length; column++) {
                if (matrix[row][column] == 1) {
                    bitMatrix.set(column + margin, y);
                }
            }
            y--;
        }
        return bitMatrix;
    }

    public static BitMatrix encodeLowLevel(PDF417 encoder, String contents, int errorCorrectionLevel, int width, int height, int margin) throws WriterException {
        encoder.generateBarcodeLogic(contents, errorCorrectionLevel);
        // Scaling by 1 horizontally and 4 vertically gives the base shape that the rotation and
        // scale choices are measured against.
        byte[][] matrix = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
        // rotate when the requested orientation differs from the matrix orientation
        boolean rotated = (height > width) ^ (matrix[0].length < matrix.length);
        // Example: a 200x400 request (taller) against a matrix 100 wide and 40 tall gives true ^
        // false, so the matrix is rotated to 40 wide and 100 tall.
        if (rotated) {
            matrix = rotateMatrix(matrix);
        }
        // Taking the smaller ratio keeps both sides inside the request; after the rotation above,
        // 200/40 = 5 and 400/100 = 4, so the scale is 4.
        int scaleX = width / matrix[0].length;
        int scale = height / matrix.length;
        if (scaleX < scale) {
            scale = scaleX;
        }
        // A scale of 1 or less, including 0 when the request is smaller than the symbol, keeps the
        // unscaled matrix, which can then exceed the requested size.
        if (scale <= 1) {
            return buildBitMatrix(matrix, margin);
        }
        // Scaling is redone from the encoder's matrix, not from the rotated copy, so the rotation
        // has to be applied again.
        byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);
        if (rotated) {
            scaledMatrix = rotateMatrix(scaledMatrix);
        }
        return buildBitMatrix(scaledMatrix, margin);
    }

    /**
     * Quarter turn: input row r becomes output column rows-1-r, so a 2x3 input gives a 3x2 output
     * with the first row placed in the last column.
     */
    public static byte[][] rotateMatrix(byte[][] matrix) {
        byte[][] rotated = new byte[matrix[0].length][matrix.length];
        for (int row = 0; row < matrix.length; row++) {
            int targetColumn = (matrix.length - row) - 1;
            for (int column = 0; column < matrix[0].length; column++) {
                rotated[column][targetColumn] = matrix[row][column];
            }
        }
        return rotated;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height) throws WriterException {
        return encode(contents, barcodeFormat, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        PDF417 encoder;
        int errorCorrectionLevel = DEFAULT_ERROR_CORRECTION;
        int margin = DEFAULT_MARGIN;
        if (barcodeFormat != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + barcodeFormat);
        }
        // The encoder starts non-compact; only the compact hint changes that.
        PDF417 newEncoder = new PDF417(false);
        if (hints != null) {
            EncodeHintType compactHint = EncodeHintType.PDF417_COMPACT;
            if (hints.containsKey(compactHint)) {
                // Hint values are read through toString, so a Boolean or the string "true" both
                // work; compaction needs an enum constant name.
                newEncoder.setCompact(Boolean.valueOf(hints.get(compactHint).toString()));
            }
            EncodeHintType compactionHint = EncodeHintType.PDF417_COMPACTION;
            if (hints.containsKey(compactionHint)) {
                newEncoder.setCompaction(Compaction.valueOf(hints.get(compactionHint).toString()));
            }
            EncodeHintType dimensionsHint = EncodeHintType.PDF417_DIMENSIONS;
            if (hints.containsKey(dimensionsHint)) {
                // This hint is cast and not parsed, so it must hold a Dimensions object.
                Dimensions dimensions = (Dimensions) hints.get(dimensionsHint);
                newEncoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(), dimensions.getMaxRows(), dimensions.getMinRows());
            }
            EncodeHintType marginHint = EncodeHintType.MARGIN;
            if (hints.containsKey(marginHint)) {
                margin = Integer.parseInt(hints.get(marginHint).toString());
            }
            EncodeHintType errorCorrectionHint = EncodeHintType.ERROR_CORRECTION;
            // A missing error-correction hint falls back to 2, matching DEFAULT_ERROR_CORRECTION.
            errorCorrectionLevel = hints.containsKey(errorCorrectionHint) ? Integer.parseInt(hints.get(errorCorrectionHint).toString()) : 2;
            EncodeHintType characterSetHint = EncodeHintType.CHARACTER_SET;
            if (hints.containsKey(characterSetHint)) {
                newEncoder.setEncoding(Charset.forName(hints.get(characterSetHint).toString()));
            }
            encoder = newEncoder;
        } else {
            encoder = newEncoder;
            // With no hints at all, the margin stays at the default of 30.
            margin = 30;
        }
        return encodeLowLevel(encoder, contents, errorCorrectionLevel, width, height, margin);
    }
}
