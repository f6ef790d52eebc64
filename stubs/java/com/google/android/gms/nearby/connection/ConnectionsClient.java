/*
 * Stand-in for Google Nearby Connections (play-services-nearby, not served as a jar). The devices in
 * range are the clients made in this process (Nearby.getConnectionsClient gives this device's, a test
 * makes another device with new ConnectionsClient()): an advertiser is found by the discoverers of its
 * service, a connection requested is set up once both sides accept, and a payload sent reaches the
 * other side's PayloadCallback. Callbacks and task listeners run on the main thread, after the call.
 */
package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.tasks.TaskExecutors;

public class ConnectionsClient {

   private static final List<ConnectionsClient> inRange = new ArrayList<>();
   private static final AtomicInteger ids = new AtomicInteger();

   /** How the other devices name this one. */
   private final String endpointId = "EP" + ids.incrementAndGet();
   private String advertisedName;
   private String advertisedService;
   private ConnectionLifecycleCallback advertising;
   private String discoveredService;
   private EndpointDiscoveryCallback discovering;
   /** Connections being set up or set up, by the other side's endpoint id. */
   private final Map<String, Connection> connections = new HashMap<>();

   private static final class Connection {
      final ConnectionsClient other;
      final ConnectionLifecycleCallback lifecycle;
      PayloadCallback accepted;
      boolean connected;

      Connection(ConnectionsClient other, ConnectionLifecycleCallback lifecycle) {
         this.other = other;
         this.lifecycle = lifecycle;
      }
   }

   public ConnectionsClient() {
      synchronized (inRange) {
         inRange.add(this);
      }
   }

   private static void later(Runnable r) {
      TaskExecutors.MAIN_THREAD.execute(r);
   }

   private static Task<Void> done() {
      return Tasks.forResult(null);
   }

   private static Task<Void> failed(int code, String message) {
      return Tasks.forException(new ApiException(code, message));
   }

   private static List<ConnectionsClient> others(ConnectionsClient self) {
      synchronized (inRange) {
         List<ConnectionsClient> list = new ArrayList<>(inRange);
         list.remove(self);
         return list;
      }
   }

   public synchronized Task<Void> startAdvertising(String name, String serviceId, ConnectionLifecycleCallback callback,
                                                   AdvertisingOptions options) {
      advertisedName = name;
      advertisedService = serviceId;
      advertising = callback;
      for (ConnectionsClient other : others(this)) {
         EndpointDiscoveryCallback found = other.discovering;
         if (found != null && serviceId.equals(other.discoveredService)) {
            later(() -> found.onEndpointFound(endpointId, new DiscoveredEndpointInfo(name)));
         }
      }
      return done();
   }

   /**
    * The options, and so their strategy, are ignored: any discoverer of a service id finds any
    * advertiser of it, while the real client also needs the two strategies to match.
    */
   public synchronized Task<Void> startDiscovery(String serviceId, EndpointDiscoveryCallback callback, DiscoveryOptions options) {
      discoveredService = serviceId;
      discovering = callback;
      for (ConnectionsClient other : others(this)) {
         if (other.advertising != null && serviceId.equals(other.advertisedService)) {
            DiscoveredEndpointInfo info = new DiscoveredEndpointInfo(other.advertisedName);
            later(() -> callback.onEndpointFound(other.endpointId, info));
         }
      }
      return done();
   }

   public synchronized void stopAdvertising() {
      if (advertising != null) {
         for (ConnectionsClient other : others(this)) {
            EndpointDiscoveryCallback lost = other.discovering;
            if (lost != null && advertisedService.equals(other.discoveredService)) {
               later(() -> lost.onEndpointLost(endpointId));
            }
         }
      }
      advertising = null;
      advertisedService = null;
   }

   public synchronized void stopDiscovery() {
      discovering = null;
      discoveredService = null;
   }

