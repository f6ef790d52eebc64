/*
 * Opens, tracks and drives USB serial ports addressed by "usbDeviceName#portNumber" strings, the
 * form listPorts builds and findDevice parses. openPort resolves the name, asks for USB permission
 * through PermissionRequest when needed, opens the port at default settings and stores a
 * PortHandle under a new integer id. readPort, writePort, setLine, setPortParams and closePort
 * look that handle up in the shared ports map and do nothing harmful when the id is unknown. An
 * application task registered by the constructor closes and empties the map, and PortHandle keeps
 * surplus bytes so the next read returns them first.
 */
package app.devicecontrol;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.util.SparseArray;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.ApplicationTask;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.AsyncOperation;

import app.config.ValueConverter;

import app.message.MessageBundles;

import logging.Logger;

public final class SerialPortManager
{
  public static final String USB_PERMISSION_ACTION = "fr.pcsoft.wdandroid.ACTION_USB_PERMISSION";

  public static SerialPortManager instance = null;

  /**
   * Creates the manager lazily on first use; the check is repeated inside the lock so a thread
   * that waited there does not build a second one.
   */
  public static SerialPortManager getInstance()
  {
    if (instance == null)
    {
      synchronized (SerialPortManager.class)
      {
        if (instance == null)
        {
          instance = new SerialPortManager();
        }
      }
    }
    return instance;
  }

  /**
   * Ids come from incrementAndGet, so the first port gets 1 and 0 stays free to mean that openPort
   * failed.
   */
  public final AtomicInteger nextPortId = new AtomicInteger(0);
  public final SparseArray<PortHandle> ports = new SparseArray<>();

  public SerialPortManager()
  {

    // Fermeture de tous les ports ouverts
    AppContextHolder.instance.registerTask(new ApplicationTask(0)
    {
      @Override
      public void execute()
      {
        // Each close has its own try, so one failing port is logged and the rest are still closed
        // before the map is emptied.
        final int l = ports.size();
        for (int i = 0; i < l; i++)
        {
          try
          {
            ports.valueAt(i).close();
          }
          catch (IOException e)
          {
            Logger.logException(e);
          }
        }
        ports.clear();
      }
    });
  }

  /**
   * Returns the new id, or 0 when the device cannot be opened or configured; an unknown name or
   * refused permission throws instead. timeoutToReadOne becomes the handle's read timeout and
   * timeoutToReadMax its write timeout.
   */
  public int openPort(String deviceName, int timeoutToReadOne, int timeoutToReadMax, int options) throws DeviceException
  {
    // On trouve le port USB série correspondant à notre nom de port
    final UsbSerialPort serialPort = findDevice(deviceName);

    if (serialPort == null)
      throw new DeviceException(MessageBundles.getErrorMessage("PORT_SERIE_INVALIDE"));

    final UsbDevice device = serialPort.getDevice();
    final UsbManager usbManager = (UsbManager) AppContextHolder.instance.context.getSystemService(Context.USB_SERVICE);

    // Il faut vérifier si l'utilisateur a accepté l'accès au device
    if (!usbManager.hasPermission(device))
    {
      // On fait une demande d'autorisation
      PermissionRequest request = new PermissionRequest(device, usbManager);
      try
      {
        // Errors while asking are passed to the error manager, not thrown, so control still
        // reaches the result check.
        request.start();
      }
      catch (Exception e)
      {
        WDErreurManager.traiterErreur(e);
      }

      // result is read right after start(); the receiver sets it to false when no grant is
      // reported, and a false value throws here.
      if (!request.result)
      {
        throw new DeviceException(MessageBundles.getErrorMessage("PERMISSION_CONNEXION_PORT_REFUSEE"));
      }
    }

    // openDevice may return null, in which case nothing is opened and the method returns 0.
    final UsbDeviceConnection connection = usbManager.openDevice(device);
    if (connection != null)
    {
      try
      {
        serialPort.open(connection);
        // Paramètres de communication par défaut
        serialPort.setParameters(9600, 8, 1, 0);
        // The port now runs at 9600 baud, 8 data bits, 1 stop bit and parity value 0 until
        // setPortParams changes them; the id is taken only after open and setup succeed.
        final int pid = nextPortId.incrementAndGet();
        ports.put(pid, new PortHandle(serialPort, timeoutToReadOne, timeoutToReadMax, options));
        return pid;
      }
      catch (IOException e)
      {
        // Both the port and the raw connection are closed so neither stays open after a failed
        // setup.
        Logger.logException(e);
        try
        {
          serialPort.close();
        }
        catch (IOException ignored)
        {
        }
        connection.close();
      }
    }

    return 0;
  }

