/*
 * Abstract base object for anything that can supply the BluetoothDevice it refers to through
 * getDevice.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;

import app.base.BaseObject;

public abstract class BluetoothTarget extends BaseObject
{
  public BluetoothTarget()
  {
  }

  public abstract BluetoothDevice getDevice();

  public BluetoothTarget(int i)
  {
  }
}
