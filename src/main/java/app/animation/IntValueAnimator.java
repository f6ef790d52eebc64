package app.animation;

import android.animation.ValueAnimator;
import android.view.View;

import app.ui2.UiThreadHelper;

/**
 * Animateur qui incrémente une valeur numérique.<br>
 * <br>
 *
 */
public abstract class IntValueAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener
{
  public int startValue;
  public int endValue;
  /**
   * Le distance entre la valeur de départ et la valeur d'arrivée.
   */
  public int distance;
  /**
   * Runnable à invoquer lorsque l'on atteint la valeur d'arrivée.
   */
  public final Runnable endAction;
  public View             view;
  
  private boolean endActionPosted;
  
  public IntValueAnimator(View view, int duration, int start, int end, Runnable endAction)
  {
    this.view = view;
    
    setDuration(duration);
    setIntValues(start, end);
    
    this.startValue = start;
    this.endValue = end;
    this.endAction = endAction;
    // Always positive. For example 10 to -5 gives 15.
    this.distance = Math.abs(endValue - startValue);
    
    addUpdateListener(this);
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator animation)
  {
    int value = (Integer) animation.getAnimatedValue();
    onValueChanged(value);
    // endAction is posted, so it runs after this update has finished. It fires once per run,
    // the first time the animated value equals endValue.
    if (value == endValue && !endActionPosted) {
      endActionPosted = true;
      UiThreadHelper.getHandler().post(endAction);
    }
  }
  
  /**
   * Appelée à chaque nouvelle valeur de l'animation.
   *
   * @param value
   *          La valeur courante
   */
  public abstract void onValueChanged(int value);
  
  @Override
  public void cancel()
  {
    // Cancelling jumps to the end value, so onValueChanged and endAction still see the final
    // value.
    end();
  }
  
  public void release()
  {
    this.view = null;
  }
  
  @Override
  public void start()
  {
    endActionPosted = false;
    // After release() the animator jumps straight to its end value instead of running.
    if (view == null) {
      end();
      return;
    }
    super.start();
  }
  
  public final int getEndValue()
  {
    return endValue;
  }
}