   public Task<Void> requestConnection(String name, String endpointId, ConnectionLifecycleCallback callback) {
      ConnectionsClient other = null;
      for (ConnectionsClient c : others(this)) {
         if (c.endpointId.equals(endpointId) && c.advertising != null) {
            other = c;
         }
      }
      if (other == null) {
         return failed(ConnectionsStatusCodes.STATUS_ENDPOINT_UNKNOWN, "Endpoint unknown: " + endpointId);
      }
      // Both sides get the same four digits, made from a hash of the two endpoint ids, not from a
      // key exchange as in the real client.
      String digits = String.format("%04d", Math.floorMod((this.endpointId + endpointId).hashCode(), 10000));
      ConnectionLifecycleCallback otherCallback = other.advertising;
      String otherName = other.advertisedName;
      synchronized (this) {
         connections.put(endpointId, new Connection(other, callback));
      }
      synchronized (other) {
         other.connections.put(this.endpointId, new Connection(this, otherCallback));
      }
      later(() -> callback.onConnectionInitiated(endpointId, new ConnectionInfo(otherName, digits)));
      later(() -> otherCallback.onConnectionInitiated(this.endpointId, new ConnectionInfo(name, digits)));
      return done();
   }

   public synchronized Task<Void> acceptConnection(String endpointId, PayloadCallback payloadCallback) {
      Connection mine = connections.get(endpointId);
      if (mine == null) {
         return failed(ConnectionsStatusCodes.STATUS_NOT_CONNECTED_TO_ENDPOINT, "Not connected to " + endpointId);
      }
      mine.accepted = payloadCallback;
      Connection theirs = mine.other.connections.get(this.endpointId);
      if (theirs != null && theirs.accepted != null) {
         mine.connected = true;
         theirs.connected = true;
         Status ok = new Status(ConnectionsStatusCodes.STATUS_OK, "OK");
         later(() -> mine.lifecycle.onConnectionResult(endpointId, new ConnectionResolution(ok)));
         later(() -> theirs.lifecycle.onConnectionResult(this.endpointId, new ConnectionResolution(ok)));
      }
      return done();
   }

   public synchronized Task<Void> rejectConnection(String endpointId) {
      Connection mine = connections.remove(endpointId);
      if (mine == null) {
         return failed(ConnectionsStatusCodes.STATUS_NOT_CONNECTED_TO_ENDPOINT, "Not connected to " + endpointId);
      }
      Connection theirs = mine.other.connections.remove(this.endpointId);
      Status rejected = new Status(ConnectionsStatusCodes.STATUS_CONNECTION_REJECTED, "Connection rejected");
      later(() -> mine.lifecycle.onConnectionResult(endpointId, new ConnectionResolution(rejected)));
      if (theirs != null) {
         later(() -> theirs.lifecycle.onConnectionResult(this.endpointId, new ConnectionResolution(rejected)));
      }
      return done();
   }

   /**
    * The sender's own PayloadCallback hears no transfer update here, and each receiver gets one
    * SUCCESS update with the full size right after the payload, unlike the real client, which
    * reports progress on both outgoing and incoming payloads.
    */
   public synchronized Task<Void> sendPayload(List<String> endpointIds, Payload payload) {
      List<PayloadCallback> receivers = new ArrayList<>();
      for (String id : endpointIds) {
         Connection mine = connections.get(id);
         Connection theirs = mine == null ? null : mine.other.connections.get(endpointId);
         if (mine == null || !mine.connected || theirs == null) {
            return failed(ConnectionsStatusCodes.STATUS_NOT_CONNECTED_TO_ENDPOINT, "Not connected to " + id);
         }
         receivers.add(theirs.accepted);
      }
      long size = payload.size();
      for (PayloadCallback receiver : receivers) {
         later(() -> {
            receiver.onPayloadReceived(endpointId, payload);
            receiver.onPayloadTransferUpdate(endpointId,
                  new PayloadTransferUpdate(payload.getId(), PayloadTransferUpdate.Status.SUCCESS, size, size));
         });
      }
      return done();
   }

   public synchronized void disconnectFromEndpoint(String endpointId) {
      Connection mine = connections.remove(endpointId);
      if (mine != null) {
         Connection theirs = mine.other.connections.remove(this.endpointId);
         if (theirs != null && theirs.connected) {
            later(() -> theirs.lifecycle.onDisconnected(this.endpointId));
         }
      }
   }

   /**
    * Only the connections are dropped. The real call also stops advertising and discovery, which
    * here stay on until stopAdvertising and stopDiscovery are called.
    */
   public synchronized void stopAllEndpoints() {
      for (String id : new ArrayList<>(connections.keySet())) {
         disconnectFromEndpoint(id);
      }
   }
}
