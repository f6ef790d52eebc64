/* Stand-in for Google Nearby's DiscoveryOptions (see ConnectionsClient): the strategy of a discovery. */
package com.google.android.gms.nearby.connection;

public final class DiscoveryOptions {

   public final Strategy strategy;

   private DiscoveryOptions(Strategy strategy) {
      this.strategy = strategy;
   }

   public static final class Builder {
      private Strategy strategy = Strategy.P2P_CLUSTER;

      public Builder setStrategy(Strategy strategy) {
         this.strategy = strategy;
         return this;
      }

      public DiscoveryOptions build() {
         return new DiscoveryOptions(strategy);
      }
   }
}
