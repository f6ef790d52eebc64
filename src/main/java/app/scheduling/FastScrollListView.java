/*
 * Extends ListView with an optional drawn section track along the right edge. Once attachScroller
 * supplies a SectionIndexer, the list routes size changes, drawing, touches and fast-scroll
 * queries to its SectionScroller; with no scroller attached, ListView's own fast-scroll behaviour
 * is used. SectionScroller runs a small state machine (gone, idle, fading in, visible, fading out)
 * driven by one Handler message code, which steps alpha every 10 ms and repaints the area around
 * the track. Touching the visible track selects the section under the finger, jumps the list to
 * that section's position and shows its label in a centred bubble. Lifting the finger starts a
 * delayed fade-out.
 */
package app.scheduling;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class FastScrollListView
  extends ListView
{
  /**
   * Null until attachScroller runs; while set, drawing, touch, size and fast-scroll calls go to it
   * instead of ListView's fast scroller.
   */
  public SectionScroller scroller = null;
  
  public FastScrollListView(Context context)
  {
    super(context);
  }
  
  public final void releaseScroller()
  {
    // Cancels pending fade steps and clears the scroller's references before dropping it, so the
    // list acts as a plain ListView again and a later attachScroller builds a fresh scroller.
    if (scroller != null)
    {
      scroller.releaseResources();
      scroller = null;
    }
  }
  
  public final void attachScroller(SectionIndexer indexer)
  {
    // A call made while a scroller already exists is ignored, so a new indexer needs
    // releaseScroller or resetScroller first. Before the first layout pass the size is zero, and
    // onSizeChanged relays the real size later.
    if (scroller == null) {
      scroller = new SectionScroller(this, indexer);
      scroller.layoutTrack(getWidth(), getHeight(), getWidth(), getHeight());
    }
  }
  
  public final void resetScroller()
  {
    releaseScroller();
  }
  
  @Override
  public void draw(Canvas canvas)
  {
    // The overlay is painted after the rows so that it sits on top of them.
    super.draw(canvas);
    if (scroller != null) {
      scroller.drawOverlay(canvas);
    }
  }
  
  @Override
  public boolean isFastScrollEnabled()
  {
    if (scroller != null) {
      // Reports enabled whenever a scroller exists and is not gone, including while it is idle and
      // hidden.
      return SectionScroller.getState(scroller) != -1;
    }
    return super.isFastScrollEnabled();
  }
  
  @Override
  public boolean onInterceptTouchEvent(MotionEvent event)
  {
    // Claiming the gesture when it lands on the visible track keeps child rows from getting it, so
    // the following events reach onTouchEvent and the scroller.
    if ((scroller != null) && (SectionScroller.hitsTrack(scroller, event))) {
      return true;
    }
    return super.onInterceptTouchEvent(event);
  }
  
  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh)
  {
    super.onSizeChanged(w, h, oldw, oldh);
    if (scroller != null) {
      scroller.layoutTrack(w, h, oldw, oldh);
    }
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    if (scroller != null)
    {
      // A true result means the scroller consumed the event, and ListView's own scrolling is
      // skipped.
      if (scroller.onTouch(event)) {
        return true;
      }
      // Any touch-down on the list fades the overlay in, unless the scroller is gone.
      if ((SectionScroller.getState(scroller) != -1) && ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN)) {
        scroller.show();
      }
    }
    return super.onTouchEvent(event);
  }
  
  @Override
  public void setFastScrollEnabled(boolean enabled)
  {
    if (scroller != null)
    {
      // Enabling without an indexer still leaves the scroller gone. Enabling with one makes it
      // idle, hidden until the next touch-down fades it in.
      if (enabled && (scroller.indexer != null)) {
        SectionScroller.setState(scroller, (byte)0);
      } else {
        SectionScroller.setState(scroller, (byte)-1);
      }
    }
    else {
      super.setFastScrollEnabled(enabled);
    }
  }
  

  public static class SectionScroller
  {
    /**
     * Message code for each fade step; the handler and transitionTo pass the literal 1.
     */
    public static final int MSG_FADE = 1;
    public static final int FADE_DELAY_MS = 2000;
    public ListView listView;
    public SectionIndexer indexer = null;
    // Overlay states: gone, idle (hidden), fading in, fully visible, fading out
    public static final byte STATE_GONE = -1;
    public static final byte STATE_IDLE = 0;
    public static final byte STATE_SHOWING = 1;
    public static final byte STATE_VISIBLE = 2;
    public static final byte STATE_HIDING = 3;
    /**
     * Starts idle, or gone when the scroller is built without an indexer.
     */
    public byte state = 0;
    /**
     * Opacity of the track and its labels, from 0 to 1; the bubble does not use it.
     */
    public float alpha = 1.0F;
    public Paint paint;
    public RectF trackRect;
    public RectF bubbleRect;
    /**
     * Index of the section under an active drag, or -1 when none; drawOverlay shows the bubble
     * only while it is 0 or more.
     */
    public int selectedSection = -1;
    
    public static final int TRACK_WIDTH = ChartConstants.FAST_SCROLL_WIDTH;
    public static final int TRACK_MARGIN = ChartConstants.FAST_SCROLL_MARGIN;
    
    public static final int BUBBLE_PADDING = ChartConstants.CORNER_RADIUS;
    
    public Handler handler;
    
    public SectionScroller(ListView listView, SectionIndexer indexer)
    {
      this.listView = listView;
      paint = new Paint();
      trackRect = new RectF();
      bubbleRect = new RectF();
      
      // Each message advances the state machine by one step. Whenever alpha may have changed, it
      // repaints the track area and schedules the next step 10 ms later.
      handler = new Handler()
      {
        @Override
        public void handleMessage(Message msg)
        {
          super.handleMessage(msg);
          boolean invalidate = false;
          switch (SectionScroller.getState(SectionScroller.this))
          {
          case 0: 
          default: 
            break;
          case 2: 
            // A step arriving while fully visible starts the fade-out, and transitionTo delays its
            // first step by 2000 ms.
            transitionTo((byte)3);
            break;
          case 1: 
            // Fade-in closes 20% of the remaining gap per step (0, 0.2, 0.36, 0.488 ...). Alpha
            // passes 0.9 on the eleventh step and is then set to 1.
            SectionScroller.addAlpha(SectionScroller.this, (1.0F - alpha) * 0.2D);
            if (alpha > 0.9D)
            {
              SectionScroller.setAlpha(SectionScroller.this, 1.0F);
              // Because invalidate is still true, one more step follows 10 ms later and, finding
              // the visible state, starts the delayed fade-out. The overlay therefore stays up
              // about two seconds after fading in.
              transitionTo((byte)2);
            }
            invalidate = true;
            break;
          case 3: 
            // Fade-out keeps 80% of alpha per step, so from 1 it drops below 0.1 after eleven
            // steps and is then zeroed and set idle.
            SectionScroller.subtractAlpha(SectionScroller.this, alpha * 0.2D);
            if (alpha < 0.1D)
            {
              alpha = 0.0F;
              transitionTo((byte)0);
            }
            invalidate = true;
          }
          
          if (invalidate)
          {
            RectF rect = SectionScroller.getTrackRect(SectionScroller.this);
            // Only the track rectangle, grown by 5 px on each side, is redrawn.
            SectionScroller.getListView(SectionScroller.this).invalidate((int)rect.left - 5, (int)rect.top - 5, (int)rect.right + 5, (int)rect.bottom + 5);
          }
          

          if (invalidate)
          {

            // Removing first keeps at most one pending step, so repeated handling cannot speed up
            // the fade.
            removeMessages(1);
            sendEmptyMessageAtTime(1, SystemClock.uptimeMillis() + 10L);
          }
        }
      };
      if (indexer != null) {
        this.indexer = indexer;
      } else {
        state = -1;
      }
    }
    
    public static byte getState(SectionScroller scroller)
    {
      return scroller.state;
    }
    
    public static float addAlpha(SectionScroller scroller, double delta)
    {
      return scroller.alpha = (float)(scroller.alpha + delta);
    }
    
    public static float setAlpha(SectionScroller scroller, float alpha)
    {
      scroller.alpha = alpha;
      return alpha;
    }
    
    public static void setState(SectionScroller scroller, byte state)
    {
      scroller.transitionTo(state);
    }
    
    public static boolean hitsTrack(SectionScroller scroller, MotionEvent event)
    {
      return scroller.isTouchingTrack(event);
    }
    
    public static float getAlpha(SectionScroller scroller)
    {
      return scroller.alpha;
    }
    
    public static float subtractAlpha(SectionScroller scroller, double delta)
    {
      return scroller.alpha = (float)(scroller.alpha - delta);
    }
    
    public static RectF getTrackRect(SectionScroller scroller)
    {
      return scroller.trackRect;
    }
    
    public static ListView getListView(SectionScroller scroller)
    {
      return scroller.listView;
    }
    
    /**
     * The pending fade step is cancelled before the handler is dropped so that no step runs on the
     * nulled fields. The scroller is not meant to be used after this.
     */
    public final void releaseResources()
    {
      listView = null;
      indexer = null;
      paint = null;
      trackRect = null;
      bubbleRect = null;
      if (handler != null)
      {
        handler.removeMessages(1);
        handler = null;
      }
    }
    
    /**
     * Ignores x. Points above the top margin give section 0 and points in the bottom margin give
     * the last section; between them the inner height is split into equal slots. With top 0,
     * height 420, margin 10 and 4 sections each slot is 100 px, so y = 260 gives (260 - 0 - 10) /
     * 100 = 2. A null or empty section array gives 0.
     */
    public final int sectionAt(float x, float y)
    {
      Object[] sections = indexer.getSections();
      if ((sections == null) || (sections.length == 0)) {
        return 0;
      }
      if (y < trackRect.top + TRACK_MARGIN) {
        return 0;
      }
      if (y >= trackRect.top + trackRect.height() - TRACK_MARGIN) {
        return sections.length - 1;
      }
      return (int)((y - trackRect.top - TRACK_MARGIN) / ((trackRect.height() - TRACK_MARGIN * 2) / sections.length));
    }
    

    public final byte getCurrentState()
    {
      return state;
    }
    
    public void show()
    {
      // Only idle starts a fade-in. Re-entering hiding sets alpha back to 1 and restarts the 2000
      // ms wait, while visible and gone stay as they are.
      if (state == 0) {
        transitionTo((byte)1);
      } else if (state == 3) {
        transitionTo((byte)3);
      }
    }
    
    public final void transitionTo(byte newState)
    {
      // Values outside -1..3 are ignored.
      if ((newState < -1) || (newState > 3))
      {
        return;
      }
      
      state = newState;
      // Cancelling the pending step restarts the timing for the new state; visible, idle and gone
      // schedule nothing.
      handler.removeMessages(1);
      switch (state)
      {
      case 1: 
        alpha = 0.0F;
        handler.sendEmptyMessage(1);
        break;
      case 3: 
        alpha = 1.0F;
        handler.sendEmptyMessageAtTime(1, SystemClock.uptimeMillis() + 2000L);
      }
      
    }
    
    public void layoutTrack(int w, int h, int oldw, int oldh)
    {
      // Places the track as a TRACK_WIDTH strip inset TRACK_MARGIN from the right, top and bottom
      // edges; the old size is not used.
      trackRect = new RectF(w - TRACK_MARGIN - TRACK_WIDTH, TRACK_MARGIN, w - TRACK_MARGIN, h - TRACK_MARGIN);
    }
    
    public void drawOverlay(Canvas canvas)
    {
      // Idle and gone draw nothing.
      if (state <= 0) {
        return;
      }
      paint.reset();
      paint.setAntiAlias(true);
      float radius = ChartConstants.CORNER_RADIUS;
      

      paint.setColor(Color.GRAY);
      paint.setAlpha((int)(alpha * 255.0F));
      paint.setStyle(Paint.Style.STROKE);
      canvas.drawRoundRect(trackRect, radius, radius, paint);
      

      paint.setStyle(Paint.Style.FILL_AND_STROKE);
      paint.setColor(Color.BLACK);
      // The fill uses a quarter of the outline's opacity (64 against 255).
      paint.setAlpha((int)(alpha * 64.0F));
      canvas.drawRoundRect(trackRect, radius, radius, paint);
      

      Object[] sections = indexer.getSections();
      if ((sections == null) || (sections.length <= 0)) {
        return;
      }
      
      if (selectedSection >= 0)
      {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(ChartConstants.toPixels(50.0F, ChartConstants.DP, ChartConstants.displayMetrics));
        float width = paint.measureText(sections[selectedSection].toString());
        // The bubble is a square whose side is the text height plus BUBBLE_PADDING on both sides,
        // centred in the list. The label is centred horizontally with its top one padding below
        // the bubble's top.
        float diameter = paint.descent() + BUBBLE_PADDING * 2 - paint.ascent();
        int w = listView.getWidth();
        int h = listView.getHeight();
        bubbleRect = new RectF((w - diameter) / 2.0F, (h - diameter) / 2.0F, (w - diameter) / 2.0F + diameter, (h - diameter) / 2.0F + diameter);
        

        paint.setColor(Color.GRAY);
        // Fixed opacity, so the bubble does not follow the fade.
        paint.setAlpha(96);
        paint.setShadowLayer(3.0F, 0.0F, 0.0F, Color.argb(64, 0, 0, 0));
        canvas.drawRoundRect(bubbleRect, radius, radius, paint);
        

        paint.setColor(Color.WHITE);
        paint.setAlpha(255);
        paint.clearShadowLayer();
        canvas.drawText(sections[selectedSection].toString(), (diameter - width) / 2.0F + bubbleRect.left - 1.0F, bubbleRect.top + BUBBLE_PADDING - paint.ascent() + 1.0F, paint);
      }
      


      paint.reset();
      paint.setColor(Color.WHITE);
      paint.setAlpha((int)(alpha * 255.0F));
      paint.setAntiAlias(true);
      paint.setTextSize(ChartConstants.toPixels(12.0F, ChartConstants.DP, ChartConstants.displayMetrics));
      // Labels use the same slots as sectionAt, each centred in its slot and across the track, so
      // a label lines up with the touch area that selects it.
      float charRectHeight = (trackRect.height() - TRACK_MARGIN * 2) / sections.length;
      float textHeight = paint.descent() - paint.ascent();
      float offset = (charRectHeight - textHeight) / 2.0F;
      for (int i = 0; i < sections.length; i++)
      {
        String text = sections[i].toString();
        float textWidth = paint.measureText(text);
        canvas.drawText(text, (TRACK_WIDTH - textWidth) / 2.0F + trackRect.left, trackRect.top + TRACK_MARGIN + charRectHeight * i + offset - paint.ascent(), paint);
      }
    }
    
    public boolean onTouch(MotionEvent event)
    {
      switch (event.getAction() & MotionEvent.ACTION_MASK)
      {
      case MotionEvent.ACTION_DOWN: 
        // Only a visible track can be grabbed; while it is idle, the list's onTouchEvent fades the
        // overlay in instead.
        if (isTouchingTrack(event))
        {
          // Switching to visible cancels any fade step, and alpha is forced to 1 so the track
          // shows fully during the drag.
          transitionTo((byte)2);
          alpha = 1.0F;
          selectedSection = sectionAt(event.getX(), event.getY());
          listView.setSelection(indexer.getPositionForSection(selectedSection));
          return true;
        }
        break;
      case MotionEvent.ACTION_CANCEL: 
      case MotionEvent.ACTION_UP: 
        // Ending the gesture hides the bubble, and a visible track then waits 2000 ms before
        // fading.
        if (selectedSection >= 0) {
          selectedSection = -1;
        }
        
        if (state == 2) {
          transitionTo((byte)3);
        }
        break;
      case MotionEvent.ACTION_MOVE: 
        // Only a drag that began on the track is updated. Moving off the track keeps the last
        // section but stops updating it and returns false.
        if ((selectedSection >= 0) && (isTouchingTrack(event)))
        {
          selectedSection = sectionAt(event.getX(), event.getY());
          listView.setSelection(indexer.getPositionForSection(selectedSection));
          return true;
        }
        
        break;
      }
      return false;
    }
    
    public final boolean isTouchingTrack(MotionEvent event)
    {
      // Only the left edge is tested for x, so any point to its right counts. A state above idle
      // is required, which excludes idle and gone.
      return (state > 0) && (event.getX() >= trackRect.left) && (event.getY() >= trackRect.top) && (event.getY() <= trackRect.top + trackRect.height());
    }
  }
}
