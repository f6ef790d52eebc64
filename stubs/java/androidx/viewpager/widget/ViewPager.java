package androidx.viewpager.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx ViewPager (not served by Maven Central), with the members the project calls:
 * the adapter's pages are added as children, {@code b(item, smooth)} shows one page and tells the
 * listener; no swipe gesture or scroll animation.
 */
public class ViewPager extends ViewGroup {

  /** The page change listener. */
  public interface i_2 {
    void onPageScrolled(int position, float offset, int offsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
  }

  /** Places each page from its position against the page shown (0 shown, -1 left, 1 right). */
  public interface PageTransformer {
    void transformPage(View page, float position);
  }

  private s3.a_2 adapter;
  private i_2 listener;
  private int current = -1;
  private PageTransformer transformer;

  public ViewPager(Context context) {
    super(context);
  }

  public void setAdapter(s3.a_2 adapter) {
    this.adapter = adapter;
    for (int i = 0; i < adapter.m(); i++) {
      adapter.r(this, i);
    }
  }

  public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
    this.transformer = transformer;
    requestLayout();
  }

  public void setOnPageChangeListener(i_2 listener) {
    this.listener = listener;
  }

  /** Shows page {@code item}; the listener hears the selection, then the idle state (0). */
  public void b(int item, boolean smooth) {
    if (adapter == null || item < 0 || item >= adapter.m() || item == current) {
      return;
    }
    current = item;
    requestLayout();
    if (listener != null) {
      listener.onPageSelected(item);
      listener.onPageScrollStateChanged(0);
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
