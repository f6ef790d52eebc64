/*
 * Wraps an Android Bitmap as ImageData. The static loaders decode files, streams or byte arrays
 * through ImageLoader. Sizes given to crop and scale are converted using the bitmap density, and
 * encoding goes through compressPng or compressJpeg, which compressTo, saveToFile and toBytes all
 * use. Contrast, TSL, colour inlay and merging are handed to a new GraphicsContext built on the
 * bitmap for each call. The bitmap field is the shared state: rotate replaces it and release
 * clears it.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.color.ColorValue;
import app.message.MessageBundles;
import app.util.StreamUtils;
import cache.ImageLoader;
import filecopy.FileUtils;
import ui.CodedException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Spécifie l'image Android
 */
public class BitmapImage implements ImageData {

	/**
	 * Must be non-null for getWidth, getHeight, crop, scale, getPixel and any encoding, since
	 * these read it directly.
	 */
	public Bitmap bitmap;
	/**
	 * Only compressJpeg reads it, painting this colour under a transparent image before encoding;
	 * when null, no fill is drawn.
	 */
	public ColorValue backgroundStyle=null;

	public BitmapImage(Bitmap bitmap) {
		this.bitmap=bitmap;
	}

	/**
	 * Charge une image à partir d'un fichier
	 * @param _sFilePath Chemin du fichier de l'image à charger
	 * @param _oOptions Options de chargement
	 * @return Cible de dessin ou nul si l'image n'a pas pu être chargée
	 * */
	public static final BitmapImage loadImage(String _sFilePath, ImageLoader.ImageOptions _oOptions) {
		// The caller's options object is changed in place: density is always applied, and its
		// cache setting is left as given.
		if(_oOptions==null)
			_oOptions=new ImageLoader.ImageOptions();
		_oOptions.setApplyDensity(true);
		final Bitmap bmp=ImageLoader.loadFromFile(_sFilePath, _oOptions,fr.pcsoft.wdjava.core.application.AppContextHolder.instance.context.getResources());
		if(bmp!=null)
			return new BitmapImage(bmp);
		return null;
	}

	/**
	 * Charge une image à partir d'un flux
	 * @param in Flux de l'image à charger
	 * @param outWidth Largeur de l'image chargée
	 * @param outHeight Hauteur de l'image chargée
	 * @return Cible de dessin ou nul si l'image n'a pas pu être chargée
	 * */
	public static final BitmapImage loadFromStream(InputStream in,int outWidth,int outHeight) {
		ImageLoader.ImageOptions options=new ImageLoader.ImageOptions();
		options.setApplyDensity(true);
		// A target size is set only when both dimensions are positive; otherwise the stream is
		// decoded at its own size.
		if(outWidth>0 && outHeight>0) {
			options.setTargetSize(outWidth, outHeight, true);
		}
		final Bitmap bmp=ImageLoader.loadFromStream(in, options);
		if(bmp!=null)
			return new BitmapImage(bmp);
		return null;
	}

	public static BitmapImage loadFromBytes(final byte[] imgDatas, ImageLoader.ImageOptions _oOptions) {
		if(_oOptions==null)
			_oOptions=new ImageLoader.ImageOptions();
		_oOptions.setApplyDensity(true);
		final Bitmap bmp=ImageLoader.loadFromBytes(imgDatas, _oOptions);
		if(bmp!=null)
			return new BitmapImage(bmp);
		return null;
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}

	@Override
	public boolean hasAlpha() {
		return bitmap!=null?bitmap.hasAlpha():false;
	}

	@Override
	public ImageData copy() {
		// The pixels are duplicated into a mutable bitmap. backgroundStyle is the same ColorValue
		// reference, not a copy.
		final BitmapImage ret=new BitmapImage(bitmap!=null?bitmap.copy(bitmap.getConfig(), true):null);
		ret.backgroundStyle=backgroundStyle;
		return ret;
	}

	@Override
	public void setBackgroundStyle(final ColorValue _oStyle) {
		backgroundStyle=_oStyle;
	}

	@Override
	public ImageData crop(int x,int y,int width,int height,final boolean _bImageConversionApplied) {
		// Unless the caller says conversion is already done, coordinates are scaled by density
		// before clamping: with a 320 dpi bitmap, x=10 becomes 20.
		if(!_bImageConversionApplied) {
			x=toDensityPixels(x);
			y=toDensityPixels(y);
		}
		if(x<0)
			x=0;
		if(y<0)
			y=0;
		if(!_bImageConversionApplied) {
			width=toDensityPixels(width);
			height=toDensityPixels(height);
		}
		// The size is cut to what remains past the origin: a 100-wide bitmap with x=80 and
		// width=50 gives width 20, and an origin past the edge gives a non-positive size and so
		// null.
		width=Math.min(width,bitmap.getWidth()-x);
		height=Math.min(height,bitmap.getHeight()-y);
		return width>0&&height>0?new BitmapImage(Bitmap.createBitmap(bitmap, x, y, width, height)):null;
	}

	/**
	 * Truncates toward zero: at 240 dpi, 3 pixels give 4.5, hence 4.
	 */
	public final int toDensityPixels(int pixels) {
		// Conversion selon la densité du bitmap (160 dpi de référence)
		return (int)(pixels*(bitmap.getDensity()/160F));
	}

	@Override
	final public boolean compressTo(final OutputStream out, final String extensionFormat, final int compressionQuality) {
		// Only the JPEG extension selects JPEG; any other format string is encoded as PNG.
		if(extensionFormat.equals(ImageData.JPEG_FORMAT)) {
			return compressJpeg(out,compressionQuality);
		}
		return compressPng(out);
	}

