/* Stand-in for androidx.core's ContextCompat (not served as a jar): registering a receiver with its export flag. */
package androidx.core.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public class ContextCompat {

   public static final int RECEIVER_NOT_EXPORTED = 4;

   public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? context.registerReceiver(receiver, filter, flags)
            : context.registerReceiver(receiver, filter);
   }
}
