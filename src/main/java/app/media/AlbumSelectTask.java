/*
 * Asynchronous operation behind AlbumPicker.selectAlbumAndWait. execute() opens the picker with an
 * AlbumResultReceiver bound to this task, which later sets result or the exception through the
 * static helpers.
 */
package app.media;

import app.camera.AudioException;
import app.util.AsyncOperation;

class AlbumSelectTask extends AsyncOperation {
   final int mediaType;

   public AlbumSelectTask( int type ) {
      super();
      this.mediaType = type;
   }

   public static void failWith( AlbumSelectTask task, Exception e ) {
      task.setException( e );
   }

   public static void setResult( AlbumSelectTask task, Object value ) {
      task.result = value;
   }

   @Override
   public void execute()
   {
      final AlbumResultReceiver receiver = new AlbumResultReceiver( this );
      try {
         AlbumPicker.launchPicker( mediaType, receiver );
      } catch( AudioException e ) {
         // When the picker cannot open, the task fails at once; no receiver has been registered in
         // that case.
         fail( e );
      }
   }//execute()

} //class
