/*
 * Draws a vertical picker wheel: rows of model text stacked around the view's center, fading and
 * shrinking with distance, over an optional selection frame. One pixel offset, scrollOffset, holds
 * the position: row k is centered when it equals k times itemHeight. Touches go through a
 * GestureDetector. Drags move the offset directly, and flings run on scroller through
 * flingRunnable. On release, settle animates flingScroller through settleRunnable to the nearest
 * row, then finishScroll commits that row to the model and reports onScrollStopped. Each step of a
 * drag, fling or snap calls dispatchSelection, which writes the passing centered row to the model,
 * while the model calls back through onSelectionChanged and onDataChanged to reposition the wheel.
 */
package fr.pcsoft.wdjava.ui.champs.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.text.Layout;
import android.text.Spannable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.color.ColorValue;
import app.color.ColorCache;
import app.style.StyleInfo;
import app.style.Frame;

import compat.ViewUtils;

import display.DisplayItem;

import font.StaticFont;

import fr.pcsoft.wdjava.ui.text.WDPrettyPrinter;
import fr.pcsoft.wdjava.ui.utils.WDUIUtilsExt;

import app.scheduling.ChartConstants;

/**
 * Registered as the model's listener by setModel, so model-side changes come back through
 * onSelectionChanged and onDataChanged.
 */
public class WheelView extends View implements WheelModel.ModelListener
{
	/**
	 * onSelectionChanged fires from dispatchSelection each time a new row reaches the center
	 * during a drag, fling or snap. onScrollStopped fires once from finishScroll with the
	 * committed row.
	 */
	public interface OnWheelChangedListener
	{
		void onSelectionChanged(int index);
		void onScrollStopped(int index);
	}

	/**
	 * Rows at the edge of the content area are drawn at 70% of their text size and 25% alpha,
	 * interpolated linearly from the center.
	 */
	private static final float SCALE_RATIO = 0.70f;
	private static final float FADE_RATIO = 0.25f;
	/**
	 * Only sets the wrap-content height in onMeasure; an exact height shows however many rows fit.
	 */
	private static final int VISIBLE_ITEM_COUNT = 5;
	/**
	 * Duration in milliseconds of the snap after a release and of an animated selectItem.
	 */
	private static final int SCROLL_DURATION = 300;

	private WheelModel model;
	private OnWheelChangedListener changedListener;

	/**
	 * Drives flings through flingRunnable. The other scroller drives snaps and animated selections
	 * through settleRunnable.
	 */
	private OverScroller scroller;
	private OverScroller flingScroller;
	private GestureDetector gestureDetector;

	private TextPaint normalPaint;
	private TextPaint selectedPaint;
	private StyleInfo selectionStyle;
	private StyleInfo itemStyle;

	/**
	 * Zero disables drawing, snapping and selection dispatch, since those paths divide by it.
	 */
	private int itemHeight = 0;
	private boolean autoItemHeight = true;
	/**
	 * In circular mode it is unbounded, negative included. Otherwise drags and flings clamp it to
	 * 0 through (count-1)*itemHeight.
	 */
	private int scrollOffset = 0;
	/**
	 * Last row pushed by dispatchSelection, so a row lingering under the center triggers the model
	 * update, haptic tick and callback only once.
	 */
	private int lastSelectedIndex = -1;

	private boolean circular = false;
	private boolean hapticEnabled = true;
	/**
	 * Set by the first drag step and cleared when a snap ends. A tap with no drag therefore does
	 * not snap on release.
	 */
	private boolean userScrolling = false;
	private int normalColor = Color.GRAY;
	private int selectedColor = Color.BLACK;
	private Align textAlign = Align.CENTER;
	private Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
	private int supportedFormats = 1;
	private boolean grayed = false;

	public WheelView(final Context pContext)
	{
		super(pContext);
		init(pContext);
	}

	public boolean isHapticEnabled()
	{
		return hapticEnabled;
	}

