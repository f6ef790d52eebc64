/*
 * Lets the user pick an image or video from a gallery app and turns the pick into a local file
 * path. launchPicker registers a broadcast receiver on the current activity and starts a
 * GET_CONTENT chooser. The receiver later hands the result intent to resolveResult, which looks up
 * the media path through queryMediaPath and, when needed, copies the content into a new file with
 * copyUriToTempFile or copyUriToFile. selectAlbum passes the path to a WLangage callback, while
 * selectAlbumAndWait runs the same flow through an AlbumSelectTask and returns its result.
 */
package app.media;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import filecopy.FileCopyException;
import filecopy.FileUtils;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import app.activity.ActivityIntents;
import app.camera.AudioException;
import app.config.Tag;
import app.message.MessageBundles;
import app.util.AsyncOperation;
import app.util.DeviceInfo;
import app.util.StreamUtils;
import app.util.StringUtils;

import compat.AndroidVersion;

import logging.Logger;

public class AlbumPicker {
   // Image
   public static final int TYPE_IMAGE = 1;

   // Vidéo
   public static final int TYPE_VIDEO = 2;

   public static final int FLAG_HIGH_BIT = -2147483648;

   public AlbumPicker() {}

   /**
    * The int argument is ignored; GalleryExporter's constructor calls this form with 0.
    */
   public AlbumPicker( int i ) {}

//=======================================================================
   /**
    * Sélection depuis album, en attendant le résultat.
    *
    * @param iType Voir TYPE_*.
    * @return Chemin du fichier sélectionné.
    * @throws app.camera.AudioException
    */
   public static final String selectAlbumAndWait( int iType )
         throws AudioException
   {
      // On API 23 and later, a MissingPermissionException from PermissionManager.g() stops the
      // selection before any picker opens, and is rethrown as an AudioException with code 101794.
      if( DeviceInfo.isSdkAtLeast( AndroidVersion.ApiLevel.MARSHMALLOW.apiLevel ) ) {
         try {
            fr.pcsoft.wdjava.core.application.permission.PermissionManager.g();
         } catch( fr.pcsoft.wdjava.core.application.permission.PermissionManager.MissingPermissionException e ) {
            throw new AudioException( e.getMessage(), 101794 );
         }
      }

      // The task opens the picker from its execute() with an AlbumResultReceiver, which stores the
      // resolved path in task.result; that field is read after start() returns.
      final AsyncOperation task = new AlbumSelectTask( iType );
      try {
         task.start();
      } catch( Exception e ) {
         // A failure from start() is reported under the generic album-selection message, with the
         // cause's message kept as detail.
         throw new AudioException( MessageBundles.getErrorMessage( "#ERR_SELECT_ALBUM" ), e.getMessage() );
      }
      return task.result.toString();
   }//selectAlbumAndWait()

//=======================================================================
   public static void startChooser( int iType, BroadcastReceiver receiver )
         throws AudioException
   {
      // Only forwards to launchPicker, so the caller's receiver must resolve the result and
      // unregister itself, as the receiver in selectAlbum does.
      launchPicker( iType, receiver );
   }//startChooser()

//=======================================================================
   /**
    * Sélection depuis album.
    * 
    * @param iType Voir TYPE_*.
    * @param tag Code de rappel.
    * @throws app.camera.AudioException
    */
   public static final void selectAlbum( final int iType, final Tag tag )
         throws AudioException
   {
      // The callback is created before the receiver so that the anonymous receiver below can
      // capture it.
      final WDCallback callback = WDCallback.create( tag, -1, 1 );

      if( DeviceInfo.isSdkAtLeast( AndroidVersion.ApiLevel.MARSHMALLOW.apiLevel ) ) {
         try {
            fr.pcsoft.wdjava.core.application.permission.PermissionManager.g();
         } catch( fr.pcsoft.wdjava.core.application.permission.PermissionManager.MissingPermissionException e ) {
            throw new AudioException( e.getMessage(), 101794 );
         }
      }

      // Handles one album broadcast: a non-empty path is passed to the callback as a single string
      // argument, while a cancelled pick (empty path) calls nothing.
      final BroadcastReceiver receiver = new BroadcastReceiver() {
         @Override
         public void onReceive( Context context, Intent intent )
         {
            try {
               final String path = resolveResult( intent, iType );
               if(!StringUtils.isNullOrEmpty( path ) ) {
                  callback.execute( new WDObjet[]{ new WDChaine( path ) } );
               }
            } catch( WDException e)  {
               // A WDException is rethrown rather than falling into the handler below, which only
               // logs the error.
               throw e;
            } catch( Exception e ) {
               Logger.logError( "Erreur durant la s\u00e9lection d'une photo ou d'une vid\u00e9o.", e );
            } finally {
               // Unregistering in finally makes the receiver one-shot, even when resolving the
               // result throws.
               context.unregisterReceiver( this );
            }
         }
      };

      try {
         launchPicker( iType, receiver );
      } catch( AudioException ex )  {
         // The picker failure is rewrapped under the album-selection message, with the original
         // message kept as detail.
         throw new AudioException( MessageBundles.getErrorMessage( "#ERR_SELECT_ALBUM" ), ex.getMessage() );
      }
   }//selectAlbum()

//=======================================================================
   public static final String resolveResult( Intent intent, int type )
         throws FileCopyException, IOException
   {
      // A missing return-code extra counts as cancelled, so the method then returns an empty
      // string, never null.
      final int code = intent.getIntExtra( "WM_CODE_RETOUR_ACTIVITY", Activity.RESULT_CANCELED );
      if( code == Activity.RESULT_OK ) {
         final Uri dataUri = (Uri) intent.getParcelableExtra( "EXTRA_URI_ALBUM" );
         // Only the TYPE_VIDEO bit is tested: type 3 (TYPE_IMAGE | TYPE_VIDEO) takes the video
         // branch, and type 1 takes the image branch.
         if( (type & TYPE_VIDEO) != 0 ) {
            // A video with a known media path is used in place. Its content is copied to a
            // temporary file only when no path is found.
            final String path = queryMediaPath( dataUri, TYPE_VIDEO );
            if( StringUtils.isNullOrEmpty( path ) ) {
               return copyUriToTempFile( dataUri );
            }
            return path;
         }
         // Images are always copied into a new file. The queried media path, when found, only
         // serves to build the destination name; otherwise the name comes from the detected image
         // format.
         return copyUriToFile( dataUri , queryMediaPath( dataUri, TYPE_IMAGE ) );
      }
      return "";
   }//resolveResult()

