/*
 * Draws a rectangular frame whose four sides each have their own inset and color, with optionally
 * rounded corners, plus an optional fill of the outer outline. setBounds, which drawBody and
 * drawWithPath call whenever the box changes, traces an outer and an inner outline clockwise
 * around the box and joins them into an even-odd borderPath. drawBody then clips the canvas to
 * eight regions in turn, four corner boxes and four side strips, and fills borderPath in each with
 * that region's color. All regions share one Paint, and every bounds and draw method shares the
 * static tmpRect. initPaint must run before setBounds because it creates the paths.
 */
package app.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.FillType;
import android.graphics.RectF;
import android.graphics.Region.Op;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;

import app.color.ColorValue;
import app.color.ColorCache;
import app.paint.PaintShader;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;
import fr.pcsoft.wdjava.ui.style.shadow.IWDShadow;
import ui.Visitor;

/**
 * A corner box is as wide and tall as its radius pair when those radii are positive, and otherwise
 * as wide and tall as the two adjoining insets; the side strips span the gaps between the boxes.
 * The box at the origin uses topRightRadiusX/Y, the top-right box uses topLeftRadiusX/Y, the
 * bottom-right box uses bottomLeftRadiusX/Y and the bottom-left box uses bottomRightRadiusX/Y. The
 * same pairing decides which corners are drawn as arcs.
 */
public class BorderDrawable extends BaseFrame {
   public IWDDegrade degrade = null;
   public Paint paint = null;
   /**
    * Gradients cached per corner box, built lazily by the draw methods and dropped by setBounds,
    * release and getClone, since each is tied to the box it was made for.
    */
   public Shader shaderTopRight = null;
   public Shader shaderBottomRight = null;
   public Shader shaderTopLeft = null;
   public Shader shaderBottomLeft = null;
   public Path outerPath = null;
   public Path innerPath = null;
   public Path borderPath = null;
   /**
    * Reused for the two triangles of a square corner whose adjoining colors differ; created on
    * first need.
    */
   public Path scratchPath = null;
   public int originX = 0;
   public int originY = 0;
   /**
    * Stays -1 until the first setBounds, so the first drawBody or drawWithPath at a real size
    * always rebuilds the outlines.
    */
   public int width = -1;
   public int height = -1;
   public ColorValue backgroundColor;
   public ColorValue topColor;
   public final int topInset;
   public final int topLeftInset;
   public ColorValue bottomColor;
   public final int rightInset;
   public final int topRightInset;
   public ColorValue rightColor;
   public final int bottomInset;
   public final int bottomLeftInset;
   public ColorValue leftColor;
   public final int leftInset;
   public final int bottomRightInset;
   public int topRightRadiusX;
   public int topRightRadiusY;
   public int topLeftRadiusX;
   public int topLeftRadiusY;
   public int bottomLeftRadiusY;
   public int bottomLeftRadiusX;
   public int bottomRightRadiusX;
   public int bottomRightRadiusY;
   public PaintShader shaderSource;
   /**
    * Shared by every instance and by every bounds and draw method, and each call overwrites it. A
    * value read from it lasts only until the next such call, which is why the add methods copy its
    * fields into locals before reusing it as an arc oval.
    */
   public static final RectF tmpRect = new RectF();

   /**
    * borders holds twelve entries: a ColorValue at 0, 3, 6 and 9 with Integers between them, in the
    * order assigned below. radii holds eight ints. A shorter array, a null Integer or a wrong type
    * throws here.
    */
   public BorderDrawable(ColorValue backgroundColor, Object[] borders, int[] radii) {
      this.backgroundColor = backgroundColor;
      this.topColor = (ColorValue)borders[0];
      this.topInset = (Integer)borders[1];
      this.topLeftInset = (Integer)borders[2];
      this.bottomColor = (ColorValue)borders[3];
      this.rightInset = (Integer)borders[4];
      this.topRightInset = (Integer)borders[5];
      this.rightColor = (ColorValue)borders[6];
      this.bottomInset = (Integer)borders[7];
      this.bottomLeftInset = (Integer)borders[8];
      this.leftColor = (ColorValue)borders[9];
      this.leftInset = (Integer)borders[10];
      this.bottomRightInset = (Integer)borders[11];
      this.topRightRadiusX = radii[0];
      this.topRightRadiusY = radii[1];
      this.topLeftRadiusX = radii[2];
      this.topLeftRadiusY = radii[3];
      this.bottomLeftRadiusX = radii[4];
      this.bottomLeftRadiusY = radii[5];
      this.bottomRightRadiusX = radii[6];
      this.bottomRightRadiusY = radii[7];
      // initPaint clamps the radii, so it must follow their assignment; it also creates the paths
      // that setBounds resets.
      this.initPaint();
   }

