/*
 * Draws a bitmap placed and scaled inside its bounds according to a scale mode and a 3×3 gravity
 * code, both read from a packed long. applyScale either maps the mode onto the base class's
 * gravity and tiling or, for the scaling modes, computes destRect. draw then maps the intrinsic
 * rectangle onto destRect with a matrix around the base drawing. Once destRect exists, every
 * bounds change recomputes it through applyScale.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;

import cache.ByteUtils;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

/**
 * Redéfinition d'un BitmapDrawable capable de gérer la propriété "gravité"
 * que l'on va appliquer à l'image.
 */
public class GravityBitmapDrawable extends BitmapDrawable {

  public byte scaleMode;
  /**
   * Codes 0 to 8 select a grid cell row by row, from top-left (0) to bottom-right (8); any other
   * value leaves placement as it was.
   */
  public byte gravity;

  public RectF intrinsicRect;
  public RectF destRect;

  public GravityBitmapDrawable( Bitmap pBitmap ) {
    super( AppContextHolder.instance.context.getResources(), pBitmap );
    intrinsicRect = null;
    destRect = null;
    scaleMode = 78; // placement selon la gravité
    gravity = 4; // centré
  }

  public GravityBitmapDrawable( Bitmap pBitmap, long pParams ) {
    this( pBitmap );
    setParams( pParams );
  }

  public void setParams( long pParams ) {
    // Scale mode and gravity come from separate bytes of pParams, at the offsets 24 and 16 given
    // to ByteUtils.extractByte.
    scaleMode = ByteUtils.extractByte( pParams, 24 );
    gravity = ByteUtils.extractByte( pParams, 16 );

    applyScale();
  }

  public final void setCenter() {
    setGravity( Gravity.CENTER );
  }

  public final void setFill() {
    // remplit tout le drawable dans bounds
    setGravity( Gravity.FILL );
  }

  public final void setTiled() {
    setFill(); // c'est normal
    setTileModeXY( Shader.TileMode.REPEAT, Shader.TileMode.REPEAT );
  }

  public final void applyScale() {
    // Scale modes not listed leave the drawable's settings unchanged.
    switch( scaleMode ) {
      case 67: { // centré
        setCenter();
        break;
      }
      case 69: { // étiré sur toute la surface
        setFill();
        break;
      }
      case 8:
      case 10:
      case 72: { // mise à l'échelle centrée
        // These modes always center, so the stored gravity is overwritten with 4.
        gravity = 4;
        computeDestRect();
        break;
      }
      case 5:
      case 7:
      case 9: { // mise à l'échelle selon la gravité
        computeDestRect();
        break;
      }
      case 77: { // tuile
        setTiled();
        break;
      }
      case 78: { // placement selon la gravité
        applyGravity();
        break;
      }
    }
  }

  public final void applyGravity() {
    switch( gravity ) {
      case 0: {
        setGravity( Gravity.LEFT | Gravity.TOP );
        break;
      }
      case 1: {
        setGravity( Gravity.CENTER_HORIZONTAL | Gravity.TOP );
        break;
      }
      case 2: {
        setGravity( Gravity.RIGHT | Gravity.TOP );
        break;
      }
      case 3: {
        setGravity( Gravity.LEFT | Gravity.CENTER_VERTICAL );
        break;
      }
      case 4: {
        setGravity( Gravity.CENTER );
        break;
      }
      case 5: {
        setGravity( Gravity.RIGHT | Gravity.CENTER_VERTICAL );
        break;
      }
      case 6: {
        setGravity( Gravity.LEFT | Gravity.BOTTOM );
        break;
      }
      case 7: {
        setGravity( Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM );
        break;
      }
      case 8: {
        setGravity( Gravity.RIGHT | Gravity.BOTTOM );
        break;
      }
    }
  }