   public static String getResultPath( Intent intent, int type )
         throws FileCopyException, IOException
   {
      // Same result as resolveResult, with the same exceptions.
      return resolveResult( intent, type );
   }

//=======================================================================
   public static final String queryMediaPath( Uri uri, int iType )
   {
      // Resolves the filesystem path in up to four queries. It reads an ID from the picked URI,
      // looks that ID up in the external and then the internal media store, and finally asks the
      // picked URI itself for the DATA column. Returns null when every step fails.
      Cursor cursor = null;

      String photoId = null;
      String selectedImagePath = null;
      String[] filePathColumn = { MediaStore.Images.Media.DATA };

      try {
         fr.pcsoft.wdjava.core.application.AppContextHolder app = fr.pcsoft.wdjava.core.application.AppContextHolder.instance;
         // With a null projection, column 0 of the first row is taken as the string carrying the
         // ID.
         cursor = app.context.getContentResolver().query( uri, null, null, null, null );

         if( ( cursor != null ) && cursor.moveToFirst() ) {
            // Nous obtenons l'ID de l'image, qui sera une chaîne de caractères "45" dans une chaîne de caractères comme celle-ci : "image:45"
            String wholeID = cursor.getString( 0 );
            // Analyse l'ID de l'image
            if( wholeID != null ) {
               // Only the text after the last colon is kept, so "video:7" gives "7". A value with
               // no colon leaves photoId null, which skips the store lookups.
               int separator = wholeID.lastIndexOf( ":" );
               if( separator >= 0 ) {
                  photoId = wholeID.substring( separator + 1 );
               }
            }
         }//if

         // Each cursor is closed before the variable is reused for the next query, so only the
         // last one can remain for the finally block.
         if( ( cursor != null ) && !cursor.isClosed() ) {
            cursor.close();
         }

         if( !StringUtils.isNullOrEmpty( photoId ) ) {
            // The ID is bound as a selection argument rather than concatenated into the query.
            String selection = MediaStore.Images.Media._ID + " = ? ";
            Uri mediaBase;
            // Only an exact TYPE_VIDEO selects the video tables; any other value, including 3,
            // searches the image tables.
            if( iType == TYPE_VIDEO )
               mediaBase = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            else
               mediaBase = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] selectionArgs = { photoId };

            cursor = app.context.getContentResolver().query( mediaBase, filePathColumn, selection, selectionArgs, null );

            // Chemin du fichier d'image
            if( ( cursor != null ) && cursor.moveToFirst() ) {
               int columnIndex = cursor.getColumnIndex( filePathColumn[0] );
               selectedImagePath = cursor.getString( columnIndex );
            }

            if( ( cursor != null ) && !cursor.isClosed() ) {
               cursor.close();
            }

            // Internal storage is searched only when the external lookup gave no row or a null
            // path.
            if( selectedImagePath == null )
            {
               if( iType == TYPE_VIDEO )
                  mediaBase = MediaStore.Video.Media.INTERNAL_CONTENT_URI;
               else
                  mediaBase = MediaStore.Images.Media.INTERNAL_CONTENT_URI;

               cursor = app.context.getContentResolver().query( mediaBase, filePathColumn, selection, selectionArgs, null );

               // Chemin du fichier d'image
               if( ( cursor != null ) && cursor.moveToFirst() ) {
                  int columnIndex = cursor.getColumnIndex( filePathColumn[0] );
                  selectedImagePath = cursor.getString( columnIndex );
               }

               if( ( cursor != null ) && !cursor.isClosed() ) {
                  cursor.close();
               }
            }
         }

         // Si le chemin est toujours à null, interroger directement l'URI
         if( selectedImagePath == null ) {
            // This is the last resort, and it is also reached when no ID could be parsed.
            cursor = app.context.getContentResolver().query( uri, filePathColumn, null, null, null );
            if( ( cursor != null ) && cursor.moveToFirst() ) {
               // Obtenir le chemin de l'image à partir du curseur
               int columnIndex = cursor.getColumnIndex( filePathColumn[0] );
               selectedImagePath = cursor.getString( columnIndex );
            }

            if( ( cursor != null ) && !cursor.isClosed() )
               cursor.close();
         }
      }//try
      finally {
         // Closes a cursor left open when an exception is thrown between a query and its close.
         if((cursor != null) && !cursor.isClosed())
            cursor.close();
      }
      return selectedImagePath;
   }//queryMediaPath()