   /**
    * Continues both outlines around the bottom-left box. For a rounded corner the outer oval is
    * centred on the box's top-right point, so a sweep from 90 to 180 degrees runs from the box's
    * bottom-right to its top-left. The inner oval shrinks by leftInset and bottomInset and is
    * skipped when either remainder is not positive.
    */
   private void addBottomLeftCorner() {
      RectF rect = tmpRect;
      this.getBottomEdgeBounds(rect);
      int left = (int)rect.left;
      int top = (int)rect.top;
      int w = (int)rect.width();
      int h = (int)rect.height();
      // When both sizes of the box are zero, nothing is added and the neighbouring lines meet
      // directly.
      if (rect.width() > 0.0F || rect.height() > 0.0F) {
         if (this.bottomRightRadiusX > 0 && this.bottomRightRadiusY > 0) {
            int inset = this.leftInset;
            // Example: box (0,90)-(10,100) gives oval (0,80)-(20,100); the arc starts at (10,100)
            // and ends at (0,90).
            rect.set((float)left, (float)(top - h), (float)(left + w * 2), (float)(top + h));
            this.outerPath.arcTo(rect, 90.0F, 90.0F, false);
            int innerW = w - inset;
            int innerH = h - this.bottomInset;
            if (innerW > 0 && innerH > 0) {
               rect.set((float)(left + inset), (float)(top - innerH), (float)(left + inset + innerW * 2), (float)(top + innerH));
               this.innerPath.arcTo(rect, 90.0F, 90.0F, false);
            }
         } else {
            // A square corner extends only the outer outline, since the inner one already turned
            // at the strip ends it joins.
            this.outerPath.lineTo(rect.left, rect.bottom);
            this.outerPath.lineTo(rect.left, rect.top);
         }
      }

   }

   /**
    * Runs along the bottom strip to its left end, with the inner outline bottomInset above the
    * outer one.
    */
   public final void addBottomLeftEdge() {
      RectF rect = tmpRect;
      this.getBottomLeftBounds(rect);
      this.outerPath.lineTo(rect.left, rect.bottom);
      this.innerPath.lineTo(rect.left, rect.bottom - (float)this.bottomInset);
   }

   /**
    * The oval is centred on the box's top-left point, so sweeping 0 to 90 degrees goes from the
    * box's top-right to its bottom-left. Example: box (90,90)-(100,100) with rightInset 2 and
    * bottomInset 3 gives inner radii 8 and 7, and the inner arc runs from (98,90) to (90,97).
    */
   public final void addBottomRightCorner() {
      RectF rect = tmpRect;
      this.getBottomRightBounds(rect);
      int left = (int)rect.left;
      int top = (int)rect.top;
      int w = (int)rect.width();
      int h = (int)rect.height();
      if (rect.width() > 0.0F || rect.height() > 0.0F) {
         if (this.bottomLeftRadiusY > 0 && this.bottomLeftRadiusX > 0) {
            int inset = this.rightInset;
            rect.set((float)(left - w), (float)(top - h), (float)(left + w), (float)(top + h));
            this.outerPath.arcTo(rect, 0.0F, 90.0F, false);
            int innerW = w - inset;
            int innerH = h - this.bottomInset;
            if (innerW > 0 && innerH > 0) {
               rect.set((float)(left - innerW), (float)(top - innerH), (float)(left + innerW), (float)(top + innerH));
               this.innerPath.arcTo(rect, 0.0F, 90.0F, false);
            }
         } else {
            this.outerPath.lineTo(rect.right, rect.bottom);
            this.outerPath.lineTo(rect.left, rect.bottom);
         }
      }

   }

   /**
    * Goes down the right strip to its bottom end, with the inner outline rightInset to the left.
    */
   public final void addRightEdge() {
      RectF rect = tmpRect;
      this.getTopRightBounds(rect);
      this.outerPath.lineTo(rect.right, rect.bottom);
      this.innerPath.lineTo(rect.right - (float)this.rightInset, rect.bottom);
   }

   /**
    * Starts both contours at the bottom of the origin box, so setBounds must call it first.
    * Example: origin (0,0), both insets 2 and radii 10: the outer path moves to (0,10) and arcs on
    * oval (0,0)-(20,20) to (10,0); the inner path moves to (2,10) and arcs on oval (2,2)-(18,18)
    * to (10,2).
    */
   public final void addTopLeftCorner() {
      RectF rect = tmpRect;
      this.getLeftEdgeBounds(rect);
      int left = (int)rect.left;
      int top = (int)rect.top;
      int w = (int)rect.width();
      int h = (int)rect.height();
      this.outerPath.moveTo(rect.left, rect.bottom);
      this.innerPath.moveTo((float)this.leftInset + rect.left, rect.bottom);
      if (rect.width() > 0.0F || rect.height() > 0.0F) {
         if (this.topRightRadiusX > 0 && this.topRightRadiusY > 0) {
            int insetX = this.leftInset;
            int insetY = this.topInset;
            rect.set((float)left, (float)top, (float)(left + w * 2), (float)(top + h * 2));
            // With forceMoveTo false, arcTo joins the arc's start to the current point with a
            // line, so the outline stays a single contour.
            this.outerPath.arcTo(rect, 180.0F, 90.0F, false);
            int innerW = w - insetX;
            int innerH = h - insetY;
            if (innerW > 0 && innerH > 0) {
               rect.set((float)(left + insetX), (float)(top + insetY), (float)(left + insetX + innerW * 2), (float)(top + insetY + innerH * 2));
               this.innerPath.arcTo(rect, 180.0F, 90.0F);
            }
         } else {
            this.outerPath.lineTo(rect.left, rect.top);
            this.outerPath.lineTo(rect.right, rect.top);
         }
      }

   }

