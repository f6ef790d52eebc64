/*
 * Scrolls a TextView's text endlessly left, right, up or down by doubling it. prepare saves the
 * view's ellipsize, gravity, fading-edge and single-line settings in a ScrollState, sets the text
 * to original + blank gap + copy, and computes a loop point one text-plus-gap length from the
 * start. advance moves the scroll by speed each frame and jumps back once the loop point is
 * reached, so the copy takes the original's place without a visible jump. onStop restores the
 * saved settings and text, and an edit made while running restarts the cycle. Builder writes
 * fields directly, skipping the setters' checks.
 */
package app.animation;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.widget.TextView;

import app.color.ColorValue;
import app.scheduling.ChartConstants;
import app.style.Frame;
import app.text.CustomSpan;
import app.util.DeviceInfo;
import compat.AndroidVersion;
import app.binding2.BorderedView;
import fr.pcsoft.wdjava.ui.utils.RectPool;
import logging.Logger;

public final class MarqueeText extends MarqueeBase implements TextWatcher
{
  public static final int      MODE_SCROLL_LEFT    = 1;
  public static final int      MODE_SCROLL_RIGHT   = 1 << 1;
  public static final int      MODE_SCROLL_UP      = 1 << 2;
  public static final int      MODE_SCROLL_DOWN    = 1 << 3;
  
  public static final int      DEFAULT_MODE        = MarqueeText.MODE_SCROLL_LEFT;
  public static final int      DEFAULT_SPEED       = ChartConstants.SCROLL_STEP;
  
  public static final int      FADING_EDGE_LENGTH  = ChartConstants.EDGE_SIZE + ChartConstants.EDGE_MARGIN;
  
  /**
   * Pixels moved per frame; setSpeed keeps it at least 1, but Builder.setSpeed stores the value
   * unchecked.
   */
  public int                   speed               = MarqueeText.DEFAULT_SPEED;
  
  public int                   mode                = MarqueeText.DEFAULT_MODE;
  
  /**
   * Non-null only between a successful prepare and onStop; getText and hasText read it.
   */
  public MarqueeText.ScrollState state               = null;
  
  public MarqueeText(TextView textView)
  {
    super(textView);
    // Edits reach afterTextChanged. prepare's own setText calls happen before tryStart sets
    // running, and onStop's happen after stop clears it, so neither triggers a restart.
    textView.addTextChangedListener(this);
  }
  
