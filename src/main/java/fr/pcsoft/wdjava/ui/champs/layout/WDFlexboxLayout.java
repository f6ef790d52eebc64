/*
 * Lays out child views as a flexbox: it packs the container's settings and each visible child's
 * sizing limits into a byte array, hands that to a native routine, and applies the positions and
 * sizes it returns. Each setter checks its value and calls requestLayout, which raises
 * m_faireMesure. The next onMeasure then serializes, computes and stores every visible child's x,
 * y, width and height, and onLayout places children from their layout params. The content extent
 * found there bounds touch scrolling, which a ScrollGestureHandler drives through the ScrollTarget
 * methods once setDirection enables it.
 */
package fr.pcsoft.wdjava.ui.champs.layout;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.config.BitUtils;
import app.util.StreamUtils;
import app.binding2.BorderedView;
import app.binding2.GridCellParams;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.ui.utils.WDUIUtilsExt;
import logging.Logger;
import ui.scroll.ScrollGestureHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WDFlexboxLayout extends ViewGroup implements ScrollGestureHandler.ScrollTarget {

  /**
   * Each group of constants below is numbered from 1; the setters treat 0 as "use the default" and
   * send any other value outside the group to an assertion, then to the default.
   */
  public static final byte JUSTIFY_CONTENT_1 = 1;

  public static final byte JUSTIFY_CONTENT_2 = 2;

  public static final byte JUSTIFY_CONTENT_3 = 3;

  public static final byte JUSTIFY_CONTENT_4 = 4;

  public static final byte JUSTIFY_CONTENT_5 = 5;

  public static final byte ALIGN_CONTENT_1 = 1;

  public static final byte ALIGN_CONTENT_2 = 2;

  public static final byte ALIGN_CONTENT_3 = 3;

  public static final byte ALIGN_CONTENT_4 = 4;

  public static final byte ALIGN_CONTENT_5 = 5;

  public static final byte ALIGN_CONTENT_6 = 6;

  public static final byte DEFAULT_ALIGN_CONTENT = ALIGN_CONTENT_6;

  public static final byte FLEX_DIRECTION_1 = 1;

  public static final byte FLEX_DIRECTION_2 = 2;

  public static final byte FLEX_DIRECTION_3 = 3;

  public static final byte FLEX_DIRECTION_4 = 4;

  public static final byte FLEX_WRAP_1 = 1;

  public static final byte FLEX_WRAP_2 = 2;

  public static final byte FLEX_WRAP_3 = 3;

  public static final byte ALIGN_ITEMS_1 = 1;

  public static final byte ALIGN_ITEMS_2 = 2;

  public static final byte ALIGN_ITEMS_3 = 3;

  public static final byte ALIGN_ITEMS_4 = 4;

  public static final byte ALIGN_ITEMS_5 = 5;

  public static final byte ALIGN_SELF_1 = 1;

  public static final byte ALIGN_SELF_2 = 2;

  public static final byte ALIGN_SELF_3 = 3;

  public static final byte ALIGN_SELF_4 = 4;

  public static final byte ALIGN_SELF_5 = 5;

  /**
   * Set only by setDirection; dispatchTouchEvent consults the scroll helper only while this is
   * true.
   */
  public boolean m_avecDefilTactile = false;

  /*
   * Indique que la prochaine mesure doit recalculer la mise en page
   */
  public boolean m_faireMesure = false;

  /**
   * Rightmost and bottommost child edges from the last successful native layout, measured from the
   * padded content origin; the scroll limits use them.
   */
  public int m_hauteurContenu = 0, m_largeurContenu = 0;

  public byte m_sens = FLEX_DIRECTION_1;

  public byte m_passage = FLEX_WRAP_1;

  public byte m_alignSecondaire = ALIGN_CONTENT_6;

  public byte m_alignPrincipal = JUSTIFY_CONTENT_1;

  public byte m_alignItems = ALIGN_ITEMS_5;

  /**
   * setRowGap writes the first value and setColumnGap the second; both clamp negatives to 0.
   */
  public int m_margeSecondaire = 0, m_margePrincipale = 0;

  /**
   * Built lazily by setDirection and rebuilt when the axis flips between row and column, so its
   * scroll orientation follows the direction.
   */
  public ScrollGestureHandler m_flexTouchHelper;

  @Override
  public int getVerticalScrollPosition() {
    return getScrollY();
  }

  @Override
  public int getHorizontalScrollPosition() {
    return getScrollX();
  }

  @Override
  public void setVerticalScrollPosition(int scrollY) {
    // scrollTo moves both axes, so setting the vertical position also resets the horizontal scroll
    // to 0, and the reverse holds in the horizontal setter.
    scrollTo(0, scrollY);
  }

  @Override
  public void setHorizontalScrollPosition(int scrollX) {
    scrollTo(scrollX, 0);
  }

  @Override
  public int getMaxVerticalScrollPosition() {
    // The result is never negative. For example, content 1500, measured height 1000 and padding 20
    // gives 520.
    return Math.max(0, m_hauteurContenu - getMeasuredHeight() + getVerticalPadding());
  }

  @Override
  public int getMaxHorizontalScrollPosition() {
    // Same formula on the horizontal axis: content 800, measured width 600 and left plus right
    // padding 20 give 220.
    return Math.max(0, m_largeurContenu - getMeasuredWidth() + getHorizontalPadding());
  }

  public WDFlexboxLayout(Context context) {
    super(context);
  }

  private int getHorizontalPadding() {
    return getPaddingLeft() + getPaddingRight();
  }

  private int getVerticalPadding() {
    return getPaddingTop() + getPaddingBottom();
  }

  @Override
  public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    return p instanceof FlexLayoutParams;
  }

  @Override
  public FlexLayoutParams generateDefaultLayoutParams() {
    return new FlexLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public FlexLayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
    // Only width and height are carried over; flex fields start at their defaults.
    return new FlexLayoutParams(p.width, p.height);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    // A changed frame forces a fresh native layout at the exact new size before children are
    // placed, since the stored positions depend on the available width and height.
    if (changed) {
      m_faireMesure = true;
      measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
    }
    final int pLeft = getPaddingLeft();
    final int pTop = getPaddingTop();
    final int itemCount = getChildCount();
    for (int i = 0; i < itemCount; i++) {
      final View view = getChildAt(i);
      if (view.getVisibility() != View.VISIBLE) {
        continue;
      }
      final FlexLayoutParams lp = (FlexLayoutParams) view.getLayoutParams();
      // Stored offsets are relative to the content area, so padding is added here and not in the
      // native result.
      int x = pLeft + FlexLayoutParams.getX(lp);
      int y = pTop + lp.y;
      view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // resolveSizeAndState uses the spec size for EXACTLY, the smaller of 1000 and the spec size
    // for AT_MOST, and 1000 for UNSPECIFIED. The size has to be set first because serializeLayout
    // reads getMeasuredWidth and getMeasuredHeight.
    setMeasuredDimension(resolveSizeAndState(1000, widthMeasureSpec, 0), resolveSizeAndState(1000, heightMeasureSpec, 0));

    if (m_faireMesure) {
      // Extents are reset so the loop below can take maxima over the new result.
      m_hauteurContenu = 0;
      m_largeurContenu = 0;
      try {
        final byte[] src = serializeLayout(WDUIUtilsExt.getVisibleChildCount(this));
        // The result holds four ints per visible child, in child order: x, y, width, height. With
        // two visible children, entries 0 to 3 describe the first and entries 4 to 7 the second.
        int[] infoPosition = computeLayout(src);
        int index = 0;
        final int itemCount = getChildCount();
        for (int i = 0; i < itemCount; i++) {
          final View view = getChildAt(i);
          // Hidden children were not serialized, so skipping them here keeps the index in step
          // with the native output.
          if (view.getVisibility() != View.VISIBLE) {
            continue;
          }
          int x = infoPosition[index++];
          int y = infoPosition[index++];
          int largeur = infoPosition[index++];
          int hauteur = infoPosition[index++];
          // Example: a child at y 300 with height 120 raises the content height to 420 unless a
          // lower edge was already found.
          if (y + hauteur > m_hauteurContenu) {
            m_hauteurContenu = y + hauteur;
          }
          if (x + largeur > m_largeurContenu) {
            m_largeurContenu = x + largeur;
          }
          // Children backed by a field get their geometry through it; plain views get it written
          // straight into their layout params, which onLayout reads.
          final BorderedView champ = WDUIUtilsExt.getChampFromView(view, false, null);
          if (champ != null) {
            champ.setPositionChamp(x, y, 32);
            champ.setTailleChamp(largeur, hauteur, 32);
          } else {
            final FlexLayoutParams lp = (FlexLayoutParams) view.getLayoutParams();
            FlexLayoutParams.setX(lp, x);
            lp.y = y;
            lp.width = largeur;
            lp.height = hauteur;
          }
        }
        // The flag is cleared only after success; on a WDJNIException it stays set, so the next
        // measure tries again.
        m_faireMesure = false;
      }
      catch (WDJNIException e) {
        Logger.logException(e);
      }
    }
    // Children are measured after their sizes are stored, so plain views pick up the new lp.width
    // and lp.height.
    measureChildren(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void requestLayout() {
    super.requestLayout();
    // The flag is raised after the superclass call, and any setter that goes through here
    // schedules a full native recomputation.
    m_faireMesure = true;
  }

  public final void setDirection(int sens, boolean actifDefilTactile) {
    m_avecDefilTactile = actifDefilTactile;

    // The axis before the change is recorded so the helper is rebuilt only when the orientation
    // really flips, for example from FLEX_DIRECTION_1 to FLEX_DIRECTION_3.
    boolean colonneAvant = isColumnDirection();
    if (m_sens != sens) {
      switch (sens) {
        case FLEX_DIRECTION_1:
        case FLEX_DIRECTION_2:
        case FLEX_DIRECTION_3:
        case FLEX_DIRECTION_4:
          m_sens = (byte) sens;
          break;
        case 0:
          m_sens = FLEX_DIRECTION_1;
          break;
        default:
          Logger.assertFail("Valeurs flex-direction non supportée");
          m_sens = FLEX_DIRECTION_1;
          break;
      }
      // Relayout is requested only when the value differs; a repeated call with the same direction
      // just refreshes the touch setting.
      requestLayout();
    }
    boolean colonne = isColumnDirection();
    // Turning touch scrolling off keeps any existing helper, but dispatchTouchEvent ignores it
    // while m_avecDefilTactile is false.
    if (m_avecDefilTactile && (m_flexTouchHelper == null || colonneAvant != colonne)) {
      m_flexTouchHelper = new ScrollGestureHandler(getContext(), this, colonne);
    }
  }

  public final boolean isRowDirection() {
    return m_sens == FLEX_DIRECTION_1 || m_sens == FLEX_DIRECTION_2;
  }

  public final boolean isColumnDirection() {
    return m_sens == FLEX_DIRECTION_3 || m_sens == FLEX_DIRECTION_4;
  }

  public final byte getDirection() {
    return m_sens;
  }

  public final byte getWrap() {
    return m_passage;
  }

  public final void setWrap(int passage) {
    switch (passage) {
      case FLEX_WRAP_1:
      case FLEX_WRAP_2:
      case FLEX_WRAP_3:
        m_passage = (byte) passage;
        break;
      case 0:
        m_passage = FLEX_WRAP_1;
        break;
      default:
        Logger.assertFail("Valeurs flex-wrap non supportée");
        m_passage = FLEX_WRAP_1;
        break;
    }
    requestLayout();
  }

  public final byte getAlignContent() {
    return m_alignSecondaire;
  }

  public final void setAlignContent(int align) {
    switch (align) {
      case ALIGN_CONTENT_1:
      case ALIGN_CONTENT_2:
      case ALIGN_CONTENT_3:
      case ALIGN_CONTENT_4:
      case ALIGN_CONTENT_5:
      case ALIGN_CONTENT_6:
        m_alignSecondaire = (byte) align;
        break;
      case 0:
        m_alignSecondaire = DEFAULT_ALIGN_CONTENT;
        break;
      default:
        Logger.assertFail("Valeurs align-content non supportée");
        m_alignSecondaire = DEFAULT_ALIGN_CONTENT;
        break;
    }
    requestLayout();
  }

  public final byte getJustifyContent() {
    return m_alignPrincipal;
  }

  public final void setJustifyContent(int justify) {
    switch (justify) {
      case JUSTIFY_CONTENT_1:
      case JUSTIFY_CONTENT_2:
      case JUSTIFY_CONTENT_3:
      case JUSTIFY_CONTENT_4:
      case JUSTIFY_CONTENT_5:
        m_alignPrincipal = (byte) justify;
        break;
      case 0:
        m_alignPrincipal = JUSTIFY_CONTENT_1;
        break;
      default:
        Logger.assertFail("Valeurs justify-content non supportée");
        m_alignPrincipal = JUSTIFY_CONTENT_1;
        break;
    }
    requestLayout();
  }

  public final byte getAlignItems() {
    return m_alignItems;
  }

  public final void setAlignItems(int align) {
    switch (align) {
      case ALIGN_ITEMS_1:
      case ALIGN_ITEMS_2:
      case ALIGN_ITEMS_3:
      case ALIGN_ITEMS_4:
      case ALIGN_ITEMS_5:
        m_alignItems = (byte) align;
        break;
      case 0:
        m_alignItems = ALIGN_ITEMS_5;
        break;
      default:
        Logger.assertFail("Valeurs align-items non supportée");
        m_alignItems = ALIGN_ITEMS_5;
        break;
    }
    requestLayout();
  }

  public final int getColumnGap() {
    return m_margePrincipale;
  }

  public final void setColumnGap(int margePrincipale) {
    // A negative gap becomes 0, for example -5 gives 0.
    m_margePrincipale = Math.max(0, margePrincipale);
    requestLayout();
  }

  public final int getRowGap() {
    return m_margeSecondaire;
  }

  public final void setRowGap(int margeSecondaire) {
    m_margeSecondaire = Math.max(0, margeSecondaire);
    requestLayout();
  }

  /**
   * itemCount must equal the number of visible children, since it is written into the header and
   * checked against the stream length at the end.
   */
  public final byte[] serializeLayout(int itemCount) {
    StreamUtils.TypedOutputStream flux = null;
    int capaciteFlux = 33 + itemCount * 25;
    ByteArrayOutputStream baos = new ByteArrayOutputStream(capaciteFlux);
    try {
      try {
        flux = new StreamUtils.TypedOutputStream(baos, capaciteFlux, 1);
        // Header order: direction, wrap, justify and align-content bytes, align-items, then row
        // gap, column gap, inner width, inner height and item count as ints. Inner sizes exclude
        // padding.
        flux.writeByte(m_sens);
        flux.writeByte(m_passage);
        flux.writeByte(m_alignPrincipal);
        flux.writeByte(m_alignSecondaire);
        flux.writeByte(m_alignItems);
        flux.writeInt(m_margeSecondaire);
        flux.writeInt(m_margePrincipale);
        flux.writeInt(getMeasuredWidth() - getHorizontalPadding());
        flux.writeInt(getMeasuredHeight() - getVerticalPadding());
        flux.writeInt(itemCount);
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
          final View view = getChildAt(i);
          if (view.getVisibility() != View.VISIBLE) {
            continue;
          }
          final BorderedView champ = WDUIUtilsExt.getChampFromView(view, false, null);
          Logger.assertNotNull(champ, "Aucun champ ne correspond à la vue");
          if (champ != null) {
            int min;
            int max;
            // Min and max come from the main axis: widths for row directions, heights for column
            // directions.
            if (isRowDirection()) {
              min = champ.getMinimumWidth();
              max = champ.getMaximumWidth();
            }
            else {
              min = champ.getMinimumHeight();
              max = champ.getMaximumHeight();
            }
            // When the given anchor bit is set on the main axis, the preferred size is clamped
            // into range and sent; otherwise 0 is sent. Example: min 50, preferred 30, max 200
            // gives 50.
            if (isRowDirection() && BitUtils.isBitSet(champ.getAnchorOptions(), 8)) {
              flux.writeInt(Math.min(Math.max(min, champ.getPreferredWidth()), champ.getMaximumWidth()));
            }
            else if (isColumnDirection() && BitUtils.isBitSet(champ.getAnchorOptions(), 7)) {
              flux.writeInt(Math.min(Math.max(min, champ.getPreferredHeight()), champ.getMaximumHeight()));
            }
            else {
              flux.writeInt(0);
            }
            flux.writeInt(champ.getAnchorRefWidth());
            flux.writeInt(champ.getAnchorRefHeight());
            flux.writeInt(champ.getBaselineOffset());
            final FlexLayoutParams lp = (FlexLayoutParams) view.getLayoutParams();
            flux.writeInt(FlexLayoutParams.getFlexBasis(lp));
            flux.writeInt(lp.flexShrink);
            flux.writeByte(lp.alignSelf);
            // The minimum is sent only for a child that can shrink; with flexShrink 0 a 0 goes out
            // in its place.
            if (lp.flexShrink > 0) {
              flux.writeInt(min);
            }
            else {
              flux.writeInt(0);
            }
            flux.writeInt(max);
          }
        }
      }
      catch (IOException e) {
        // On IOException the error is logged and whatever bytes were already written are still
        // returned.
        Logger.logException(e);
      }
    }
    finally {
      StreamUtils.closeQuietly(flux);
    }
    // The assertion compares the produced length with a fixed formula in itemCount, catching a
    // header or per-child layout that drifts out of step with that formula.
    Logger.assertEquals(baos.size(), itemCount * 25 + 41, "Taille des données sérialisées incorrectes.");
    return baos.toByteArray();
  }

  /*
   * @param src Données sérialisées décrivant le Flex et ses éléments
   * 
   * @return mise en page des éléments
   */
  public int[] computeLayout(byte[] src) throws WDJNIException {
    // An UnsatisfiedLinkError from the native call is wrapped in WDJNIException, so callers need
    // to handle just one exception type.
    try {
      return jnicalculMiseEnPageFlexBox(src);
    }
    catch (UnsatisfiedLinkError link) {
      throw new WDJNIException("jniCalculMiseEnPageFlexBox", link);
    }
  }

  public int measureContentWidth() {
    try {
      // The int cast keeps the low 32 bits, which hold the width. Example: a native value of (200L
      // << 32) | 150 gives width 150 before the horizontal padding is added.
      return (int) jnicalculTailleSelonContenuFlexBox(serializeLayout(WDUIUtilsExt.getVisibleChildCount(this)), 0) + getHorizontalPadding();
    }
    catch (WDJNIException e) {
      Logger.logException(e);
    }
    // If the native call fails, the current measured width is returned in its place.
    return getMeasuredWidth();
  }

  public int measureContentHeight() {
    try {
      // Shifting right by 32 keeps the high half, the height; with (200L << 32) | 150 the result
      // is 200 plus the vertical padding.
      return (int) (jnicalculTailleSelonContenuFlexBox(serializeLayout(WDUIUtilsExt.getVisibleChildCount(this)), 1) >> 32) + getVerticalPadding();
    }
    catch (WDJNIException e) {
      Logger.logException(e);
    }
    return getMeasuredHeight();
  }

  /**
   * Per-child flex settings, plus the x and y offsets that onMeasure stores and onLayout reads,
   * relative to the parent's padded content area.
   */
  public static class FlexLayoutParams extends ViewGroup.LayoutParams implements GridCellParams {

    public int x = 0, y = 0;

    public int flexBasis = 0;

    public int flexShrink = 0;

    public byte alignSelf = ALIGN_SELF_1;

    @Override
    public int getX() {
      return x;
    }

    public final int getFlexBasis() {
      return flexBasis;
    }

    public final void setFlexBasis(int flexBasis) {
      // Negative bases are clamped to 0.
      this.flexBasis = Math.max(0, flexBasis);
    }

    public final int getFlexShrink() {
      return flexShrink;
    }

    public final void setFlexShrink(int flexShrink) {
      this.flexShrink = Math.max(0, flexShrink);
    }

    public final int getAlignSelf() {
      return alignSelf;
    }

    /**
     * Accepts 1 through ALIGN_SELF_5 + 1, six values in all; 0 and unknown values fall back to
     * ALIGN_SELF_1, and unknown ones also raise an assertion.
     */
    public final void setAlignSelf(int alignSelf) {
      switch (alignSelf) {
        case ALIGN_SELF_1:
        case ALIGN_SELF_2:
        case ALIGN_SELF_3:
        case ALIGN_SELF_4:
        case ALIGN_SELF_5:
        case ALIGN_SELF_5 + 1:
          this.alignSelf = (byte) alignSelf;
          break;
        case 0:
          this.alignSelf = ALIGN_SELF_1;
          break;
        default:
          Logger.assertFail("Valeurs align-self non supportée");
          this.alignSelf = ALIGN_SELF_1;
          break;
      }
    }

    public FlexLayoutParams(int width, int height) {
      super(width, height);
    }

    public static int getFlexBasis(FlexLayoutParams thiz) {
      return thiz.flexBasis;
    }

    public static int getFlexShrink(FlexLayoutParams thiz) {
      return thiz.flexShrink;
    }

    public static byte getAlignSelf(FlexLayoutParams thiz) {
      return thiz.alignSelf;
    }

    public static int getX(FlexLayoutParams thiz) {
      return thiz.x;
    }

    /**
     * Returns the value it has just assigned.
     */
    public static int setX(FlexLayoutParams thiz, int _this) {
      return thiz.x = _this;
    }

    public static int getY(FlexLayoutParams thiz) {
      return thiz.y;
    }

    public static int setY(FlexLayoutParams thiz, int y) {
      return thiz.y = y;
    }

    @Override
    public void setPosition(int x, int y) {
      this.x = x;
      this.y = y;
    }

    @Override
    public int getY() {
      return y;
    }
  }

  private static native int[] jnicalculMiseEnPageFlexBox(byte[] src) throws WDJNIException;

  /*
   * Renvoie la hauteur dans les bits 63..32 et la largeur dans les bits 31..0
   */
  private static native long jnicalculTailleSelonContenuFlexBox(byte[] src, int refEffacementAuto) throws WDJNIException;

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Children see the event first. The helper still gets it afterwards, even if a child handled
    // it, and its consumption makes the result true.
    boolean result = super.dispatchTouchEvent(ev);
    if (isTouchEnabled() && (m_flexTouchHelper != null && m_flexTouchHelper.onTouch(ev))) {
      return true;
    }
    return result;
  }

  public final boolean isTouchEnabled() {
    return m_avecDefilTactile;
  }
}
