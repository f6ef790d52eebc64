package androidx.appcompat.widget;

import android.content.Context;

/** Stand-in for androidx's Toolbar (not served by Maven Central): the platform's toolbar. */
public class Toolbar extends android.widget.Toolbar
{
	public Toolbar(Context context)
	{
		super(context);
	}
}