  @Override
  public void beforeTextChanged(CharSequence s, int start, int before, int after)
  {
  
  }
  
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int after)
  {
  
  }
  
  /**
   * Copie l'ensemble des spans sur une nouvelle chaine de caractères
   *
   * @param spans
   *          Le texte dont les spans sont à copier
   * @return La nouvelle chaine avec les spans
   */
  public static SpannableString copySpans(Spannable spans)
  {
    // The copy starts as plain text, and the spans are reattached at the same start, end and
    // flags.
    SpannableString span = new SpannableString(spans.toString());
    
    int len = spans.length();
    for (Object o : spans.getSpans(0, len, Object.class)) {
      
      Object copy = null;
      // Known span types get fresh instances, since setting the same span object twice on one
      // Spannable moves it rather than duplicating it; unknown types fall back to sharing the
      // original object.
      if (o instanceof AbsoluteSizeSpan)
        copy = new AbsoluteSizeSpan(((AbsoluteSizeSpan) o).getSize(),
            ((AbsoluteSizeSpan) o).getDip());
      else if (o instanceof BackgroundColorSpan)
        copy = new BackgroundColorSpan(((BackgroundColorSpan) o).getBackgroundColor());
      else if (o instanceof ForegroundColorSpan)
        copy = new ForegroundColorSpan(((ForegroundColorSpan) o).getForegroundColor());
      else if (o instanceof RelativeSizeSpan)
        copy = new RelativeSizeSpan(((RelativeSizeSpan) o).getSizeChange());
      else if (o instanceof StrikethroughSpan)
        copy = new StrikethroughSpan();
      else if (o instanceof StyleSpan)
        copy = new StyleSpan(((StyleSpan) o).getStyle());
      else if (o instanceof SubscriptSpan)
        copy = new SubscriptSpan();
      else if (o instanceof SuperscriptSpan)
        copy = new SuperscriptSpan();
      else if (o instanceof URLSpan)
        copy = new URLSpan(((URLSpan) o).getURL());
      else if (o instanceof UnderlineSpan)
        copy = new UnderlineSpan();
      else if (o instanceof CustomSpan)
        copy = ((CustomSpan) o).copy();
      else
        copy = o;
      
      if (copy != null)
        span.setSpan(copy, spans.getSpanStart(o), spans.getSpanEnd(o), spans.getSpanFlags(o));
    }
    
    return span;
  }
  
  @Override
  public CharSequence getText()
  {
    return state != null ? state.text : null;
  }
  
  @Override
  public boolean hasText()
  {
    return getText() != null;
  }
  
  public int getMode()
  {
    return mode;
  }
  
  public int getSpeed()
  {
    return speed;
  }
  
  /**
   * Only the two horizontal modes count; any other mode value is treated as vertical.
   */
  public final boolean isHorizontal()
  {
    return mode == MarqueeText.MODE_SCROLL_LEFT || mode == MarqueeText.MODE_SCROLL_RIGHT;
  }
  
  @Override
  public int getFrameDelay()
  {
    // Base step interval of 25 ms, used unless a custom delay is set.
    return 25;
  }
  
  @Override
  public boolean prepare()
  {
    Logger.assertFalse(running, "L'animation est déjà en cours");
    
    // Width, height and getLayout are only meaningful once the view is laid out, so prepare fails
    // until then and tryStart reports false.
    if (running || !textView.isLaidOut())
      return false;
    
    state = new MarqueeText.ScrollState();
    
    state.savedEllipsize = textView.getEllipsize();
    // Ellipsizing would truncate the doubled text, so it is turned off here and restored in
    // onStop.
    if (state.savedEllipsize != null)
      textView.setEllipsize(null);
    
    CharSequence text = textView.getText();
    
    if (isHorizontal()) {
      // Single-line mode is forced unless the device is on Android 10 or later and the view is
      // already single-line; singleLineSet tells onStop to undo it.
      if (!(DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.ANDROID10.apiLevel) && textView.isSingleLine())) {
        state.singleLineSet = true;
        textView.setSingleLine(true);
      }
      
      // The fading edge is only turned on if it was off, and the previous length is kept so onStop
      // can put it back.
      if (!textView.isHorizontalFadingEdgeEnabled()) {
        state.fadingEdgeSet = true;
        state.savedFadingEdgeLength = textView.getHorizontalFadingEdgeLength();
        textView.setHorizontalFadingEdgeEnabled(true);
        textView.setFadingEdgeLength(MarqueeText.FADING_EDGE_LENGTH);
      }
    }
    else {
      if (!textView.isVerticalFadingEdgeEnabled()) {
        state.fadingEdgeSet = true;
        state.savedFadingEdgeLength = textView.getVerticalFadingEdgeLength();
        textView.setVerticalFadingEdgeEnabled(true);
        textView.setFadingEdgeLength(MarqueeText.FADING_EDGE_LENGTH);
      }
    }
    
    // Reprend la couleur de fond du cadre extérieur si le TextView n'a pas de fond
    Object tag = textView.getTag();
    if (tag instanceof BorderedView) {
      Frame frame = ((BorderedView) tag).getCadreExterieur();
      if (frame != null && frame.isClipped()) {
        ColorValue backgroundColor = frame.getBackgroundColor();
        if (textView.getBackground() == null)
          textView.setBackgroundColor(backgroundColor.getArgb());
      }
    }
    
    Rect bounds = RectPool.obtain();
    Paint paint = textView.getPaint();
    paint.getTextBounds(text.toString(), 0, text.length(), bounds);
    state.text = textView.getText();
    // The current scroll offset is where left and down scrolling jump back to and where onStop
    // returns.
    state.startPosition = isHorizontal() ? textView.getScrollX() : textView.getScrollY();
    state.savedGravity = textView.getGravity();
    
    if (isHorizontal()) {
      int viewWidth = textView.getWidth();
      state.textLength = Math.round(paint.measureText(text, 0, text.length()));
      // The gap is at least half the view, more when the text is shorter: width 400 with text 100
      // gives max(200, 300) = 300; text 500 gives 200.
      state.spacing = Math.max(viewWidth / 2, viewWidth - state.textLength);
      
      String spacer = " ";
      float spacerLength;
      // Spaces are added until their measured width reaches the gap, and the gap then takes that
      // real width so the loop point matches the drawn text.
      while ((spacerLength = paint.measureText(spacer)) < state.spacing)
        spacer = spacer + " ";
      state.spacing = (int) spacerLength;
      
      if (state.text instanceof Spanned) {
        Spannable span = new SpannableString(state.text);
        textView.setText(TextUtils.concat(state.text, spacer, copySpans(span)));
      }
      else
        textView.setText(state.text + "" + spacer + "" + state.text);
      
      // Left scrolls forward from the start until the copy sits where the original began; right
      // starts scrolled to that offset and moves back to 0.
      if (mode == MarqueeText.MODE_SCROLL_LEFT)
        state.loopPoint = state.textLength + state.spacing;
      else {
        textView.scrollTo(state.textLength + state.spacing, textView.getScrollY());
        state.loopPoint = 0;
      }
      
      // Centred text would shift when the line doubles, so horizontal centring becomes left while
      // the vertical bits are kept.
      if ((state.savedGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL)
        textView.setGravity(
            Gravity.LEFT | (textView.getGravity() & Gravity.VERTICAL_GRAVITY_MASK));
    }
    else {
      int viewHeight = textView.getHeight();
      state.textLength = textView.getLayout().getHeight();
      state.spacing = Math.max(viewHeight / 2, viewHeight - state.textLength);
      
      String spacer = "\r\n";
      int spacerLines = 1;
      // Line breaks are added until their height reaches the gap; with a line height of 20 and a
      // gap of 50 this gives 3 breaks and spacing (3 - 1) * 20 = 40.
      while (spacerLines * textView.getLineHeight() < state.spacing) {
        spacer += "\r\n";
        spacerLines++;
      }
      state.spacing = (spacerLines - 1) * textView.getLineHeight();
      
      if (state.text instanceof Spanned) {
        Spannable span = new SpannableString(state.text);
        textView.setText(TextUtils.concat(state.text, spacer, copySpans(span)));
      }
      else
        textView.setText(state.text + "" + spacer + "" + state.text);
      
      if (mode == MarqueeText.MODE_SCROLL_DOWN)
        state.loopPoint = state.textLength + state.spacing;
      else {
        textView.scrollTo(textView.getScrollX(), state.textLength + state.spacing);
        state.loopPoint = 0;
      }
      
      // Vertical centring becomes top, keeping the horizontal bits, for the same reason as the
      // horizontal case.
      if ((state.savedGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL)
        textView.setGravity(Gravity.TOP | (textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK));
    }
    
    // Loop count starts again for maxRepeats.
    frameCount = 0;
    return true;
  }
  
  @Override
  public boolean advance()
  {
    int currentPosition;
    if (isHorizontal())
      currentPosition = textView.getScrollX();
    else
      currentPosition = textView.getScrollY();
    
    int newPosition = 0;
    
    boolean isJumpBack = false;
    
    switch (mode) {
      case MarqueeText.MODE_SCROLL_LEFT:
        // The test uses the position before stepping: with textLength 300, spacing 200 and speed 2
        // from 0, the scroll goes 0, 2, … 500, then jumps back to 0.
        if (textView.getScrollX() >= state.loopPoint) {
          isJumpBack = true;
          newPosition = state.startPosition;
        }
        else
          newPosition = currentPosition + speed;
        break;
      
      case MarqueeText.MODE_SCROLL_RIGHT:
        if (textView.getScrollX() <= state.loopPoint) {
          isJumpBack = true;
          newPosition = state.spacing + state.textLength;
        }
        else
          newPosition = currentPosition - speed;
        break;
      
      case MarqueeText.MODE_SCROLL_UP:
        if (textView.getScrollY() <= state.loopPoint) {
          isJumpBack = true;
          newPosition = state.spacing + state.textLength;
        }
        else
          newPosition = currentPosition - speed;
        break;
      
      case MarqueeText.MODE_SCROLL_DOWN:
        if (textView.getScrollY() >= state.loopPoint) {
          isJumpBack = true;
          newPosition = state.startPosition;
        }
        else
          newPosition = currentPosition + speed;
        break;
    }
    
    // Each jump back counts one loop; if the marquee is disabled or maxRepeats is reached (for
    // example the third jump with maxRepeats 3), the jump is not applied and run calls stop.
    if (isJumpBack) {
      frameCount++;
      if (!isEnabled())
        return false;
      
      if (maxRepeats > 0 && frameCount >= maxRepeats)
        return false;
    }
    
    if (isHorizontal())
      textView.scrollTo(newPosition, textView.getScrollY());
    else
      textView.scrollTo(textView.getScrollX(), newPosition);
    
    return true;
  }
  
  public void setMode(int mode)
  {
    // Values other than the four modes are ignored; a real change while running restarts so
    // prepare rebuilds the text for the new direction.
    if (mode != MarqueeText.MODE_SCROLL_LEFT &&
        mode != MarqueeText.MODE_SCROLL_RIGHT &&
        mode != MarqueeText.MODE_SCROLL_DOWN &&
        mode != MarqueeText.MODE_SCROLL_UP)
      return;
    
    if (mode != this.mode) {
      this.mode = mode;
      if (running)
        restart();
    }
  }
  
  public void setSpeed(int speed)
  {
    this.speed = Math.max(1, speed);
  }
  
  @Override
  public void onStop()
  {
    // The original text is put back; running is already false here, so afterTextChanged does not
    // restart.
    if (hasText()) {
      textView.setText(state.text);
      state.text = null;
    }
    
    boolean isHorizontal = isHorizontal();
    if (isHorizontal)
      textView.scrollTo(state.startPosition, textView.getScrollY());
    else
      textView.scrollTo(textView.getScrollX(), state.startPosition);
    
    // The fading edge is only turned off again if prepare turned it on.
    if (state.fadingEdgeSet) {
      if (isHorizontal)
        textView.setHorizontalFadingEdgeEnabled(false);
      else
        textView.setVerticalFadingEdgeEnabled(false);
      textView.setFadingEdgeLength(state.savedFadingEdgeLength);
    }
    
    if (state.singleLineSet)
      textView.setSingleLine(false);
    
    if (state.savedGravity != textView.getGravity())
      textView.setGravity(state.savedGravity);
    
    if (state.savedEllipsize != null)
      textView.setEllipsize(state.savedEllipsize);
    
    // Dropping the state makes getText return null until the next prepare.
    state = null;
  }
  
  @Override
  public void afterTextChanged(Editable s)
  {
    if (running) {
      // Clearing the saved text makes onStop keep the newly set text, which the posted tryStart
      // then doubles again.
      state.text = null;
      restart();
    }
  }
  
  /**
   * Classe contenant les informations relatives à une instance de défilement
   *
   */
  public static final class ScrollState
  {
    public TextUtils.TruncateAt savedEllipsize;
    public int                 savedGravity;
    public CharSequence        text;
    public int startPosition;
    /**
     * textLength is the text's width or height in pixels, spacing the measured gap, and loopPoint
     * the scroll offset at which advance jumps back.
     */
    public int textLength, spacing, loopPoint;
    public int                 savedFadingEdgeLength;
    public boolean             fadingEdgeSet, singleLineSet;
  }
  
  public static final class Builder
  {
    public MarqueeText marquee;
    
    public Builder(TextView textView)
    {
      marquee = new MarqueeText(textView);
    }
    
    public Builder setEnabled(boolean enabled)
    {
      marquee.setEnabled(enabled);
      return this;
    }
    
    public Builder setSpeed(int speed)
    {
      // Stored as given, without the minimum of 1 that setSpeed applies.
      marquee.speed = speed;
      return this;
    }
    
    public Builder setRestartOnLayout(boolean enabled)
    {
      // With this set, a layout change while not running schedules a start 300 ms later.
      marquee.pendingRestart = enabled;
      return this;
    }
    
    public Builder setCustomDelay(int delay)
    {
      // Stored as given, without the clamping that setDelay applies.
      marquee.customDelay = delay;
      return this;
    }
    
    public Builder setMaxRepeats(int maxRepeats)
    {
      marquee.maxRepeats = maxRepeats;
      return this;
    }
    
    public Builder setMode(int mode)
    {
      // Stored without the check in setMode, so a value outside the four modes makes advance's
      // switch do nothing and leaves isHorizontal false.
      marquee.mode = mode;
      
      return this;
    }
    
    public MarqueeText build()
    {
      return marquee;
    }
  }
}
