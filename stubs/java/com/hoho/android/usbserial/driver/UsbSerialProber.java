package com.hoho.android.usbserial.driver;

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
public class UsbSerialProber
{
	private static final UsbSerialProber DEFAULT = new UsbSerialProber();

	public static UsbSerialProber getDefaultProber()
	{
		return DEFAULT;
	}

	public List<UsbSerialDriver> findAllDrivers(UsbManager manager)
	{
		List<UsbSerialDriver> devices = new ArrayList<>();
		for (UsbDevice device : manager.getDeviceList().values())
		{
			UsbSerialPort port = UsbSerialPort.find(device);
			if (port != null)
			{
				devices.add(new UsbSerialDriver(device, Collections.singletonList(port)));
			}
		}
		return devices;
	}
}
