/* Stand-in for Google Nearby's EndpointDiscoveryCallback (see ConnectionsClient): advertisers coming into and out of range. */
package com.google.android.gms.nearby.connection;

public abstract class EndpointDiscoveryCallback {

   public abstract void onEndpointFound(String endpointId, DiscoveredEndpointInfo info);

   public abstract void onEndpointLost(String endpointId);
}