//=======================================================================
   public static final String copyUriToTempFile( Uri uri )
         throws IOException, FileCopyException
   {
      BufferedInputStream is = null;
      // The stream is closed in finally, and a close error is ignored so it cannot replace the
      // returned path or the copy's own exception.
      try {
         // Copier le fichier vers la destination
         is = new FileUtils.ProbedInputStream( fr.pcsoft.wdjava.core.application.AppContextHolder.instance.context.getContentResolver().
               openInputStream( uri ) );

         // The prefix comes from newVideoName() and the suffix is empty.
         File outFile = FileUtils.createTempFile( newVideoName(), "", null );
         StreamUtils.copyToFile( is, outFile );
         return outFile.getPath();
      } finally {
         if( is != null )  {
            try {
               is.close();
            } catch( IOException e ) {
               // Ignorer
            }
         }
      } // finally
   }//copyUriToTempFile()

   public static final String newVideoName()
   {
      // Builds a time-based name: at 12345 ms it yields "video12345". Two calls in the same
      // millisecond give the same name.
      return StringUtils.format( "video%1", String.valueOf(System.currentTimeMillis()) );
   }

//=======================================================================
   public static final String copyUriToFile( Uri uri, String filepath )
         throws IOException, FileCopyException
   {
      BufferedInputStream is = null;

      try {
         // Copier le fichier vers la destination
         is = new FileUtils.ProbedInputStream( fr.pcsoft.wdjava.core.application.AppContextHolder.instance.context.getContentResolver().
               openInputStream( uri ) );

         final File dest;
         // With a known media path, the destination name is derived from it and passed through
         // uniqueFile before the file is created.
         if( !StringUtils.isNullOrEmpty( filepath ) ) {
            // Générer le nom de fichier à utiliser...
            dest = FileUtils.uniqueFile( FileUtils.resolveFile( FileUtils.truncateName( filepath, 12 ) ));
            // Créer le fichier
            FileUtils.createFile( dest.getPath(), false );
         } else {
            // Marks the start of the stream so the bytes read by probe() can be rewound.
            // Integer.MAX_VALUE keeps the mark valid however far probing reads.
            is.mark( Integer.MAX_VALUE );
            // Reconnaître l'extension de l'image à partir de ses premiers octets.
            ((FileUtils.ProbedInputStream) is).probe();
            String mimeType = ((FileUtils.ProbedInputStream) is).info.mimeType;
            // The extension is the MIME subtype: "image/png" gives "png" and "image/jpeg" gives
            // "jpeg". A null or non-image type gives null.
            String swfExtension = mimeType != null && mimeType.startsWith( "image/" ) ? mimeType.substring( 6 ) : null;
            if( StringUtils.isNullOrEmpty( swfExtension ) ) {
               // Content that is not recognized as an image is rejected before any file is
               // created.
               throw new IOException( MessageBundles.getErrorMessage( "#ERR_FICHIER_NON_IMAGE" ) );
            }
            // Rewinds to the mark so the copied file keeps the header bytes that probing consumed;
            // without it, the file would start mid-stream.
            is.reset();
            // Créer le fichier
            dest = FileUtils.createFile( newImageName( swfExtension ), false );
         }

         // Both branches copy the rest of the stream into dest and return its path.
         StreamUtils.copyToFile( is, dest );
         return dest.getPath();
      } finally {
         // Fermer la source
         if( is != null )  {
            try {
               is.close();
            } catch( IOException e ) {
               // Ignorer
            }
         }
      }
   }//copyUriToFile()

   public static final String newImageName( String swfExtension )
   {
      // Lowercases with a fixed locale so the extension does not depend on the device language.
      // For "PNG" at 12345 ms, the name is "image12345.png".
      return StringUtils.format( "image%1.%2",
            String.valueOf(System.currentTimeMillis()), swfExtension.toLowerCase( Locale.FRENCH ));
   }

