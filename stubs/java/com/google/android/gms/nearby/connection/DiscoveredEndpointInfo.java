/* Stand-in for Google Nearby's DiscoveredEndpointInfo (see ConnectionsClient): an advertiser found. */
package com.google.android.gms.nearby.connection;

public final class DiscoveredEndpointInfo {

   private final String endpointName;

   public DiscoveredEndpointInfo(String endpointName) {
      this.endpointName = endpointName;
   }

   public String getEndpointName() {
      return endpointName;
   }
}