  /**
   * Retrouve un port à partir du nom tel que l'utilisateur l'a fournit.
   *
   * @param deviceName Nom du port série constitué du nom du device USB (par exemple "/dev/bus/usb/002/003") et du numéro du sous-port (par exemple "#0").
   * @return Port série ou null.
   */
  @Nullable
  public final UsbSerialPort findDevice(String deviceName)
  {
    // Example: "/dev/bus/usb/002/003#0" splits at '#' into "/dev/bus/usb/002/003" and "0". A name
    // without '#', or with '#' first or last, fails the range check and gives null.
    final int sepIndex = deviceName.indexOf('#');

    // On sépare le nom en deux parties pour séparer le nom du device USB du numéro du sous-port.
    if (sepIndex > 0 && sepIndex < deviceName.length() - 1)
    {
      final String deviceNameUsb = deviceName.substring(0, sepIndex);
      final int portNumber = ValueConverter.parseIntLoose(deviceName.substring(sepIndex + 1));

      final UsbManager usbManager = (UsbManager) AppContextHolder.instance.context.getSystemService(Context.USB_SERVICE);
      // Attached devices are probed on every call; the first driver whose device name matches and
      // owns a port with the parsed number wins.
      final ArrayList<UsbSerialDriver> probeTable = (ArrayList<UsbSerialDriver>) (ArrayList) UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);

      for (UsbSerialDriver usbSerialProbe : probeTable)
      {
        if (usbSerialProbe.getDevice().getDeviceName().equals(deviceNameUsb))
        {
          for (UsbSerialPort usbSerialPort : usbSerialProbe.getPorts())
          {
            if (portNumber == usbSerialPort.getPortNumber())
            {
              return usbSerialPort;
            }
          }
        }
      }
    }

