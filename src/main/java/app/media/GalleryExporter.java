/*
 * Copies a picture or video file, or renders an image buffer, into the shared Pictures or Movies
 * directory, then has the media scanner index the new file. saveToGallery checks permission and
 * storage state before writing anything. MediaScanner links the connect, scan and disconnect
 * callbacks of one MediaScannerConnection and keeps the path between them.
 */
package app.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import filecopy.FileCopier;
import filecopy.FileCopyException;
import filecopy.FileUtils;
import filecopy.MimeTypesKt;

import fr.pcsoft.wdjava.core.WDObjet;

import java.io.File;
import java.io.IOException;

import ui.CodedException;

import app.activity.ActivityIntents;
import app.camera.AudioException;
import app.graphics.BufferData;
import app.graphics.ImageData;
import app.message.MessageBundles;
import app.util.DeviceInfo;

import compat.AndroidVersion;

import app.util.StringUtils;


public class GalleryExporter extends AlbumPicker {
   public GalleryExporter() {
      // Calls the AlbumPicker constructor whose argument is ignored.
      super( 0 );
   }

   /**
    * Enregistrement dans la galerie.
    *
    * @throws AudioException
    */
   public static final void saveToGallery( WDObjet objet )
         throws AudioException, FileCopyException
   {
      // On API 23 and later, a missing permission is reported as a FileCopyException with code
      // 101794, unlike the AudioException that AlbumPicker uses.
      if( DeviceInfo.isSdkAtLeast( AndroidVersion.ApiLevel.MARSHMALLOW.apiLevel ) ) {
         try {
            fr.pcsoft.wdjava.core.application.permission.PermissionManager.g();
         } catch( fr.pcsoft.wdjava.core.application.permission.PermissionManager.MissingPermissionException e ) {
            throw new FileCopyException( 101794, e.getMessage() );
         }
      }

      // Any external storage status other than 1 stops the export before anything is written.
      if( DeviceInfo.getExternalStorageStatus() != 1 ) {
         throw new AudioException( MessageBundles.getErrorMessage( "#ERR_ECRITURE_MEMOIRE_EXTERNE" ) );
      }

      String sourceData = null;
      // A BufferData argument is saved as a PNG; any other object is read as a file path string.
      final BufferData bufferData = objet.checkType( BufferData.class );
      final boolean bFromBufferData = bufferData != null;
      if( !bFromBufferData ) {
         final File source = FileUtils.resolveFile( objet.getString() );
         if( !source.exists() )
            throw new AudioException( MessageBundles.getErrorMessage( "#FICHIER_INEXISTANT", source.getPath() ) );

         // Si le fichier est déjà dans la galerie, faire rien!
         if( MimeTypesKt.isInExternalStorage( source ) )
            return;
         // S'il ne l'est pas, l'ajouter dans la galerie
         String sType = MimeTypesKt.getMimeTypeFromPath( source.getPath() );
         final String exportDir;
         // The MIME type prefix picks the folder: images go to Pictures and videos to Movies.
         // Other types are refused, with the truncated file name in the message.
         if( sType.startsWith( "image" ) ) {
            exportDir = Environment.DIRECTORY_PICTURES;
         } else if( sType.startsWith( "video" ) ) {
            exportDir = Environment.DIRECTORY_MOVIES;
         } else {
            throw new AudioException( MessageBundles.getErrorMessage( "#EXTENSION_NON_RECONNUE", FileUtils.truncateName( source.getPath(), 8 ) ) );
         }
         File targetDirectory = Environment.getExternalStoragePublicDirectory( exportDir );
         final String name = FileUtils.truncateName( source.getPath(), 4 );
         final String ext = FileUtils.truncateName( source.getPath(), 8 );
         File cible = new File( targetDirectory, StringUtils.concat( name, ext ) );
         int i = 1;
         // Existing targets are never overwritten: _1, _2 and so on are inserted between the two
         // name parts until a free name is found. With parts "clip" and ".mp4", the candidates are
         // clip.mp4, clip_1.mp4 and then clip_2.mp4.
         while( cible.exists() ) {
            cible = new File( targetDirectory, StringUtils.newBuilder( name, "_" )
                  .append( i ).append( ext ).toString() );
            i++;
         }
         // The target path is recorded, so the scanner indexes the new copy and not the source.
         sourceData = cible.getAbsolutePath();
         try {
            FileCopier.copyFile( source, cible, new FileCopier.CopyOptions() );
         } catch( IOException e ) {
            // Copy I/O errors keep only their message.
            throw new AudioException( e.getMessage() );
         }
      } else {
         // Le sourceData est une image WLangage contenu dans un buffer.
         // Je l'enregistre en PNG dans le dossier public.
         sourceData = FileUtils.toDirectoryPath( Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_PICTURES ).getPath() ) + AlbumPicker.newImageName( "png" );
         // The buffer is rendered to an ImageData and written under a timestamped image name with
         // a .png extension in Pictures.
         ImageData bitmap = bufferData.getImagePeintre(1, false);
         try {
            bitmap.saveToFile(sourceData, 0, -9999, "png");
         } catch( CodedException ex ) {
            // Image save errors carry both the message and the system message.
            throw new AudioException( ex.getMessage(), ex.getMesssageSysteme() );
         }
      }
      // Faire indexer le fichier par le scanner de médias
      final MediaScanner scanner = new MediaScanner( ActivityIntents.getContext() );
      // Scanning runs through connection callbacks, so saveToGallery returns without waiting for
      // the scan to finish.
      scanner.scanPath( sourceData );
   }//saveToGallery()

//=======================================================================
   public static class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient
   {
      /**
       * These fields hold the state of one scan from scanPath until onScanCompleted clears them.
       */
      public MediaScannerConnection mediaScanner;
      public String mFilePath;

      public MediaScanner( Context ctx ) {
         // The connection reports back to this object, which supplies both callbacks.
         this.mediaScanner = new MediaScannerConnection( ctx, this );
      }

      public final void reset()
      {
         this.mediaScanner = null;
         this.mFilePath = null;
      }

      public final void scanPath( String path ) {
         // The path must be set before connect(), because onMediaScannerConnected reads it.
         this.mFilePath = path;
         this.mediaScanner.connect();
      }

      @Override
      public void onMediaScannerConnected()
      {
         // A null MIME type lets the scanner infer the type from the file.
         mediaScanner.scanFile( mFilePath, null );
      }

      @Override
      public void onScanCompleted( String path, Uri uri )
      {
         // After disconnect and reset, mediaScanner is null, so an instance serves only one scan;
         // a new MediaScanner is needed for each path.
         mediaScanner.disconnect();
         reset();
      }
   } //class
}//class
