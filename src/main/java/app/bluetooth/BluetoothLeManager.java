/*
 * Runs Bluetooth Low Energy scanning, GATT connections, and characteristic and descriptor reads
 * and writes on Android, and passes the outcomes to WDCallback procedures. A scan goes through the
 * adapter's LeScanCallback and hands each hit to the scan callback. A task posted with a delay on
 * the UI handler ends the scan when the timeout expires. A connection counts as usable only after
 * onServicesDiscovered stores its BluetoothGatt in gatts. Each request wraps a GATT call in an
 * Operation, which adds itself to the shared operations list when it starts; the GattCallback
 * handlers look up the unfinished operation for that device and complete it with the value or an
 * error.
 */
package app.bluetooth;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.net.bluetooth.WDBTLECaracteristique;
import fr.pcsoft.wdjava.net.bluetooth.WDBTLEDescripteur;
import fr.pcsoft.wdjava.net.bluetooth.WDBTLEPeripherique;

import app.config.Tag;
import app.message.MessageBundles;
import app.ui2.UiThreadHelper;
import app.util.AsyncOperation;
import app.util.DeviceInfo;
import compat.AndroidVersion.ApiLevel;
import compat.PlatformSupport;
import logging.Logger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Declares the minimum API level for calls such as startLeScan and connectGatt used below.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BluetoothLeManager extends BluetoothStateService implements BluetoothAdapter.LeScanCallback
{
  /**
   * Shared instance that getInstance creates on its first call.
   */
  public static BluetoothLeManager instance = null;

  /**
   * Client Characteristic Configuration descriptor from the Bluetooth specification;
   * setNotification writes ENABLE_NOTIFICATION_VALUE to it so the peripheral starts sending
   * notifications.
   */
  public static final String CLIENT_CONFIG_DESCRIPTOR_UUID = "00002902-0000-1000-8000-00805F9B34FB"; //$NON-NLS-1$

  /**
   * The operations only test type != OP_WRITE, so any value other than OP_WRITE (2) is treated as
   * a read.
   */
  public static final int OP_READ = 1;
  public static final int OP_WRITE = OP_READ+1;

  /**
   * True from startScan until stopScan; stopScan does nothing while it is false.
   */
  public boolean scanning = false;
  /**
   * scanCallback receives every device found; connectionCallback receives state 1 (services ready
   * again) or 2 (link lost) for devices already in gatts.
   */
  public WDCallback scanCallback=null,connectionCallback=null;
  /**
   * Kept so that an early stopScan can remove the pending delayed stop from the UI handler.
   */
  public Runnable stopScanTask = null;
  /**
   * One-shot callbacks per device, added by connect and removed on the first successful service
   * discovery; null until connect is first called.
   */
  public Map<BluetoothDevice, WDCallback> connectCallbacks;
  /**
   * Keyed by the device address concatenated with the characteristic UUID, the same key in
   * setNotification and onCharacteristicChanged.
   */
  public Map<String,WDCallback> characteristicCallbacks;
  /**
   * Cached by getAdapter after its first call.
   */
  public BluetoothAdapter adapter;
  /**
   * One callback object shared by every connection, so each handler uses gatt.getDevice() to tell
   * devices apart.
   */
  public GattCallback gattCallback = null;
  /**
   * Holds only devices whose services were discovered; isConnected and checkConnectionReady treat
   * presence here as connected.
   */
  public Map<BluetoothDevice,BluetoothGatt> gatts;
  /**
   * Unfinished operations, guarded by locking the list itself, both in Operation start and finish
   * and in the GattCallback handlers.
   */
  public List<Operation> operations = new LinkedList<Operation>();

  public BluetoothLeManager()
  {
    gattCallback = new GattCallback();
    gatts = new HashMap<BluetoothDevice, BluetoothGatt>();
  }

  public static final BluetoothLeManager getInstance()
  {
    if (instance == null)
    {
      instance = new BluetoothLeManager();
    }
    return instance;
  }

  @Override
  public void execute()
  {
    // Runs the parent's handling first, then fails every pending operation with the
    // disconnection-request error and closes each stored GATT connection.
    super.execute();
    synchronized (operations)
    {
      for (Operation operation : operations)
      {
        operation.fail(new CodedError(MessageBundles.getErrorMessage("#BTLE_DEMANDE_DECONNEXION")));
      }
    }
    if (gatts != null && !gatts.isEmpty())
    {
      for (BluetoothGatt g : gatts.values())
      {
        g.close();
      }
    }
  }

  /**
   * The first call fetches the adapter from the parent and checks that the device declares
   * FEATURE_BLUETOOTH_LE, throwing if it does not; later calls return the cached adapter without
   * checking again.
   */
  @Override
  public BluetoothAdapter getAdapter() throws CodedError
  {
    if (adapter==null)
    {
      adapter = super.getAdapter();
      PackageManager mgr = fr.pcsoft.wdjava.core.application.AppContextHolder.instance.context.getPackageManager();
      if (!mgr.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) 
      {
        throw new CodedError(MessageBundles.getErrorMessage("#BLUETOOTH_LE_NON_DISPO"));
      }
    }
    return adapter;
  }
  
  /**
   * Synchronized together with startScan; it cancels the scheduled stop, stops the LE scan and
   * disposes the scan callback, so calling it twice has no further effect.
   */
  public final synchronized void stopScan()
  {
    if (scanning)
    {
      if (this.stopScanTask != null)
      {
        UiThreadHelper.getHandler().removeCallbacks(stopScanTask);
        stopScanTask = null;
      }
      Logger.checkNotNull(adapter, "Pas d'adapteur Bluetooth"); //$NON-NLS-1$
      if (adapter != null) adapter.stopLeScan(this);
      scanning = false;
      if (scanCallback != null)
      {
        scanCallback.dispose();
        scanCallback = null;
      }
    }
  }

  @Override
  public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord)
  {
    onDeviceFound(device, rssi);
  }

  /**
   * Returns null for a device whose services have not been discovered or that was disconnected.
   */
  public final BluetoothGatt getGatt(BluetoothDevice device)
  {
    BluetoothGatt result = null;
    if (gatts!=null)
    {
      result = gatts.get(device);
    }
    return result;
  }
  
  /**
   * Reads only the local gatts map, unlike getPeripheralState, which asks the system Bluetooth
   * service.
   */
  public final boolean isConnected(final BluetoothDevice device)
  {
    return (gatts!=null && gatts.get(device)!=null);
  }

  /**
   * Base for a single asynchronous GATT request on one device; it is visible to the callbacks from
   * onStarted until onFinished, and the done flag keeps completed ones from matching again.
   */
  public abstract class Operation<T> extends AsyncOperation<T>
  {
    /**
     * Only KIND_WRITE is used, as the flags of the ConnectOperation in connectGatt.
     */
    public static final int KIND_READ = 1;
    public static final int KIND_WRITE = 2;
    public BluetoothDevice device;

    public Operation(final BluetoothDevice device)
    {
      this.device = device;
      // Default timeout; connectGatt replaces it with the caller's value.
      setTimeout(10000);
    }

    @Override
    public void onFinished()
    {
      // Set before removal, so a handler that still holds this operation skips it.
      done = true;
      synchronized (BluetoothLeManager.this.operations)
      {
        BluetoothLeManager.this.operations.remove(this);
      }
    }

    @Override
    public void onStarted()
    {
      // Registers only after the parent's start handling, so the GATT callbacks can find this
      // operation.
      super.onStarted();
      synchronized (BluetoothLeManager.this.operations)
      {
        BluetoothLeManager.this.operations.add(this);
      }
    }

    public BluetoothDevice getDevice()
    {
      return device;
    }
  }

  /**
   * Completed in onServicesDiscovered rather than on the connection-state change, so success means
   * the services are already discovered.
   */
  public final class ConnectOperation extends Operation<Boolean>
  {
    public ConnectOperation(final BluetoothDevice device) 
    {
      super(device);
    }

    @Override
    public void execute()
    {
      // autoConnect false asks for a direct connection; the returned BluetoothGatt is not kept
      // here, and onServicesDiscovered stores it from the callback instead.
      device.connectGatt(fr.pcsoft.wdjava.core.application.AppContextHolder.instance.context, false, BluetoothLeManager.this.gattCallback);
    }
  }

  /**
   * Reads or writes one characteristic; the result is the value bytes reported by
   * onCharacteristicRead or onCharacteristicWrite.
   */
  public final class CharacteristicOperation extends Operation<byte[]>
  {
    public int type;
    public BluetoothGattCharacteristic characteristic;
    
    public CharacteristicOperation(final BluetoothDevice device,final  BluetoothGattCharacteristic characteristic,int type) 
    {
      super(device);
      this.characteristic = characteristic;
      this.type = type;
    }
    
    public BluetoothGattCharacteristic getCharacteristic()
    {
      return characteristic;
    }

    @Override
    public void execute()
    {
      BluetoothGatt gatt = gatts.get(device);
      if (gatt!=null)
      {
        if (getType()!=OP_WRITE)
        {
          // Fails at once when the characteristic lacks PROPERTY_READ, instead of sending a
          // request that could only time out.
          if ((characteristic.getProperties()&BluetoothGattCharacteristic.PROPERTY_READ)==0)
          {
            fail(new CodedError(MessageBundles.getErrorMessage("#BTLE_CARACTERISTIQUE_LECTURE_INTERDITE")));
          }          
          else if (!gatt.readCharacteristic(characteristic))
          {
            // readCharacteristic returns false when the request could not be started, so no
            // callback would arrive.
            fail(new CodedError(MessageBundles.getErrorMessage("#ERR_BTLE_LECTURE_CARACTERISTIQUE")));
          }
        }
        else 
        {
          // A write is allowed if either write bit is set; for example, a characteristic with only
          // PROPERTY_WRITE_NO_RESPONSE passes this check.
          if (((characteristic.getProperties()&BluetoothGattCharacteristic.PROPERTY_WRITE)==0) && ((characteristic.getProperties()&BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)==0))
          {
            fail(new CodedError(MessageBundles.getErrorMessage("#BTLE_CARACTERISTIQUE_ECRITURE_INTERDITE")));
          }
          else if (!gatt.writeCharacteristic(characteristic))
          {
            fail(new CodedError(MessageBundles.getErrorMessage("#ERR_BTLE_ECRITURE_CARACTERISTIQUE")));
          }
        }
      }
      else
      {
        // The device has no entry in gatts, which happens before service discovery or after
        // disconnect.
        fail(new CodedError(MessageBundles.getErrorMessage("#ERR_BTLE_NON_CONNECTE")));
      }
    }

    

    public final int getType()
    {
      return type;
    }
  }

  /**
   * Same flow as CharacteristicOperation, but no property bits are checked before the descriptor
   * is read or written.
   */
  public final class DescriptorOperation extends Operation<byte[]>
  {
    public int type;
    public BluetoothGattDescriptor descriptor;

    public DescriptorOperation(final BluetoothDevice device,final BluetoothGattDescriptor descriptor,int type) 
    {
      super(device);
      this.descriptor = descriptor;
      this.type = type;
    }
    
    public BluetoothGattDescriptor getDescriptor()
    {
      return descriptor;
    }

    @Override
    public void execute()
    {
      BluetoothGatt gatt = gatts.get(device);
      if (gatt!=null)
      {
        if (getType()!=OP_WRITE)
        {
          if (!gatt.readDescriptor(descriptor))
          {
            fail(new CodedError(MessageBundles.getErrorMessage("#ERR_BTLE_LECTURE_DESCRIPTEUR")));
          }          
        }
        else if (!gatt.writeDescriptor(descriptor))
        {
          fail(new CodedError(MessageBundles.getErrorMessage("#ERR_BTLE_ECRITURE_DESCRIPTEUR")));
        }
      }
      else
      {
        fail(new CodedError(MessageBundles.getErrorMessage("#ERR_BTLE_NON_CONNECTE")));
      }
    }

    public final int getType()
    {
      return type;
    }
  }

  public final class GattCallback extends BluetoothGattCallback
  {
    public GattCallback()
    {
    }
    @Override
    public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState)
    {
      if (newState == BluetoothProfile.STATE_CONNECTED)
      {
        gatt.discoverServices();
      }
      else if (newState == BluetoothProfile.STATE_DISCONNECTED)
      {
        BluetoothDevice device = gatt.getDevice();
        // disconnect removes the device from gatts before it closes the link, so only unexpected
        // losses reach this branch; devices never stored are ignored.
        if (BluetoothLeManager.this.gatts.containsKey(device))
        {
          if (connectionCallback!=null)
          {
            connectionCallback.execute(8,
                new WDObjet[]
                { new WDBTLEPeripherique(device),
                    WDCallback.fromInt(2) });
          }
          // Reconnects on the same BluetoothGatt; when discovery runs again, onServicesDiscovered
          // finds the device already stored and reports state 1.
          gatt.connect();
        }
      }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status)
    {
      BluetoothDevice device = gatt.getDevice();
      if (status==BluetoothGatt.GATT_SUCCESS)
      {
        synchronized (gatts)
        {
          if (gatts.containsKey(device))
          {
            if (connectionCallback != null)
            {
              connectionCallback.execute(8,
                  new WDObjet[] { new WDBTLEPeripherique(device),
                      WDCallback.fromInt(1)});
            }
          }
          else
          {
            gatts.put(gatt.getDevice(), gatt);
            // Removing the callback makes it fire only for the first discovery on this device.
            WDCallback cb = (connectCallbacks!=null)?connectCallbacks.remove(device):null;
            if (cb!=null)
            {
              cb.execute(8,
                  new WDObjet[]
                  { new WDBTLEPeripherique(device),
                      WDCallback.fromBoolean(status == BluetoothGatt.GATT_SUCCESS) });
            }
          }            
        }
      }
      else
      {
        // Closing the connection
        gatt.disconnect();
        // Releases the failed connection; nothing was added to gatts for a new device in this
        // case.
        gatt.close();
      }
      synchronized (operations)
      {
        if (operations!=null)
        {
          for (BluetoothLeManager.Operation op : operations)
          {
            // Every unfinished ConnectOperation for this device is completed, failed when
            // discovery did not succeed.
            if (op instanceof BluetoothLeManager.ConnectOperation 
                && device.equals(op.device)
                && !op.done)
            {
              if (status != BluetoothGatt.GATT_SUCCESS)
              {
                op.fail(new CodedError(MessageBundles.getErrorMessage("#ERR_BTLE_DECOUVERTE_SERVICE")));
              }
              else
              {
                op.succeed(Boolean.TRUE);
              }
            }
          }
        }
      }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt,BluetoothGattCharacteristic characteristic, int status)
    {
      synchronized (operations)
      {
        if (operations!=null)
        {
          BluetoothDevice device = gatt.getDevice();
          for (BluetoothLeManager.Operation op : operations)
          {
            if (op instanceof BluetoothLeManager.CharacteristicOperation 
                && device.equals(op.device)
                && !op.done)
            {
              if (status != BluetoothGatt.GATT_SUCCESS)
              {
                op.fail(new CodedError(MessageBundles.getErrorMessage("#ERR_BTLE_LECTURE_CARACTERISTIQUE")
                    +"\r\n"+BluetoothLeManager.this.gattStatusName(status)));
              }
              else
              {
                op.succeed(characteristic.getValue());
              }
            }
          }
        }
      }
    }
    
    @Override
    public void onCharacteristicChanged(final BluetoothGatt gatt,final BluetoothGattCharacteristic characteristic)
    {
      if (characteristicCallbacks != null)
      {
        BluetoothDevice device = gatt.getDevice();
        String key = device.getAddress()+characteristic.getUuid();         
        WDCallback cb = characteristicCallbacks.get(key);
        if (cb!=null)
        {
          cb.execute(8,
              new WDObjet[]
              { new WDBTLECaracteristique(device, characteristic),
                  new WDBuffer(characteristic.getValue(), 0) });
        }
      }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt,BluetoothGattCharacteristic characteristic, int status)
    {
      synchronized (operations)
      {
        if (operations!=null)
        {
          BluetoothDevice device = gatt.getDevice();
          for (BluetoothLeManager.Operation op : operations)
          {
            if (op instanceof BluetoothLeManager.CharacteristicOperation 
                && device.equals(op.device)
                && !op.done)
            {
              if (status != BluetoothGatt.GATT_SUCCESS)
              {
                op.fail(new CodedError(MessageBundles.getErrorMessage("#ERR_BTLE_ECRITURE_CARACTERISTIQUE")
                    +"\r\n"+BluetoothLeManager.this.gattStatusName(status)));
              }
              else
              {
                op.succeed(characteristic.getValue());
              }
            }
          }
        }
      }
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt,BluetoothGattDescriptor descriptor, int status)
    {
      synchronized (operations)
      {
        if (operations!=null)
        {
          BluetoothDevice device = gatt.getDevice();
          for (BluetoothLeManager.Operation op : operations)
          {
            if (op instanceof BluetoothLeManager.DescriptorOperation 
                && device.equals(op.device)
                && !op.done)
            {
              if (status != BluetoothGatt.GATT_SUCCESS)
              {
                op.fail(new CodedError(MessageBundles.getErrorMessage("#ERR_BTLE_LECTURE_DESCRIPTEUR")
                    +"\r\n"+BluetoothLeManager.this.gattStatusName(status)));
              }
              else
              {
                op.succeed(descriptor.getValue());
              }
            }
          }
        }
      }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt,BluetoothGattDescriptor descriptor, int status)
    {
      synchronized (operations)
      {
        if (operations!=null)
        {
          BluetoothDevice device = gatt.getDevice();
          for (BluetoothLeManager.Operation op : operations)
          {
            if (op instanceof BluetoothLeManager.DescriptorOperation 
                && device.equals(op.device)
                && !op.done)
            {
              if (status != BluetoothGatt.GATT_SUCCESS)
              {
                op.fail(new CodedError(MessageBundles.getErrorMessage("#ERR_BTLE_ECRITURE_DESCRIPTEUR")
                    +"\r\n"+BluetoothLeManager.this.gattStatusName(status)));
              }
              else
              {
                op.succeed(descriptor.getValue());
              }
            }
          }
        }
      }
    }
  }
  
  /**
   * Turns a GATT status code into its constant name for error messages; any code not listed gives
   * an empty name.
   */
  public final String gattStatusName(int status)
  {
    String statusName = ""; //$NON-NLS-1$
    switch (status)
    {
      case 0x101:
        statusName = "GATT_FAILURE"; //$NON-NLS-1$
        break;
      case 0x8f:
        statusName = "GATT_CONNECTION_CONGESTED"; //$NON-NLS-1$
        break;
      case 0x2:
        statusName = "GATT_READ_NOT_PERMITTED"; //$NON-NLS-1$
        break;
      case 0x3:
        statusName = "GATT_WRITE_NOT_PERMITTED"; //$NON-NLS-1$
        break;
      case 0x5:
        statusName = "GATT_INSUFFICIENT_AUTHENTICATION"; //$NON-NLS-1$
        break;
      case 0xf:
        statusName = "GATT_INSUFFICIENT_ENCRYPTION"; //$NON-NLS-1$
        break;
      case 0x6:
        statusName = "GATT_REQUEST_NOT_SUPPORTED"; //$NON-NLS-1$
        break;
      case 0x7:
        statusName = "GATT_INVALID_OFFSET"; //$NON-NLS-1$
        break;
      case 0xd:
        statusName = "GATT_INVALID_ATTRIBUTE_LENGTH"; //$NON-NLS-1$
      default:
        break;
    }
    return statusName;
  }
  
  /**
   * Precondition for the read and write methods: a device that is stored in gatts and has no
   * unfinished operation. It throws the in-progress error otherwise.
   */
  public final void checkConnectionReady(final BluetoothDevice device) throws CodedError
  {
    if (device == null)
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#BTLE_CARACTERISTIQUE_INVALIDE"));
    }
    if (gatts.get(device) == null)
    {
      throw new CodedError(MessageBundles.getErrorMessage("#ERR_BTLE_NON_CONNECTE"));
    }
    synchronized (operations)
    {
      if (operations!=null && !operations.isEmpty())
      {
        for (BluetoothLeManager.Operation op : operations)
        {
          if (!op.isDone() && op.getDevice().equals(device))
          {
            throw new CodedError(MessageBundles.getErrorMessage("#ERR_BTLE_OPERATION_EN_COURS"));
          }
        }
      }
    }
  }
  
  /**
   * Synchronized, so requests through these methods run one at a time; it starts the operation and
   * returns its result, and any exception that is not a CodedError is rethrown as one carrying
   * only its message.
   */
  public final synchronized byte[] readCharacteristic(WDBTLECaracteristique caracteristique) throws CodedError
  {
    BluetoothDevice device = caracteristique.a2();
    checkConnectionReady(device);
    CharacteristicOperation op = new CharacteristicOperation(device, caracteristique.bc, OP_READ);
    try
    {
      op.start();
    }
    catch(Exception e)
    {
      if (e instanceof CodedError)
      {
        throw (CodedError)e;
      }
      throw new CodedError(e.getMessage());
    }
    return op.result;
  }
  
  /**
   * The value is set on the characteristic object before the operation starts, because execute
   * sends whatever value the object holds.
   */
  public final synchronized byte[] writeCharacteristic(WDBTLECaracteristique caracteristique,byte[] data) throws CodedError
  {
    BluetoothDevice device = caracteristique.a2();
    checkConnectionReady(device);    
    BluetoothGattCharacteristic c = caracteristique.bc;
    c.setValue(data);
    CharacteristicOperation op = new CharacteristicOperation(device, c, OP_WRITE);
    try
    {
      op.start();
    }
    catch(Exception e)
    {
      if (e instanceof CodedError)
      {
        throw (CodedError)e;
      }
      throw new CodedError(e.getMessage());
    }
    return op.result;
  }

  /**
   * Same flow as readCharacteristic, using a DescriptorOperation on the wrapped descriptor.
   */
  public final synchronized byte[] readDescriptor(WDBTLEDescripteur descriptor) throws CodedError
  {
    BluetoothDevice device = descriptor.a2();
    checkConnectionReady(device);
    DescriptorOperation op = new DescriptorOperation(device, descriptor.b2(), OP_READ);
    try
    {
      op.start();
    }
    catch(Exception e)
    {
      if (e instanceof CodedError)
      {
        throw (CodedError)e;
      }
      throw new CodedError(e.getMessage());
    }
    return op.result;
  }
  
  /**
   * Sets the value before starting the write; unlike the other three, it returns nothing.
   */
  public final synchronized void writeDescriptor(WDBTLEDescripteur descriptor, byte[] data) throws CodedError
  {
    BluetoothDevice device = descriptor.a2();
    checkConnectionReady(device);
    BluetoothGattDescriptor d = descriptor.b2();
    d.setValue(data);
    DescriptorOperation op = new DescriptorOperation(device, d, OP_WRITE);
    try
    {
      op.start();
    }
    catch(Exception e)
    {
      if (e instanceof CodedError)
      {
        throw (CodedError)e;
      }
      throw new CodedError(e.getMessage());
    }
  }
  
  /**
   * Asks the system BluetoothManager rather than gatts. It returns 1 only when the GATT profile
   * state is STATE_CONNECTED, and 2 for a null device, a missing service or any other state, the
   * same codes connectionCallback uses.
   */
  public final int getPeripheralState(WDBTLEPeripherique peripherique)
  {
    int r = 2;
    BluetoothDevice device = peripherique.bc;
    if (device==null)
    {
      r = 2;      
    }
    else
    {
      BluetoothManager mgr = (BluetoothManager) fr.pcsoft.wdjava.core.application.AppContextHolder.instance.context.getSystemService(Context.BLUETOOTH_SERVICE);
      r = (mgr == null || mgr.getConnectionState(device, BluetoothProfile.GATT)!=BluetoothProfile.STATE_CONNECTED)?2:1;      
    }
    return r;
  }
  
  /**
   * Sends the current adapter state to the procedure named by replyTag as a WDEntier4.
   */
  public final void replyWithState(Tag replyTag)
  {
    // -1 is sent when getCurrentState throws.
    int state=-1;
    try
    {
      state=getCurrentState();
    }
    catch(CodedError ignore)
    {
    }
    WDCallback.executeProcedure(replyTag,1,8,new WDEntier4(state));
  }
  
  /**
   * One callback serves every device; the previous one is disposed before it is replaced.
   */
  public final void setConnectionCallback(Tag cb)
  {
    if (connectionCallback!=null)
    {
      connectionCallback.dispose();
    }
    this.connectionCallback = WDCallback.create(cb,-1);
  }
  
  /**
   * On Android 6 and later it checks permissions and requires location to be enabled, and on
   * Android 12 and later it also requires BLUETOOTH_CONNECT and BLUETOOTH_SCAN. The timeout is in
   * seconds.
   */
  public final synchronized void startScan(int timeout,Tag callback) throws CodedError
  {
    if (DeviceInfo.isSdkAtLeast(ApiLevel.MARSHMALLOW.apiLevel))
    {
      try
      {
        fr.pcsoft.wdjava.core.application.permission.PermissionManager.c(true);
      }
      catch(fr.pcsoft.wdjava.core.application.permission.PermissionManager.MissingPermissionException e) {
        throw new CodedError(690010,e.getMessage());      
      }
      
      // Le scan BLE exige que la localisation soit activée
      if (fr.pcsoft.wdjava.core.application.AppContextHolder.instance.context.getApplicationInfo().targetSdkVersion>=Build.VERSION_CODES.M && !PlatformSupport.getInstance().isLocationEnabled())
        throw new CodedError(MessageBundles.getErrorMessage("ERR_SCAN_BTLE_LOCALISATION_NON_ACTIVEE"));
    }
    
    if (DeviceInfo.isSdkAtLeast(ApiLevel.ANDROID12.apiLevel))
    {
      try
      {
        fr.pcsoft.wdjava.core.application.permission.PermissionManager.d(Manifest.permission.BLUETOOTH_CONNECT,Manifest.permission.BLUETOOTH_SCAN);
      }
      catch (fr.pcsoft.wdjava.core.application.permission.PermissionManager.MissingPermissionException e)
      {
        throw new CodedError(e.getMessage());
      }
    }
    
    // A timeout of 0 or below becomes 1 second, so postDelayed gets 1000 ms.
    if (timeout<1)
    {
      timeout = 1;
    }
    if (scanning)
    {
      // A running scan is stopped first, which also cancels its delayed stop and disposes its
      // callback.
      stopScan();
    }
    if (scanCallback != null)
    {
      scanCallback.dispose();
    }
    this.scanCallback = WDCallback.create(callback, -1);
    BluetoothAdapter adapter = getEnabledAdapter(true);
    adapter.startLeScan(this);
    scanning = true;
    stopScanTask = new Runnable()
    {
      @Override
      public void run()
      {
        BluetoothLeManager.this.stopScan();
      }
    };
    // Seconds converted to milliseconds; for example, a timeout of 5 stops the scan after 5000 ms
    // unless the callback stops it earlier.
    UiThreadHelper.getHandler().postDelayed(stopScanTask,timeout*1000);
  }
  
  public final void onDeviceFound(final BluetoothDevice device, final int rssi)
  {
    // Copied to a local so that a concurrent stopScan setting the field to null cannot affect this
    // call.
    WDCallback cb = scanCallback;
    if (cb!=null)
    {
      WDObjet continu = cb.execute(8, new WDObjet[] { new WDBTLEPeripherique(device), new WDEntier4(rssi)});
      // The scan stops only when the procedure returns a non-void false; returning nothing or true
      // keeps it running.
      if (continu!=null && !continu.isVoid() && !continu.getBoolean())
      {
        stopScan();
      }
    }
  }
  
  /**
   * Takes either a WDBTLEPeripherique or a MAC address string, and returns without waiting; the
   * outcome arrives through the registered callback when services are discovered.
   */
  public final void connect(WDObjet peripherique,Tag callback) throws CodedError
  {
    BluetoothDevice device = null;
    
    WDBTLEPeripherique p = peripherique.checkType(WDBTLEPeripherique.class);
    if (p!=null)
    {
      device = p.bc;
    }      
    else
    {
      String adresseMAC = peripherique.getString();
      if (!BluetoothAdapter.checkBluetoothAddress(adresseMAC))
      {
        WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERR_ADRESSE_BLUETOOTH_INVALIDE"));
      }
      device = getAdapter().getRemoteDevice(adresseMAC);
    }
    if (device == null)
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#BTLE_PERIPHERIQUE_INVALIDE"));
    }
    // On s'enregistre pour être notifier
    WDCallback cb = WDCallback.create(callback, -1,1);
    // The map is created on first use, and a later connect for the same device replaces its
    // callback.
    if (connectCallbacks==null)
    {
      connectCallbacks = new HashMap<BluetoothDevice, WDCallback>();
    }
    synchronized (connectCallbacks)
    {
      connectCallbacks.put(device, cb);
    }
    // autoConnect true lets the system make the connection whenever the device becomes available.
    device.connectGatt(fr.pcsoft.wdjava.core.application.AppContextHolder.instance.context, true, gattCallback);      
  }
  
  public final void disconnect(WDBTLEPeripherique peripherique)
  {
    BluetoothDevice device = peripherique.bc;
    if (device!=null && isConnected(device))
    {
      // On annule les connexions en attente pour ce périphérique
      synchronized (operations)
      {
        if (operations!=null && !operations.isEmpty())
        {
          for (BluetoothLeManager.Operation op : operations)
          {
            if (op instanceof BluetoothLeManager.ConnectOperation && !op.done && op.device.equals(device))
            {
              op.fail(new CodedError(MessageBundles.getErrorMessage("#BTLE_DEMANDE_DECONNEXION")));
            }
            
          }
        }
      }
      // On supprime le callback d'attente
      if (connectCallbacks!=null)
      {
        synchronized (connectCallbacks)
        {
          WDCallback cb = connectCallbacks.remove(device);
          if (cb!=null)
          {
            cb.dispose();
          }
        }
      }
      // On ferme la connexion
      BluetoothGatt gatt = getGatt(device);
      if (gatt!=null)
      {
        synchronized (gatts)
        {
          // Removed before disconnect so that onConnectionStateChange sees an unknown device and
          // does not reconnect.
          gatts.remove(device);
        }
        gatt.disconnect();
        gatt.close();
      }
    }
  }
  
  /**
   * Returns as soon as the device is already stored. It throws when another ConnectOperation for
   * the device is unfinished, and otherwise runs a ConnectOperation with the caller's timeout
   * instead of the 10000 default.
   */
  public final void connectGatt(WDBTLEPeripherique peripherique,int timeout) throws CodedError
  {
    BluetoothDevice device = peripherique.bc;
    if (device==null)
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#BTLE_PERIPHERIQUE_INVALIDE"));
    }
    if (isConnected(device))
    {
      return;
    }
    synchronized (operations)
    {
      if (operations!=null && !operations.isEmpty())
      {
        for (BluetoothLeManager.Operation op : operations)
        {
          if (op instanceof BluetoothLeManager.ConnectOperation && !op.done && op.device.equals(device))
          {
            throw new CodedError(MessageBundles.getErrorMessage("#ERR_BTLE_CONNEXION_EN_COURS"));
          }
        }
      }
    }
    ConnectOperation connect = new ConnectOperation(device);
    try
    {
      connect.flags = Operation.KIND_WRITE;
      connect.setTimeout(timeout);
      connect.start();
    }
    catch(Exception e)
    {
      if (e instanceof CodedError)
      {
        throw (CodedError)e;
      }
      // Failures other than CodedError get the generic connection message, with the exception
      // message on a second line.
      throw new CodedError(MessageBundles.getErrorMessage("#CONNEXION_IMPOSSIBLE_2")+"\r\n"+e.getMessage());
    }
  }
  
  /**
   * Enabling stores the procedure under the address-plus-UUID key, turns on local notification and
   * writes the configuration descriptor if present. That write does not go through an Operation,
   * so its result is not awaited. Disabling removes and disposes the procedure and turns off local
   * notification without writing the descriptor.
   */
  public final void setNotification(WDBTLECaracteristique caracteristique,boolean active,Tag callback) throws CodedError
  {
    BluetoothGattCharacteristic characteristic = caracteristique.bc;    
    BluetoothDevice device = caracteristique.a2();
    if (device == null)
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#BTLE_CARACTERISTIQUE_INVALIDE"));
    }
    BluetoothGatt gatt = gatts.get(device);
    if (gatt == null)
    {
      throw new CodedError(MessageBundles.getErrorMessage("#ERR_BTLE_NON_CONNECTE"));
    }
    String uuid = device.getAddress()+characteristic.getUuid();    
    if (active)
    {
      WDCallback cb = WDCallback.create(callback,-1);
      if (characteristicCallbacks==null)
      {
        characteristicCallbacks = new HashMap<String, WDCallback>();
      }
      characteristicCallbacks.put(uuid, cb);
      gatt.setCharacteristicNotification(characteristic, true);
      BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(CLIENT_CONFIG_DESCRIPTOR_UUID));
      if (descriptor != null)
      {
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(descriptor);
      }
    }      
    else
    {
      if (characteristicCallbacks!=null)
      {
        WDCallback cb = characteristicCallbacks.remove(uuid);
        if (cb!=null)
        {
          cb.dispose();
        }
      }
      gatt.setCharacteristicNotification(characteristic, false);
    }
  }
}
