package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for androidx.appcompat's alert dialog (not served by Maven Central): the platform's
 * alert dialog, with the builder's members that the project calls.
 */
public class AlertDialog extends android.app.AlertDialog
{
	protected AlertDialog(Context context)
	{
		super(context);
	}

	public static class Builder
	{
		private final AlertDialog dialog;

		public Builder(Context context)
		{
			dialog = new AlertDialog(context);
		}

		public Builder setCancelable(boolean cancelable)
		{
			dialog.setCancelable(cancelable);
			return this;
		}

		public Builder setOnCancelListener(DialogInterface.OnCancelListener listener)
		{
			dialog.setOnCancelListener(listener);
			return this;
		}

		public Builder setTitle(CharSequence title)
		{
			dialog.setTitle(title);
			return this;
		}

		public Builder setMessage(CharSequence message)
		{
			dialog.setMessage(message);
			return this;
		}

		public Builder setView(View view)
		{
			dialog.setView(view);
			return this;
		}

		public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener)
		{
			dialog.setButton(BUTTON_NEGATIVE, text, listener);
			return this;
		}

		public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener)
		{
			dialog.setButton(BUTTON_NEUTRAL, text, listener);
			return this;
		}

		/**
		 * This create() returns the one dialog made by the constructor on every call, unlike
		 * androidx, whose create() builds a new dialog each time.
		 */
		public AlertDialog create()
		{
			return dialog;
		}
	}
}
