/* Stand-in for Google Nearby's ConnectionLifecycleCallback (see ConnectionsClient): a connection's steps. */
package com.google.android.gms.nearby.connection;

public abstract class ConnectionLifecycleCallback {

   /** Both sides are asked to accept (or reject) the connection. */
   public abstract void onConnectionInitiated(String endpointId, ConnectionInfo connectionInfo);

   /** Both have answered: connected, or rejected. */
   public abstract void onConnectionResult(String endpointId, ConnectionResolution result);

   public abstract void onDisconnected(String endpointId);
}
