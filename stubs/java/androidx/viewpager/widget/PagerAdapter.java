package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx's pager adapter (not served by Maven Central), with the members the project calls:
 * instantiateItem adds page {@code position} to the container, destroyItem removes it, getCount counts the pages,
 * isViewFromObject matches a page to its view.
 */
public abstract class PagerAdapter {
  public abstract void destroyItem(ViewGroup container, int position, Object object);

  public abstract int getCount();

  public abstract Object instantiateItem(ViewGroup container, int position);

  public abstract boolean isViewFromObject(View view, Object object);
}
