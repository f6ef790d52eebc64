package app.qrcode;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.Map;

public final class QRCodeWriter implements Writer {

  public static final int QUIET_ZONE = 4;

  public QRCodeWriter() {
  }

  /**
   * The argument is not used; this behaves like the no-argument constructor.
   */
  public QRCodeWriter(int value) {
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int outputWidth, int outputHeight,
                                      Map<EncodeHintType,?> hints) throws WriterException {

    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.QR_CODE) {
      throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
    }

    // Zero is accepted: the output then takes the code's own size plus the quiet zone.
    if (outputWidth < 0 || outputHeight < 0) {
      throw new IllegalArgumentException(
          "Requested dimensions are too small: " + outputWidth + 'x' +
          outputHeight);
    }

    // Defaults are level L and a quiet zone of 4 modules per side. Hint values are read through
    // toString(), so a non-numeric MARGIN throws NumberFormatException and an unknown level name
    // throws IllegalArgumentException.
    ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
    int quietZone = QUIET_ZONE;
    if (hints != null) {
      EncodeHintType correctionHint = EncodeHintType.ERROR_CORRECTION;
      if (hints.containsKey(correctionHint)) {
        Object object = hints.get(correctionHint);
        errorCorrectionLevel = ErrorCorrectionLevel.valueOf(object.toString());
      }
      EncodeHintType marginKey = EncodeHintType.MARGIN;
      if (hints.containsKey(marginKey)) {
        Object object = hints.get(marginKey);
        quietZone = Integer.parseInt(object.toString());
      }
    }

    QRCode code = Encoder.encode(contents, errorCorrectionLevel, hints);
    return renderResult(code, outputWidth, outputHeight, quietZone);
  }

  public static BitMatrix renderResult(QRCode code, int width, int height, int quietZone) {
    ByteMatrix input = code.getMatrix();
    if (input == null) {
      throw new IllegalStateException();
    }
    int inputWidth = input.getWidth();
    int inputHeight = input.getHeight();
    // The quiet zone lies on both sides, hence the shift by one. Example: 25 modules with margin 4
    // gives 33.
    int qrWidth = inputWidth + (quietZone << 1);
    int qrHeight = inputHeight + (quietZone << 1);
    // The output never shrinks below one pixel per module, even if a smaller size was asked for.
    int outputWidth = Math.max(width, qrWidth);
    int outputHeight = Math.max(height, qrHeight);

    int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
    // Padding includes both the quiet zone and the extra white pixels to accommodate the requested
    // dimensions. For example, if input is 25x25 the QR will be 33x33 including the quiet zone.
    // If the requested size is 200x160, the multiple will be 4, for a QR of 132x132. These will
    // handle all the padding from 100x100 (the actual QR) up to 200x160.
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;
    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        if (input.get(inputX, inputY) == 1) {
          // Each set module fills a square of multiple by multiple pixels. Pixels are never
          // cleared, so everything else stays white.
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }

    return output;
  }

}