//=======================================================================
   public static final void launchPicker( int type, BroadcastReceiver receiver )
         throws AudioException
   {
      // Uses the same bit test as resolveResult: any type with the TYPE_VIDEO bit opens a video
      // picker, and every other type opens an image picker.
      final boolean bIsVideo = ( type & TYPE_VIDEO ) != 0;
      final Intent intent = new Intent( Intent.ACTION_GET_CONTENT );
      intent.setType( bIsVideo ? "video/*" : "image/*" );
      // Vérifier qu'une application peut traiter Intent.ACTION_GET_CONTENT
      final List<ResolveInfo> list = fr.pcsoft.wdjava.core.application.AppContextHolder.instance.context.getPackageManager().
            queryIntentActivities( intent, PackageManager.MATCH_DEFAULT_ONLY );
      // Fails early, before any receiver is registered, when no installed activity handles
      // GET_CONTENT for this MIME type.
      if( ( list == null ) || list.isEmpty() )
         throw new AudioException( MessageBundles.getErrorMessage( "#NO_APPLICATION_ALBUM" ) );

      final Activity a = ActivityIntents.currentActivity;
      // The receiver is registered on the current activity before the chooser starts, so it is
      // already listening for the album action when this pick ends.
      fr.pcsoft.wdjava.core.application.AppContextHolder.registerReceiver( a, receiver, new IntentFilter( "fr.pcsoft.wdandroid.ACTION_ALBUM" ), 1 );

      fr.pcsoft.wdjava.core.application.AppContextHolder app = fr.pcsoft.wdjava.core.application.AppContextHolder.instance;
      // A pending title in app.pendingTitle is read and cleared, so it applies to this chooser only.
      // Otherwise a default image or video title is used.
      String s = app.pendingTitle;
      app.pendingTitle = null;
      if(s == null)
         s = MessageBundles.getUiMessage( bIsVideo ? "#SELECT_VIDEO" : "#SELECT_IMAGE" );
      // The chooser is started for a result with request code 4104. The receivers expect the
      // outcome as an album broadcast carrying the result-code and URI extras that resolveResult
      // reads.
      a.startActivityForResult( Intent.createChooser( intent, s ), 4104 );
   }//launchPicker()

}//class
