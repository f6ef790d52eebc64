/* Stand-in for Google Nearby's AdvertisingOptions (see ConnectionsClient): the strategy of an advertisement, which the stand-in does not need (see Strategy). */
package com.google.android.gms.nearby.connection;

public final class AdvertisingOptions {

   private AdvertisingOptions() {
   }

   public static final class Builder {

      public Builder setStrategy(Strategy strategy) {
         return this;
      }

      public AdvertisingOptions build() {
         return new AdvertisingOptions();
      }
   }
}