   /**
    * Climbs the left strip back up to its top, which is exactly where addTopLeftCorner began, so
    * both contours return to their starting points without an explicit close.
    */
   private void addTopLeftEdge() {
      RectF rect = tmpRect;
      this.getTopLeftBounds(rect);
      this.outerPath.lineTo(rect.left, rect.top);
      this.innerPath.lineTo(rect.left + (float)this.leftInset, rect.top);
   }

   /**
    * The oval is centred on the top-right box's bottom-left point, so sweeping 270 to 360 degrees
    * runs from the box's top-left to its bottom-right. The inner oval is lowered by topInset and
    * narrowed by rightInset.
    */
   public final void addTopRightCorner() {
      RectF rect = tmpRect;
      this.getRightEdgeBounds(rect);
      int left = (int)rect.left;
      int top = (int)rect.top;
      int w = (int)rect.width();
      int h = (int)rect.height();
      if (rect.width() > 0.0F || rect.height() > 0.0F) {
         if (this.topLeftRadiusY > 0 && this.topLeftRadiusX > 0) {
            int insetX = this.rightInset;
            int insetY = this.topInset;
            rect.set((float)(left - w), (float)top, (float)(left + w), (float)(top + h * 2));
            this.outerPath.arcTo(rect, 270.0F, 90.0F, false);
            int innerW = w - insetX;
            int innerH = h - insetY;
            if (innerW > 0 && innerH > 0) {
               rect.set((float)(left - innerW), (float)(top + insetY), (float)(left + innerW), (float)(top + insetY + innerH * 2));
               this.innerPath.arcTo(rect, 270.0F, 90.0F);
            }
         } else {
            this.outerPath.lineTo(rect.right, rect.top);
            this.outerPath.lineTo(rect.right, rect.bottom);
         }
      }

   }

   /**
    * Runs along the top strip to its right end, with the inner outline topInset lower.
    */
   private void addTopRightEdge() {
      RectF rect = tmpRect;
      this.getTopEdgeBounds(rect);
      this.outerPath.lineTo(rect.right, rect.top);
      this.innerPath.lineTo(rect.right, rect.top + (float)this.topInset);
   }

   /**
    * Paints the bottom-left box, clipped so that only its share of borderPath is filled. When
    * leftColor and rightColor differ, a rounded corner gets a horizontal gradient from leftColor
    * to rightColor. A square corner is split along the diagonal from top-right to bottom-left,
    * with leftColor above it and rightColor below.
    */
   public final void drawBottomEdge(Canvas canvas, Paint drawPaint) {
      RectF bounds = tmpRect;
      this.getBottomEdgeBounds(bounds);
      canvas.save();
      canvas.clipRect(bounds, Op.INTERSECT);
      if (!this.leftColor.equals(this.rightColor)) {
         if (this.bottomRightRadiusY > 0 && this.bottomRightRadiusX > 0) {
            // The gradient is built from the box on first use and kept until the bounds change or
            // release. Clones start without it.
            if (this.shaderBottomLeft == null) {
               this.shaderBottomLeft = new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.top, new int[]{this.leftColor.getArgb(), this.rightColor.getArgb()}, null, TileMode.CLAMP);
            }

            drawPaint.setShader(this.shaderBottomLeft);
            canvas.drawPath(this.borderPath, drawPaint);
         } else {
            Path path = this.scratchPath;
            if (path == null) {
               this.scratchPath = new Path();
            } else {
               path.reset();
            }

            this.scratchPath.moveTo(bounds.left, bounds.top);
            this.scratchPath.lineTo(bounds.right, bounds.top);
            this.scratchPath.lineTo(bounds.left, bounds.bottom);
            this.scratchPath.close();
            drawPaint.setColor(this.leftColor.getArgb());
            canvas.drawPath(this.scratchPath, drawPaint);
            this.scratchPath.reset();
            this.scratchPath.moveTo(bounds.right, bounds.top);
            this.scratchPath.lineTo(bounds.right, bounds.bottom);
            this.scratchPath.lineTo(bounds.left, bounds.bottom);
            this.scratchPath.close();
            drawPaint.setColor(this.rightColor.getArgb());
            canvas.drawPath(this.scratchPath, drawPaint);
         }
      } else {
         drawPaint.setColor(this.leftColor.getArgb());
         canvas.drawPath(this.borderPath, drawPaint);
      }

      // A shader left on the shared paint would override the solid colors that later regions set
      // with setColor.
      if (this.shaderBottomLeft != null) {
         drawPaint.setShader((Shader)null);
      }

