/*
 * Draws a popup background: a rounded rectangle with an optional triangular arrow on its top or
 * bottom edge, filled first and then stroked. The outline depends on the bounds, so it is rebuilt
 * in onBoundsChange and lazily in draw after setStrokeWidth clears the cache. getPadding reserves
 * arrowSize on the arrow side so a hosting view keeps content off the arrow. For left and right
 * sides the outline is empty and only the padding applies.
 */
package app.popup;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.scheduling.ChartConstants;

public class PopupArrowDrawable
    extends Drawable
{
  /**
   * Width and height of each corner's bounding oval, so the visible corner radius is half this
   * value.
   */
  public static final         int CORNER_RADIUS          = ChartConstants.CHART_RIGHT_MARGIN + ChartConstants.CORNER_OFFSET;
  public static final         float DEFAULT_STROKE_WIDTH = (ChartConstants.STROKE_WIDTH);
  public final                Paint fillPaint;
  public final                Paint strokePaint;
  /**
   * Cached outline; null means draw rebuilds it before painting.
   */
  public                      Path path                  = null;
  public                      float strokeWidth          = DEFAULT_STROKE_WIDTH;
  public final                int side;
  /**
   * x of the arrow tip, measured from the left of the bounds.
   */
  public final                int arrowPosition;
  /**
   * Both half the width of the arrow's base and the arrow's height; 0 draws no arrow.
   */
  public final                int arrowSize;
  /**
   * Any value other than these four is drawn and padded as SIDE_TOP.
   */
  public static final int SIDE_TOP = 0;
  public static final int SIDE_LEFT = 1;
  public static final int SIDE_RIGHT = 2;
  public static final int SIDE_BOTTOM = 3;

  public PopupArrowDrawable(final int side, final int arrowPosition, final int arrowSize)
  {
    super();
    this.side = side;
    this.arrowPosition = arrowPosition;
    this.arrowSize = arrowSize;
    fillPaint = new Paint();
    fillPaint.setStyle(Paint.Style.FILL);
    strokePaint = new Paint();
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(DEFAULT_STROKE_WIDTH);
  }

  /**
   * The tip is clamped so the arrow base stays clear of both rounded corners. If CORNER_RADIUS / 2
   * were 10 and arrowSize 16, a position of 5 would move to 26. On a narrow shape the second clamp
   * wins.
   */
  public final Path buildPath()
  {
    final var path = new Path();
    final var bounds = getBounds();
    final var width = bounds.width();
    final var height = bounds.height();
    var center = arrowPosition;
    if (center - arrowSize < CORNER_RADIUS / 2) {
      center = CORNER_RADIUS / 2 + arrowSize;
    }
    if (center + arrowSize > width - CORNER_RADIUS / 2) {
      center = width - CORNER_RADIUS / 2 - arrowSize;
    }

    // Arcs are inset by half the stroke width so the stroke, centred on the path, stays inside the
    // bounds.
    final var halfStroke = strokeWidth / 2.0f;
    var cornerOval = new RectF();
    switch (side) {
    case SIDE_LEFT:
    case SIDE_RIGHT:
      // Lateral sides are not outlined
      break;
    case SIDE_TOP:
    default:
      // Top-left corner
      cornerOval.set(halfStroke, arrowSize, CORNER_RADIUS, CORNER_RADIUS + arrowSize);
      path.arcTo(cornerOval, -90.0f, -90.0f);
      // Bottom-left corner
      cornerOval.set(halfStroke, height - CORNER_RADIUS, CORNER_RADIUS, height - halfStroke);
      path.arcTo(cornerOval, -180.0f, -90.0f);
      // Bottom-right corner
      cornerOval.set(width - CORNER_RADIUS, height - CORNER_RADIUS, width - halfStroke, height - halfStroke);
      path.arcTo(cornerOval, 90.0f, -90.0f);
      // Top-right corner
      cornerOval.set(width - CORNER_RADIUS, arrowSize, width - halfStroke, CORNER_RADIUS + arrowSize);
      path.arcTo(cornerOval, 0.0f, -90.0f);
      // Arrow eventuelle
      if (arrowSize > 0) {
        path.lineTo(center + arrowSize, arrowSize);
        path.lineTo(center, halfStroke);
        path.lineTo(center - arrowSize, arrowSize);
      }
      break;
    // Here the body ends arrowSize above the bottom, and the arrow is inserted between the
    // bottom-left and bottom-right arcs with its tip on the bottom edge.
    case SIDE_BOTTOM :
      cornerOval.set(halfStroke, halfStroke, CORNER_RADIUS, CORNER_RADIUS);
      path.arcTo(cornerOval, -90.0f, -90.0f);
      cornerOval.set(halfStroke, height - CORNER_RADIUS - arrowSize, CORNER_RADIUS, height - arrowSize);
      path.arcTo(cornerOval, -180.0f, -90.0f);
      if (arrowSize > 0) {
        path.lineTo(center - arrowSize, height - halfStroke - arrowSize);
        path.lineTo(center, height);
        path.lineTo(center + arrowSize, height - arrowSize);
      }
      cornerOval.set(width - CORNER_RADIUS, height - CORNER_RADIUS - arrowSize, width - halfStroke, height - arrowSize);
      path.arcTo(cornerOval, 90.0f, -90.0f);
      cornerOval.set(width - CORNER_RADIUS, halfStroke, width - halfStroke, CORNER_RADIUS);
      path.arcTo(cornerOval, 0.0f, -90.0f);
      break;
    }
    // Closing joins the last point to the first arc's start. The left and right sides leave the
    // path empty, so nothing is drawn for them.
    path.close();
    return path;
  }

  /**
   * Clearing the cache makes draw rebuild the outline with the new half-stroke insets.
   */
  public void setStrokeWidth(final float strokeWidth)
  {
    strokePaint.setStrokeWidth(strokeWidth);
    this.strokeWidth = strokeWidth;
    path = null;
  }

  public void setFillColor(final int fillColor)
  {
    fillPaint.setColor(fillColor);
  }

  public void setStrokeColor(final int strokeColor)
  {
    strokePaint.setColor(strokeColor);
  }

  /**
   * The stroke is painted after the fill so the border stays on top.
   */
  @Override
  public void draw(@NonNull final Canvas canvas)
  {
    if (path == null) {
      path = buildPath();
    }

    canvas.drawPath(path, fillPaint);
    canvas.drawPath(path, strokePaint);
  }

  /**
   * Alpha and colour filters are ignored, so colours come only from setFillColor and
   * setStrokeColor.
   */
  @Override
  public void setAlpha(final int i)
  {
  }

  @Override
  public void setColorFilter(@Nullable final ColorFilter colorFilter)
  {
  }

  @Override
  public int getOpacity()
  {
    return PixelFormat.OPAQUE;
  }

  /**
   * Returning true makes these insets part of a hosting view's padding, so content sits beside the
   * arrow rather than over it.
   */
  @Override
  public boolean getPadding(@NonNull final Rect padding)
  {
    switch (side) {
      case SIDE_TOP:
      default:
        padding.set(0, arrowSize, 0, 0);
        break;
      case SIDE_BOTTOM:
        padding.set(0, 0, 0, arrowSize);
        break;
      case SIDE_LEFT:
        padding.set(arrowSize, 0, 0, 0);
        break;
      case SIDE_RIGHT:
        padding.set(0, 0, arrowSize, 0);
        break;
    }

    return true;
  }

  /**
   * Rebuilt eagerly because the outline depends on the new width and height.
   */
  @Override
  public void onBoundsChange(@NonNull final Rect bounds)
  {
    super.onBoundsChange(bounds);
    path = buildPath();
  }

}
