/*
 * Stand-in for Google Nearby (play-services-nearby, not served as a jar): see ConnectionsClient.
 */
package com.google.android.gms.nearby;

import android.content.Context;

import com.google.android.gms.nearby.connection.ConnectionsClient;

public final class Nearby {

   private Nearby() {
   }

   /** This device's Nearby Connections client. */
   public static ConnectionsClient getConnectionsClient(Context context) {
      return new ConnectionsClient();
   }
}
