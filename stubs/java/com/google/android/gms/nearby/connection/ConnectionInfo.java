/* Stand-in for Google Nearby's ConnectionInfo (see ConnectionsClient): the other side of a connection being set up. */
package com.google.android.gms.nearby.connection;

public final class ConnectionInfo {

   private final String endpointName;
   private final String authenticationDigits;

   public ConnectionInfo(String endpointName, String authenticationDigits) {
      this.endpointName = endpointName;
      this.authenticationDigits = authenticationDigits;
   }

   public String getEndpointName() {
      return endpointName;
   }

   /** The code both sides show, for the users to check they are connecting to each other. */
   public String getAuthenticationDigits() {
      return authenticationDigits;
   }
}
