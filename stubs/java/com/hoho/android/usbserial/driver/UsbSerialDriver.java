package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

/** Stand-in (see UsbSerialProber): the driver of a serial device, with the device and its ports. */
public class UsbSerialDriver
{
	private final UsbDevice device;
	private final List<UsbSerialPort> ports;

	public UsbSerialDriver(UsbDevice device, List<UsbSerialPort> ports)
	{
		this.device = device;
		this.ports = ports;
	}

	public UsbDevice getDevice()
	{
		return device;
	}

	public List<UsbSerialPort> getPorts()
	{
		return ports;
	}
}
