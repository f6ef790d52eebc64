/*
 * Shows a popup window anchored to a screen rectangle, with a padded content frame inside a
 * relative layout and either image arrows or a drawn arrow background. A concrete subclass comes
 * from a Builder, whose build sets arrowEnabled before init, because init chooses the layout from
 * it, and then applies focus, outside touch, colours, padding and arrow size. showAt measures the
 * container and caps it to the screen minus margins. It then places the popup above or below the
 * anchor, centres it horizontally and positions the arrow. It reports the coordinates to the
 * listener and then shows the window. Content goes into the frame returned by getContainer.
 */
package app.popup;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;

import app.color.ColorValue;
import app.color.ColorConstants;
import app.resource.ResourceLoader;

import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

import app.scheduling.ChartConstants;

public abstract class BasePopup
{
  /**
   * Keys passed to ResourceLoader.loadDrawable by init, only when arrows are enabled: the frame
   * background and the two arrow images.
   */
  public final static String      BACKGROUND_KEY     = "wm_popup";
  public final static String      ARROW_UP_KEY       = "wm_popup_arrow_up";
  public final static String      ARROW_DOWN_KEY     = "wm_popup_arrow_down";
  /**
   * 16 dp in pixels; used only when image arrows are disabled, for the drawn arrow and for the
   * extra upward shift in ABOVE placement.
   */
  public final static int         DEFAULT_ARROW_SIZE = ChartConstants.toPixels(16.0f, ChartConstants.DP);
  /**
   * Kept clear at each screen edge; showAt subtracts it twice from each screen dimension.
   */
  public final static int         SCREEN_MARGIN      = ChartConstants.MARGIN;
  /**
   * These view fields stay null until init runs; release sets the window, container, arrow views
   * and listener back to null.
   */
  public         PopupWindow      popupWindow        = null;
  public         RelativeLayout   container          = null;
  public         ImageView        arrowUpView        = null;
  public         ImageView        arrowDownView      = null;
  public         FrameLayout      frame              = null;
  /**
   * ColorConstants.DEFAULT works as an unset marker that Builder.build compares by reference, so
   * leaving the default leaves the resource drawables untinted.
   */
  public         ColorValue           backgroundColor    = ColorConstants.DEFAULT;
  public         ColorValue           borderColor        = ColorConstants.DEFAULT;
  /**
   * Read by init to choose between the arrow layout and the plain frame, so it must be set before
   * init runs.
   */
  public         boolean          arrowEnabled       = true;
  public         boolean          animated           = true;
  public         PopupListener    listener;
  public int                      arrowSize          = DEFAULT_ARROW_SIZE;

  /**
   * showAt only ever picks ABOVE or BELOW; LEFT and RIGHT appear only in the switch that computes
   * the anchor point reported to the listener.
   */
  public enum Placement
  {
    ABOVE, BELOW, LEFT, RIGHT
  }

  /**
   * Within this class only onPositioned is called, from showAt, just before the window is shown.
   */
  public interface PopupListener
  {
    void onShow(BasePopup popup);

    void onDismiss2(BasePopup popup);

    void onPositioned(BasePopup popup, int x, int y, int arrowX, int arrowY);
  }

  /**
   * The context is not used here; all views are created later by init.
   */
  public BasePopup(final Context context)
  {
  }

  /**
   * Needs init to have run, since frame is null before; the padding insets the content inside the
   * frame background.
   */
  public final void setContentPadding(final int padding)
  {
    frame.setPadding(padding, padding, padding, padding);
  }

  /**
   * Caps the width with AT_MOST and leaves the height unconstrained, so the result is the height
   * the view needs when wrapped to that width.
   */
  public static int measureHeight(View view, int width)
  {
    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    return view.getMeasuredHeight();
  }

  /**
   * popupWindow is null before init and after release, so this needs the popup to be live.
   */
  public void dismiss()
  {
    popupWindow.dismiss();
  }

  /**
   * Null-safe: reports false before init and after release.
   */
  public boolean isShowing()
  {
    return popupWindow != null && popupWindow.isShowing();
  }

  /**
   * After this call the popup cannot be shown again unless init runs once more.
   */
  public void release()
  {
    if (popupWindow.isShowing()) {
      dismiss();
    }

    popupWindow = null;
    container = null;
    arrowUpView = arrowDownView = null;
    listener = null;
  }

