package androidx.viewpager.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx ViewPager (not served by Maven Central), with the members the project calls:
 * the adapter's pages are added as children, {@code setCurrentItem(item, smooth)} shows one page and tells the
 * listener; no swipe gesture or scroll animation.
 */
public class ViewPager extends ViewGroup {

  /** The pager is at rest on a page. */
  public static final int SCROLL_STATE_IDLE = 0;

  /** The page change listener. */
  public interface OnPageChangeListener {
    void onPageScrolled(int position, float offset, int offsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
  }

  /** Places each page from its position against the page shown (0 shown, -1 left, 1 right). */
  public interface PageTransformer {
    void transformPage(View page, float position);
  }

  private PagerAdapter adapter;
  private OnPageChangeListener listener;
  private int current = -1;
  private PageTransformer transformer;

  public ViewPager(Context context) {
    super(context);
  }

  public void setAdapter(PagerAdapter adapter) {
    this.adapter = adapter;
    for (int i = 0; i < adapter.getCount(); i++) {
      adapter.instantiateItem(this, i);
    }
  }

  public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
    this.transformer = transformer;
    requestLayout();
  }

  public void setOnPageChangeListener(OnPageChangeListener listener) {
    this.listener = listener;
  }

  /** Shows page {@code item}; the listener hears the selection, then the idle state. */
  public void setCurrentItem(int item, boolean smooth) {
    if (adapter == null || item < 0 || item >= adapter.getCount() || item == current) {
      return;
    }
    current = item;
    requestLayout();
    if (listener != null) {
      listener.onPageSelected(item);
      listener.onPageScrollStateChanged(SCROLL_STATE_IDLE);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      child.layout(0, 0, i == current ? r - l : 0, i == current ? b - t : 0);
      if (transformer != null) {
        transformer.transformPage(child, i - current);
      }
    }
  }
}
