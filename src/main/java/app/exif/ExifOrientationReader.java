/*
 * Reads the EXIF orientation of an image from a stream, path or byte array, applies it to a
 * Bitmap, and loads full EXIF metadata into an ExifReader. A stream is copied to a temporary .jpg
 * file whose path goes to readOrientationFromFile, which either hands a reopened, buffered stream
 * back to readOrientation or reads the Orientation attribute directly. The orientation readers
 * give 0 when nothing is found and -1 after a logged IOException.
 */
package app.exif;

import android.graphics.Bitmap;

import filecopy.FileUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.util.StreamUtils;
import app.resource.ResourceLoader;
import metadata.ExifReader;
import logging.Logger;
import fr.pcsoft.wdjava.ui.utils.DrawableUtils;

public class ExifOrientationReader
{

  public static int readOrientation( InputStream stream )
          throws IOException
  {
    int orientation = 0;
    // The .jpg suffix lets the extension test in readOrientationFromFile accept this copy when the
    // loader returns no stream.
    File tmpFile = FileUtils.createTempFile( "", ".jpg", null );
    try
    {
      StreamUtils.copyToFile( stream, tmpFile );
      orientation = readOrientationFromFile( tmpFile.getPath() );
    }
    finally
    {
      // Deletes the temporary copy whether reading succeeded or threw, so an IOException still
      // propagates but leaves no file behind.
      if ( tmpFile != null && tmpFile.exists() )
      {
        tmpFile.delete();
      }
    }
    return orientation;
  }

  public static int readOrientationFromFile( String filePath )
  {
    try
    {
      InputStream stream = ResourceLoader.openStreamByName( filePath );
      if ( stream != null )
      {
        try
        {
          return readOrientation( new BufferedInputStream( stream ) );
        }
        finally
        {
          StreamUtils.closeQuietly( stream );
        }
      }else
      {
        // Only jpg or jpeg extensions, in any letter case, are read from disk; any other
        // extension, or none, yields 0.
        String fileExtension = DrawableUtils.getExtension( filePath, 1 );
        if ( fileExtension != null &&
             ( fileExtension.equalsIgnoreCase( "jpg" ) || fileExtension.equalsIgnoreCase( "jpeg" ) ) )
        {
          File file = FileUtils.getFile( filePath );
          ExifReader reader = new ExifReader( file.getPath() );
          // Defaults to 0 when the file has no Orientation tag.
          return reader.getAttributeInt( "Orientation", 0 );
        }
        return 0;
      }
    }
    catch ( IOException e )
    {
      Logger.logError( "Impossible de récupérer l'orientation EXIF de l'image.", e );
    }
    return -1;
  }

  public static int readOrientationFromBytes( byte[] data )
  {
    try
    {
      return readOrientation( new BufferedInputStream( new ByteArrayInputStream( data ) ) );
    }
    catch ( IOException e )
    {
      Logger.logError( "Impossible de récupérer l'orientation EXIF de l'image.", e );
    }
    return -1;
  }

  public static Bitmap applyOrientation( Bitmap bitmap, int orientation )
  {
    // Values follow the EXIF orientation convention: for example 6 rotates by 90 degrees and 3 by
    // 180, while 0, 1, -1 and anything above 8 return the same bitmap object unchanged.
    switch ( orientation )
    {
      case 2:
        return DrawableUtils.flipHorizontal( bitmap );
      case 3:
        return DrawableUtils.rotate( bitmap, 180.0, 0, 0, 0 );
      case 4:
        return DrawableUtils.flipVertical( bitmap );
      case 5:
        return DrawableUtils.flipAndRotate( bitmap, 1, 270.0 );
      case 6:
        return DrawableUtils.rotate( bitmap, 90.0, 0, 0, 0 );
      case 7:
        return DrawableUtils.flipAndRotate( bitmap, 1, 90.0 );
      case 8:
        return DrawableUtils.rotate( bitmap, 270.0, 0, 0, 0 );
      default:
        break;
    }
    return bitmap;
  }

  public static ExifReader readMetadata( InputStream stream )
  {
    try
    {
      ExifReader reader = new ExifReader( stream, 0 );
      // Any pending data is read here, before callers such as readMetadataFromFile close the
      // stream.
      if ( reader.hasPendingData )
      {
        reader.readPendingData();
      }
      return reader;
    }catch( IOException exception )
    {
      Logger.logError( "Impossible de lire les métadonnées EXIF de l'image.", exception );
    }
    return null;
  }

  public static ExifReader readMetadataFromFile( String path )
  {
    InputStream stream = null;
    try
    {
      stream = StreamUtils.openStream( path, null );
      return readMetadata( stream );
    }catch( Exception exception )
    {
      Logger.logException( exception );
    }finally
    {
      // Closes the stream on success and on failure; any exception, not only IOException, is
      // logged and yields null.
      StreamUtils.closeQuietly( stream );
    }
    return null;
  }

  public static ExifReader readMetadataFromBytes( byte[] bytes )
  {
    return readMetadata( new ByteArrayInputStream( bytes ) );
  }
}
