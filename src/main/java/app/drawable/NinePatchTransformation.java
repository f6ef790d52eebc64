/*
 * Builds a NinePatchDrawable from a plain bitmap by computing one horizontal and one vertical
 * stretch band from a mode, then encoding them in a nine-patch chunk. Mode 1 stretches a centered
 * column, mode 3 uses the given margins, and any other mode stretches the center in both
 * directions. Equality covers the mode and the padding.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import logging.Logger;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

/**
 * Transformation de bitmap en Drawable NinePatch.
 */
public class NinePatchTransformation extends BitmapTransformation {
  public int mode;
  public Rect padding = null;

  public NinePatchTransformation( int pMode ) {
    mode = pMode;
    // Mode 3 built this way gets an empty padding, so the whole bitmap lies between the stretch
    // limits.
    if( mode == 3 ) {
      padding = new Rect();
    }
  }

  public NinePatchTransformation( Rect pPadding ) {
    mode = 3;
    padding = pPadding;
  }

  @Override
  public boolean equals( Object pO ) {
    if( this == pO ) return true;
    if( !( pO instanceof NinePatchTransformation ) ) return false;

    NinePatchTransformation that = ( NinePatchTransformation )pO;

    if( mode != that.mode ) return false;
    return padding != null ? padding.equals( that.padding ) : that.padding == null;

  }

  @Override
  public int hashCode() {
    int result = mode;
    result = 31 * result + ( padding != null ? padding.hashCode() : 0 );
    return result;
  }

  @Override
  public Drawable transform( Bitmap pBitmap ) {
    int left, top, right, bottom;
    // 1 : étirement horizontal automatique centré
    // 2 : étirement horizontal et vertical automatique (mode utilisé aussi pour un mode invalide)
    // 3 : selon les marges données
    int widthBitmap = pBitmap.getWidth();
    int heightBitmap = pBitmap.getHeight();
    switch( mode ) {
      case 1: {
        top = 0;
        bottom = heightBitmap;
        left = 0;
        // A width of 100 gives left 42 and right 58, a 16-pixel band; at 32 or less the full width
        // stretches.
        if( widthBitmap > 32 ) {
          left = ( widthBitmap - 16 )/2;
        }
        right = widthBitmap - left;
        break;
      }
      case 3: {
        top = padding.top;
        // Each margin is measured inward from its own edge: padding 10 on a 100-pixel width gives
        // 10 to 90.
        bottom = pBitmap.getHeight() - padding.bottom;
        left = padding.left;
        right = pBitmap.getWidth() - padding.right;
        break;
      }
      default: {
        // Mode 2 and invalid modes share this branch; only the invalid ones are logged.
        if( mode != 2 ) {
          Logger.logError( "Mode d'étirement invalide." );
        }
        top = 0;
        left = 0;
        right = widthBitmap;
        bottom = heightBitmap;
        // A width over 20 keeps 10 fixed pixels per side; a height over 32 gets a centered
        // 16-pixel band, e.g. 40 gives 12 to 28.
        if( widthBitmap > 20 ) {
          left = 10;
          right = widthBitmap - left;
        }
        if( heightBitmap > 32 ) {
          top = ( heightBitmap - 16 )/2;
          bottom = heightBitmap - top;
        }
        break;
      }
    }

    return new NinePatchDrawable( AppContextHolder.instance.context.getResources(), pBitmap, createChunk(top, left, bottom, right ).array(), new Rect(), null );
  }

  public static ByteBuffer createChunk(int top, int left, int bottom, int right) {
    // 84 bytes: a 4-byte header, seven zero ints, four division ints and nine color ints, in
    // native byte order.
    ByteBuffer buffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder());
    // en-tête : wasDeserialized, nombre de divisions X, nombre de divisions Y, nombre de couleurs
    buffer.put((byte) 1);
    buffer.put((byte) 2);
    buffer.put((byte) 2);
    buffer.put((byte) 9);

    // décalages et marges non renseignés
    buffer.putInt(0);
    buffer.putInt(0);
    buffer.putInt(0);
    buffer.putInt(0);
    buffer.putInt(0);
    buffer.putInt(0);
    buffer.putInt(0);

    // divisions horizontales puis verticales
    buffer.putInt(left);
    buffer.putInt(right);
    buffer.putInt(top);
    buffer.putInt(bottom);

    // couleurs des 9 zones
    for( int i = 0; i < 9; i++ ) {
      buffer.putInt(1);
    }

    return buffer;
  }
}
