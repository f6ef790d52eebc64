/* Stand-in for Google Nearby's ConnectionsStatusCodes (see ConnectionsClient): the codes it gives. */
package com.google.android.gms.nearby.connection;

public final class ConnectionsStatusCodes {

   public static final int STATUS_OK = 0;
   public static final int STATUS_NOT_CONNECTED_TO_ENDPOINT = 8003;
   public static final int STATUS_CONNECTION_REJECTED = 8004;
   public static final int STATUS_ENDPOINT_UNKNOWN = 8011;

   private ConnectionsStatusCodes() {
   }
}
