package fr.pcsoft.wdjava.net.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattDescriptor;

import app.base.BaseObject;

/** The WL type btleDescripteur: a descriptor of a characteristic of a Bluetooth LE device. */
public class WDBTLEDescripteur extends BaseObject
{
	private final BluetoothDevice device;
	private final BluetoothGattDescriptor descriptor;

	public WDBTLEDescripteur(BluetoothDevice device, BluetoothGattDescriptor descriptor)
	{
		this.device = device;
		this.descriptor = descriptor;
	}

	/** The device the descriptor belongs to. */
	public BluetoothDevice a2()
	{
		return device;
	}

	public BluetoothGattDescriptor b2()
	{
		return descriptor;
	}
}