      canvas.restore();
   }

   /**
    * Fills the bottom strip with rightColor.
    */
   public final void drawBottomLeftCorner(Canvas canvas, Paint drawPaint) {
      RectF bounds = tmpRect;
      this.getBottomLeftBounds(bounds);
      drawPaint.setColor(this.rightColor.getArgb());
      canvas.save();
      canvas.clipRect(bounds, Op.INTERSECT);
      canvas.drawPath(this.borderPath, drawPaint);
      canvas.restore();
   }

   /**
    * Paints the bottom-right box. When bottomColor and rightColor differ, a rounded corner gets a
    * gradient from rightColor on the left to bottomColor on the right. A square corner is split
    * along the top-left to bottom-right diagonal, with bottomColor above it and rightColor below.
    */
   public final void drawBottomRightCorner(Canvas canvas, Paint drawPaint) {
      RectF bounds = tmpRect;
      this.getBottomRightBounds(bounds);
      canvas.save();
      canvas.clipRect(bounds, Op.INTERSECT);
      if (!this.bottomColor.equals(this.rightColor)) {
         if (this.bottomLeftRadiusY > 0 && this.bottomLeftRadiusX > 0) {
            if (this.shaderBottomRight == null) {
               this.shaderBottomRight = new LinearGradient(bounds.left, bounds.bottom, bounds.right, bounds.bottom, new int[]{this.rightColor.getArgb(), this.bottomColor.getArgb()}, null, TileMode.CLAMP);
            }

            drawPaint.setShader(this.shaderBottomRight);
            canvas.drawPath(this.borderPath, drawPaint);
         } else {
            Path path = this.scratchPath;
            if (path == null) {
               this.scratchPath = new Path();
            } else {
               path.reset();
            }

            this.scratchPath.moveTo(bounds.left, bounds.top);
            this.scratchPath.lineTo(bounds.right, bounds.top);
            this.scratchPath.lineTo(bounds.right, bounds.bottom);
            this.scratchPath.close();
            drawPaint.setColor(this.bottomColor.getArgb());
            canvas.drawPath(this.scratchPath, drawPaint);
            this.scratchPath.reset();
            this.scratchPath.moveTo(bounds.left, bounds.top);
            this.scratchPath.lineTo(bounds.left, bounds.bottom);
            this.scratchPath.lineTo(bounds.right, bounds.bottom);
            this.scratchPath.close();
            drawPaint.setColor(this.rightColor.getArgb());
            canvas.drawPath(this.scratchPath, drawPaint);
         }
      } else {
         drawPaint.setColor(this.rightColor.getArgb());
         canvas.drawPath(this.borderPath, drawPaint);
      }

      if (this.shaderBottomRight != null) {
         drawPaint.setShader((Shader)null);
      }

      canvas.restore();
   }

   /**
    * Paints the origin box. When the colors differ, a rounded corner gets a gradient from
    * leftColor to topColor. A square corner gets topColor above the top-left to bottom-right
    * diagonal and leftColor below it.
    */
   public final void drawLeftEdge(Canvas canvas, Paint drawPaint) {
      RectF bounds = tmpRect;
      this.getLeftEdgeBounds(bounds);
      canvas.save();
      canvas.clipRect(bounds, Op.INTERSECT);
      if (!this.leftColor.equals(this.topColor)) {
         if (this.topRightRadiusY > 0 && this.topRightRadiusX > 0) {
            if (this.shaderTopLeft == null) {
               this.shaderTopLeft = new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.top, new int[]{this.leftColor.getArgb(), this.topColor.getArgb()}, null, TileMode.CLAMP);
            }

            drawPaint.setShader(this.shaderTopLeft);
            canvas.drawPath(this.borderPath, drawPaint);
         } else {
            Path path = this.scratchPath;
            if (path == null) {
               this.scratchPath = new Path();
            } else {
               path.reset();
            }

            this.scratchPath.moveTo(bounds.left, bounds.top);
            this.scratchPath.lineTo(bounds.right, bounds.top);
            this.scratchPath.lineTo(bounds.right, bounds.bottom);
            this.scratchPath.close();
            drawPaint.setColor(this.topColor.getArgb());
            canvas.drawPath(this.scratchPath, drawPaint);
            this.scratchPath.reset();
            this.scratchPath.moveTo(bounds.left, bounds.top);
            this.scratchPath.lineTo(bounds.left, bounds.bottom);
            this.scratchPath.lineTo(bounds.right, bounds.bottom);
            this.scratchPath.close();
            drawPaint.setColor(this.leftColor.getArgb());
            canvas.drawPath(this.scratchPath, drawPaint);
         }
      } else {
         drawPaint.setColor(this.topColor.getArgb());
         canvas.drawPath(this.borderPath, drawPaint);
      }

      if (this.shaderTopLeft != null) {
         drawPaint.setShader((Shader)null);
      }

      canvas.restore();
   }

   /**
    * Paints the top-right box. When the colors differ, a rounded corner gets a gradient from
    * topColor to bottomColor. A square corner gets topColor above the top-right to bottom-left
    * diagonal and bottomColor below it.
    */
   public final void drawRightEdge(Canvas canvas, Paint drawPaint) {
      RectF bounds = tmpRect;
      this.getRightEdgeBounds(bounds);
      canvas.save();
      canvas.clipRect(bounds, Op.INTERSECT);
      if (!this.topColor.equals(this.bottomColor)) {
         if (this.topLeftRadiusX > 0 && this.topLeftRadiusY > 0) {
            if (this.shaderTopRight == null) {
               this.shaderTopRight = new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.top, new int[]{this.topColor.getArgb(), this.bottomColor.getArgb()}, null, TileMode.CLAMP);
            }

            drawPaint.setShader(this.shaderTopRight);
            canvas.drawPath(this.borderPath, drawPaint);
         } else {
            Path path = this.scratchPath;
            if (path == null) {
               this.scratchPath = new Path();
            } else {
               path.reset();
            }

            this.scratchPath.moveTo(bounds.left, bounds.top);
            this.scratchPath.lineTo(bounds.left, bounds.bottom);
            this.scratchPath.lineTo(bounds.right, bounds.top);
            this.scratchPath.close();
            drawPaint.setColor(this.topColor.getArgb());
            canvas.drawPath(this.scratchPath, drawPaint);
            this.scratchPath.reset();
            this.scratchPath.moveTo(bounds.right, bounds.top);
            this.scratchPath.lineTo(bounds.right, bounds.bottom);
            this.scratchPath.lineTo(bounds.left, bounds.bottom);
            this.scratchPath.close();
            drawPaint.setColor(this.bottomColor.getArgb());
            canvas.drawPath(this.scratchPath, drawPaint);
         }
      } else {
         drawPaint.setColor(this.bottomColor.getArgb());
         canvas.drawPath(this.borderPath, drawPaint);
      }

      if (this.shaderTopRight != null) {
         drawPaint.setShader((Shader)null);
      }

      canvas.restore();
   }

   /**
    * Fills the top strip with topColor.
    */
   public final void drawTopEdge(Canvas canvas, Paint drawPaint) {
      RectF bounds = tmpRect;
      this.getTopEdgeBounds(bounds);
      drawPaint.setColor(this.topColor.getArgb());
      canvas.save();
      canvas.clipRect(bounds, Op.INTERSECT);
      canvas.drawPath(this.borderPath, drawPaint);
      canvas.restore();
   }

   /**
    * Fills the left strip with leftColor.
    */
   public final void drawTopLeftCorner(Canvas canvas, Paint drawPaint) {
      RectF bounds = tmpRect;
      this.getTopLeftBounds(bounds);
      drawPaint.setColor(this.leftColor.getArgb());
      canvas.save();
      canvas.clipRect(bounds, Op.INTERSECT);
      canvas.drawPath(this.borderPath, drawPaint);
      canvas.restore();
   }

   /**
    * Fills the right strip with bottomColor.
    */
   public final void drawTopRightCorner(Canvas canvas, Paint drawPaint) {
      RectF bounds = tmpRect;
      this.getTopRightBounds(bounds);
      drawPaint.setColor(this.bottomColor.getArgb());
      canvas.save();
      canvas.clipRect(bounds, Op.INTERSECT);
      canvas.drawPath(this.borderPath, drawPaint);
      canvas.restore();
   }

   /**
    * Bottom-left corner box, sized by bottomRightRadiusX/Y when positive, else by leftInset and
    * bottomInset. Example: origin (0,0), height 100, no radius, leftInset 2 and bottomInset 3 give
    * (0,97)-(2,100).
    */
   public void getBottomEdgeBounds(RectF rect) {
      int left = this.originX;
      rect.left = (float)left;
      int bottom = this.originY + this.height;
      rect.top = (float)(bottom - (this.bottomRightRadiusY > 0 ? this.bottomRightRadiusY : this.bottomInset));
      rect.right = (float)(left + (this.bottomRightRadiusX > 0 ? this.bottomRightRadiusX : this.leftInset));
      rect.bottom = (float)bottom;
   }

   /**
    * Bottom strip between the bottom-left and bottom-right boxes, as tall as the bottom-left box.
    */
   public void getBottomLeftBounds(RectF rect) {
      int left = this.originX;
      rect.left = (float)(left + (this.bottomRightRadiusX > 0 ? this.bottomRightRadiusX : this.leftInset));
      int bottom = this.originY + this.height;
      rect.top = (float)(bottom - (this.bottomRightRadiusY > 0 ? this.bottomRightRadiusY : this.bottomInset));
      rect.right = (float)(left + this.width - (this.bottomLeftRadiusX > 0 ? this.bottomLeftRadiusX : this.rightInset));
      rect.bottom = (float)bottom;
   }

   /**
    * Bottom-right corner box, sized by bottomLeftRadiusX/Y or by rightInset and bottomInset.
    */
   public void getBottomRightBounds(RectF rect) {
      int right = this.originX + this.width;
      rect.left = (float)(right - (this.bottomLeftRadiusX > 0 ? this.bottomLeftRadiusX : this.rightInset));
      int bottom = this.originY + this.height;
      rect.top = (float)(bottom - (this.bottomLeftRadiusY > 0 ? this.bottomLeftRadiusY : this.bottomInset));
      rect.right = (float)right;
      rect.bottom = (float)bottom;
   }

   /**
    * Corner box at the origin, sized by topRightRadiusX/Y or by leftInset and topInset.
    */
   public void getLeftEdgeBounds(RectF rect) {
      rect.left = (float)this.originX;
      int top = this.originY;
      rect.top = (float)top;
      rect.right = rect.left + (float)(this.topRightRadiusX > 0 ? this.topRightRadiusX : this.leftInset);
      rect.bottom = (float)(top + (this.topRightRadiusY > 0 ? this.topRightRadiusY : this.topInset));
   }

   /**
    * Top-right corner box, sized by topLeftRadiusX/Y or by rightInset and topInset.
    */
   public void getRightEdgeBounds(RectF rect) {
      int right = this.originX + this.width;
      rect.left = (float)(right - (this.topLeftRadiusX > 0 ? this.topLeftRadiusX : this.rightInset));
      rect.top = (float)this.originY;
      rect.right = (float)right;
      rect.bottom = rect.top + (float)(this.topLeftRadiusY > 0 ? this.topLeftRadiusY : this.topInset);
   }

   /**
    * Top strip between the origin box and the top-right box; its height follows the top-right box.
    */
   public void getTopEdgeBounds(RectF rect) {
      int left = this.originX;
      rect.left = (float)(left + (this.topRightRadiusX > 0 ? this.topRightRadiusX : this.leftInset));
      rect.top = (float)this.originY;
      rect.right = (float)(left + this.width - (this.topLeftRadiusX > 0 ? this.topLeftRadiusX : this.rightInset));
      rect.bottom = rect.top + (float)(this.topLeftRadiusY > 0 ? this.topLeftRadiusY : this.topInset);
   }

   /**
    * Left strip, from the bottom of the origin box down to the top of the bottom-left box.
    */
   public void getTopLeftBounds(RectF rect) {
      rect.left = (float)this.originX;
      int top = this.originY;
      rect.top = (float)(top + (this.topRightRadiusY > 0 ? this.topRightRadiusY : this.topInset));
      rect.right = rect.left + (float)(this.topRightRadiusX > 0 ? this.topRightRadiusX : this.leftInset);
      rect.bottom = (float)(top + this.height - (this.bottomRightRadiusY > 0 ? this.bottomRightRadiusY : this.bottomInset));
   }

   /**
    * Right strip, from the bottom of the top-right box down to the top of the bottom-right box.
    */
   public void getTopRightBounds(RectF rect) {
      int right = this.originX + this.width;
      rect.left = (float)(right - (this.topLeftRadiusX > 0 ? this.topLeftRadiusX : this.rightInset));
      int top = this.originY;
      rect.top = (float)(top + (this.topLeftRadiusY > 0 ? this.topLeftRadiusY : this.topInset));
      rect.right = (float)right;
      rect.bottom = (float)(top + this.height - (this.bottomLeftRadiusY > 0 ? this.bottomLeftRadiusY : this.bottomInset));
   }

   // Rebuilds the outer and inner outlines; the border is the even-odd area between them.
   public final void setBounds(int left, int top, int width, int height) {
      this.originX = left;
      this.originY = top;
      this.width = width;
      this.height = height;
      // The paths are reset, not replaced, and the cached gradients are dropped because they were
      // built for the old boxes.
      this.outerPath.reset();
      this.innerPath.reset();
      this.borderPath.reset();
      this.shaderTopLeft = null;
      this.shaderBottomLeft = null;
      this.shaderTopRight = null;
      this.shaderBottomRight = null;
      // Each step continues from where the previous one stopped, tracing one clockwise loop from
      // the origin box, so changing the order would make the outline cross itself.
      this.addTopLeftCorner();
      this.addTopRightEdge();
      this.addTopRightCorner();
      this.addRightEdge();
      this.addBottomRightCorner();
      this.addBottomLeftEdge();
      this.addBottomLeftCorner();
      this.addTopLeftEdge();
      this.borderPath.addPath(this.outerPath);
      this.borderPath.addPath(this.innerPath);
      // Even-odd fill turns the inner contour into a hole, so only the band between the two
      // outlines is painted.
      this.borderPath.setFillType(FillType.EVEN_ODD);
   }

   @Override
   public ColorValue getBackgroundColor() {
      // When a degrade is set, its H0() is returned instead of backgroundColor.
      IWDDegrade degrade = this.degrade;
      if (degrade != null) {
         return degrade.H0();
      }

      return this.backgroundColor;
   }

   @Override
   public int getBorderWidth() {
      return 1;
   }

   @Override
   public final int getBottomOffset() {
      return this.bottomInset;
   }

   @Override
   public ColorValue getColor() {
      return this.topColor;
   }

   @Override
   public IWDDegrade getDegrade() {
      return this.degrade;
   }

   @Override
   public int getInnerRadius() {
      // Returns the largest of the four insets. Example: left 2, top 5, right 1 and bottom 3
      // return 5.
      int max = this.leftInset;
      if (this.topInset > max) {
         max = this.topInset;
      }

      if (this.rightInset > max) {
         max = this.rightInset;
      }

      return this.bottomInset > max ? this.bottomInset : max;
   }

   @Override
   public final int getLeftOffset() {
      return this.leftInset;
   }

   @Override
   public PaintShader getPaint() {
      return this.shaderSource;
   }

   @Override
   public final int getRightOffset() {
      return this.rightInset;
   }

   @Override
   public final int getTopOffset() {
      return this.topInset;
   }

   @Override
   public boolean hasStates() {
      return false;
   }

   @Override
   public boolean hasStroke() {
      return true;
   }

   // Radii that are set are raised to at least the adjoining border insets.
   public void initPaint() {
      // The paint fills shapes; the border is painted as the filled band of borderPath, not as a
      // stroke.
      this.paint = new Paint();
      this.paint.setAntiAlias(true);
      this.paint.setStyle(Style.FILL);
      this.outerPath = new Path();
      this.innerPath = new Path();
      this.borderPath = new Path();
      // Either radius of a pair being positive is enough to clamp both, while a pair of zeros
      // stays square. Example: topRightRadiusX 1 with leftInset 3 becomes 3, so the inner oval
      // width w - leftInset is 0 and the inner arc is skipped.
      if (this.topRightRadiusX > 0 || this.topRightRadiusY > 0) {
         if (this.topRightRadiusX < this.leftInset) {
            this.topRightRadiusX = this.leftInset;
         }

         if (this.topRightRadiusY < this.topInset) {
            this.topRightRadiusY = this.topInset;
         }
      }

      if (this.topLeftRadiusX > 0 || this.topLeftRadiusY > 0) {
         if (this.topLeftRadiusX < this.rightInset) {
            this.topLeftRadiusX = this.rightInset;
         }

         if (this.topLeftRadiusY < this.topInset) {
            this.topLeftRadiusY = this.topInset;
         }
      }

      if (this.bottomRightRadiusX > 0 || this.bottomRightRadiusY > 0) {
         if (this.bottomRightRadiusX < this.leftInset) {
            this.bottomRightRadiusX = this.leftInset;
         }

         if (this.bottomRightRadiusY < this.bottomInset) {
            this.bottomRightRadiusY = this.bottomInset;
         }
      }

      if (this.bottomLeftRadiusX > 0 || this.bottomLeftRadiusY > 0) {
         if (this.bottomLeftRadiusX < this.rightInset) {
            this.bottomLeftRadiusX = this.rightInset;
         }

         if (this.bottomLeftRadiusY < this.bottomInset) {
            this.bottomLeftRadiusY = this.bottomInset;
         }
      }

   }

   @Override
   public boolean isClipped() {
      // True when a degrade, a shader source or a non-transparent background is set; drawBody
      // skips its shadow calls in that case.
      return this.degrade != null || this.shaderSource != null || !this.backgroundColor.isTransparent();
   }

   @Override
   public boolean isShape() {
      // Any non-zero radius counts, whatever its sign.
      return this.topRightRadiusX != 0 || this.topRightRadiusY != 0 || this.topLeftRadiusX != 0 || this.topLeftRadiusY != 0 || this.bottomRightRadiusX != 0 || this.bottomRightRadiusY != 0 || this.bottomLeftRadiusX != 0 || this.bottomLeftRadiusY != 0;
   }

   @Override
   public void release() {
      // After release the paint and the paths are null, so setBounds, drawBody, drawWithPath and
      // setAlpha would throw; of the shown methods, only setColorFilter checks for a null paint.
      this.paint = null;
      IWDDegrade degrade = this.degrade;
      if (degrade != null) {
         degrade.release();
         this.degrade = null;
      }

      if (this.shaderSource != null) {
         this.shaderSource = null;
      }

      this.shaderTopLeft = null;
      this.shaderBottomLeft = null;
      this.shaderTopRight = null;
      this.shaderBottomRight = null;
      this.outerPath = null;
      this.innerPath = null;
      this.borderPath = null;
   }

   @Override
   public void setAlpha(int alpha) {
      this.alpha = alpha;
      this.paint.setAlpha(alpha);
   }

   @Override
   public void setBackgroundColor(ColorValue color) {
      // Background, degrade and shader source displace one another: setBackgroundColor drops the
      // degrade, setDegrade drops the shader source and setPaint drops the degrade. drawWithPath
      // tries them in the order degrade, shader source, background.
      this.backgroundColor = color;
      this.degrade = null;
   }

   // 1 draws solid; 2, 3 and 4 select dash patterns scaled by the stroke width.
   @Override
   public void setBorderWidth(int style) {
      // Dash lengths are multiples of the current stroke width. Example: a stroke of 2 gives {6,
      // 2} for style 2, {2, 2} for 3 and {6, 2, 2, 2} for 4. Any other style leaves the path
      // effect as it was.
      float stroke = this.paint.getStrokeWidth();
      if (style != 1) {
         if (style != 2) {
            if (style != 3) {
               if (style == 4) {
                  DashPathEffect effect = new DashPathEffect(new float[]{stroke * 3.0F, stroke, stroke, stroke}, 0.0F);
                  this.paint.setPathEffect(effect);
               }
            } else {
               this.paint.setPathEffect(new DashPathEffect(new float[]{stroke, stroke}, 0.0F));
            }
         } else {
            this.paint.setPathEffect(new DashPathEffect(new float[]{stroke * 3.0F, stroke}, 0.0F));
         }
      } else {
         this.paint.setPathEffect(null);
      }

   }

   @Override
   public void setColorFilter(ColorFilter filter) {
      Paint paint = this.paint;
      if (paint != null) {
         paint.setColorFilter(filter);
      }

   }

   @Override
   public void setDegrade(IWDDegrade degrade) {
      this.degrade = degrade;
      this.shaderSource = null;
   }

   @Override
   public void setFlag(int flag) {
   }

   @Override
   public void setPaint(PaintShader source) {
      this.shaderSource = source;
      this.degrade = null;
   }

   @Override
   public Frame getClone() {
      // The clone gets its own paint copy and degrade clone, but empty paths and no cached
      // gradients. Its bounds go back to -1, so its first draw rebuilds the outlines.
      BorderDrawable clone = (BorderDrawable)super.getClone();
      clone.paint = this.paint != null ? new Paint(this.paint) : null;
      IWDDegrade degrade = this.degrade;
      clone.degrade = degrade != null ? degrade.getClone() : null;
      clone.shaderTopLeft = null;
      clone.shaderBottomLeft = null;
      clone.shaderTopRight = null;
      clone.shaderBottomRight = null;
      clone.borderPath = this.borderPath != null ? new Path() : null;
      clone.outerPath = this.outerPath != null ? new Path() : null;
      clone.innerPath = this.innerPath != null ? new Path() : null;
      clone.originX = 0;
      clone.originY = 0;
      clone.width = -1;
      clone.height = -1;
      return clone;
   }

   @Override
   public void visit(ColorCache cache) {
      // Each non-null color is replaced by the instance the cache resolves it to, and the degrade
      // visits the cache itself.
      super.visit(cache);
      if (this.backgroundColor != null) {
         this.backgroundColor = cache.resolve(this.backgroundColor);
      }

      Visitor degrade = this.degrade;
      if (degrade != null) {
         degrade.visit(cache);
      }

      if (this.topColor != null) {
         this.topColor = cache.resolve(this.topColor);
      }

      if (this.bottomColor != null) {
         this.bottomColor = cache.resolve(this.bottomColor);
      }

      if (this.rightColor != null) {
         this.rightColor = cache.resolve(this.rightColor);
      }

      if (this.leftColor != null) {
         this.leftColor = cache.resolve(this.leftColor);
      }

   }

   @Override
   public void drawBody(Canvas canvas, int left, int top, int width, int height) {
      // The outlines are rebuilt only when the box changes, so repeated draws at one size reuse
      // the paths and the cached gradients.
      if (left != this.originX || top != this.originY || width != this.width || height != this.height) {
         this.setBounds(left, top, width, height);
      }

      boolean clipped = this.isClipped();
      Paint borderPaint = this.paint;
      IWDShadow shadow = this.shadow;
      // shadow.c runs on the border paint before the regions are drawn and shadow.l runs after,
      // only when isClipped is false.
      if (shadow != null && !clipped) {
         shadow.c(borderPaint);
      }

      // The eight regions cover the frame as four corner boxes and four strips, each clipped to
      // its own box and filled from the same borderPath.
      this.drawLeftEdge(canvas, borderPaint);
      this.drawTopEdge(canvas, borderPaint);
      this.drawRightEdge(canvas, borderPaint);
      this.drawTopRightCorner(canvas, borderPaint);
      this.drawBottomRightCorner(canvas, borderPaint);
      this.drawBottomLeftCorner(canvas, borderPaint);
      this.drawBottomEdge(canvas, borderPaint);
      this.drawTopLeftCorner(canvas, borderPaint);
      IWDShadow endShadow = this.shadow;
      if (endShadow != null && !clipped) {
         endShadow.l(borderPaint);
      }

   }

   @Override
   public void drawWithPath(Canvas canvas, int left, int top, int width, int height, Path outPath) {
      if (left != this.originX || top != this.originY || width != this.width || height != this.height) {
         this.setBounds(left, top, width, height);
      }

      // The outer outline is filled with the paint the border uses. A degrade's k(width, height)
      // shader comes first, then a shaderSource that is a Shader, then the background color; with
      // a transparent background and neither of the others, fill stays false.
      Paint fillPaint = this.paint;
      boolean fill = true;
      IWDDegrade degrade = this.degrade;
      if (degrade != null) {
         fillPaint.setShader(degrade.k(width, height));
      } else {
         PaintShader source = this.shaderSource;
         if (source instanceof Shader) {
            fillPaint.setShader((Shader)source);
         } else if (this.backgroundColor.isTransparent()) {
            // nothing to fill, the outline is still handed back below
            fill = false;
         } else {
            fillPaint.setShader((Shader)null);
            fillPaint.setColor(this.backgroundColor.getArgb());
         }
      }

      if (fill) {
         fillPaint.setStyle(Style.FILL);
         // The shadow calls wrap the fill here regardless of isClipped.
         if (this.shadow != null) {
            this.shadow.c(fillPaint);
         }

         canvas.drawPath(this.outerPath, fillPaint);
         if (this.shadow != null) {
            this.shadow.l(fillPaint);
         }
      }

      // The shader is cleared so that border regions later drawn with this paint show their own
      // colors.
      if (this.degrade != null || this.shaderSource != null) {
         fillPaint.setShader((Shader)null);
      }

      // outPath receives the outer outline even when nothing was filled.
      if (outPath != null) {
         outPath.addPath(this.outerPath);
      }

   }
}
