/*
 * An async operation that, when executed, registers a LightSensorListener through SensorHub on the
 * default TYPE_ORIENTATION sensor, so that sensor events fill the task's result.
 */
package app.devicecontrol;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import compat.AndroidVersion;
import app.util.AsyncOperation;
import app.util.DeviceInfo;

public class LightSensorTask extends AsyncOperation
{
  public final int sensorType;
  public final SensorManager sensorManager;
  
  public LightSensorTask(int nType, SensorManager  sm)
  {
    super();
    
    sensorType = nType;
    sensorManager = sm;
  }
  
  @Override
  public void execute()
  {
    SensorEventListener listener = new LightSensorListener(LightSensorTask.this);
    SensorHub.setListener(listener);
    
    int nSamplingDelay = SensorManager.SENSOR_DELAY_FASTEST;
    
    // On a Nexus 5 running Marshmallow or later, SENSOR_DELAY_GAME replaces the fastest rate.
    if(DeviceInfo.isDevice(DeviceInfo.DeviceModel.NEXUS_5) && DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.MARSHMALLOW.apiLevel))
    {
      nSamplingDelay = SensorManager.SENSOR_DELAY_GAME;
    }
    
    // SensorHub.listener is the listener stored two lines above.
    sensorManager.registerListener(SensorHub.listener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), nSamplingDelay);
  }
  
}
