package fr.pcsoft.wdjava.api;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

/** The WL toast function. */
public class WDAPIToast
{
	/**
	 * ToastAffiche: a short message over the screen; duree 0 short, 1 long; the vertical
	 * position 0 at the top, 1 in the middle, 2 at the bottom.
	 */
	/** ToastAffiche with only its message: short, at the bottom. */
	public static void toastAffiche(fr.pcsoft.wdjava.core.WDObjet message)
	{
		toastAffiche(message.getString(), 0, 1, 2);
	}

	public static void toastAffiche(String message, int duree, int cadrageHorizontal, int cadrageVertical)
	{
		new Handler(Looper.getMainLooper()).post(() -> {
			Toast t = Toast.makeText(AppContextHolder.instance.context, message, duree == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
			if (cadrageVertical != 2) t.setGravity((cadrageVertical == 0 ? Gravity.TOP : Gravity.CENTER_VERTICAL) | Gravity.CENTER_HORIZONTAL, 0, 0);
			t.show();
		});
	}
}
