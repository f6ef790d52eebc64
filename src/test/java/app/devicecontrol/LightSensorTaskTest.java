/*
 * Feeds one orientation sensor event to LightSensorTask and checks the value it returns. The event
 * is posted to the main looper before the task starts, so it arrives while the task waits for it.
 * The result is the event's second value with its fraction dropped.
 */
package app.devicecontrol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class LightSensorTaskTest {

    /** One read of the orientation sensor: the task waits for the sensor's event and gives its second value, truncated. */
    @Test
    public void readsOneValueOfTheSensor() throws Exception {
        SensorManager capteurs = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(capteurs).addSensor(orientation);
        // The event is posted, not sent now, because no listener is registered before the task
        // starts.
        new Handler(Looper.getMainLooper()).post(() -> shadowOf(capteurs).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(orientation, new float[] {12.7f, -45.9f, 3f}).build()));
        LightSensorTask lecture = new LightSensorTask(2, capteurs);
        lecture.start();
        // -45.9 becomes -45, cut toward zero; flooring would have given -46.
        assertEquals(Integer.valueOf(-45), lecture.getResult());
    }
}
