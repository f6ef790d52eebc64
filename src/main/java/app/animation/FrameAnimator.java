package app.animation;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.LinearInterpolator;

import app.ui2.UiThreadHelper;

/**
 * Animateur qui fait progresser une valeur à chaque frame.<br>
 * <br>
 *
 */
public abstract class FrameAnimator extends LinearInterpolator implements Runnable
{
  /**
   * Duration in milliseconds, clamped by DefaultTiming.clampDuration when set through setDuration.
   */
  public int     duration  = 0;
  public long    startTime = 0;
  public Handler handler   = UiThreadHelper.getHandler();
  public int     delay     = 0;
  
  public FrameAnimator()
  {
    this(300);
  }
  
  public FrameAnimator(int duration)
  {
    setDuration(duration);
  }
  
  public final int getDuration()
  {
    return duration;
  }
  
  public final void setDuration(int duration)
  {
    if (isRunning())
      stop();
    
    this.duration = DefaultTiming.clampDuration(duration);
  }
  
  public final boolean hasDuration()
  {
    return duration > 0;
  }
  
  public final void startDelayed(int delay)
  {
    this.delay = delay;
    // A call while running only replaces the stored delay. It does not reschedule or call onStart
    // again.
    if (isRunning())
      return;
    
    onStart();
    startTime = SystemClock.uptimeMillis();
    handler.postDelayed(this, this.delay);
  }
  
  public void onStart()
  {
  
  }
  
  public abstract boolean onProgress(float progress);
  
  public final boolean isRunning()
  {
    // startTime doubles as the running flag. Uptime is positive, and reset() puts it back to 0.
    return startTime > 0;
  }
  
  public void reset()
  {
    startTime = 0;
    delay = 0;
  }
  
  public void release()
  {
    stop();
    handler = null;
  }
  
  public final void stop()
  {
    if (!isRunning())
      return;
    
    handler.removeCallbacks(this);
    handler.removeCallbacksAndMessages(this);
    
    reset();
  }
  
  @Override
  public void run()
  {
    if (this.delay > 0) {
      // Dans le cas où le démarrage a été différé, on force l'avance d'une frame
      startTime = SystemClock.uptimeMillis() - 16;
      this.delay = 0;
    }
    
    // Example: 150 ms elapsed with a duration of 300 gives 0.5. A zero duration gives infinity (or
    // NaN at 0 ms elapsed), and infinity takes the final branch.
    float progress = (float) (SystemClock.uptimeMillis() - startTime) / duration;
    progress = getInterpolation(progress);
    if (progress < 1) {
      onProgress(progress);
      // On donnera du temps à la UI thread pour rafraichir l'IHM
      handler.postDelayed(this, 16L);
    }
    else {
      onProgress(1);
      // On donnera du temps à la UI thread pour rafraichir l'IHM
      handler.postAtTime(new Runnable()
      {
        @Override
        public void run()
        {
          // Reset is deferred one frame, so isRunning() stays true until then and startDelayed()
          // is ignored.
          reset();
        }
      }, this, SystemClock.uptimeMillis() + 16L);
    }
  }
}