  public final void computeDestRect() {
    if( destRect == null ) {
      destRect = new RectF();
      // Created once; after that a non-null destRect makes draw apply the matrix. Base gravity is
      // set to top-left so only the matrix places the bitmap.
      setGravity( Gravity.LEFT | Gravity.TOP ); // aucune interprétation de la gravity
    }

    int iw = getIntrinsicWidth(), ih = getIntrinsicHeight();
    Rect bounds = getBounds();
    double boundWidthRatio = bounds.width()/( double )iw, boundHeightRatio = bounds.height()/( double )ih;
    double ratio;
    // For a 100×50 bitmap in 200×200 bounds, the ratios are 2 and 4. Modes 7 and 8 take 4 and
    // overflow to 400×200, the other modes take 2 for 200×100, and modes 9 and 10 cap the ratio at
    // 1 for 100×50.
    if (scaleMode == 7 || scaleMode == 8) {
      // remplit toute la surface, quitte à dépasser les bounds
      ratio = Math.max(boundWidthRatio, boundHeightRatio);
    }
    else {
      ratio = Math.min( boundWidthRatio, boundHeightRatio );
      // ne pas étirer la taille minimal de l'image
      if (scaleMode == 9 || scaleMode == 10) {
        ratio = Math.min(ratio, 1);
      }
    }

    iw = ( int )( iw*ratio ); // facteur d'échelle identique sur les deux axes
    ih = ( int )( ih*ratio );
    // Offsets turn negative when the scaled image overflows: 400 wide, centered in 200, gives left
    // -100.
    switch( gravity ) {
      case 0: {
        destRect.left = 0;
        destRect.top = 0;
        break;
      }
      case 1: {
        destRect.left = ( bounds.width() - iw ) / 2;
        destRect.top = 0;
        break;
      }
      case 2: {
        destRect.left = bounds.width() - iw;
        destRect.top = 0;
        break;
      }
      case 3: {
        destRect.left = 0;
        destRect.top = ( bounds.height() - ih ) / 2;
        break;
      }
      case 4: {
        destRect.left = ( bounds.width() - iw ) / 2;
        destRect.top = ( bounds.height() - ih ) / 2;
        break;
      }
      case 5: {
        destRect.left = bounds.width() - iw;
        destRect.top = ( bounds.height() - ih ) / 2;
        break;
      }
      case 6: {
        destRect.left = 0;
        destRect.top = bounds.height() - ih;
        break;
      }
      case 7: {
        destRect.left = ( bounds.width() - iw ) / 2;
        destRect.top = bounds.height() - ih;
        break;
      }
      case 8: {
        destRect.left = bounds.width() - iw;
        destRect.top = bounds.height() - ih;
        break;
      }
    }

    destRect.right = destRect.left + iw;
    destRect.bottom = destRect.top + ih;
  }

  public final RectF getIntrinsicRect() {
    // Built once from the intrinsic size on first use and not refreshed afterwards.
    if( intrinsicRect == null ) {
      intrinsicRect = new RectF( 0, 0, getIntrinsicWidth(), getIntrinsicHeight() );
    }
    return intrinsicRect;
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);

    // Only layouts that use destRect are recomputed here; gravity, fill and tile layouts are left
    // to the base class.
    if( destRect != null ) {
      applyScale(); // recalcul de destRect selon les nouvelles bounds
    }
  }

  @Override
  public void draw(Canvas canvas) {
    boolean lestore = false;
    if( destRect != null ) { // les tuiles ne nécessite pas de renseigner destRect
      Matrix m = new Matrix();
      // FILL maps the whole intrinsic rectangle onto destRect; saving the canvas first lets the
      // transform be undone after the base draw.
      m.setRectToRect( getIntrinsicRect(), destRect, Matrix.ScaleToFit.FILL );
      canvas.save();
      canvas.concat( m );
      lestore = true;
    }
    super.draw(canvas);
    if( lestore ) {
      canvas.restore();
    }
  }
}
