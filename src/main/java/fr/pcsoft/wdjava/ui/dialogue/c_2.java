package fr.pcsoft.wdjava.ui.dialogue;

/**
 * The dialog that offers to resolve a Google Play services error (DeviceInfo.checkGooglePlayServices):
 * no resolution is offered on this host, v answers false.
 */
public class c_2
{
	private static final c_2 instance = new c_2();

	public static c_2 m()
	{
		return instance;
	}

	public boolean v(int code, String message)
	{
		return false;
	}
}
