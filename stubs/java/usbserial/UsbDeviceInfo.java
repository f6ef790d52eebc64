package usbserial;

import android.hardware.usb.UsbDevice;

import java.util.List;

/** Stand-in (see UsbProber): a serial device and its ports. */
public class UsbDeviceInfo
{
	private final UsbDevice device;
	private final List<UsbSerialPort> ports;

	public UsbDeviceInfo(UsbDevice device, List<UsbSerialPort> ports)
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
