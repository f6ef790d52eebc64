package fr.pcsoft.wdjava.net.bluetooth;

import android.bluetooth.BluetoothDevice;

import app.bluetooth.BluetoothTarget;

/** The WL type btlePériphérique: a Bluetooth LE device, found by a scan or named by its address. */
public class WDBTLEPeripherique extends BluetoothTarget
{
	public BluetoothDevice bc;

	public WDBTLEPeripherique(BluetoothDevice device)
	{
		bc = device;
	}

	@Override
	public BluetoothDevice getDevice()
	{
		return bc;
	}
}
