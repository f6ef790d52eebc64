/*
 * Stand-in for Google Play services' Status (play-services-base, not served as a jar): the outcome of
 * a call, a status code (0: success) and its message.
 */
package com.google.android.gms.common.api;

public class Status {

   private final int statusCode;
   private final String statusMessage;

   public Status(int statusCode, String statusMessage) {
      this.statusCode = statusCode;
      this.statusMessage = statusMessage;
   }

   public boolean isSuccess() {
      return statusCode == 0;
   }

   public int getStatusCode() {
      return statusCode;
   }

   public String getStatusMessage() {
      return statusMessage;
   }
}
