/*
 * Wraps the device Bluetooth adapter: it looks up the adapter, reads or changes its on/off state,
 * and translates adapter states into small integer codes through toWdState. watchState registers
 * one broadcast receiver for state changes, which forwards each change to the callback field, and
 * releaseReceiver tears both down. The constructor registers the instance as an application task,
 * and execute releases the receiver, logging any failure rather than throwing it. Adapter lookup
 * and permission failures surface as CodedError.
 */
package app.bluetooth;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.ApplicationTask;

import app.config.Tag;
import app.message.MessageBundles;
import app.util.DeviceInfo;
import compat.AndroidVersion;
import logging.Logger;

public abstract class BluetoothStateService extends ApplicationTask
{
  /**
   * Null means no watch is active. watchState creates a receiver only while this is null, so each
   * instance registers at most one.
   */
  public BroadcastReceiver receiver;

  /**
   * The receiver reads this field on every broadcast, so assigning a new callback redirects later
   * events without registering again.
   */
  public WDCallback callback = null;

  public BluetoothStateService() {
	  super(0);
	  receiver = null;
	  AppContextHolder.instance.registerTask(this);
  }

  //Surcharge
  @Override
  public void execute()
  {
    try
    {
      releaseReceiver();
    }
    catch( Exception e )
    {
      Logger.error("Erreur durant la libération des ressources Bluetooth",e);
    }
  }

  /**
   * Returns the raw adapter state read before any registration, not a translated code.
   */
  public int watchState( Tag eventCallBack )
    throws CodedError
  {
    BluetoothAdapter bluetoothAdapter = getAdapter();
    int state = bluetoothAdapter.getState();
	// An empty tag stops watching instead of installing a callback.
	if( eventCallBack.toString().equals("") )
    {
      releaseReceiver();
    }
    else
    {
      callback = WDCallback.create(eventCallBack,-1);
      if( receiver == null )
      {
        IntentFilter filter = new IntentFilter();
        filter.addAction( BluetoothAdapter.ACTION_STATE_CHANGED );
        receiver = new BroadcastReceiver()
        {
          @Override
          public void onReceive( Context context, Intent intent )
          {
            if( callback != null )
            {
              // A missing extra gives -1, which toWdState passes through as -1.
              int newState = intent.getIntExtra( BluetoothAdapter.EXTRA_STATE, -1 );
              // At most two arguments are passed: the new state, then the previous state. A
              // callback declaring zero parameters is called with none.
              int nbParam = Math.min( callback.getNbParametres(),2);
              WDObjet[] listeArg = new WDObjet[nbParam];
              if( nbParam >= 1 )
              {
                listeArg[0] = WDCallback.fromInt( toWdState(newState) );
              }
              if( nbParam >= 2 )
              {
                int previousState = intent.getIntExtra( BluetoothAdapter.EXTRA_PREVIOUS_STATE, -1 );
                listeArg[1] = WDCallback.fromInt( toWdState(previousState) );
              }
              callback.execute(listeArg);
            }
          }
        };
        AppContextHolder.registerReceiver(AppContextHolder.instance.context,receiver,filter,1);
      }
    }
    return state;
  }

  /**
   * Maps adapter constants to codes: STATE_ON gives 1, TURNING_ON 2, TURNING_OFF 3, OFF 4, and any
   * other value -1.
   */
  public final int toWdState( int v )
  {
    switch( v )
    {
      case BluetoothAdapter.STATE_OFF:
        return 4;
      case BluetoothAdapter.STATE_ON:
        return 1;
      case BluetoothAdapter.STATE_TURNING_ON:
        return 2;
      case BluetoothAdapter.STATE_TURNING_OFF:
        return 3;
      default:
        return -1;
    }
  }

  public int setEnabled( boolean enable )
    throws CodedError
  {
    BluetoothAdapter adapter;
    // From Android 12, the BLUETOOTH_CONNECT permission is checked first, and a missing permission
    // is rethrown as CodedError with the same message.
    if( DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.ANDROID12.apiLevel) )
    {
      try
      {
        fr.pcsoft.wdjava.core.application.permission.PermissionManager.d(Manifest.permission.BLUETOOTH_CONNECT);
      }
      catch( fr.pcsoft.wdjava.core.application.permission.PermissionManager.MissingPermissionException e )
      {
        throw new CodedError(e.getMessage());
      }
    }
    adapter = getAdapter();
    int state = adapter.getState();

    // No call is made when the adapter is already in, or moving toward, the requested state. For
    // example, enable true with state TURNING_ON makes no call and returns 2.
    if( enable && state != BluetoothAdapter.STATE_ON && state != BluetoothAdapter.STATE_TURNING_ON )
    {
      adapter.enable();
    }
    else if( !enable && state != BluetoothAdapter.STATE_OFF && state != BluetoothAdapter.STATE_TURNING_OFF )
    {
      adapter.disable();
    }
    // The state is read again after the request; because enabling is asynchronous, a transitional
    // code such as 2 may come back instead of 1.
    return toWdState(adapter.getState());
  }

 @TargetApi(18)
 public final BluetoothAdapter getEnabledAdapter(boolean checkActivation)
    throws CodedError
  {
    BluetoothAdapter bluetoothAdapter = getAdapter();
    // With checkActivation false, the adapter is returned even when it is switched off.
    if( checkActivation )
    {
      if( !bluetoothAdapter.isEnabled() )
      {
        throw new CodedError(MessageBundles.getErrorMessage("#BLUETOOTH_NON_ACTIVE"));
      }
    }
    return bluetoothAdapter;
  }

  @TargetApi(18)
  public BluetoothAdapter getAdapter()
    throws CodedError
  {
    BluetoothAdapter bluetoothAdapter;
    // From API 18 the adapter comes from BluetoothManager; older versions use the default adapter.
    if( DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.JELLY_BEAN_MR2.apiLevel) )
    {
      BluetoothManager bluetoothManager = (BluetoothManager)AppContextHolder.instance.context.getSystemService(Context.BLUETOOTH_SERVICE);
      if( bluetoothManager != null )
      {
        bluetoothAdapter = bluetoothManager.getAdapter();
      }
      else
      {
        bluetoothAdapter = null;
      }
    }
    else
    {
      bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }
    // A null adapter from either path becomes the not-available error.
    if( bluetoothAdapter == null )
    {
      throw new CodedError(MessageBundles.getErrorMessage("#BLUETOOTH_NON_DISPO"));
    }
    return bluetoothAdapter;
  }
  
  public int getCurrentState()
    throws CodedError
  {
    return toWdState(getAdapter().getState());
  }

  public final void releaseReceiver()
  {
    if( receiver != null )
    {
      AppContextHolder.instance.context.unregisterReceiver(receiver);
      // Clearing the field makes repeated calls harmless; the callback is cleared even when no
      // receiver was registered.
      receiver = null;
    }
    callback = null;
  }
}
