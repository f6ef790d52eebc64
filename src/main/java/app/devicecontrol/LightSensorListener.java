/*
 * Takes sensor events for a LightSensorTask, stores one reading as the task's result and delivers
 * the task; events after the task is done are ignored.
 */
package app.devicecontrol;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class LightSensorListener implements SensorEventListener
{
  public final LightSensorTask task;
  
  public LightSensorListener(LightSensorTask t)
  {
    task = t;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy)
  {
  
  }

  @Override
  public void onSensorChanged(SensorEvent event)
  {
    if(task.isDone())
    {
      return;
    }
    // 1, 2, 4 : lecture de la première, deuxième ou troisième valeur du capteur
    switch(task.sensorType)
    {
      case 1:
        task.result = new Integer((int) event.values[0]);
        break;
      case 2:
        task.result = new Integer((int) event.values[1]);
        break;
      case 4:
        task.result = new Integer((int) event.values[2]);
        break;
    }
    task.deliver();
  }
}
