/*
 * Runs a repeating text-scroll loop on a TextView. tryStart asks the subclass to prepare, then run
 * calls advance and reposts itself on the view's animation timeline until advance returns false or
 * stop is called. restart and layout changes schedule a later tryStart through the view's queue
 * and keep it in pendingStart so stop can cancel it. Subclasses undo their changes in onStop,
 * which stop calls only when scrolling was running.
 */
package app.animation;

import android.view.View;
import android.widget.TextView;

/**
 * Squelette d'un défileur de texte.<br>
 * <br>
 *
 */
public abstract class MarqueeBase implements Runnable, View.OnLayoutChangeListener
{
  
  /**
   * Sentinel in customDelay meaning no custom delay, so getDelay falls back to getFrameDelay.
   */
  public static final int NO_DELAY      = -1;
  public Runnable         pendingStart  = null;
  public TextView         textView;
  public boolean          running;
  public boolean          enabled;
  public boolean          pendingRestart;
  public int              maxRepeats, frameCount, customDelay;
  
  public MarqueeBase(TextView textView)
  {
    this.textView = textView;
    this.running = false;
    this.enabled = true;
    this.frameCount = 0;
    this.maxRepeats = 0;
    this.pendingRestart = false;
    this.customDelay = MarqueeBase.NO_DELAY;
    
    // Listens to its own view so a move or resize can restart or retry scrolling.
    textView.addOnLayoutChangeListener(this);
  }
  
  public boolean hasText()
  {
    return false;
  }
  
  public CharSequence getText()
  {
    return null;
  }
  
  public final boolean isEnabled()
  {
    return enabled;
  }
  
  public boolean isRunning()
  {
    return running;
  }
  
  public void onStop()
  {
    // NOP
  }
  
  public final void clearPendingRestart()
  {
    pendingRestart = false;
  }
  
  public void restart()
  {
    if (running)
      stop();
    
    // Posted rather than run at once; the reference is kept so stop can remove it if it has not
    // run yet, and it clears itself after running.
    pendingStart = new Runnable()
    {
      @Override
      public void run()
      {
        tryStart();
        pendingStart = null;
      }
    };
    textView.post(pendingStart);
  }
  
  public abstract int getFrameDelay();
  
  public final int getDelay()
  {
    return this.customDelay == MarqueeBase.NO_DELAY ? getFrameDelay() : customDelay;
  }
  
  public final void setDelay(int customDelay)
  {
    // Custom delays are at least 1 ms: 0 or -5 become 1, while NO_DELAY (-1) is kept as the
    // fallback marker.
    this.customDelay = customDelay != MarqueeBase.NO_DELAY ? Math.max(1, customDelay) : customDelay;
  }
  
  public abstract boolean prepare();
  
  public abstract boolean advance();
  
  public boolean tryStart()
  {
    // L'animation est déjà en cours
    if (running)
      return true;
    
    boolean started = true;
    // With empty text, prepare is skipped but started stays true, so pendingRestart is cleared and
    // true is returned while nothing runs.
    if (textView.getText().length() != 0) {
      if (started = prepare()) {
        running = true;
        this.run();
      }
    }
    
    if (started)
      pendingRestart = false;
    return started;
  }
  
  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }
  
  public void stop()
  {
    if (pendingStart != null) {
      textView.removeCallbacks(pendingStart);
      pendingStart = null;
    }
    
    if (!running)
      return;
    
    running = false;
    textView.removeCallbacks(this);
    
    onStop();
  }
  
  @Override
  public void onLayoutChange(View v,
      int left,
      int top,
      int right,
      int bottom,
      int oldLeft,
      int oldTop,
      int oldRight,
      int oldBottom)
  {
    // Layout passes that neither move nor resize the view are ignored.
    if (top == oldTop && left == oldLeft && right == oldRight && bottom == oldBottom)
      return;
    
    // Restart, si nécessaire
    if (running)
      restart();
    else if (pendingRestart) {
      // When not running but pendingRestart is set, any earlier scheduled start is replaced by a
      // retry 300 ms later.
      if (pendingStart != null)
        textView.removeCallbacks(pendingStart);
      pendingStart = new Runnable()
      {
        @Override
        public void run()
        {
          tryStart();
          pendingStart = null;
        }
      };
      textView.postDelayed(pendingStart, 300L);
    }
  }
  
  public void release()
  {
    // Removing the listener first means layout changes caused by onStop cannot schedule a new
    // start.
    textView.removeOnLayoutChangeListener(this);
    stop();
  }
  
  @Override
  public void run()
  {
    if (!running)
      return;
    
    // Each successful step reschedules after getDelay; a false result goes through stop, which
    // calls onStop.
    if (advance())
      textView.postOnAnimationDelayed(this, getDelay());
    else
      stop();
  }
}