    return null;
  }

  public byte[] readPort(int portNumber, int nbrBytes) throws DeviceException
  {
    final PortHandle portHandle = ports.get(portNumber);
    if (portHandle != null)
    {
      // A negative count yields an empty buffer rather than an exception, and a negative read
      // timeout is raised to 0 below.
      byte[] data = new byte[Math.max(0, nbrBytes)];

      try
      {
        final int readSize = portHandle.readInto(data, Math.max(portHandle.readTimeout, 0));
        // A full read returns the buffer itself and a short one an exact-length copy, e.g. asking
        // 10 and getting 4 returns 4 bytes; nothing read, or an unknown id, gives an empty array,
        // not null.
        if (readSize == nbrBytes)
        {
          return data;
        }
        else if (readSize > 0)
        {
          final byte[] result = new byte[readSize];
          System.arraycopy(data, 0, result, 0, readSize);
          return result;
        }
        else
        {
          return new byte[0];
        }
      }
      catch (IOException e)
      {
        // I/O failures become a DeviceException naming the port id and carrying the cause's
        // message.
        throw new DeviceException(MessageBundles.getErrorMessage("ERR_LECTURE_PORT", String.valueOf(portNumber)), e.getMessage());
      }
    }

    return new byte[0];
  }

  public final int writePort(int portNumber, byte[] data) throws DeviceException
  {
    PortHandle portHandle = ports.get(portNumber);
    if (portHandle != null)
    {
      try
      {
        // A negative timeout is raised to 0; once write returns without exception the full array
        // length is reported as sent.
        portHandle.port.write(data, Math.max(portHandle.writeTimeout, 0));
        return data.length;
      }
      catch (IOException e)
      {
        throw new DeviceException(MessageBundles.getErrorMessage("ERR_ECRITURE_PORT", String.valueOf(portNumber)), e.getMessage());
      }
    }

    return 0;
  }

  public final void closePort(int portNumber)
  {
    final PortHandle portHandle = ports.get(portNumber);
    if (portHandle != null)
    {
      try
      {
        portHandle.close();
      }
      catch (IOException e)
      {
        Logger.logError("Erreur durant la fermeture du port série.", e);
      }
      finally
      {
        // Removal sits in finally, so a port whose close failed is still dropped and its id stops
        // working.
        ports.remove(portNumber);
      }
    }
  }

  /**
   * Sets or clears the break, DTR or RTS line from a case-insensitive constant such as "setdtr";
   * returns true after the change and false when no port has that id.
   */
  public boolean setLine(int portNumber, String lineConstant) throws DeviceException
  {
    final PortHandle portHandle = ports.get(portNumber);
    if (portHandle != null)
    {
      try
      {
        final String c = lineConstant.toUpperCase();
        switch (c)
        {
          case "SETBREAK":
            portHandle.port.setBreak(true);
            break;
          case "CLRBREAK":
            portHandle.port.setBreak(false);
            break;
          case "SETDTR":
            portHandle.port.setDtr(true);
            break;
          case "CLRDTR":
            portHandle.port.setDtr(false);
            break;
          case "SETRTS":
            portHandle.port.setRts(true);
            break;
          case "CLRRTS":
            portHandle.port.setRts(false);
            break;
          default:
            // This DeviceException is not an IOException, so it passes the catch below unchanged.
            throw new DeviceException(MessageBundles.getErrorMessage("CONSTANTE_INVALIDE_2", lineConstant));
        }
        return true;
      }
      catch (IOException e)
      {
        throw new DeviceException(MessageBundles.getErrorMessage("ERR_MANIP_PORT"), e.getMessage());
      }
    }

    return false;
  }

  /**
   * Does nothing for an unknown id. The library call takes data bits before stop bits and parity
   * last, unlike this method's parameter order.
   */
  public final void setPortParams(int portNumber, int baudRate, int parity, int dataBits, int stopBits) throws DeviceException
  {
    final PortHandle portHandle = ports.get(portNumber);
    if (portHandle != null)
    {
      // Les valeurs 0 et 1 donnent 1, les autres valeurs sont transmises telles quelles
      switch (stopBits)
      {
        case 0:
          stopBits = 1;
          break;
        case 1:
          stopBits = 1;
          break;
        case 2:
          stopBits = 2;
          break;
        case 3:
          stopBits = 3;
          break;
        default:
          break;
      }

      try
      {
        portHandle.port.setParameters(baudRate, dataBits, stopBits, parity);
      }
      catch (IllegalArgumentException e)
      {
        // Arguments the serial library rejects are reported under ERR_PARAMETRE_INCORRECT; every
        // other failure falls to ERR_MANIP_PORT.
        throw new DeviceException(MessageBundles.getErrorMessage("ERR_PARAMETRE_INCORRECT"), e.getMessage());
      }
      catch (Exception e)
      {
        throw new DeviceException(MessageBundles.getErrorMessage("ERR_MANIP_PORT"), e.getMessage());
      }
    }
  }

  @NonNull
  public final List<String> listPorts()
  {
    // Each entry is device name, '#', port number, exactly what findDevice splits, so it can go
    // straight to openPort. This local list shadows the ports field.
    final List<String> ports = new java.util.LinkedList<>();

    final UsbManager usbManager = (UsbManager) AppContextHolder.instance.context.getSystemService(Context.USB_SERVICE);
    final ArrayList<UsbSerialDriver> devices = (ArrayList<UsbSerialDriver>) (ArrayList) UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);

    for (UsbSerialDriver uspDevice : devices)
    {
      final List<UsbSerialPort> usbSerialPorts = uspDevice.getPorts();
      for (UsbSerialPort usbSerialPort : usbSerialPorts)
      {
        ports.add(uspDevice.getDevice().getDeviceName() + '#' + usbSerialPort.getPortNumber());
      }
    }

    return ports;
  }

  public static class PortHandle
  {
    /**
     * 16 << 10 is 16384 bytes, the smallest scratch buffer a device read uses.
     */
    public static final int BUFFER_SIZE = 16 << 10;

    public final UsbSerialPort port;
    public final int readTimeout, writeTimeout;
    public final int options;

    /**
     * Bytes read from the device but not yet returned; pendingOffset indexes the first unreturned
     * one, and both reset together when the bytes are used up or the port closes.
     */
    public byte[] pendingData;
    public int pendingOffset;

    public PortHandle(@NonNull UsbSerialPort port, int readTimeout, int writeTimeout, int options)
    {
      this.port = port;
      this.readTimeout = readTimeout;
      this.writeTimeout = writeTimeout;
      this.options = options;

      pendingData = null;
      pendingOffset = 0;
    }

    /**
     * Fills buffer from pending bytes first, then with at most one device read, returning the
     * count placed, which may be below buffer.length. Example: asking 10 when the device yields 25
     * returns 10 and keeps 15; a second call for 10 takes them from pending, leaving pendingOffset
     * at 10; a third copies the last 5, clears pending and reads the device for up to 5 more.
     */
    public int readInto(byte[] buffer, int timeout) throws IOException
    {
      if (this.port == null)
        return 0;

      int remainingCount = buffer.length;
      int offset = 0;

      // Si des données sont en attente de réception, on lit d'abord le premier lot...
      if (pendingData != null)
      {
        final int count = pendingData.length - pendingOffset;

        if (remainingCount <= count)
        {
          // On peut remplir le tampon si on utilise seulement les données en attente.
          System.arraycopy(pendingData, pendingOffset, buffer, offset, remainingCount);
          offset += remainingCount;

          if (remainingCount == count)
          {
            // Les données en attente sont entièrement consommées.
            pendingData = null;
            pendingOffset = 0;
          }
          else
          {
            // On n'a pas fait tout le tour des donnée en attente.
            pendingOffset += buffer.length;
          }

          // Terminé, les données en attente remplissent completement le buffer...
          remainingCount = 0;
        }
        else
        {
          System.arraycopy(pendingData, pendingOffset, buffer, offset, count);
          offset += count;
          remainingCount -= count;
          pendingData = null;
          pendingOffset = 0;
        }
      }

      if (remainingCount > 0)
      {
        // Sizing the scratch buffer to at least BUFFER_SIZE lets the device return more than
        // requested; the surplus is kept in pendingData.
        final byte[] b = new byte[Math.max(BUFFER_SIZE, remainingCount)];

        // TODO: est-ce qu'il faut appeler la méthode de lecture à plusieurs reprises si le device ne retourne pas toutes
        //  les données en une fois ?!

        final int read = this.port.read(b, timeout);

        if (read > 0)
        {
          // Si on a lu plus que ce qu'attends le caller, on sauvegarde le reste dans un tampon des données en attente.
          if (read > remainingCount)
          {
            System.arraycopy(b, 0, buffer, offset, remainingCount);

            final int excess = read - remainingCount;
            pendingData = new byte[excess];
            pendingOffset = 0;
            System.arraycopy(b, remainingCount, pendingData, pendingOffset, excess);

            remainingCount -= remainingCount;
            offset += remainingCount;
          }
          else
          {
            System.arraycopy(b, 0, buffer, offset, read);
            remainingCount -= read;
          }
        }
      }

      // remainingCount holds unfilled slots, so the difference is the bytes placed; a zero or
      // negative read leaves it unchanged.
      return buffer.length - remainingCount;
    }

    /**
     * Pending bytes are discarded, so data read but not yet returned is lost on close.
     */
    public void close() throws IOException
    {
      if (this.port != null)
      {
        this.port.close();
        pendingData = null;
        pendingOffset = 0;
      }
    }
  }

  /**
   * Une demande d'autorisation d'accès à un device USB.
   */
  public static class PermissionRequest extends AsyncOperation<Boolean>
  {
    /**
     * Handles one permission broadcast, succeeding the request only when action, device and
     * granted flag all match and failing it otherwise.
     */
    private class PermissionReceiver extends android.content.BroadcastReceiver
    {
      private final PermissionRequest permissionRequest;

      PermissionReceiver(PermissionRequest permissionRequest)
      {
        this.permissionRequest = permissionRequest;
      }

      @Override
      public void onReceive(Context context, Intent intent)
      {
        // Unregistering first means the first broadcast with this action decides the request, even
        // one about another device, which fails it.
        context.unregisterReceiver(this);
        String action = intent.getAction();
        boolean permission = false;

        if (action != null && action.equals(USB_PERMISSION_ACTION))
        {
          final UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
          if (device != null && device.equals(this.permissionRequest.device))
          {
            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false))
            {
              permission = true;
            }
          }
        }

        if (permission)
        {
          this.permissionRequest.succeed(true);
        }
        else
        {
          this.permissionRequest.result = false;
          this.permissionRequest.fail(null);
        }
      }
    }

    public final android.hardware.usb.UsbDevice device;
    public final android.hardware.usb.UsbManager manager;

    public PermissionRequest(android.hardware.usb.UsbDevice device, android.hardware.usb.UsbManager manager)
    {
      this.device = device;
      this.manager = manager;
    }

    /**
     * Limits the broadcast to this app's package, replaces any earlier pending intent and
     * registers the receiver before asking the USB manager, so the answer cannot arrive with
     * nobody listening.
     */
    @Override
    public void execute()
    {
      final Context context = AppContextHolder.instance.context;

      final Intent intent = new Intent(USB_PERMISSION_ACTION);
      intent.setPackage(context.getPackageName());

      PendingIntent usbPermissionIntent = AppContextHolder.createPendingIntent(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT, true);

      final IntentFilter filter = new IntentFilter(USB_PERMISSION_ACTION);
      AppContextHolder.registerReceiver(context, new PermissionReceiver(this), filter, 1);

      this.manager.requestPermission(this.device, usbPermissionIntent);
    }
  }
}
