/* Stand-in for Google Nearby's PayloadCallback (see ConnectionsClient): what a connected device receives. */
package com.google.android.gms.nearby.connection;

public abstract class PayloadCallback {

   public abstract void onPayloadReceived(String endpointId, Payload payload);

   public abstract void onPayloadTransferUpdate(String endpointId, PayloadTransferUpdate update);
}
