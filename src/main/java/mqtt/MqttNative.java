/*
 * Static helpers that send MQTT session operations (publish, subscribe, unsubscribe, disconnect
 * and two boolean status queries) through WDJNIHelper. Each one passes the session's bc field
 * together with fixed numeric arguments. The class holds no state, and every WDJNIException is
 * passed on to the caller.
 */
package mqtt;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;
import fr.pcsoft.wdjava.net.mqtt.WDMQTTSession;

import app.config.Tag;

public class MqttNative {
    /**
     * A null Tag picks the call without a callback. Otherwise the Tag is wrapped by
     * WDCallback.create and passed as one more argument, the same split that subscribe uses.
     */
    public static int publish(WDMQTTSession session, String topic, byte[] payload, boolean retained, int qos, Tag callback) throws WDJNIException {
        return callback == null
                ? WDJNIHelper.F4(10, 453, session.bc, topic, payload, retained, qos)
                : WDJNIHelper.G4(10, 453, session.bc, topic, payload, retained, qos, WDCallback.create(callback, -1, 1));
    }

    public static boolean isConnected(WDMQTTSession session) throws WDJNIException {
        return WDJNIHelper.Z2(10, 451, session.bc);
    }

    public static boolean unsubscribe(WDMQTTSession session, String topic) throws WDJNIException {
        return WDJNIHelper.i3(10, 455, session.bc, topic);
    }

    public static boolean subscribe(WDMQTTSession session, String topic, int qos, Tag callback) throws WDJNIException {
        return callback == null
                ? WDJNIHelper.j3(10, 454, session.bc, topic, qos)
                : WDJNIHelper.k3(10, 454, session.bc, topic, qos, WDCallback.create(callback, -1, 1));
    }

    public static void disconnect(WDMQTTSession session) throws WDJNIException {
        WDJNIHelper.b9(10, 452, session.bc);
    }

    public static boolean isReady(WDMQTTSession session) throws WDJNIException {
        return WDJNIHelper.Z2(10, 456, session.bc);
    }
}
