package compat;

import android.content.Context;
import android.graphics.Point;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.WindowManager;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

/**
 * What depends on the platform's version, in one place.
 */
public class PlatformSupport
{
	private static final PlatformSupport INSTANCE = new PlatformSupport();

	public static PlatformSupport getInstance()
	{
		return INSTANCE;
	}

	/** The display's size in pixels: whole (real) or less the system bars. */
	@SuppressWarnings("deprecation")
	public Point getDisplaySize(boolean real)
	{
		final Point size = new Point();
		final WindowManager wm = (WindowManager) AppContextHolder.getInstance().context.getSystemService(Context.WINDOW_SERVICE);
		if (real)
			wm.getDefaultDisplay().getRealSize(size);
		else
			wm.getDefaultDisplay().getSize(size);
		return size;
	}

	public int getPointerCount(android.view.MotionEvent ev)
	{
		return ev.getPointerCount();
	}

	/**
	 * The output format and encoders of a video recording, once its sources are set: the camera's
	 * best quality profile.
	 */
	public void configureRecorder(MediaRecorder recorder, boolean videoSnapshot)
	{
		recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH));
	}

	/** Draws the view in software: its drawings need what hardware layers don't offer (pictures). */
	public void enableSoftwareLayer(android.view.View view)
	{
		view.setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null);
	}

	/** Whether the device's location service is on (a Bluetooth LE scan needs it). */
	public boolean isLocationEnabled()
	{
		android.location.LocationManager lm = (android.location.LocationManager) AppContextHolder.instance.context.getSystemService(Context.LOCATION_SERVICE);
		if (lm == null)
			return false;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
			return lm.isLocationEnabled();
		return lm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
	}

	/** Whether a touch outside the activity's window (not filling the screen) finishes it. */
	public void setActivityFinishOnTouchOutside(android.app.Activity activity, boolean finish)
	{
		activity.setFinishOnTouchOutside(finish);
	}
}
