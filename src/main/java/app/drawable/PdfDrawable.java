/*
 * Renders one page of a PDF into a bitmap and draws that bitmap stretched to the drawable's
 * bounds. Resources, streams and byte arrays are copied to a temporary cache file, and a path is
 * header-checked and opened read-only in a PdfRenderer. renderPage replaces the bitmap with the
 * requested page, draw uses a lazily created paint that carries alpha and color filter, and
 * release closes the renderer and recycles the bitmap. Each factory returns null after logging an
 * I/O failure.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import filecopy.FileUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.resource.ResourceLoader;
import app.util.StreamUtils;
import app.scheduling.ChartConstants;

import logging.Logger;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

/**
 * Drawable pour rendre des PDF.
 */
public class PdfDrawable extends Drawable {

  /**
   * One lock shared by all instances serializes renderer creation and page rendering across
   * documents.
   */
  public static final Object lock = new Object();

  /**
   * Index of the page held in bitmap; -1 until a page is rendered.
   */
  public int page = -1;

  public Bitmap bitmap = null;
  public PdfRenderer renderer;
  public Paint paint;

  public static PdfDrawable fromResource( int pResourceId ) {
    PdfDrawable resultat = null;

    try {
      resultat = fromStream( ResourceLoader.openResourceStream( pResourceId ) );
    }
    catch( IOException pE ) {
      Logger.logException( pE );
    }

    return resultat;
  }

  public static PdfDrawable fromStream( InputStream pContent ) {
    PdfDrawable resultat = null;

    try {
      File fichierCache = FileUtils.createTempFile( "wm",".pdf", AppContextHolder.instance.context.getCacheDir() );
      // If the temporary file is missing, nothing is copied and null is returned.
      if( fichierCache != null && fichierCache.exists() ) {
        try {
          StreamUtils.copyToFile( pContent, fichierCache );
          resultat = fromPath( fichierCache.getPath() );
        }
        finally {
          // An open descriptor keeps the content readable after the file is removed.
          fichierCache.delete();
        }
      }
    }
    catch( IOException pE ) {
      Logger.logException( pE );
    }

    return resultat;
  }

  public static PdfDrawable fromPath( String filename ) {
    // seul un en-tête de 4 octets lu et différent de "%PDF" écarte le fichier
    boolean isPDF = true;

    PdfDrawable resultat = null;

    try {
      File fichierPdf = FileUtils.getFile( filename );
      FileInputStream lInputStream = null;
      try
      {
        byte buff[] = new byte[4];
        lInputStream = new FileInputStream( fichierPdf );
        if( lInputStream.read( buff ) == 4 )
        {
          if( buff[0] != '%' || buff[1] != 'P' || buff[2] != 'D' || buff[3] != 'F' )
          {
            isPDF = false;
          }
        }
      }
      finally
      {
        StreamUtils.closeQuietly( lInputStream );
      }

      if( isPDF ) {
        ParcelFileDescriptor fd = ParcelFileDescriptor.open( fichierPdf, ParcelFileDescriptor.MODE_READ_ONLY );
        if( fd != null )
        {
          // If the renderer rejects the file, the descriptor is closed before the exception
          // reaches the outer handler; on success the renderer keeps it.
          try {
            resultat = new PdfDrawable( fd );
          }
          catch( IOException pRendererException ) {
            fd.close();
            throw pRendererException;
          }
        }
      }
    }
    catch( IOException pE ) {
      Logger.logException( pE );
    }

    return resultat;
  }

  public static PdfDrawable fromBytes( byte[] pBytes ) {
    return fromStream( new ByteArrayInputStream( pBytes ) );
  }

  public PdfDrawable(ParcelFileDescriptor pFileDescriptor) throws IOException {
    synchronized( lock ) {
      renderer = new PdfRenderer( pFileDescriptor );
    }
  }

  public final Paint getPaint() {
    if( paint == null ) {
      paint = new Paint();
    }
    return paint;
  }

  public final boolean renderPage( int pPage, boolean pRecycle ) {
    boolean resultat = false;

    // Out-of-range pages and the page already shown return false and keep the current bitmap.
    if( pPage >= 0 && pPage < renderer.getPageCount() && ( page != pPage ) ) {
      // Pass true only when no caller still uses the previous bitmap obtained through getBitmap;
      // with false it stays usable.
      if( bitmap != null && pRecycle ) {
        bitmap.recycle();
      }
      bitmap = null;

      synchronized( lock ) {
        PdfRenderer.Page lPage = renderer.openPage( pPage );
        if( lPage != null ) {
          int largeur = lPage.getWidth(), hauteur = lPage.getHeight();
          // Page sizes are in points and are converted to display pixels before the ARGB_8888
          // bitmap is allocated.
          largeur = ChartConstants.convertWidth( largeur, ChartConstants.POINT );
          hauteur = ChartConstants.convertHeight( hauteur, ChartConstants.POINT, ChartConstants.displayMetrics );

          bitmap = Bitmap.createBitmap( largeur, hauteur, Bitmap.Config.ARGB_8888 );
          lPage.render(bitmap, null /*DST*/, null /*TRANSFORM*/, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

          // The page is closed while still under the lock, because a PdfRenderer allows only one
          // open page at a time.
          lPage.close();

          page = pPage;
          invalidateSelf();
          resultat = true;
        }
      }
    }

    return resultat;
  }

  public final void release() {
    if( paint != null ) {
      paint = null;
    }

    // After release, renderPage and getPageCount must not be called, since both use the renderer
    // directly.
    if( renderer != null ) {
      renderer.close();
      renderer = null;
    }

    if( bitmap != null ) {
      bitmap.recycle();
      bitmap = null;
    }
  }

  @Override
  public void setColorFilter( @Nullable ColorFilter colorFilter ) {
    Paint paint = getPaint();
    paint.setColorFilter( colorFilter );
    invalidateSelf();
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    if( bitmap != null ) {
      // Nothing is drawn until a page has been rendered.
      canvas.drawBitmap( bitmap, null /*SRC*/, getBounds(), getPaint() );
    }
  }

  @Override
  public void setAlpha(int alpha) {
    Paint paint = getPaint();
    if( alpha != paint.getAlpha() ) {
      paint.setAlpha( alpha );
      invalidateSelf();
    }
  }

  @Override
  public int getOpacity() {
    // Opaque only when the bitmap has no alpha channel and the paint, if one exists, is fully
    // opaque.
    if( bitmap != null && !bitmap.hasAlpha() ) {
      if( paint == null || paint.getAlpha() >= 255 ) {
        return PixelFormat.OPAQUE;
      }
    }
    return PixelFormat.TRANSLUCENT;
  }

  public final Bitmap getBitmap() {
    return bitmap;
  }

  public final int getPageCount()
  {
    return renderer.getPageCount();
  }

  public final int getPage()
  {
    return page;
  }
}
