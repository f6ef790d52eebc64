/* Stand-in for Google Nearby's DiscoveryOptions (see ConnectionsClient): the strategy of a discovery, which the stand-in does not need (see Strategy). */
package com.google.android.gms.nearby.connection;

public final class DiscoveryOptions {

   private DiscoveryOptions() {
   }

   public static final class Builder {

      public Builder setStrategy(Strategy strategy) {
         return this;
      }

      public DiscoveryOptions build() {
         return new DiscoveryOptions();
      }
   }
}
