/*
 * Flips a view half a turn around the axes chosen in flags and swaps in a new drawable halfway
 * through. The outer object serves as the linear interpolator of an inner Animation, and that
 * Animation reads the outer flags, view and drawable on every frame. setDrawable stores the next
 * drawable and starts the animation on the view. Starting runs initialize, which calls onFlipStart
 * and resets the swap state and pivot. release drops all three references, so a later setDrawable
 * stores the drawable but starts nothing.
 */
package app.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * Animateur pour retourner une vue
 *
 */
public class FlipAnimator extends LinearInterpolator
{
  /**
   * Flag pour forcer la rotation autour de l'axe X.
   */
  public static final int    FLIP_X    = 1;
  /**
   * Flag pour forcer la rotation autour de l'axe Y.
   */
  public static final int    FLIP_Y    = 1 << 1;
  /**
   * Flag pour forcer la rotation autour de l'axe Z.
   */
  public static final int    FLIP_Z    = 1 << 2;
  
  /**
   * Bit 8: when set, the angle is negated so the view turns the other way; it combines with the
   * axis bits in flags.
   */
  public static final int    FLAG_REVERSED = 1 << 3;
  public Animation           animation;
  public View                view;
  public Drawable            drawable;
  /**
   * Bitmask of FLIP_X, FLIP_Y, FLIP_Z and FLAG_REVERSED; the constructor overwrites it with FLIP_Y
   * alone, so other axes must be OR-ed in afterwards.
   */
  public int                 flags     = 0;
  /**
   * Classe qui réalise l'animation
   *
   */
  public class FlipTransform extends Animation
  {
    public Camera  camera;
    public float   pivotX, pivotY;
    /**
     * Set the first time a frame reaches halfway, so each run assigns the drawable once;
     * initialize clears it for the next run.
     */
    public boolean swapped;
    
    public FlipTransform()
    {
      // Keeps the last frame's matrix after the end; at time 1 the angle is 180 - 180 = 0, so the
      // view settles facing front.
      setFillAfter(true);
    }
    
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t)
    {
      // The angle in degrees is 180 times the time: for example, t = 0.25 gives radian pi/4 and
      // value 45.
      double radian = Math.PI * interpolatedTime;
      float value = (float) (180d * radian / Math.PI);
      
      boolean reversed = (flags & FlipAnimator.FLAG_REVERSED) == FlipAnimator.FLAG_REVERSED;
      if (reversed)
        value = -value;
      
      // A mi-parcours, on échange les drawables.
      if (interpolatedTime >= 0.5f) {
        // Shifts the angle by a half turn so the new face shows upright: at t = 0.75, 135 becomes
        // -45 and rises to 0 at t = 1; reversed, -135 becomes 45.
        value = reversed ? value + 180f : value - 180f;
        if (!swapped) {
          swapped = true;
          // The drawable goes to the slot that matches the view type, and the background is the
          // fallback for any other view.
          if (view instanceof ImageView)
            ((ImageView) view).setImageDrawable(drawable);
          else if (view instanceof CompoundButton)
            ((CompoundButton) view).setButtonDrawable(drawable);
          else if (view instanceof ImageButton)
            ((ImageButton) view).setImageDrawable(drawable);
          else
            view.setBackgroundDrawable(drawable);
        }
      }
      
      Matrix matrix = t.getMatrix();
      camera.save();
      // Pushes the view back along z by sin(pi t) * 150: 0 at both ends and 150 at the midpoint,
      // so the view looks smaller while edge-on.
      camera.translate(0, 0, (float) (Math.sin(radian) * 150));
      
      if ((flags & FlipAnimator.FLIP_X) == FlipAnimator.FLIP_X)
        camera.rotateX(value);
      if ((flags & FlipAnimator.FLIP_Y) == FlipAnimator.FLIP_Y)
        camera.rotateY(value);
      if ((flags & FlipAnimator.FLIP_Z) == FlipAnimator.FLIP_Z)
        camera.rotateZ(value);
      camera.getMatrix(matrix);
      camera.restore();
      // The camera rotates about the origin; translating by the pivot before and after moves the
      // rotation centre to the view's centre.
      matrix.preTranslate(-pivotX, -pivotY);
      matrix.postTranslate(pivotX, pivotY);
    }
    
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight)
    {
      super.initialize(width, height, parentWidth, parentHeight);
      // The hook runs on every start, before the swap flag, camera and pivot are reset.
      onFlipStart();
      // On réinitialise la rotation
      this.swapped = false;
      this.camera = new Camera();
      // Integer division, so odd sizes round down: a width of 101 gives a pivot of 50.
      this.pivotX = width / 2;
      this.pivotY = height / 2;
    }
  }
  
  public FlipAnimator(int duration, View view)
  {
    this.view = view;
    this.animation = new FlipTransform();
    // Durations under 10 ms are raised to 10.
    animation.setDuration(Math.max(10, duration));
    // A LinearInterpolator returns its input unchanged, so interpolatedTime equals elapsed time
    // divided by duration.
    animation.setInterpolator(this);
    flags = FlipAnimator.FLIP_Y;
  }
  
  public void cancelAnimation()
  {
    if (animation != null)
      animation.cancel();
  }
  
  public final void setAnimationDuration(int duration)
  {
    animation.setDuration(duration);
  }
  
  public final void setDrawable(Drawable drawable)
  {
    this.drawable = drawable;
    // Each call restarts the animation, which runs initialize again and clears swapped.
    if (view != null)
      view.startAnimation(animation);
  }
  
  public final void setAnimationListener(Animation.AnimationListener listener)
  {
    if (animation != null)
      animation.setAnimationListener(listener);
  }
  
  public final void setReversed(boolean reversed)
  {
    // Only the reversed bit changes; the axis bits in flags are left as they are.
    if (reversed)
      this.flags |= FlipAnimator.FLAG_REVERSED;
    else
      this.flags &= ~FlipAnimator.FLAG_REVERSED;
  }
  
  public final boolean hasDuration()
  {
    return animation.getDuration() > 0;
  }
  
  public void onFlipStart()
  {
    // A redéfinir
  }
  
  public void release()
  {
    this.drawable = null;
    this.animation = null;
    this.view = null;
  }
}
