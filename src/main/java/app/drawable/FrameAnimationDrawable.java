/*
 * Plays a frame animation with its own scheduling and supports reverse playback, looping and a
 * ping-pong sequence built by appending frames in reverse. start shows the first frame (the last
 * one when reversed) and schedules itself. Each run tick calls advanceFrame, which computes the
 * next index, wraps it when looping, and calls showFrame to select that frame and reschedule after
 * its duration. currentFrame and isRunning are kept by these methods, and the listener is told
 * when a one-shot run reaches its final frame.
 */
package app.drawable;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Gestionnaire d'animation de l'animateur
 */
public class FrameAnimationDrawable extends AnimationDrawable {

  /**
   * Receives onAnimationEnd from advanceFrame when a one-shot run ends; may be null.
   */
  public FrameAnimationDrawable.AnimationListener listener;

  public static interface AnimationListener {

    public void onAnimationStart( FrameAnimationDrawable animation );

    public void onAnimationEnd( FrameAnimationDrawable animation );
  }

  public boolean     isReverse    = false;
  public int         currentFrame = 0;
  public boolean     isRunning    = false;
  public boolean     isPingPongAnim = false;

  @Override
  public boolean setVisible( boolean visible, boolean restart ) {
    return super.setVisible(visible, false);
  }

  @Override
  public void run() {
    advanceFrame(false);
  }

  @Override
  public void start() {
    if( isRunning() ) {
      stop();
    }
    super.start();
    // When visible and not flagged as running, the starting frame is shown; it keeps scheduling
    // unless there is a single frame played only once.
    if( !isRunning() && isVisible() ) {
      showFrame(isReverse ? getNumberOfFrames() - 1 : 0, false, getNumberOfFrames() > 1 || !isOneShot());
    }
  }

  @Override
  public void stop() {
    if( isRunning() ) {
      // Resetting currentFrame makes the next run count from frame 0, and unscheduleSelf also
      // clears isRunning.
      currentFrame = 0;
      unscheduleSelf(this);
    }
    super.stop();
  }

  @Override
  public boolean isRunning() {
    return isRunning;
  }

  @Override
  public void unscheduleSelf( Runnable what ) {
    isRunning = false;
    super.unscheduleSelf(what);
  }

  public final FrameAnimationDrawable.AnimationListener getListener() {
    return listener;
  }

  public void setListener( FrameAnimationDrawable.AnimationListener listener ) {
    this.listener = listener;
  }

  public FrameAnimationDrawable() {

  }

  public FrameAnimationDrawable(Drawable[] frames, int duration, boolean createPingPongAnimation, boolean isReverse, boolean oneShot) {
    for (Drawable frame : frames) {
      addFrame(frame, duration);
    }
    // Passing true for oneShot makes the animation loop, because the base one-shot flag receives
    // the negated value.
    setOneShot(!oneShot);
    setReverse(isReverse);  // activation de l'"animation inversée"
    // Animation aller/retour
    if (createPingPongAnimation) {
      addReversedFrames();
    }

    selectDrawable(this.isReverse ? (this.getNumberOfFrames() - 1) : 0);
  }

