/*
 * Creates a GravityBitmapDrawable from each bitmap using one packed parameter long, and equals
 * another instance exactly when the longs match, so cache keys built with it tell different
 * layouts apart.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Transformation d'un bitmap en {@link GravityBitmapDrawable}.
 */
public class GravityTransformation extends BitmapTransformation {

  public long params;

  public GravityTransformation( long pParams ) {
    this.params = pParams;
  }

  @Override
  public Drawable transform( Bitmap pBitmap ) {
    return new GravityBitmapDrawable( pBitmap, params );
  }

  @Override
  public boolean equals( Object pOther ) {
    if( this == pOther ) {
      return true;
    }
    if( !( pOther instanceof GravityTransformation ) ) {
      return false;
    }

    GravityTransformation that = ( GravityTransformation )pOther;

    return params == that.params;
  }

  @Override
  public int hashCode() {
    // Folds the high 32 bits into the low ones, the same result Long.hashCode gives for this
    // value.
    return ( int )( params ^ ( params >>> 32 ) );
  }
}
