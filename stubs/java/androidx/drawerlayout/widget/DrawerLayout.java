package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for androidx DrawerLayout (not served by Maven Central), with the members the project
 * calls: a frame whose children laid out with a side gravity are drawers, hidden until opened
 * over the content ({@code openDrawer}, {@code closeDrawer}, {@code isDrawerOpen}); no drag
 * gesture, lock mode or shadow.
 */
public class DrawerLayout extends FrameLayout
{
	public static final int LOCK_MODE_UNLOCKED = 0;
	public static final int LOCK_MODE_LOCKED_CLOSED = 1;

	public interface DrawerListener
	{
		void onDrawerOpened(View drawerView);

		void onDrawerClosed(View drawerView);
	}

	public static class LayoutParams extends FrameLayout.LayoutParams
	{
		public LayoutParams(int width, int height)
		{
			super(width, height);
		}

		public LayoutParams(int width, int height, int gravity)
		{
			super(width, height, gravity);
		}
	}

	private DrawerListener listener;

	public DrawerLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setDrawerListener(DrawerListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void addView(View child, int index, android.view.ViewGroup.LayoutParams params)
	{
		super.addView(child, index, params);
		if (drawer(child))
		{
			child.setVisibility(GONE);
		}
	}

	private static boolean drawer(View child)
	{
		int gravity = child.getLayoutParams() instanceof FrameLayout.LayoutParams ? ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity : FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY;
		return gravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY && (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) != 0;
	}

	private View find(int gravity)
	{
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			if (drawer(child) && (((FrameLayout.LayoutParams) child.getLayoutParams()).gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == gravity)
			{
				return child;
			}
		}
		return null;
	}

	/** Opens the drawer of that side. */
	public void openDrawer(int gravity)
	{
		View drawer = find(gravity);
		if (drawer != null && drawer.getVisibility() != VISIBLE)
		{
			drawer.setVisibility(VISIBLE);
			drawer.bringToFront();
			if (listener != null)
			{
				listener.onDrawerOpened(drawer);
			}
		}
	}

	/** Closes the drawer of that side. */
	public void closeDrawer(int gravity)
	{
		View drawer = find(gravity);
		if (drawer != null && drawer.getVisibility() == VISIBLE)
		{
			drawer.setVisibility(GONE);
			if (listener != null)
			{
				listener.onDrawerClosed(drawer);
			}
		}
	}

	/** Whether the drawer of that side is open. */
	public boolean isDrawerOpen(int gravity)
	{
		View drawer = find(gravity);
		return drawer != null && drawer.getVisibility() == VISIBLE;
	}

	/** The lock mode of a side's drawer: no drag gesture here to lock. */
	public void setDrawerLockMode(int lockMode, int gravity)
	{
	}

	/** The shadow a side's drawer casts on the content: none drawn here. */
	public void setDrawerShadow(int resId, int gravity)
	{
	}
}
