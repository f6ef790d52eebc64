/*
 * Receives the album broadcast for one AlbumSelectTask: the resolved path becomes the task's
 * result, and any failure becomes its exception.
 */
package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AlbumResultReceiver extends BroadcastReceiver {
   private final AlbumSelectTask owner;

   public AlbumResultReceiver( AlbumSelectTask owner ) {
      this.owner = owner;
   }

   @Override
   public void onReceive( Context context, Intent intent )
   {
      try {
         AlbumSelectTask.setResult( owner, AlbumPicker.resolveResult( intent, owner.mediaType ) );
      } catch( Exception e ) {
         AlbumSelectTask.failWith( owner, e );
      } finally {
         // Unregistering and delivering in finally means the task completes after both success and
         // failure.
         context.unregisterReceiver( this );
         owner.deliver();
      }
   }//onReceive()

} //class
