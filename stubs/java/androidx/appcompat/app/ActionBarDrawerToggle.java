package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.MenuItem;
import android.view.View;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for androidx ActionBarDrawerToggle (not served by Maven Central), with the members the
 * project calls: the action bar's home button opens or closes the left drawer while its indicator
 * is on ({@code o}); the indicator's arrow ({@code e}) draws nothing here.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener
{
	/** The indicator's arrow: its colour. */
	public static class Arrow
	{
		public void p(int color)
		{
		}
	}

	private final DrawerLayout drawer;
	private final Arrow arrow = new Arrow();
	private boolean indicator = true;

	public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, int openDescription, int closeDescription)
	{
		this.drawer = drawer;
	}

	/** Syncs the indicator with the drawer's state. */
	public void u()
	{
	}

	public Arrow e()
	{
		return arrow;
	}

	/** Whether the arrow slides with the drawer. */
	public void p(boolean enabled)
	{
	}

	/** Whether the home button is the drawer's indicator. */
	public void o(boolean enabled)
	{
		indicator = enabled;
	}

	public void onConfigurationChanged(Configuration newConfig)
	{
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item == null || item.getItemId() != android.R.id.home || !indicator)
		{
			return false;
		}
		if (drawer.L(Gravity.LEFT))
		{
			drawer.l(Gravity.LEFT);
		}
		else
		{
			drawer.T(Gravity.LEFT);
		}
		return true;
	}

	@Override
	public void onDrawerOpened(View drawerView)
	{
	}

	@Override
	public void onDrawerClosed(View drawerView)
	{
	}
}
