package fr.pcsoft.wdjava.net.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;

import app.base.BaseObject;

/** The WL type btleCaractéristique: a characteristic of a service of a Bluetooth LE device. */
public class WDBTLECaracteristique extends BaseObject
{
	private final BluetoothDevice device;
	public BluetoothGattCharacteristic bc;

	public WDBTLECaracteristique(BluetoothDevice device, BluetoothGattCharacteristic characteristic)
	{
		this.device = device;
		bc = characteristic;
	}

	/** The device the characteristic belongs to. */
	public BluetoothDevice a2()
	{
		return device;
	}
}
