/*
 * Turns a bitmap into a drawable; subclasses must define equals and hashCode because instances
 * take part in cache-key comparison.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Transformation d'un bitmap en drawable.
 */
public abstract class BitmapTransformation {

  public abstract Drawable transform( Bitmap pBitmap );

  @Override
  public abstract boolean equals( Object pOther );

  @Override
  public abstract int hashCode();
}
