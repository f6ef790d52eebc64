package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.MenuItem;
import android.view.View;
import android.view.Gravity;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for androidx ActionBarDrawerToggle (not served by Maven Central), with the members the
 * project calls: the action bar's home button opens or closes the left drawer while its indicator
 * is on ({@code setDrawerIndicatorEnabled}); the indicator's arrow ({@code getDrawerArrowDrawable}) draws nothing here.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener
{
	private final DrawerLayout drawer;
	private final DrawerArrowDrawable arrow = new DrawerArrowDrawable();
	private boolean indicator = true;

	public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, int openDescription, int closeDescription)
	{
		this.drawer = drawer;
	}

	/** Syncs the indicator with the drawer's state. */
	public void syncState()
	{
	}

	public DrawerArrowDrawable getDrawerArrowDrawable()
	{
		return arrow;
	}

	/** Whether the arrow slides with the drawer. */
	public void setDrawerSlideAnimationEnabled(boolean enabled)
	{
	}

	/** Whether the home button is the drawer's indicator. */
	public void setDrawerIndicatorEnabled(boolean enabled)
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
		if (drawer.isDrawerOpen(Gravity.LEFT))
		{
			drawer.closeDrawer(Gravity.LEFT);
		}
		else
		{
			drawer.openDrawer(Gravity.LEFT);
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
