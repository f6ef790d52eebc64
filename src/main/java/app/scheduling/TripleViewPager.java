/*
 * Base for endless paging with a three-page ViewPager. Subclasses build three views through
 * createView, and the pager treats the middle one as the displayed page. When a swipe settles on a
 * side page, the listener reports its direction through onMovedNext or onMovedPrevious, jumps back
 * to the middle without animation and then calls onSettled. The adapter adds the stored views as
 * pager children on demand, and touch handling is off while the pager is disabled.
 */
package app.scheduling;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class TripleViewPager<T extends View>
  extends ViewPager
{
  public static final int VIEW_COUNT = 3;
  public List<T> views;
  
  public TripleViewPager(Context context)
  {
    super(context);
    
    // createView runs inside this constructor, before a subclass's field initialisers, so
    // implementations cannot rely on their own instance fields.
    views = new ArrayList(VIEW_COUNT);
    for (int i = 0; i < VIEW_COUNT; i++) {
      views.add(createView(context));
    }
    
    setAdapter(new PagerAdapter()
    {
      @Override
      public void destroyItem(ViewGroup container, int position, Object object)
      {
        TripleViewPager.this.removeViewAt(position);
      }
      
      @Override
      public int getCount()
      {
        return VIEW_COUNT;
      }
      
      @Override
      public Object instantiateItem(ViewGroup container, int position)
      {
        View content = (View)TripleViewPager.getViews(TripleViewPager.this).get(position);
        int index = position;
        // Positions beyond the current child count are appended; instantiating page 2 while only
        // one child exists adds it at index 1.
        if (position >= TripleViewPager.this.getChildCount()) {
          index = TripleViewPager.this.getChildCount();
        }
        TripleViewPager.this.addView(content, index);
        return content;
      }
      
      @Override
      public boolean isViewFromObject(View view, Object object)
      {
        return view == object;
      }
    });
    setOnPageChangeListener(new ViewPager.OnPageChangeListener()
    {
      // Last selected page, compared with the middle index once scrolling stops.
      public int selectedPage = 0;
      
      @Override
      public void onPageScrollStateChanged(int state)
      {
        // The idle scroll state comes once the swipe has settled.
        if (state == SCROLL_STATE_IDLE)
        {
          int index = getDisplayedIndex(TripleViewPager.this);
          // Page 0 selected means the user swiped back and page 2 means forward; with page 1 still
          // selected, no callback runs.
          if (selectedPage < index) {
            onMovedPrevious();
          } else if (selectedPage > index) {
            onMovedNext();
          } else {
            return;
          }
          
          // Snap back to the middle page once the swipe has settled
          TripleViewPager.this.setCurrentItem(index, false);
          

          onSettled();
        }
      }
      
      @Override
      public void onPageScrolled(int arg0, float arg1, int arg2) {}
      
      @Override
      public void onPageSelected(int position)
      {
        selectedPage = position;
      }
    });
    // Starts on the middle page so that each side has one page to swipe to.
    setCurrentItem(getDisplayedViewIndex(), false);
  }
  
  public static List getViews(TripleViewPager pager)
  {
    return pager.views;
  }
  
  public static int getDisplayedIndex(TripleViewPager pager)
  {
    return pager.getDisplayedViewIndex();
  }
  
  public final T getCurrentView()
  {
    // The displayed index is fixed at 1, so the previous, current and next views are always
    // entries 0, 1 and 2 of views.
    int index = getDisplayedViewIndex();
    if ((index >= 0) && (index < views.size())) {
      return views.get(index);
    }
    return null;
  }
  
  public final T getNextView()
  {
    int index = getDisplayedViewIndex() + 1;
    if ((index >= 0) && (index < views.size())) {
      return views.get(index);
    }
    return null;
  }
  
  public final T getPreviousView()
  {
    int index = getDisplayedViewIndex() - 1;
    if ((index >= 0) && (index < views.size())) {
      return views.get(index);
    }
    return null;
  }
  
  public final void showNext(boolean smooth)
  {
    setCurrentItem(getDisplayedViewIndex() + 1, smooth);
  }
  
  public final void showPrevious(boolean smooth)
  {
    setCurrentItem(getDisplayedViewIndex() - 1, smooth);
  }
  
  @Override
  public boolean onInterceptTouchEvent(MotionEvent event)
  {
    // While disabled, the pager ignores every touch and cannot be swiped.
    return (isEnabled()) && (super.onInterceptTouchEvent(event));
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    return (isEnabled()) && (super.onTouchEvent(event));
  }
  
  public void release()
  {
    if (views != null)
    {
      // Drops the page views; the pager should not build or look up pages after this.
      views.clear();
      views = null;
    }
  }
  
  public abstract T createView(Context paramContext);
  
  public abstract void onMovedNext();
  
  public abstract void onMovedPrevious();
  
  public abstract void onSettled();
  
  // The middle of the three pages is always the displayed one
  private final int getDisplayedViewIndex()
  {
    return 1;
  }
}
