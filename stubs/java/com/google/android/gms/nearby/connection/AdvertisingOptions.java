/* Stand-in for Google Nearby's AdvertisingOptions (see ConnectionsClient): the strategy of an advertisement. */
package com.google.android.gms.nearby.connection;

public final class AdvertisingOptions {

   public final Strategy strategy;

   private AdvertisingOptions(Strategy strategy) {
      this.strategy = strategy;
   }

   public static final class Builder {
      private Strategy strategy = Strategy.P2P_CLUSTER;

      public Builder setStrategy(Strategy strategy) {
         this.strategy = strategy;
         return this;
      }

      public AdvertisingOptions build() {
         return new AdvertisingOptions(strategy);
      }
   }
}