	private void init(@NonNull final Context pContext)
	{
		scroller = new OverScroller(pContext);
		flingScroller = new OverScroller(pContext);

		gestureDetector = new GestureDetector(pContext, new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onDown(@NonNull MotionEvent pE)
			{
				WheelView.this.stopScrollers();
				return true;
			}

			@Override
			public boolean onFling(@NonNull MotionEvent pE1, @NonNull MotionEvent pE2, float velocityX, float velocityY)
			{
				// The sign is flipped because the offset grows as rows move up, while a downward
				// swipe reports a positive velocity.
				WheelView.this.fling((int)-velocityY);
				return true;
			}

			@Override
			public boolean onScroll(@NonNull MotionEvent pE1, @NonNull MotionEvent pE2, float distanceX, float distanceY)
			{
				if(!userScrolling)
				{
					userScrolling = true;
				}
				WheelView.this.scrollBy(distanceY);
				return true;
			}
		});
		// With long press enabled, the detector stops sending scroll events after a finger is held
		// still, so a slow drag would freeze.
		gestureDetector.setIsLongpressEnabled(false);

		normalPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		normalPaint.setTextAlign(Align.CENTER);
		normalPaint.setTextSize(ChartConstants.toPixels(16,ChartConstants.PIXEL));

		selectedPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		selectedPaint.setTextAlign(Align.CENTER);
		selectedPaint.setTextSize(ChartConstants.toPixelsWith(16,ChartConstants.PIXEL,ChartConstants.displayMetrics));

