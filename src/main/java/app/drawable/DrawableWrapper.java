/*
 * Forwards drawing, intrinsic size, opacity, bounds, alpha, color filter, dithering, filtering and
 * tint to a wrapped drawable that can be swapped at any time. With no wrapped drawable, drawing
 * and the setters do nothing, the sizes report -1 and opacity reports transparent.
 */
package app.drawable;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableWrapper extends Drawable {

  public boolean mutated;
  /**
   * The wrapped Drawable.
   */
  public Drawable wrapped;

  public DrawableWrapper( Drawable pDrawable )
  {
    wrapped = pDrawable;
  }

  public Drawable getWrappedDrawable()
  {
    return wrapped;
  }

  public void setWrappedDrawable( Drawable pDrawableToWrapped )
  {
    if( pDrawableToWrapped != this )
    {
      // le Drawable ne peut pas devenir un wrapper de lui-même
      wrapped = pDrawableToWrapped;
    }
  }

  @Override
  public void draw( Canvas canvas  ) {
    if( wrapped != null )
      wrapped.draw( canvas );
  }

  @Override
  public int getIntrinsicHeight() {
    return wrapped != null ? wrapped.getIntrinsicHeight() : -1;
  }

  @Override
  public int getIntrinsicWidth() {
    return wrapped != null ? wrapped.getIntrinsicWidth() : -1;
  }

  @Override
  public int getOpacity() {
    return wrapped != null ? wrapped.getOpacity() : PixelFormat.TRANSPARENT;
  }

  @Override
  public Drawable mutate()
  {
    // Mutates the wrapped drawable at most once, and only when the base mutate returns this
    // instance; the flag keeps repeated calls from mutating again.
    if( wrapped != null && !mutated && super.mutate() == this )
    {
      wrapped.mutate();
      mutated = true;
    }
    return this;
  }

  @Override
  public void onBoundsChange( Rect bounds ) {
    // Bounds are copied so the wrapped drawable draws in the same area; a drawable swapped in
    // later receives bounds only on the next bounds change.
    if( wrapped != null )
      wrapped.setBounds( bounds );
  }

  @Override
  public void setAlpha( int alpha ) {
    if( wrapped != null )
      wrapped.setAlpha( alpha );
  }

  @Override
  public void setColorFilter( ColorFilter cf ) {
    if( wrapped != null )
      wrapped.setColorFilter( cf );
  }

  @Override
  public void setDither( boolean dither ) {
    if( wrapped != null )
      wrapped.setDither(dither);
  }

  @Override
  public void setFilterBitmap( boolean filter ) {
    if( wrapped != null )
      wrapped.setFilterBitmap(filter);
  }

  @Override
  @TargetApi( 21 )
  public void setTint(int pTint){
    if( wrapped != null ) {
      wrapped.setTint( pTint );
    }
  }
}
