package app.camera;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * What a camera scan looks for (a barcode type, 0 for any, and the centred square scanned, in percent of
 * the shorter side) and the handler its analyzer (BarcodeDecoder.createAnalyzer) posts each frame's
 * outcome to: message 3 with the WDCodeBarres read, 4 when the frame gave none.
 */
public class ScanContext extends Handler
{
	private final int barcodeType;
	private final int scanAreaPercent;
	private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
	private final MultiFormatReader reader = new MultiFormatReader();

	public ScanContext(Looper looper, int barcodeType, int scanAreaPercent)
	{
		super(looper);
		this.barcodeType = barcodeType;
		this.scanAreaPercent = scanAreaPercent;
		BarcodeFormat format = barcodeType > 0 ? ZxingBarcodeDecoder.idToFormat(barcodeType) : null;
		if (format != null) hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(format));
		reader.setHints(hints);
	}

	public int getBarcodeType()
	{
		return barcodeType;
	}

	public int getScanAreaPercent()
	{
		return scanAreaPercent;
	}

	public MultiFormatReader getReader()
	{
		return reader;
	}

	/** The hints the reader decodes with: changing them changes its next decoding. */
	public Map<DecodeHintType, Object> getHints()
	{
		return hints;
	}
}
