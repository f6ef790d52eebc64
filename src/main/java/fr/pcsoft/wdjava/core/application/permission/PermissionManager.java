package fr.pcsoft.wdjava.core.application.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

/**
 * The Android permissions a function needs. A permission granted at install time must be declared
 * by the application; one granted at run time is asked of the user, and the code that needs it
 * (on its own thread, not the UI thread) waits for the answer.
 */
public class PermissionManager
{
	/** A permission that the application does not hold. */
	public static class MissingPermissionException extends Exception
	{
		public MissingPermissionException(String message)
		{
			super(message);
		}
	}

	private static volatile CountDownLatch reponse;

	/** A permission granted at install time: the application must declare it. */
	public static void b(String permission) throws MissingPermissionException
	{
		if (!declaree(permission))
		{
			throw new MissingPermissionException("La permission <" + permission + "> n'est pas déclarée par l'application.");
		}
	}

	/** Permissions granted at run time: those not yet granted are asked of the user. */
	public static void d(String... permissions) throws MissingPermissionException
	{
		List<String> manquantes = new ArrayList<>();
		for (String permission : permissions)
		{
			if (!accordee(permission))
			{
				manquantes.add(permission);
			}
		}
		Activity activite = AppContextHolder.instance.activity;
		if (!manquantes.isEmpty() && activite != null && Looper.myLooper() != Looper.getMainLooper())
		{
			synchronized (PermissionManager.class)
			{
				reponse = new CountDownLatch(1);
				activite.runOnUiThread(() -> activite.requestPermissions(manquantes.toArray(new String[0]), 0));
				try
				{
					reponse.await();
				}
				catch (InterruptedException e)
				{
					Thread.currentThread().interrupt();
				}
			}
		}
		for (String permission : manquantes)
		{
			if (!accordee(permission))
			{
				throw new MissingPermissionException("La permission <" + permission + "> a été refusée.");
			}
		}
	}

	/** Location, precise or approximate. */
	public static void c(boolean precise) throws MissingPermissionException
	{
		d(precise ? Manifest.permission.ACCESS_FINE_LOCATION : Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	/** Writing to the shared storage (asked for up to Android 9; later it is the app's own space). */
	public static void g() throws MissingPermissionException
	{
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
		{
			d(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
	}

	/** The user has answered a request (the activity's onRequestPermissionsResult). */
	public static void reponseRecue()
	{
		if (reponse != null)
		{
			reponse.countDown();
		}
	}

	/** Whether the application declares the permission (a function asks for it only then). */
	public static boolean i(String permission)
	{
		return declaree(permission);
	}

	/** Declared in the application's manifest (an install-time permission is granted with the application). */
	private static boolean declaree(String permission)
	{
		Context contexte = AppContextHolder.instance.context;
		try
		{
			String[] demandees = contexte == null ? null : contexte.getPackageManager()
					.getPackageInfo(contexte.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
			return demandees != null && java.util.Arrays.asList(demandees).contains(permission);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}

	private static boolean accordee(String permission)
	{
		Context contexte = AppContextHolder.instance.context;
		return contexte != null && contexte.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}
}