  public static final FrameAnimationDrawable fromDrawable(AnimationDrawable animation, int duration, boolean createPingPongAnimation, boolean isReverse, boolean oneShot) {

    FrameAnimationDrawable animationDrawable = new FrameAnimationDrawable();

    int numberOfFrames = animation.getNumberOfFrames();

    // On ne modifie pas l'animation si elle est déjà en "ping pong"
    if (animation instanceof FrameAnimationDrawable) {
      FrameAnimationDrawable animDrawable = (FrameAnimationDrawable) animation;
      if (animDrawable.isPingPongAnim) {
        // A ping-pong source that should stay ping-pong is copied whole and flagged, so the
        // reversed frames are not appended a second time.
        if (createPingPongAnimation) {
          animationDrawable.isPingPongAnim = true;
          createPingPongAnimation = false;
        }
        else {
          // Only the forward half is copied: 5 original frames became 9 when one-shot or 8 when
          // looping, and both give 9/2+1 = 8/2+1 = 5.
          numberOfFrames = (numberOfFrames / 2) + 1;
        }
      }
    }

    for (int i = 0; i < numberOfFrames; i++) {
      int frameDuration = duration;
      if (frameDuration < 0) {
        frameDuration = animation.getDuration(i);
      }
      animationDrawable.addFrame(animation.getFrame(i), frameDuration);
    }

    // Création d'une boucle d'animation...
    animationDrawable.setOneShot( !oneShot );
    // activation de l'"animation inversée"
    animationDrawable.setReverse(isReverse);
    // Animation aller/retour
    if (createPingPongAnimation)
    {
      animationDrawable.addReversedFrames();
    }

    animationDrawable.selectDrawable(isReverse ? (animationDrawable.getNumberOfFrames() - 1) : 0);

    return animationDrawable;
  }

  public final void showFrame( final int frameNumber, boolean force, boolean continueAnimation ) {
    // Indexes at or past the frame count are ignored and leave the state unchanged.
    if( frameNumber >= getNumberOfFrames() ) {
      return;
    }
    currentFrame = frameNumber;
    selectDrawable(frameNumber);
    if( force || continueAnimation ) {
      unscheduleSelf(this);
    }
    if( continueAnimation ) {
      currentFrame = frameNumber;
      isRunning = true;
      scheduleSelf(this, SystemClock.uptimeMillis() + getDuration(frameNumber));
    }
    else {
      isRunning = false;
    }
  }

  /**
   * Avance à la frame suivante
   *
   * @param pForce force l'annulation de la programmation en cours
   */
  public final void advanceFrame( boolean pForce ) {
    // For 5 frames played one-shot forward from frame 3, frame is 4 and lastFrame is true, so
    // frame 4 is shown without rescheduling and the listener is notified. When looping, 5 wraps to
    // 0 and a reversed -1 wraps to 4.
    final int frame = currentFrame + ( isReverse ?  -1 : 1 );

    final int numberOfFrames = getNumberOfFrames();
    final boolean lastFrame = isOneShot() && ( !isReverse ? ( frame >= numberOfFrames - 1 ) : ( frame <= 0 ) );
    int newFrameNum = frame;
    if( !isOneShot() ) {
      if( newFrameNum >= numberOfFrames ) {
        newFrameNum = 0;
      }
      else if( newFrameNum < 0 ) {
        newFrameNum = numberOfFrames - 1;
      }
    }
    showFrame(newFrameNum, pForce, !lastFrame);
    if( listener != null && lastFrame ) {
      listener.onAnimationEnd(this);
    }
  }

  public void setReverse( boolean pIsReverse ) {
    if( isReverse != pIsReverse ) {
      // A running animation is stopped and restarted so it resumes from the starting frame of the
      // new direction.
      boolean lRun = isRunning();
      if( lRun ) {
        stop();
      }
      isReverse = pIsReverse;
      if( lRun ) {
        start();
      }
    }
  }

  public boolean isReverse() {
    return isReverse;
  }

  public boolean isPingPong()
  {
    return isPingPongAnim;
  }

  /**
   * Ajoute les images à l'envers, de l'avant-dernière à la première (à la deuxième
   * en boucle), afin de pouvoir réaliser l'animation aller/retour
   */
  public void addReversedFrames() {
    if( isPingPongAnim ) {
      return;
    }
    final int n = getNumberOfFrames();
    // Looping stops at frame 1 so frame 0 is not shown twice in a row, while one-shot ends back on
    // frame 0. For example, 0,1,2,3 becomes 0,1,2,3,2,1 or 0,1,2,3,2,1,0.
    for (int i = n - 2; i >= (!isOneShot() ? 1 : 0); i--) {
      addFrame(getFrame(i), getDuration(i));
    }
    isPingPongAnim = true;
  }
}