  public void init(final Context context)
  {
    popupWindow = new PopupWindow(context);
    container = new RelativeLayout(context);
    arrowUpView = new ImageView(context);
    arrowDownView = new ImageView(context);
    frame = new FrameLayout(context);

    // An empty BitmapDrawable gives the window a background that paints nothing, so only the
    // container's own drawables are visible.
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
    popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
    popupWindow.setTouchable(true);
    popupWindow.setOnDismissListener(new OnDismissListener()
    {
      @Override
      public void onDismiss()
      {
        // The listener is not notified on dismissal
      }
    });
    // ACTION_OUTSIDE reaches this interceptor when the window is outside-touchable; such touches
    // dismiss the popup and are consumed, while every other event returns false and is handled
    // normally.
    popupWindow.setTouchInterceptor(new OnTouchListener()
    {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent)
      {
        if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
          dismiss();
          return true;
        }

        return false;
      }
    });

    if (arrowEnabled) {
      // The frame needs an id so the down arrow can be anchored BELOW it by a RelativeLayout rule.
      frame.setId(View.generateViewId());
      arrowUpView.setImageDrawable(ResourceLoader.loadDrawable(ARROW_UP_KEY));
      arrowDownView.setImageDrawable(ResourceLoader.loadDrawable(ARROW_DOWN_KEY));
      frame.setBackgroundDrawable(ResourceLoader.loadDrawable(BACKGROUND_KEY));
      var frameLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      // Pushes the frame down 12 dp so the up arrow, laid out at the container's top-left, sits
      // above it.
      frameLp.topMargin = ChartConstants.toPixels(12.0f, ChartConstants.DP);
      container.addView(frame, frameLp);
      container.addView(arrowUpView, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
      var lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      // The negative margin pulls the down arrow up by ARROW_OVERLAP so it overlaps the frame's
      // bottom edge.
      lp.topMargin = -ChartConstants.ARROW_OVERLAP;
      lp.addRule(RelativeLayout.BELOW, frame.getId());
      arrowDownView.setLayoutParams(lp);
      container.addView(arrowDownView);
    }
    else {
      // Without arrows the frame is the only child; showAt later gives the container a
      // PopupArrowDrawable background instead.
      var frameLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      container.addView(frame, frameLp);
    }
    container.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    popupWindow.setContentView(container);
  }

  public final void setListener(PopupListener listener)
  {
    this.listener = listener;
  }

  public static PopupListener getListener(BasePopup popup)
  {
    return popup.listener;
  }

  public final void setFocusable(boolean focusable)
  {
    if (popupWindow != null) {
      popupWindow.setFocusable(focusable);
    }
  }

  /**
   * Returns the inner frame, not the RelativeLayout, so added content gets the frame's padding and
   * background.
   */
  public final ViewGroup getContainer()
  {
    return frame;
  }

  /**
   * MULTIPLY scales each channel of the drawable by the colour, so white areas take the colour
   * exactly and black stays black. frame must exist, so init must have run. When arrows are
   * disabled, the colour is used instead as the drawn arrow's fill at showAt time.
   */
  public void setBackgroundColor(ColorValue backgroundColor)
  {
    this.backgroundColor = backgroundColor;
    var drawable = (arrowUpView != null) ? arrowUpView.getDrawable() : null;
    if (drawable != null) {
      drawable.setColorFilter(backgroundColor.getArgb(), PorterDuff.Mode.MULTIPLY);
    }

    drawable = arrowDownView != null ? arrowDownView.getDrawable() : null;
    if (drawable != null) {
      drawable.setColorFilter(backgroundColor.getArgb(), PorterDuff.Mode.MULTIPLY);
    }

    drawable = frame.getBackground();
    if (drawable != null) {
      drawable.setColorFilter(backgroundColor.getArgb(), PorterDuff.Mode.MULTIPLY);
    }
  }

  public final ColorValue getBackgroundColor()
  {
    return backgroundColor;
  }

  /**
   * Only read by showAt when arrows are disabled, as the stroke colour of the drawn arrow
   * background.
   */
  public final void setBorderColor(final ColorValue borderColor)
  {
    this.borderColor = borderColor;
  }

  public final ColorValue getBorderColor()
  {
    return borderColor;
  }

  /**
   * The anchor rectangle is built from the view's on-screen position and size. Passing -1 as
   * minHeightSpace makes placement depend only on whether more space lies above the anchor than
   * below.
   */
  public final void showAnchored(View view, final int padding)
  {
    // Récupération des coordonnées de l'élément
    var loc = new int[2];
    view.getLocationOnScreen(loc);
    // Récupération des dimensions de l'élement
    var l = loc[0];
    var t = loc[1];
    var r = l + view.getWidth();
    var b = loc[1] + view.getHeight();
    showAt(view, new WDGraphicObjects.Rect(l, t, r, b), padding, -1);
  }

  /**
   * padding shifts the horizontal target right of the anchor's left edge. A minHeightSpace of 0 or
   * more lets ABOVE win whenever the space left above the popup exceeds it.
   */
  public final void showAt(final View anchorView, final WDGraphicObjects.Rect anchorRect, final int padding, final int minHeightSpace)
  {
    container.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    var popupHeight = container.getMeasuredHeight();
    var popupWidth = container.getMeasuredWidth();
    // Récupération de la taille de l'écran
    var wm = (WindowManager) anchorView.getContext().getSystemService(Context.WINDOW_SERVICE);
    var display = wm.getDefaultDisplay();
    int screenWidth = display.getWidth(), screenHeight = display.getHeight();
    // Example: a 1080-pixel-wide display with a 16-pixel margin leaves 1048 usable pixels.
    screenWidth -= SCREEN_MARGIN * 2;
    screenHeight -= SCREEN_MARGIN * 2;
    // Wrapped content grows taller when narrowed, so the height is remeasured at the capped width
    // rather than kept.
    if (popupWidth > screenWidth) {
      popupWidth = screenWidth;
      popupHeight = measureHeight(container, screenWidth);
    }

    var popupX = anchorRect.getLeft() + padding;
    var popupY = anchorRect.getTop();
    int arrowX;
    int arrowY;
    var placement = Placement.BELOW;
    View toAnimate = null;
    View toTransform = null;
    var isAbove = false;
    // Calcul placement verticale
    if ((minHeightSpace >= 0 && anchorRect.getTop() - popupHeight > minHeightSpace) ||
        (anchorRect.getTop() > screenHeight - anchorRect.getBottom()))
    {
      placement = Placement.ABOVE;
      isAbove = true;
    }
    // Calcul position horizontale
    arrowX = popupWidth / 2;
    popupX -= arrowX;
    if (popupX < 0) {
      arrowX += popupX;
      popupX = 0;
    }
    else {
      // Example: usable width 1048, popupX 800, width 400 gives overflow 152, so popupX becomes
      // 648 and arrowX becomes 200 + 152 - margin.
      if (popupX + popupWidth > screenWidth) {
        var overflow = popupX + popupWidth - screenWidth;
        arrowX += overflow - SCREEN_MARGIN;
        popupX -= overflow;
      }
    }
    // Calcul position verticale
    if (placement == Placement.ABOVE) {
      // The popup's bottom meets the anchor's top. The drawn arrow adds arrowSize of bottom
      // padding, so without image arrows the popup is raised by that much more.
      popupY -= popupHeight;
      if (arrowEnabled) {
        toAnimate = arrowDownView;
        toAnimate.setVisibility(View.VISIBLE);
        toTransform = arrowUpView;
        toTransform.setVisibility(View.GONE);
      }
      else {
        popupY -= arrowSize;
      }
    }
    else {
      // Below the anchor, the popup's top meets the anchor's bottom and the up arrow is the
      // visible one.
      popupY = anchorRect.getBottom();
      if (arrowEnabled) {
        toAnimate = arrowUpView;
        toAnimate.setVisibility(View.VISIBLE);
        toTransform = arrowDownView;
        toTransform.setVisibility(View.GONE);
      }
    }
    // Verification que le popuip ne dépasse pas le bord de l'écran
    if (popupX < SCREEN_MARGIN) {
      popupX = SCREEN_MARGIN;
    }
    // Décalage vertical si dépasse en haut de l'écran
    if (popupY < SCREEN_MARGIN) {
      popupY = SCREEN_MARGIN;
    }
    // Animation des vues
    if (animated) {
      var animationId = arrowEnabled ? (isAbove ? "Animations.PopupMenuTop" : "Animations.PopupMenuBottom") : (isAbove ? "Animations.PopupMenuTopAlpha" : "Animations.PopupMenuBottomAlpha");
      var animationStyleId = ResourceLoader.getStyleId(animationId);
      if (animationStyleId > 0) {
        popupWindow.setAnimationStyle(animationStyleId);
      }
    }
    // Positionnement de la flèche
    if (arrowEnabled) {
      // Keeps the arrow image fully inside the popup, using half its measured width; the left
      // margin then centres the image on arrowX. Example: a 32-pixel arrow at arrowX 10 is moved
      // to 16, giving leftMargin 0.
      var middle = toAnimate.getMeasuredWidth() / 2;
      if (arrowX - middle < 0) {
        arrowX = middle;
      }
      else if (arrowX + middle > popupWidth) {
        arrowX = popupWidth - middle;
      }
      // Appliquer la transformation
      var layoutParams = (ViewGroup.MarginLayoutParams) toAnimate.getLayoutParams();
      layoutParams.leftMargin = arrowX - middle;
    }
    else /* Fond dessiné avec la flèche intégrée */ {
      // The frame's background is removed so only the drawn shape shows. The arrow goes on the
      // bottom edge when above, pointing down at the anchor, and on the top edge otherwise.
      frame.setBackground(null);
      var arrowDrawable = new PopupArrowDrawable(placement == Placement.ABOVE ? PopupArrowDrawable.SIDE_BOTTOM : PopupArrowDrawable.SIDE_TOP, arrowX, arrowSize);
      arrowDrawable.setFillColor(backgroundColor.getArgb());
      arrowDrawable.setStrokeColor(borderColor.getArgb());
      container.setBackground(arrowDrawable);
    }

    popupWindow.setWidth(popupWidth);
    // arrowX and arrowY are reused here as the anchor point in screen coordinates for the
    // listener. The in-popup offset computed above has already been applied to the layout or the
    // drawable.
    switch (placement) {
      case BELOW:
        arrowX = anchorRect.getLeft() + padding;
        arrowY = anchorRect.getTop() + anchorRect.getHeight();
        break;
      case ABOVE:
        arrowX = anchorRect.getLeft() + padding;
        arrowY = anchorRect.getTop();
        break;
      case LEFT:
        arrowX = anchorRect.getLeft();
        arrowY = anchorRect.getTop() + padding;
        break;
      case RIGHT:
        arrowX = anchorRect.getRight();
        arrowY = anchorRect.getTop() + padding;
        break;
      default:
        arrowY = arrowX = 0;
    }

    if (listener != null) {
      listener.onPositioned(BasePopup.this, popupX, popupY, arrowX, arrowY);
    }
    // With NO_GRAVITY, popupX and popupY are the window's top-left corner in screen coordinates.
    popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, popupX, popupY);
  }

  /**
   * The self-referencing type parameters let each setter return the concrete builder. Subclasses
   * supply create, returning a new uninitialised popup, and self, returning this.
   */
  public abstract static class Builder<B extends Builder<B, T>, T extends BasePopup>
  {
    public final Context context;
    public boolean       arrowEnabled    = true;
    public int           padding         = 0;
    public ColorValue        backgroundColor = ColorConstants.DEFAULT;
    public boolean       animated        = true;
    public boolean       outsideTouchable         = true;
    public boolean       focusable       = false;
    public int           arrowSize       = DEFAULT_ARROW_SIZE;
    public ColorValue        borderColor     = ColorConstants.DEFAULT;

    public Builder(Context context)
    {
      this.context = context;
    }

    public B setPadding(int padding)
    {
      this.padding = padding;
      return self();
    }

    public B setBackgroundColor(ColorValue backgroundColor)
    {
      this.backgroundColor = backgroundColor;
      return self();
    }

    public B setAnimated(boolean animated)
    {
      this.animated = animated;
      return self();
    }

    public B setBorderColor(ColorValue backgroundColor)
    {
      this.borderColor = backgroundColor;
      return self();
    }

    public B setOutsideTouchable(boolean outsideTouchable)
    {
      this.outsideTouchable = outsideTouchable;
      return self();
    }

    public B setFocusable(boolean focusable)
    {
      this.focusable = focusable;
      return self();
    }

    public B setArrowEnabled(boolean arrowEnabled)
    {
      this.arrowEnabled = arrowEnabled;
      return self();
    }

    public B setArrowSize(final int arrowSize)
    {
      this.arrowSize = arrowSize;
      return self();
    }

    public abstract T create();

    public abstract B self();

    /**
     * Order matters: arrowEnabled goes before init, which builds the layout from it. Focus and
     * outside touch come after init, because popupWindow exists only then. animated and arrowSize
     * are only read by showAt, so setting them last is enough.
     */
    public T build()
    {
      var popup = create();
      popup.arrowEnabled = arrowEnabled;
      popup.init(context);
      popup.setFocusable(focusable);
      popup.popupWindow.setOutsideTouchable(outsideTouchable);
      popup.animated = animated;
      // Compared by reference against the DEFAULT marker, so an unchanged colour leaves the
      // popup's own default and untinted drawables.
      if (backgroundColor != ColorConstants.DEFAULT) {
        popup.setBackgroundColor(backgroundColor);
      }

      if (borderColor != ColorConstants.DEFAULT) {
        popup.borderColor = borderColor;
      }

      popup.setContentPadding(padding);
      popup.arrowSize = arrowSize;
      return popup;
    }
  }

}
