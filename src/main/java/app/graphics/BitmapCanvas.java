package app.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.color.ColorUtils;
import cache.ImageLoader;

/**
 * Cible de dessin
 */
public class BitmapCanvas extends CanvasWrapper{

	public Bitmap bitmap;
	
	public BitmapCanvas(Canvas canvas, Bitmap bitmap) {
		super(canvas);
		this.bitmap=bitmap;
	}

	/**
	 * Construction d'une nouvelle cible de dessin
	 * @param width Largeur de la cible de dessin
	 * @param height Hauteur de la cible de dessin
	 * @param density Densité de la cible de dessin
	 * @param backgroundColor Couleur de fond de la cible de dessin (appliquée uniquement si elle n'est pas totalement transparente)
	 * @param hasAlpha Vrai si gestion de la transparence
	 * @return Cible de dessin
	 * */
	public static final BitmapCanvas createBitmap(int width,int height,int density,int backgroundColor,boolean hasAlpha) {
		// Without alpha, RGB_565 is used: 16 bits per pixel and no alpha channel, so transparent
		// pixels cannot be stored.
		Bitmap bitmap=Bitmap.createBitmap(width, height, hasAlpha?Bitmap.Config.ARGB_8888:Bitmap.Config.RGB_565);
		bitmap.setDensity(density);
		// A fully transparent background skips the fill, because a new Bitmap already starts with
		// all pixels at 0.
		if(ColorUtils.alpha(backgroundColor)>0) {
			Canvas canvas=new Canvas(bitmap);
			Paint paint=new Paint();
			paint.setColor(backgroundColor);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
		}		
		// The returned canvas holds the Bitmap that wrapBitmap yields, which is not necessarily
		// the one filled above.
		return wrapBitmap(bitmap);
	}
	
	/**
	 * Instanciation d'une cible de dessin à partir un bitmap 
	 * @param bitmap Bitmap de la cible de dessin
	 * @return Cible de dessin
	 * */
	public static final BitmapCanvas wrapBitmap(Bitmap bitmap) {
		final Bitmap drawableBitmap=fr.pcsoft.wdjava.ui.utils.BitmapUtils.P(bitmap);
		return new BitmapCanvas(new Canvas(drawableBitmap), drawableBitmap);
	}
	
	/**
	 * Charge une image et la convertie en cible de dessin
	 * @param filePath Chemin du fichier de l'image à charger
	 * @param _oOptions Options de chargement
	 * @return Cible de dessin ou nul si l'image n'a pas pu être chargée
	 * */
	public static BitmapCanvas loadImage(String filePath, ImageLoader.ImageOptions _oOptions) {
		if(_oOptions==null)
			_oOptions=new ImageLoader.ImageOptions();
		_oOptions.setApplyDensity(true);
		// The cache is turned off here, unlike in BitmapImage.loadImage, because the returned
		// canvas draws into the loaded bitmap.
		_oOptions.useCache=false;
		final Bitmap bmp=ImageLoader.loadFromFile(filePath, _oOptions,fr.pcsoft.wdjava.core.application.AppContextHolder.instance.context.getResources());
		if(bmp!=null)
			return wrapBitmap(bmp);
		return null;
	}

	final public ImageData toImageData(boolean copy) {
		// With copy false, the image shares this bitmap, so later drawing on this canvas also
		// changes the image.
		return new BitmapImage(copy?fr.pcsoft.wdjava.ui.utils.BitmapUtils.f(bitmap,-1,-1):bitmap);
	}
	
	public BitmapCanvas copy() {
		// Only the Canvas is new. Both objects share the same Bitmap, so drawing on either one
		// changes the other.
		return new BitmapCanvas(new Canvas(bitmap),bitmap);
	}
	
	public final Bitmap getBitmap() {
		return bitmap;
	}
	
	/**
	 * Renvoi la hauteur du cible de dessin
	 * */
	public final int getHeight() {
		return bitmap!=null?bitmap.getHeight():0;
	}
	
	public final int getWidth() {
		return bitmap!=null?bitmap.getWidth():0;
	}
	
	public final int getBitDepth() {
		return hasAlpha()?32:24;
	}
	
	final public boolean hasAlpha() {
		return bitmap!=null?bitmap.hasAlpha():false;
	}
	
	@Override
	public void release() {
		super.release();
		// This only drops the reference. The Bitmap itself is not recycled here.
		if(bitmap!=null) {
			bitmap=null;
		}
	}
}
