package androidx.appcompat.graphics.drawable;

/**
 * Stand-in for androidx.appcompat's DrawerArrowDrawable (not served by Maven Central), the drawer
 * indicator's arrow of ActionBarDrawerToggle: its colour, drawn nowhere here.
 */
public class DrawerArrowDrawable
{
	public void setColor(int color)
	{
	}
}