		// Must run after the paints are set up, because the height is measured from normalPaint's
		// font metrics.
		itemHeight = computeItemHeight();
	}

	@Override
	protected void onDraw(@NonNull Canvas pCanvas)
	{
		super.onDraw(pCanvas);

		int itemCount = getItemCount();
		if(itemCount == 0 || itemHeight == 0)
		{
			return;
		}

		int textX;
		switch(textAlign)
		{
			case LEFT:
				textX = getPaddingLeft();
				break;
			case RIGHT:
				textX = getWidth() - getPaddingRight();
				break;
			default:
				textX = getWidth() / 2;
				break;
		}
		int centerY = getHeight() / 2;

		drawSelectionBackground(pCanvas, centerY);

		// Floor division split into a row index and a positive pixel remainder. With itemHeight 50
		// and offset -70: -70/50 is -1 and -70%50 is -20, corrected to row -2 and remainder 30, so
		// row 0 lands 70 px below center.
		int firstItemIndex = scrollOffset / itemHeight;
		int visualOffset = scrollOffset % itemHeight;
		if(visualOffset<0)
		{
			firstItemIndex--;
			visualOffset += itemHeight;
		}

		int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		// The loop runs one row past this count on each side to cover partly visible rows. Rows
		// whose center lies beyond half the content height are skipped. With content 250 and
		// itemHeight 50: i runs -3..3 and maxDistance is 125.
		int visibleCount = contentHeight / 2 / itemHeight;
		float maxDistance = contentHeight / 2;

		for(int i = -visibleCount - 1; i <= visibleCount + 1; i++)
		{
			// In non-circular mode, rows before the first or after the last wrap to -1 and leave
			// blank space.
			int index = wrapIndex(firstItemIndex + i, itemCount);
			if(index < 0)
			{
				continue;
			}

			float y = (centerY + i * itemHeight - visualOffset);
			float distance = Math.abs(y - centerY);
			if(distance > maxDistance)
			{
				continue;
			}

			// A row 62.5 px from center with maxDistance 125 gets transition 0.5, hence alpha
			// 0.625 and scale 0.85.
			float transition = distance / maxDistance;
			float alpha = 1f - transition * (1f - FADE_RATIO);
			float scale = 1f - transition * (1f - SCALE_RATIO);

			drawItem(pCanvas, index, textX, y, alpha, scale);
		}
	}

	private void drawSelectionBackground(@NonNull Canvas pCanvas, int centerY)
	{
		// The band is twice the halved height, so an odd itemHeight loses a pixel: 51 gives a 50
		// px band starting 25 px above center.
		int selectionHeight = itemHeight / 2;
		int selectionTop = centerY - selectionHeight;
		int left = getPaddingLeft();
		final int width = getWidth() - left - getPaddingRight();

		StyleInfo style = selectionStyle;
		if(style != null)
		{
			Frame frame = (Frame)style.getProperty(StyleInfo.PROP_VIEW, true);
			if(frame != null)
			{
				frame.drawWithShadow(pCanvas, left, selectionTop, width, selectionHeight * 2, null);
			}
		}
	}

	private void drawItem(@NonNull Canvas pCanvas,
						  int index,
						  int anchorX,
						  float anchorY,
						  float alpha,
						  float scale)
	{
		final DisplayItem.Entry entry = model.getItem(index);
		CharSequence text = formatItemText(entry);
		if(text == null)
		{
			return;
		}

		// Both paints are shared by every row, so color, alpha, font and size are set per call and
		// restored at the end.
		boolean isSelected = index == getSelectedIndex();
		TextPaint paint = isSelected ? selectedPaint : normalPaint;

		int color;
		// Grayed overrides everything; otherwise an entry's own color beats the normal/selected
		// color.
		if(grayed)
		{
			color = WDUIUtilsExt.TextViewColorStateList.DISABLED_TEXT_COLOR;
		}
		else
		{
			color = (isSelected ? selectedColor : normalColor);
			ColorValue itemColor = entry.getColor();
			if(itemColor != null)
			{
				color = itemColor.getArgb();
			}
		}
		paint.setColor(color);
		// Comes after setColor because setColor also replaces alpha. An entry color's own alpha is
		// thus replaced by the fade, e.g. 0.625 gives 159.
		paint.setAlpha((int)(alpha * 255));

		boolean fontApplied = false;
		TextPaint paintBeforeFont = null;
		StaticFont font = entry.getFont();
		if(font != null)
		{
			// Snapshot taken before the entry font and before scaling, so the paint can be fully
			// restored afterwards.
			paintBeforeFont = new TextPaint(paint);
			StaticFont.applyToPaint(paint,font.typeface,font);
			fontApplied = true;
		}

		float originalSize = paint.getTextSize();
		// Scaling is applied after the entry font so that the font's size is the base being
		// shrunk.
		paint.setTextSize(originalSize * scale);

		// Styled text goes through a one-line StaticLayout across the content width, vertically
		// centered on anchorY. The paint is switched to LEFT because the layout alignment, not the
		// paint, positions the text.
		if(text instanceof Spannable)
		{
			int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
			Align originalAlign=paint.getTextAlign();
			paint.setTextAlign(Align.LEFT);
			StaticLayout layout = StaticLayout.Builder
					.obtain(text, 0, text.length(), paint, availableWidth)
					.setAlignment(getLayoutAlignment())
					.setMaxLines(1)
					.setIncludePad(false)
					.build();
			float layoutTop = anchorY - layout.getHeight() / 2f;
			pCanvas.save();
			pCanvas.translate(getPaddingLeft(), layoutTop);
			layout.draw(pCanvas);
			pCanvas.restore();
			paint.setTextAlign(originalAlign);
		}
		else
		{
			paint.getFontMetrics(fontMetrics);
			// Centers the glyph box on anchorY, since ascent is negative. With ascent -30 and
			// descent 8, the baseline sits 11 px below anchorY.
			float baselineY = anchorY - (fontMetrics.ascent + fontMetrics.descent) / 2f;
			pCanvas.drawText(text,0,text.length(),anchorX,baselineY,paint);
		}

		// The paints are shared by all items. After an entry font, the current style's font is
		// applied again instead of only restoring the size; without one, the paint is put back as
		// it was before the entry font.
		if(fontApplied)
		{
			// On reapplique la fonte du style courant
			StyleInfo currentStyle = isSelected?selectionStyle:itemStyle;
			final Object oFont = currentStyle!=null?currentStyle.getOwnProperty(StyleInfo.PROP_FONT):null;
			if(oFont instanceof StaticFont)
			{
				StaticFont fnt = (StaticFont)oFont;
				StaticFont.applyToPaint(paint,fnt.typeface,fnt);
			}
			else
			{
				paint.set(paintBeforeFont);
			}
		}
		else
		{
			// Only the size needs undoing here, because color and alpha are set again at the start
			// of every call.
			paint.setTextSize(originalSize);
		}
	}

	/**
	 * Maps the paint alignment to layout alignment, so styled rows line up with plain rows drawn
	 * at textX.
	 */
	private Layout.Alignment getLayoutAlignment()
	{
		switch(textAlign)
		{
			case LEFT:
				return Layout.Alignment.ALIGN_NORMAL;
			case RIGHT:
				return Layout.Alignment.ALIGN_OPPOSITE;
			default:
				return Layout.Alignment.ALIGN_CENTER;
		}
	}

	private CharSequence formatItemText(@Nullable DisplayItem.Entry pEntry)
	{
		if(pEntry==null)
		{
			return null;
		}
		String text = pEntry.getText(false);
		// The formatter's result can be Spannable, which sends the row down the StaticLayout path
		// in drawItem.
		return text==null?null:WDPrettyPrinter.format(text,supportedFormats);
	}

	private int wrapIndex(int pIndex, int pCount)
	{
		if(pCount == 0)
		{
			return -1;
		}
		if(circular)
		{
			// Double modulo keeps negative positions in range: -1 with 5 rows gives ((-1%5)+5)%5 =
			// 4.
			return ((pIndex % pCount) + pCount) % pCount;
		}
		if(pIndex>=0 && pIndex<pCount)
		{
			return pIndex;
		}
		return -1;
	}

	@Override
	protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec)
	{
		int widthMode = MeasureSpec.getMode(pWidthMeasureSpec);
		int widthValue = MeasureSpec.getSize(pWidthMeasureSpec);
		int heightMode = MeasureSpec.getMode(pHeightMeasureSpec);
		int heightValue = MeasureSpec.getSize(pHeightMeasureSpec);

		int width;
		if(widthMode == MeasureSpec.EXACTLY)
		{
			width = widthValue;
		}
		else
		{
			// Wrap-content width is the widest row text plus padding, capped by the parent under
			// AT_MOST.
			int measuredWidth = measureMaxTextWidth() + getPaddingLeft() + getPaddingRight();
			width = (widthMode == MeasureSpec.AT_MOST ? Math.min(measuredWidth, widthValue) : measuredWidth);
		}

		int height;
		if(heightMode == MeasureSpec.EXACTLY)
		{
			height = heightValue;
		}
		else
		{
			// Five rows plus padding, e.g. itemHeight 50 and no padding gives 250.
			int measuredHeight = itemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom();
			height = (heightMode == MeasureSpec.AT_MOST ? Math.min(measuredHeight, heightValue) : measuredHeight);
		}

		setMeasuredDimension(width, height);
	}

	private int measureMaxTextWidth()
	{
		int maxWidth = 0;
		int itemCount = getItemCount();

		if(itemCount>0 && model!=null)
		{
			for(int i = 0; i<itemCount; i++)
			{
				String text = model.getText(i, true);
				if(text != null)
				{
					// Measured with normalPaint at full size, so selected-style fonts and the
					// per-row scaling do not affect it.
					int width = (int)normalPaint.measureText(text);
					if(width>maxWidth)
					{
						maxWidth = width;
					}
				}
			}
		}
		// Adds two text sizes of margin, even when there are no rows. Widest 120 px at size 16
		// gives 152.
		return maxWidth + (int)(normalPaint.getTextSize() * 2);
	}

	@Override
	public boolean onTouchEvent(@NonNull MotionEvent pEvent)
	{
		if(!isEnabled() || getItemCount() == 0)
		{
			return false;
		}

		boolean handled = gestureDetector.onTouchEvent(pEvent);
		// The fling, if any, starts inside the detector call above on ACTION_UP. Checking that
		// scroller is finished therefore snaps only drags released without a fling; a fling snaps
		// through flingRunnable when it ends.
		if((pEvent.getAction() == MotionEvent.ACTION_UP ||
				pEvent.getAction() == MotionEvent.ACTION_CANCEL) && userScrolling && scroller.isFinished())
		{
			settle();
		}
		return handled;
	}

	private void stopScrollers()
	{
		scroller.forceFinished(true);
		flingScroller.forceFinished(true);
		// Frames already posted would find the scrollers finished and settle the wheel under the
		// finger.
		removeCallbacks(flingRunnable);
		removeCallbacks(settleRunnable);
	}

	private final Runnable flingRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			// Guards against frames still posted after releaseResources cleared the scroller.
			if(scroller == null)
			{
				return;
			}

			if(scroller.computeScrollOffset())
			{
				scrollOffset = scroller.getCurrY();
				if(!circular)
				{
					// The fling may overshoot by half a row, as allowed in fling; the clamp keeps
					// the drawn offset within the first and last rows.
					int max = Math.max(0, (getItemCount() - 1) * itemHeight);
					scrollOffset = Math.max(0, Math.min(scrollOffset, max));
				}
				dispatchSelection();
				invalidate();
				ViewUtils.postOnAnimation(WheelView.this, this);
			}
			else
			{
				settle();
			}
		}
	};

	private final Runnable settleRunnable=new Runnable()
	{
		@Override
		public void run()
		{
			if(flingScroller==null)
			{
				return;
			}

			if(flingScroller.computeScrollOffset())
			{
				scrollOffset=flingScroller.getCurrY();
				dispatchSelection();
				invalidate();
				ViewUtils.postOnAnimation(WheelView.this, this);
			}
			else
			{
				finishScroll();
			}
		}
	};

	private void finishScroll()
	{
		userScrolling = false;

		int itemCount = getItemCount();
		if(itemCount>0 && itemHeight>0)
		{
			// Commits the nearest row and rewrites the offset to its canonical value. In circular
			// mode, with 5 rows of 50 px, offset -50 rounds to -1, wraps to row 4 and becomes 200,
			// which draws the same picture.
			int nearestCentered = Math.round((float)scrollOffset / itemHeight);
			int finalIndex = wrapIndex(nearestCentered, itemCount);

			if(finalIndex>=0)
			{
				model.restoreIndex(finalIndex);
				scrollOffset = finalIndex * itemHeight;
			}
		}

		invalidate();

		if(changedListener != null)
		{
			changedListener.onScrollStopped(getSelectedIndex());
		}
	}

	@Override
	public boolean canScrollVertically(int pDirection)
	{
		int itemCount = getItemCount();
		if(itemCount == 0)
		{
			return false;
		}
		if(circular)
		{
			return true;
		}
		// A negative direction asks about scrolling up, possible while the offset is above 0. A
		// circular wheel can always scroll.
		return pDirection<0?scrollOffset>0:scrollOffset<(itemCount-1)*itemHeight;
	}

	public void releaseResources()
	{
		// The styles are released because the style setters treat the current style as owned by
		// this view.
		if(model!=null)
		{
			model.setListener(null);
			model=null;
		}
		changedListener=null;

		scroller=null;
		flingScroller=null;
		gestureDetector=null;
		normalPaint=null;
		selectedPaint=null;
		fontMetrics=null;
		
		if(selectionStyle!=null)
		{
			selectionStyle.release();
			selectionStyle=null;
		}
		if(itemStyle!=null)
		{
			itemStyle.release();
			itemStyle=null;
		}
	}

	private void scrollBy(final float pDelta)
	{
		// The distance is truncated toward zero before adding, e.g. 2.7 px moves 2 px.
		scrollOffset += (int)pDelta;
		scrollOffset = circular?scrollOffset:Math.max(0,Math.min(scrollOffset,(getItemCount()-1)*itemHeight));
		dispatchSelection();
		invalidate();
	}

	private void fling(int pVelocityY)
	{
		scroller.forceFinished(true);

		if(circular)
		{
			// Half the int range serves as unbounded limits in circular mode while leaving room
			// for arithmetic on the offset.
			scroller.fling(0, scrollOffset, 0, pVelocityY, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
		}
		else
		{
			final int max=Math.max(0, (getItemCount()-1)*itemHeight);
			// Bounds are the first and last rows, with an overscroll of half a row past either
			// end.
			scroller.fling(0, scrollOffset, 0, pVelocityY, 0, 0, 0, max, 0, itemHeight / 2);
		}
		ViewUtils.postOnAnimation(this, flingRunnable);
	}

	private void settle()
	{
		int itemCount = getItemCount();
		if(itemCount == 0 || itemHeight == 0)
		{
			userScrolling = false;
			return;
		}

		int targetIndex;
		if(circular)
		{
			targetIndex = Math.round((float)scrollOffset / itemHeight);
		}
		else
		{
			// With itemHeight 50 and offset 130, 2.6 rounds to row 3. A 20 px snap then runs for
			// SCROLL_DURATION, and a zero delta finishes at once.
			targetIndex = Math.round((float)scrollOffset / itemHeight);
			targetIndex = Math.max(0, Math.min(targetIndex, itemCount - 1));
		}

		int targetOffset = targetIndex * itemHeight;
		int delta = targetOffset - scrollOffset;

		if(delta != 0)
		{
			flingScroller.startScroll(0, scrollOffset, 0, delta, SCROLL_DURATION);
			ViewUtils.postOnAnimation(this, settleRunnable);
		}
		else
		{
			finishScroll();
		}
	}

	public int getItemHeight()
	{
		return itemHeight;
	}

	public boolean isCircular()
	{
		return circular;
	}

	public int getMaxVisibleItemCount()
	{
		// Counts partly visible rows: a 260 px content height with itemHeight 50 gives ceil(5.2) =
		// 6.
		return itemHeight!=0?(int)Math.ceil((getHeight() - getPaddingTop() - getPaddingBottom()) / (double)itemHeight):0;
	}

	public int getSelectedIndex()
	{
		return model!=null?model.getSelectedIndex():-1;
	}

	public Align getTextAlign()
	{
		return textAlign;
	}

	public final ColorValue getTextColor()
	{
		// Requires an item style to be set; it reads only the style's own foreground.
		return (ColorValue)itemStyle.getOwnProperty(StyleInfo.PROP_FOREGROUND);
	}

	private int getItemCount()
	{
		return model!=null?model.size():0;
	}

	private int computeItemHeight()
	{
		Paint.FontMetrics fm = normalPaint.getFontMetrics();
		// 1.4 times the font height, truncated twice: a height of 21.3 becomes 21, then 29.4
		// becomes 29.
		return (int)((int)(fm.descent - fm.ascent) * 1.4f);
	}

	public void selectItem(int pPosition,boolean pAnimate)
	{
		int itemCount = getItemCount();
		if(itemCount==0)
		{
			return;
		}

		int target;
		if(circular)
		{
			// Circular positions wrap: -2 with 5 rows gives 3. Otherwise they clamp: 9 with 5 rows
			// gives 4.
			target=((pPosition%itemCount)+itemCount)%itemCount;
		}
		else
		{
			target=Math.max(0,Math.min(pPosition,itemCount-1));
		}

		if(pAnimate)
		{
			int targetOffset = target * itemHeight;
			// The animated path reaches the model through dispatchSelection during the snap and
			// finishScroll at its end.
			flingScroller.startScroll(0, scrollOffset, 0, targetOffset-scrollOffset, SCROLL_DURATION);
			ViewUtils.postOnAnimation(this, settleRunnable);
		}
		else
		{
			// The immediate path sets lastSelectedIndex itself, so neither callback nor haptic
			// tick fires.
			model.restoreIndex(target);
			scrollOffset=target*itemHeight;
			lastSelectedIndex=target;
			invalidate();
		}
	}

	// Listener model

	@Override
	public void onSelectionChanged(int pIndex)
	{
		selectItem(pIndex,false);
	}
	
	@Override
	public void onDataChanged()
	{
		int selectedIndex = getSelectedIndex();
		// No selection (-1) puts row 0 at the center. The layout is requested because a different
		// widest text can change the wrap-content width.
		scrollOffset = Math.max(0, selectedIndex) * itemHeight;
		lastSelectedIndex = selectedIndex;
		requestLayout();
		invalidate();
	}

	private void dispatchSelection()
	{
		int itemCount = getItemCount();
		if(itemCount == 0 || itemHeight == 0)
		{
			return;
		}

		// Rounds to the row nearest the center: offset 74 with itemHeight 50 gives row 1.
		int centeredIndex = Math.round((float)scrollOffset / itemHeight);
		int resolvedIndex = wrapIndex(centeredIndex, itemCount);

		if(resolvedIndex<0 || resolvedIndex == lastSelectedIndex)
		{
			return;
		}

		model.restoreIndex(resolvedIndex);
		lastSelectedIndex = resolvedIndex;

		if(hapticEnabled)
		{
			// FLAG_IGNORE_GLOBAL_SETTING ticks even when the user has turned off haptic feedback
			// in system settings; only hapticEnabled gates it.
			performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
		}
		if(changedListener != null)
		{
			changedListener.onSelectionChanged(resolvedIndex);
		}
	}

	public void applyTheme(@NonNull ColorCache pColorCache)
	{
		// Both styles must already be set, since both are dereferenced here and in setTextColor.
		itemStyle.applyTheme(pColorCache);
		applyStyle(normalPaint,itemStyle,false);

		selectionStyle.applyTheme(pColorCache);
		applyStyle(selectedPaint,selectionStyle,true);

		invalidate();
	}

	//////////////////////////////////////////////////////////////////////////////
	// =====>>>>>                S E T T E R S                             <<<<<=====
	//////////////////////////////////////////////////////////////////////////////

	public void setCircular(boolean pCircular)
	{
		if(circular != pCircular)
		{
			circular = pCircular;
			invalidate();
		}
	}

	public void setHapticEnabled(final boolean pHapticEnabled)
	{
		this.hapticEnabled=pHapticEnabled;
	}

	public void setItemHeight(int pItemHeight)
	{
		if(pItemHeight<=0)
		{
			autoItemHeight=true;
			pItemHeight=computeItemHeight();
		}
		else
		{
			autoItemHeight=false;
		}

		if(itemHeight != pItemHeight)
		{
			itemHeight = pItemHeight;
			// Keeps the selected row centered under the new height: row 3 at 40 px gives offset
			// 120.
			scrollOffset = Math.max(0, getSelectedIndex()) * itemHeight;
			requestLayout();
			invalidate();
		}
	}

	public void setItemStyle(final StyleInfo pItemStyle)
	{
		// A null style is accepted; applyStyle then leaves the paint and colors as they are.
		if(itemStyle!=pItemStyle)
		{
			if(itemStyle!=null)
			{
				itemStyle.release();
			}
			itemStyle=pItemStyle;
			applyStyle(normalPaint,itemStyle,false);
			invalidate();
		}
	}

	public void setModel(final WheelModel pModel)
	{
		if(model!=null)
		{
			model.setListener(null);
		}
		model = pModel;

		if(pModel != null)
		{
			pModel.setListener(this);
		}

		int selectedIndex = getSelectedIndex();
		// Resynchronizes the offset and lastSelectedIndex with the new model's selection without
		// notifying the wheel listener.
		scrollOffset = Math.max(0, selectedIndex) * itemHeight;
		lastSelectedIndex = selectedIndex;
		invalidate();
	}

	public void setOnWheelChangedListener(@Nullable OnWheelChangedListener pListener)
	{
		changedListener = pListener;
	}

	public void setSelectedIndex(int pIndex)
	{
		selectItem(pIndex,false);
	}

	public void setSelectionStyle(final StyleInfo pSelectionStyle)
	{
		if(selectionStyle!=pSelectionStyle)
		{
			if(selectionStyle!=null)
			{
				selectionStyle.release();
			}
			selectionStyle=pSelectionStyle;
			applyStyle(selectedPaint,selectionStyle,true);
			invalidate();
		}
	}

	public void setSupportedFormats(int pTypes)
	{
		if(supportedFormats != pTypes)
		{
			supportedFormats = pTypes;
			invalidate();
		}
	}

	public void setTextAlign(@NonNull Align pAlign)
	{
		if(textAlign != pAlign)
		{
			textAlign = pAlign;
			// Both paints take the alignment because drawText anchors at textX, which onDraw picks
			// from the same alignment.
			normalPaint.setTextAlign(pAlign);
			selectedPaint.setTextAlign(pAlign);
			invalidate();
		}
	}

	public void setTextColor(@Nullable ColorValue pColor)
	{
		itemStyle.setOwnProperty(StyleInfo.PROP_FOREGROUND,pColor);
		applyStyle(normalPaint,itemStyle,false);

		selectionStyle.setOwnProperty(StyleInfo.PROP_FOREGROUND,pColor);
		applyStyle(selectedPaint,selectionStyle,true);
		invalidate();
	}

	private void applyStyle(@NonNull TextPaint pPaint,final StyleInfo pStyle,boolean pCoulSel)
	{
		if(pStyle!=null)
		{
			Object o;

			o=pStyle.getOwnProperty(StyleInfo.PROP_FONT);
			if(o instanceof StaticFont)
			{
				StaticFont fnt=(StaticFont)o;
				fnt.applyTo(pPaint);
				// Row height follows the font only while no explicit height was set. It is
				// measured from normalPaint even when the selection style's font changed.
				if(autoItemHeight)
				{
					setItemHeight(0);
				}
			}

			// A style without its own foreground keeps the previously stored color for that state.
			o=pStyle.getOwnProperty(StyleInfo.PROP_FOREGROUND);
			if(o instanceof ColorValue)
			{
				int color=((ColorValue)o).getArgb();
				if(pCoulSel)
				{
					selectedColor=color;
				}
				else
				{
					normalColor=color;
				}
			}
		}
	}

	public void setGrayed(final boolean pGrayed)
	{
		if(grayed!=pGrayed)
		{
			grayed=pGrayed;
			invalidate();
		}
	}
}