	@Override
	public boolean saveToFile(final String fileName, final int quality,final int _nRatioIntensite,final String _sFileFormat) throws CodedException {
		if(bitmap==null)
			throw new CodedException(MessageBundles.getErrorMessage("#SAUVEGARDE_IMAGE_IMPOSSIBLE", fileName));
		OutputStream fos=null;
		File file=null;
		boolean result=false;
		String finalFileName=fileName!=null?fileName:"";
		try {
			// A name without a dot gets the format appended, so "photo" with "png" becomes
			// "photo.png".
			if(finalFileName.indexOf('.')==-1)
				finalFileName+='.'+_sFileFormat;
			file=FileUtils.getTemporaryFile(finalFileName);
			fos=new FileOutputStream(file);
			if(_sFileFormat.equals(ImageData.JPEG_FORMAT))
				result=compressJpeg(fos, quality);
			else
				result=compressPng(fos);
			// The loader is told about the file only after a successful encode.
			if(result) {
				ImageLoader.getInstance().notifyFileChanged(file.getPath(),1,0);
			}
		} catch (FileNotFoundException e) {
			throw new CodedException(MessageBundles.getErrorMessage("#IMPOSSIBLE_CREER_FICHIER", finalFileName),e.getMessage());
		} finally {
			StreamUtils.closeQuietly(fos);
			// Runs after the stream is closed, so a partly written file is deleted whenever
			// encoding reported failure.
			if(!result) {
				try {
					if(file!=null)
						file.delete();
				} catch (Exception e) {}
			}		
		}	    		
		return result;
	}

	public final boolean compressPng(final OutputStream out) {
		// PNG is lossless, so the quality argument 0 does not change the output.
		return bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
	}

	public final boolean compressJpeg(final OutputStream out,final int quality) {
		Bitmap convertedToJpeg=bitmap;
		if(convertedToJpeg.hasAlpha()) {// Le format JPEG ne gère pas la transparence (si transparence, copie sur un fond opaque)
			// RGB_565 has no alpha channel, so drawing the image onto it flattens the
			// transparency.
			convertedToJpeg=Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
			convertedToJpeg.setDensity(bitmap.getDensity());
			final Canvas canvas=new Canvas(convertedToJpeg);
			if(backgroundStyle!=null) {
				canvas.drawColor(backgroundStyle.getArgb());
			}
			canvas.drawBitmap(bitmap, 0F, 0F, null);
		}
		// Quality is clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
		return convertedToJpeg.compress(Bitmap.CompressFormat.JPEG, Math.min(100,Math.max(0, quality)), out);
	}

	@Override
	public boolean incrusterCouleur(final int couleur,final  double _nRatioIntensite) {
		return getGraphicsContext().incrusterCouleur(couleur,_nRatioIntensite);
	}

	public final Object getBitmap() {
		return bitmap;
	}

	public ImageData scale(final int newWidth, final int newHeight) {
		// Requested sizes are density-independent: at 320 dpi, 50x30 gives 100x60, and a zero or
		// negative result gives null.
		final int intNewWidth=toDensityPixels(newWidth);
		final int intNewHeight=toDensityPixels(newHeight);
		return intNewWidth>0&&intNewHeight>0?new BitmapImage(Bitmap.createScaledBitmap(bitmap,intNewWidth, intNewHeight, false)):null;
	}

	@Override
	public byte[] toBytes(final int quality,final int _nRatioIntensite,final String _sFormatFichier) throws CodedException {
		if(bitmap==null)
			throw new CodedException(MessageBundles.getErrorMessage("#SAUVEGARDE_IMAGE_IMPOSSIBLE",""));
		byte[] datas=null;
		ByteArrayOutputStream baos=null;
		try {
			baos=new ByteArrayOutputStream();
			// Returns null when the encoder reports failure, whereas a missing bitmap throws
			// instead.
			datas=compressTo(baos,_sFormatFichier,quality)?baos.toByteArray():null;
		} finally {
			StreamUtils.closeQuietly(baos);
		}
		return datas;
	}

	@Override
	public boolean mergeImage(final ImageData image,final int _nIntensite) {
		final GraphicsContext cible=getGraphicsContext();
		return cible.fusionnerImage(image, _nIntensite);
	}
	@Override
	public boolean modifierContraste(int contraste) {
		final GraphicsContext cible=getGraphicsContext();
		return cible.modifierContraste(contraste);
	}

	@Override
	public boolean modifierTSL(int _nEcartTeinte,int _nEcartSaturation,int _nEcartLuminance) {
		final GraphicsContext cible=getGraphicsContext();
		return cible.modifierTSL(_nEcartTeinte,_nEcartSaturation,_nEcartLuminance);
	}

	/**
	 * @return cible de dessin sur le bitmap de l'image
	 */
	public GraphicsContext getGraphicsContext() {
		// Built anew on each call, and incrusterCouleur, mergeImage, modifierContraste and
		// modifierTSL all draw through it.
		return new AndroidPainter(BitmapCanvas.wrapBitmap(bitmap),true);
	}

	@Override
	public int getPixel(final int x,final int y) throws IllegalArgumentException {
		return bitmap.getPixel(x, y);
	}

	@Override
	public void rotate(final boolean _bVertical,final boolean _bHorizontal) {
		int orientation;
		// Both flags give 3, only vertical gives 2, only horizontal gives 1 and neither gives 0;
		// the result replaces the bitmap field.
		if(_bVertical&&_bHorizontal)
			orientation=3;
		else if(_bVertical)
			orientation=2;
		else
			orientation=_bHorizontal?1:0;

		bitmap=fr.pcsoft.wdjava.ui.utils.BitmapUtils.d(bitmap,orientation);
	}

	@Override
	public void release() {
		// Only drops the reference; nothing else is done with the bitmap.
		bitmap=null;
	}

}
