package usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the USB serial driver library (not served by Maven Central): finds the serial
 * devices among those attached. Each device with a bulk IN and a bulk OUT endpoint is taken as a
 * CDC-ACM device with one port (number 0).
 */
public class UsbProber
{
	private static final UsbProber DEFAULT = new UsbProber();

	public static UsbProber getDefault()
	{
		return DEFAULT;
	}

	public List<UsbDeviceInfo> findAllDevices(UsbManager manager)
	{
		List<UsbDeviceInfo> devices = new ArrayList<>();
		for (UsbDevice device : manager.getDeviceList().values())
		{
			UsbSerialPort port = UsbSerialPort.find(device);
			if (port != null)
			{
				devices.add(new UsbDeviceInfo(device, Collections.singletonList(port)));
			}
		}
		return devices;
	}
}
