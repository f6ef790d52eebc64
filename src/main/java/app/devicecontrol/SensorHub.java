package app.devicecontrol;

import android.hardware.SensorEventListener;

/**
 * The listener of the sensor reading in progress.
 */
public final class SensorHub
{
  public static SensorEventListener listener;

  private SensorHub()
  {
  }

  public static void setListener(SensorEventListener l)
  {
    listener = l;
  }
}
