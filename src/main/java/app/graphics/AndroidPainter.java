/*
 * Implements a drawing context on an Android Canvas that is held by a CanvasWrapper, and it keeps
 * one shared TextPaint that every draw call reconfigures before it draws. Each shape method
 * converts its logical coordinates with toPixels, then draws a fill pass (mask 4) and then a
 * stroke pass (mask 3, colour plus trace), and it runs each pass only when isStyleApplicable
 * accepts the style. The fill and stroke objects are inner classes that write straight into the
 * outer paint through apply(). Pixel effects (blur, flood fill, inversion, contrast, brightness,
 * saturation, hue, HSL) work only when the wrapper is a BitmapCanvas, and they edit its bitmap in
 * place.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import app.color.ColorValue;
import app.color.ColorUtils;
import app.hatch.HatchFactory;
import app.hatch.HatchShader;
import app.style.Frame;
import app.util.Deques;
import app.util.SafeResultRunnable;
import app.util.StringUtils;
import font.FontFactory;
import font.FontSpec;
import font.StaticFont;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDRectangle;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.ui.dessin.WDPolygone;
import fr.pcsoft.wdjava.ui.utils.DrawableUtils;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;
import logging.Logger;

import java.util.LinkedList;
import java.util.Queue;

public class AndroidPainter implements GraphicsContext, Cloneable
{
  /**
   * Wrapper whose canvas receives every draw. setGraphics and release both release it, so this
   * painter owns it.
   */
  public CanvasWrapper graphics = null;
  /**
   * Mutable paint shared by every draw method and by each fill and trace apply(), so its state
   * carries over from one call to the next unless a method resets it.
   */
  public TextPaint paint = new TextPaint();
  /**
   * Multiplier from logical units to device pixels, used by toPixels. It stays 1 unless the
   * constructor adjusts it or setDensityFactor changes it.
   */
  public float densityFactor = 1f;
  /**
   * Cached width-1 trace that creerStyleTraceDefaut hands out for widths of 1 or less.
   */
  public StrokeTrace defaultTrace;
  
  /**
   * When adjustDensity is set, the factor becomes the canvas density divided by the default
   * density of 160, so a 320 dpi canvas gives 2.0. The editor must be a CanvasWrapper, or the cast
   * throws.
   */
  public AndroidPainter(Releasable editor, boolean adjustDensity)
  {
    graphics = (CanvasWrapper)editor;
    if (adjustDensity)
      densityFactor = (float)graphics.canvas.getDensity()/DisplayMetrics.DENSITY_DEFAULT;
  }
  
  // mask bits: 1 = color, 2 = trace, 4 = fill, 8 = font
  private boolean isStyleApplicable(int mask, GraphicStyle gstyle)
  {
    // check trace width
    if ((mask&2)==2)
    {
      // Rejects a missing trace or one whose getMiterLimit() is zero. For StrokeTrace that getter
      // returns the stroke width.
      if (gstyle.trace==null || gstyle.trace.getMiterLimit()==0)
        return false;
    }
    
    // check mode
    if ((mask&1)==1)
    {
      // A mode colour whose alpha byte is zero would draw nothing, so it counts as not applicable.
      int a = ColorUtils.alpha(gstyle.mode);
      if (a==0)
        return false;
    }

    // check fill
    if ((mask&4)==4)
    {
      // The fill is skipped when isSolid() is true. For SolidFill that means a fully transparent
      // colour or an opacity of 0, so a visible solid fill still passes.
      if (gstyle.fill==null || gstyle.fill.isSolid())
        return false;
    }
    
    // check pattern
    if ((mask&8)==8)
    {
      if (gstyle.pattern==null)
        return false;
    }
    
    // Returns true only when every bit in the mask passes its check. Mask 3 checks colour and
    // trace, and mask 9 checks colour and font.
    return true;
  }
  
  public final Canvas getCanvas()
  {
    return graphics.canvas;
  }
  
  /**
   * Steps run in a fixed order: colour, then trace, then fill, then font. A trace or fill opacity
   * therefore overrides the alpha from setColor, and a later step can clear a shader set by an
   * earlier one.
   */
  @Override
  public void appliquerPinceau(GraphicStyle style, int mask)
  {
    if (style!=null)
    {
      if ((mask&1)==1)
        paint.setColor(style.mode);
      
      if ((mask&2)==2 && style.trace!=null)
        style.trace.apply();
      
      if ((mask&4)==4 && style.fill!=null)
        style.fill.apply();
      
      // Text is drawn with FILL, so the stroke width, cap, join, miter, path effect and shader
      // left by earlier shape draws are reset before the font is applied.
      if ((mask&8)==8)
      {
        // - painting raz
        paint.setStrokeWidth(0);
        paint.setShader(null);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeMiter(10f);
        paint.setPathEffect(null);

        StaticFont font = (StaticFont)style.pattern;
        if (font!=null)
        {
          paint.setTypeface(font.typeface);
          // The font size is first converted to SP units and then scaled by the density factor.
          // For example, 12 SP at density 2 gives a text size of 24 px.
          paint.setTextSize(FontFactory.convertSize(font.sizeF,font.getUnit(),FontSpec.UNIT_SP)*densityFactor);
          paint.setFakeBoldText(font.isBold());
          paint.setUnderlineText(font.isUnderline());
          paint.setStrikeThruText(font.isStrikeThrough());
        }
      }
    }
  }

  /**
   * Returns false unless the target is a BitmapCanvas with a bitmap. A null or null-valued zone
   * blurs the whole bitmap. A rectangle or polygon zone is cropped, blurred and drawn back over
   * the same spot.
   */
  @Override
  public boolean blur(WDObjet zone, int fRadius)
  {
    if(graphics instanceof BitmapCanvas)
    {
      Bitmap bitmap = ((BitmapCanvas)graphics).bitmap;
      
      if (bitmap!=null)
      {
        if (zone==null || zone.isValeurNull(false))
          DrawableUtils.blur(bitmap, fRadius);
        else
        {
          WDRectangle rect = zone.checkType(WDRectangle.class);
          if(rect != null)
          {
            Bitmap newBitmap = null;
            int x = toPixels(rect.getXCoord());
            int y = toPixels(rect.getYCoord());
            int w = toPixels(rect.getWidth());
            int h = toPixels(rect.getHeight());
            try
            {
              // The crop helper signals a bad region with IllegalArgumentException, which is
              // turned into a false result instead of a crash.
              newBitmap = DrawableUtils.crop(bitmap,x,y,w,h);
            }
            catch(IllegalArgumentException e)
            {
              return false;
            }
            
            DrawableUtils.blur(newBitmap, fRadius);
            // The draw-back position is clamped at 0, so a zone that starts left of or above the
            // bitmap lines up with the cropped area.
            getCanvas().drawBitmap(newBitmap,Math.max(0,x),Math.max(0,y),null);
          }
          else 
          {
            WDPolygone poly = zone.checkType(WDPolygone.class);
            if (poly!=null)
            {
              IWDCollection points = poly.checkType(IWDCollection.class);
              int n = (int)points.getNbElementTotal();
              // Fewer than three points cannot enclose an area, so the call reports failure.
              if (n>2)
              {
                // The bounding box is built while the path is traced. For points (10,10), (50,20)
                // and (30,60) the crop is x 10..50, y 10..60, so w=40 and h=50.
                int minx=Integer.MAX_VALUE,miny=Integer.MAX_VALUE;
                int maxx=0,maxy=0;
                Path path = new Path();
                int x0,y0;
                for (int i=0; i<n; i++) 
                {
                  WDObjet p = points.getElementByIndice(i);
                  x0 = toPixels(p.getProp(EWDPropriete.PROP_X).getInt());
                  y0 = toPixels(p.getProp(EWDPropriete.PROP_Y).getInt());
                  if (x0<minx) {
                    minx = x0;
                  }
                  if (x0>maxx) {
                    maxx = x0;
                  }
                  if (y0<miny) {
                    miny = y0;
                  }
                  if (y0>maxy) {
                    maxy = y0;
                  }

                  if (i==0) {
                    path.moveTo(x0,y0);
                  }
                  else
                    path.lineTo(x0, y0);
                }
                path.close();
                int w = (maxx-minx);
                int h = (maxy-miny);
                Bitmap newBitmap = null;
                try 
                {
                  newBitmap = DrawableUtils.crop(bitmap,minx,miny,w,h);
                }
                catch(IllegalArgumentException e)
                {
                  return false;
                }
                DrawableUtils.blur(newBitmap, fRadius);

                Canvas gfx = getCanvas();
                gfx.save();
                // The rectangular blurred crop is clipped to the polygon path, so only pixels
                // inside the shape change. save and restore keep the clip from affecting later
                // draws.
                gfx.clipPath(path);
                gfx.drawBitmap(newBitmap,Math.max(0,minx),Math.max(0,miny),null);
                gfx.restore();
              }
              else
                return false;
            }
            else
              return false;
          }
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Coordinates are converted before the anonymous runnable captures them. crFond is the new
   * colour and crForce is passed as the second colour. runUnguarded uses ReplaceColorFill and
   * call() uses FloodFill, and SafeResultRunnable decides which of the two runs.
   */
  @Override
  public boolean colorier(int x, int y, int crFond, int crForce)
  {
    final int px = toPixels(x);
    final int py = toPixels(y);
    if(graphics instanceof BitmapCanvas)
    {
      final Bitmap bitmap = ((BitmapCanvas)graphics).bitmap;
      if (bitmap!=null)
      {
        new SafeResultRunnable<Void>()
        {
          @Override
          public void runUnguarded()
          {
            new ReplaceColorFill().fill(bitmap, px, py, crFond, crForce);
          }

          @Override
          public Void call() throws Exception
          {
            fill();
            return null;
          }

          public Void fill() throws Exception
          {
            new FloodFill().fill(bitmap, px, py, crFond, crForce);
            return null;
          }
          
        }.run();
        return true;
      }
    }
    return false;
  }

  @Override
  public FillStyle creerStyleRemplissageDegrade(double x1, double y1, int c1, double x2, double y2, int c2)
  {
    // The points are truncated to int and used as the gradient's start and end, and REPEAT tiles
    // the colour ramp beyond them.
    return new GradientFill((int)x1, (int)y1, (int)x2, (int)y2, c1, c2, Shader.TileMode.REPEAT);
  }

  @Override
  public FillStyle creerStyleRemplissageHachure(ColorValue color, int style)
  {
    return new HatchFill(HatchFactory.createShader(style, color));
  }
  
  @Override
  public FillStyle creerStyleRemplissageUni(int color, int opacity)
  {
    return new SolidFill(color, opacity);
  }

  @Override
  public StrokeStyle creerStyleTrace(double width, DashStyle dash, LineCap cap, LineJoin join, float miterLimit)
  {
    // An INVISIBLE dash gives a null trace, and isStyleApplicable then rejects the stroke pass.
    return dash==DashStyle.INVISIBLE ? null : new StrokeTrace(width,cap,join,miterLimit,dash);
  }
  
  @Override
  public StrokeStyle creerStyleTraceDefaut(int width)
  {
    // Widths of 1 or less all get the same cached instance. A change made to it, such as
    // setOpacite, is seen by every caller holding it.
    if (width<=1)
    {
      if (defaultTrace==null)
        defaultTrace = new StrokeTrace(1f);
      
      return defaultTrace;
    }
    else
      return new StrokeTrace(width);
  }

  @Override
  public boolean dessinerArc(double x1, double y1, double x2, double y2, int startAngle, int extent, int lineType, GraphicStyle style)
  {
    // The second point is given as a width and height relative to the first, so x1+x2 is the right
    // edge.
    int rx1 = toPixels(x1);
    int ry1 = toPixels(y1);
    int rx2 = toPixels(x2+x1);
    int ry2 = toPixels(y2+y1);
    
    // The arc's start angle and sweep are re-expressed in Android's clockwise-from-3-o'clock
    // angles. For startAngle 0 and extent 90 the start is 270, and sweeping 90 clockwise ends at
    // 360. That covers the same upper-right quadrant as a counter-clockwise arc from 0 to 90.
    int angle = (360 - (startAngle + extent));
    RectF rect = new RectF(rx1,ry1,rx2,ry2);
    
    boolean success = false;
    // lineType 1 is a bare arc with no fill. lineType 3 fills a wedge through the centre, and
    // lineType 2 fills the chord-closed segment.
    if (lineType!=1 && isStyleApplicable(4,style))
    {
      appliquerPinceau(style,4);
      paint.setStyle(Paint.Style.FILL);
      
      success = true;
      
      switch (lineType)
      {
        case 3:
          getCanvas().drawArc(rect,angle,extent,true,paint);
          break;
        case 2:
          getCanvas().drawArc(rect,angle,extent,false,paint);
          break;
      }
    }
    
    if (isStyleApplicable(3,style))
    {
      appliquerPinceau(style,3);
      paint.setStyle(Paint.Style.STROKE);
      
      success = true;
      
      // For lineType 2 the stroke pass draws nothing, yet success is still set. For lineType 3 the
      // outline is the full wedge, and for any other type only the arc curve is drawn.
      switch (lineType)
      {
        case 2:
          break;
        case 3:
          getCanvas().drawArc(rect,angle,extent,true,paint);
          break;
        default:
          getCanvas().drawArc(rect,angle,extent,false,paint);
          break;
      }
    }
    
    return success;
  }
  
  @Override
  public void dessinerCadre(Frame frame, int x, int y, int w, int h)
  {
    // x, y, w and h are each converted to pixels on their own, unlike the shape methods, which
    // convert x+w.
    frame.drawWithShadow(getCanvas(), toPixels(x), toPixels(y), toPixels(w), toPixels(h), null);
  }

  @Override
  public boolean dessinerCercle(double x, double y, double w, double h, GraphicStyle style)
  {
    int x1 = toPixels(x);
    int y1 = toPixels(y);
    int x2 = toPixels(x+w);
    int y2 = toPixels(y+h);
    
    boolean success = false;
    if (isStyleApplicable(4,style))
    {
      appliquerPinceau(style,4);
      paint.setStyle(Paint.Style.FILL);
      // The oval is inscribed in the bounding rectangle, so unequal w and h give an ellipse.
      getCanvas().drawOval(new RectF(x1,y1,x2,y2),paint);
      success = true;
    }
    
    if (isStyleApplicable(3,style))
    {
      appliquerPinceau(style,3);
      paint.setStyle(Paint.Style.STROKE);
      getCanvas().drawOval(new RectF(x1,y1,x2,y2),paint);
      success = true;
    }
    
    return success;
  }
  
  @Override
  public boolean dessinerImageAvecRedimensionnement(ImageData image, double x, double y, double w, double h)
  {
    int x1 = toPixels(x);
    int y1 = toPixels(y);
    int x2 = toPixels(x+w);
    int y2 = toPixels(y+h);
    
    if (image!=null)
    {
      Bitmap src = (Bitmap)image.getBitmap();
      
      // The whole source bitmap is scaled into the destination rectangle.
      getCanvas().drawBitmap(src, new Rect(0,0,src.getWidth(),src.getHeight()), new Rect(x1,y1,x2,y2), null);
      return true;
    }
    
    return false;
  }
  
  @Override
  public boolean dessinerImageSansRedimensionnement(ImageData image, double x, double y, double w, double h)
  {
    if (image==null)
      return false;
    
    // A negative size means the image's full size. Otherwise the converted size is capped at the
    // image size. For example, w=50 at density 2 gives 100 px on a 200 px image.
    double width = w<0 ? image.getWidth() : Math.min(toPixels(w), image.getWidth());
    double height = h<0 ? image.getHeight() : Math.min(toPixels(h), image.getHeight());
    
    int x1 = toPixels(x);
    int y1 = toPixels(y);
    int x2 = (int)width+x1;
    int y2 = (int)height+y1;
    
    if (image!=null)
    {
      Canvas gfx = getCanvas();
      gfx.save();
      // The clip crops the unscaled bitmap to the requested area, and restore removes the clip
      // again.
      gfx.clipRect(x1,y1,x2,y2);
      Bitmap src = (Bitmap)image.getBitmap();
      gfx.drawBitmap(src, x1, y1, null);
      gfx.restore();
      return true;
    }
    
    return false;
  }
  
  @Override
  public boolean dessinerLigne(double x1, double y1, double x2, double y2, GraphicStyle style)
  {
    int rx1 = toPixels(x1);
    int ry1 = toPixels(y1);
    int rx2 = toPixels(x2);
    int ry2 = toPixels(y2);
    
    boolean success = false;
    
    // Canvas.drawLine always strokes and ignores the paint style, so only colour and trace are
    // applied.
    if (isStyleApplicable(3,style))
    {
      appliquerPinceau(style,3);
      getCanvas().drawLine(rx1,ry1,rx2,ry2,paint);
      success = true;
    }

    return success;
  }

  @Override
  public boolean dessinerPath(double[] path, boolean closePath, GraphicStyle style)
  {
    boolean success = false;
    // The array holds flat x,y pairs. Fewer than one pair draws nothing and returns false.
    if (path.length>=2)
    {
      Path pathBuilder = new Path();
      
      int sx = toPixels(path[0]);
      int sy = toPixels(path[1]);
      
      pathBuilder.moveTo(sx,sy);
      
      for (int i=2; i<path.length; i+=2)
        pathBuilder.lineTo(toPixels(path[i+0]),toPixels(path[i+1]));
      
      if (closePath)
      {
        // - line to start in order to have consistent ending
        pathBuilder.lineTo(sx, sy);
        
        // Only a closed path is filled, and it is filled before it is stroked so the outline stays
        // on top.
        if (isStyleApplicable(4,style))
        {
          appliquerPinceau(style,4);
          paint.setStyle(Paint.Style.FILL);
          getCanvas().drawPath(pathBuilder, paint);
          success = true;
        }
      }
        
      if (isStyleApplicable(3,style))
      {
        appliquerPinceau(style,3);
        paint.setStyle(Paint.Style.STROKE);
        getCanvas().drawPath(pathBuilder, paint);
        success = true;
      }
    }
    
    return success;
  }

  @Override
  public boolean dessinerPoint(double x, double y, GraphicStyle style)
  {
    int rx = toPixels(x);
    int ry = toPixels(y);
    
    boolean success = false;

    if (isStyleApplicable(1,style))
    {
      // On a plain canvas only the colour is applied, so the point's size and cap are whatever the
      // last draw left on the paint.
      if (!(graphics instanceof BitmapCanvas))
      {
        appliquerPinceau(style, 1);
        getCanvas().drawPoint(rx,ry,paint);
        success = true;
      }
      else
      {
        Bitmap bitmap = ((BitmapCanvas)graphics).bitmap;
        int pixel = style.mode;
        // A trace opacity replaces the colour's alpha byte. For example, mode 0xFF00FF00 with
        // opacity 128 gives 0x8000FF00.
        int opacity = style.trace!=null ? style.trace.getOpacity() : -1;
        if (opacity!=-1)
          pixel = (pixel&0x00FFFFFF) | (opacity<<24);
        
        // setPixel writes the value directly, with no blending. An out-of-range point writes
        // nothing and reports failure.
        if (rx>=0 && ry>=0 && rx<bitmap.getWidth() && ry<bitmap.getHeight())
        {
          bitmap.setPixel(rx,ry,pixel);
          success = true;
        }
      }
    }
    
    return success;
  }
    
  @Override
  public boolean dessinerRectangle(double x, double y, double w, double h, GraphicStyle style)
  {
    int rx1 = toPixels(x);
    int ry1 = toPixels(y);
    int rx2 = toPixels(x+w);
    int ry2 = toPixels(y+h);
    
    boolean success = false;

    // The fill is drawn first and the stroke second. The trace's apply() clears the shader, so a
    // gradient or hatch fill does not carry over into the outline.
    if (isStyleApplicable(4,style))
    {
      appliquerPinceau(style,4);
      paint.setStyle(Paint.Style.FILL);
      getCanvas().drawRect(rx1,ry1,rx2,ry2,paint);
      success = true;
    }
    
    if (isStyleApplicable(3,style))
    {
      appliquerPinceau(style,3);
      paint.setStyle(Paint.Style.STROKE);
      getCanvas().drawRect(rx1,ry1,rx2,ry2,paint);
      success = true;
    }

    return success;
  }
  
  @Override
  public boolean dessinerRectangleArrondi(double x, double y, double w, double h, double cx, double cy, GraphicStyle style)
  {
    return false;
  }

  @Override
  public boolean dessinerTexte(double x, double y, String strText, boolean renderASCII, GraphicStyle style, int[] bbox)
  {
    int rx = toPixels(x);
    int ry = toPixels(y);

    // - if null, then use default value
    if (style.pattern==null)
    {
      // A missing font is replaced on the style itself, so the style keeps this default after the
      // call.
      style.pattern = FontFactory.getFont("",13f,-1,1,1f,0f);
    }
    
    boolean success = false;
    if (isStyleApplicable(9,style))
    {
      appliquerPinceau(style,9);
      
      Paint.FontMetrics metrics = paint.getFontMetrics();
      // ascent is negative, so this adds up the full line height. Adding |ascent| to ry turns the
      // top-left y into the baseline that drawText needs.
      int fontHeight = (int)(-metrics.ascent+metrics.leading+metrics.descent);
      ry += Math.abs(metrics.ascent);
      
      // The thickness field is read as radians and turned into degrees. The canvas is rotated
      // around the baseline point and rotated back after drawing.
      double angle = Math.toDegrees(style.thickness);
      if (angle>0 && angle<360)
        getCanvas().rotate((float)angle,rx,ry);
      
      // Anti-aliasing is forced on for the text, and it is switched back off afterwards only if it
      // was off before.
      boolean isAntialiasing = paint.isAntiAlias();
      
      paint.setAntiAlias(true);
      
      paint.setStyle(Paint.Style.FILL);

      String str = strText;
      if (!renderASCII)
      {
        StringBuffer buffer = new StringBuffer();
        StringUtils.convertForDisplay(strText, buffer);
        str = buffer.toString();
      }
      
      getCanvas().drawText(str, rx,ry, paint);
      
      if (angle>0 && angle<360)
        getCanvas().rotate((float)-angle,rx,ry);
      
      if (!isAntialiasing)
        paint.setAntiAlias(false);
      
      success = true;
      
      // bbox receives the left edge, a top, the width plus 10 and twice the line height. With
      // y=100 px, ascent -10, descent 3 and leading 0, the line height is 13, ry is 110, bbox[1]
      // is 107 and bbox[3] is 26.
      bbox[0] = rx;
      bbox[1] = (int)(ry - fontHeight - metrics.ascent);
      bbox[2] = (int)(paint.measureText(str)+10);
      bbox[3] = fontHeight*2;
      
    }
    
    return success;
  }

  @Override
  public boolean fusionnerImage(ImageData image, double percent)
  {
    if (image!=null)
    {
      // percent is clamped to 0..100 and scaled by 2.55 to an alpha of 0..255, so 50 gives 127.
      // SRC_ATOP paints only where the canvas already has alpha. The transfer mode and alpha are
      // restored in finally even if the draw throws.
      percent = Math.min(100,Math.max(0,percent));
      Xfermode mode = paint.getXfermode();
      int alpha = paint.getAlpha();
      try
      {
        percent = percent*2.55;
        
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        paint.setAlpha((int)percent);
        
        Bitmap bitmap = (Bitmap)image.getBitmap();
       
        getCanvas().drawBitmap(bitmap, 0, 0, paint);
      }
      finally
      {
        paint.setXfermode(mode);
        paint.setAlpha(alpha);
      }
      return true;
    }
    
    return false;
  }
  
  @Override
  public GraphicsContext getClone()
  {
    // Makes a shallow copy that gets a fresh default TextPaint and its own clone of the cached
    // trace. A BitmapCanvas is copied, while any other wrapper is shared with the original. If
    // cloning fails, the same painter is returned.
    AndroidPainter dupe = null;
    try
    {
      dupe = (AndroidPainter)super.clone();
      dupe.paint = new TextPaint();
      if (defaultTrace!=null)
        dupe.defaultTrace = (StrokeTrace)defaultTrace.getClone();
      if (graphics instanceof BitmapCanvas)
      {
        BitmapCanvas copy = ((BitmapCanvas)graphics).copy();
        dupe.graphics = copy;
      }
    }
    catch(CloneNotSupportedException e)
    {
      Logger.logException(e);
      dupe = this;
    }
    
    return dupe;
  }
  
  public final float getDensityFactor()
  {
    return densityFactor;
  }

  @Override
  public Releasable getGraphics()
  {
    return graphics;
  }

  @Override
  public WDGraphicObjects.Size getTextSize(String strText, int maxWidth, GraphicStyle style, boolean renderASCII)
  {
    // Returns 0x0 when the style has no colour or font that can be applied.
    WDGraphicObjects.Size size = new WDGraphicObjects.Size(0,0);

    // - if null, then use default value
    if (style.pattern==null)
    {
      style.pattern = FontFactory.getFont("",13f,-1,1,1f,0f);
    }

    if (isStyleApplicable(8,style))
    {
      appliquerPinceau(style,8);
      
      String str = strText;
      if (!renderASCII)
      {
        StringBuffer buffer = new StringBuffer();
        StringUtils.convertForDisplay(strText, buffer);
        str = buffer.toString();
      }
  
      // A positive maxWidth wraps the text into a centred StaticLayout at that width and returns
      // the layout's size. Otherwise it measures a single line: the advance width and the line
      // height.
      if (maxWidth>0)
      {
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(str, 0, str.length(), paint, maxWidth);
        builder.setAlignment(Layout.Alignment.ALIGN_CENTER);
        StaticLayout layout = builder.build();
        size.set(layout.getWidth(),layout.getHeight());
      }
      else
      {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        size.set((int)paint.measureText(str),(int)(metrics.leading-metrics.ascent+metrics.descent));
      }
    }
    
    return size;
  }

  @Override
  public boolean incrusterCouleur(int color, double percent)
  {
    if (graphics instanceof BitmapCanvas)
    {
      Bitmap bitmap = ((BitmapCanvas)graphics).bitmap;
      
      // The colour is laid over the whole bitmap with SRC_ATOP, so transparent pixels stay
      // transparent. The strength follows the same 0..100 to 0..255 mapping as fusionnerImage, and
      // the transfer mode and alpha are restored afterwards.
      percent = Math.min(100,Math.max(0,percent));
      Xfermode mode = paint.getXfermode();
      int alpha = paint.getAlpha();
      try
      {
        percent = percent*2.55;
        
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        paint.setColor(color);
        paint.setAlpha((int)percent);
        paint.setStyle(Paint.Style.FILL);
        getCanvas().drawRect(0,0,bitmap.getWidth(),bitmap.getHeight(),paint);
      }
      finally
      {
        paint.setXfermode(mode);
        paint.setAlpha(alpha);
      }
      return true;
    }

    return false;
  }
  
  @Override
  public boolean inverserCouleur()
  {
    if(graphics instanceof BitmapCanvas)
    {
      Bitmap bitmap = ((BitmapCanvas)graphics).bitmap;
      int w = bitmap.getWidth();
      int h = bitmap.getHeight();
      for (int x=0; x<w; x++) 
      {
        for (int y=0; y<h; ++y)
        {
          int color = bitmap.getPixel(x,y);
          // Inverts only the RGB bits and keeps the alpha. For example, 0x80102030 becomes
          // 0x80EFDFCF.
          int inv = (~color)&0x00FFFFFF;
          int a = (color>>24)&0xFF;
          bitmap.setPixel(x, y, inv|(a<<24));
        }
      }
      return true;
    }
    
    return false;
  }

  @Override
  public boolean isAntialiasing()
  {
    return paint.isAntiAlias();
  }
  
  @Override
  public boolean modifierContraste(int value)
  {
    if (!(graphics instanceof BitmapCanvas))
      return false;
    Bitmap bmp = ((BitmapCanvas)graphics).bitmap;
    int w = bmp.getWidth();
    int h = bmp.getHeight();
    // An empty bitmap or a value of 0 leaves the pixels unchanged, but the call still returns true
    // for any BitmapCanvas.
    if (w!=0 && h!=0)
    {
      if (value!=0)
      {
        value = Math.min(100,Math.max(-100,value));
        // value is clamped to ±100. A value of 50 gives a contrast of 1.5 and an offset of
        // (-0.75+0.5)*255 = -63.75.
        float contrast = (value / 100f) + 1f;
        float offset = (-.5f * contrast + .5f) * 255f;
        float[] colorTransform = {
            contrast, 0, 0, 0, offset, 0, 
            contrast, 0, 0, offset, 0, 0, 
            contrast, 0, offset, 0, 0, 0, 
            1, 0};
        ColorMatrix contrastMatrix = new ColorMatrix(colorTransform);
        // The bitmap is drawn onto itself through the colour filter. A local Paint is used so the
        // shared paint is not touched, and the bitmap must be mutable for the Canvas constructor
        // to accept it.
        Canvas gfx = new Canvas(bmp);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(contrastMatrix));
        gfx.drawBitmap(bmp, 0, 0, paint);
      }
    }

    return true;
  }
  
  @Override
  public boolean modifierLuminosite(int scale)
  {
    if (graphics instanceof BitmapCanvas)
    {
      if (scale!=0)
      {
        Bitmap bitmap = ((BitmapCanvas)graphics).bitmap;
        // Each unit of scale adds 2.5 to the R, G and B channels and leaves alpha alone, so scale
        // 40 adds 100.
        float offset = scale*2.5f;
        final ColorMatrix colorMatrix = new ColorMatrix(new float[] { 
            1, 0, 0, 0, offset, 
            0, 1, 0, 0, offset,
            0, 0, 1, 0, offset,
            0, 0, 0, 1, 0
        });
        Canvas gfx = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        gfx.drawBitmap(bitmap, 0, 0, paint);
      }
      return true;
    }
    
    return false;
  }

  @Override
  public boolean modifierSaturation(int offset)
  {
    if (graphics instanceof BitmapCanvas)
    {
      if (offset!=0)
      {
        Bitmap bitmap = ((BitmapCanvas)graphics).bitmap;
        ColorMatrix cm = new ColorMatrix();
        // Maps the offset to a saturation factor: -100 gives 0 (greyscale), 0 gives 1, and 50
        // gives 1.5.
        cm.setSaturation((100.0f+offset)/100.0f);
        Canvas gfx = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        gfx.drawBitmap(bitmap, 0, 0, paint);
      }
      return true;
    }
    
    return false;
  }

  @Override
  public boolean modifierTSL(int hOffset, int sOffset, int lOffset)
  {
    // When exactly one of the three offsets is non-zero, the call goes to the dedicated
    // matrix-based method. Any other mix runs the per-pixel loop below.
    if (lOffset!=0 && hOffset==0 && sOffset==0) 
    {
      return modifierLuminosite(lOffset);
    }
    else
    if (lOffset==0 && hOffset!=0 && sOffset==0)
    {
      return modifierTeinte(hOffset);
    }
    else
    if (lOffset==0 && hOffset==0 && sOffset!=0)
    {
      return modifierSaturation(sOffset);
    }

    if (graphics instanceof BitmapCanvas)
    {
      if (hOffset!=0 || sOffset!=0 || lOffset!=0)
      {
        Bitmap bmp = ((BitmapCanvas)graphics).bitmap;
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        if (w!=0 && h!=0)
        {
          // - first pixel
          int oldColor = bmp.getPixel(0,0);
          // The loop walks column by column and recomputes the adjusted colour only when a pixel
          // differs from the previous one. Runs of the same colour reuse one adjustHsl result.
          int newColor = ColorUtils.adjustHsl(oldColor, hOffset, sOffset, lOffset);
          for (int x=0; x<w; x++) 
          {
            for (int y=0; y<h; ++y)
            {
              int color = bmp.getPixel(x,y);
              if (color!=oldColor)
              {
                oldColor = color;
                newColor = ColorUtils.adjustHsl(color, hOffset, sOffset, lOffset);
              }
             
              bmp.setPixel(x, y, newColor);
            }
          }
        }
      }
      return true;
    }
    
    return false;
  }

  @Override
  public boolean modifierTeinte(int angle)
  {
    if (graphics instanceof BitmapCanvas)
    {
      if (angle!=0)
      {
        Bitmap bitmap = ((BitmapCanvas)graphics).bitmap;
        
        // angle normalized to [-180, 180] degrees, then converted to radians
        float degrees = angle;
        // The angle is wrapped into [-180, 180] before it is converted to radians. 270 gives
        // ceil(0.25)=1 and so -90, while 90 gives ceil(-0.25)=0 and stays 90.
        float radians = (degrees - (float)Math.ceil(degrees / 360f - 0.5f) * 360f) / 180f * (float)Math.PI;
        
        final ColorMatrix colorMatrix = new ColorMatrix();
        
        double radian = radians;
        float cosinus = (float) Math.cos(radian);
        float sinus = (float) Math.sin(radian);
        // These terms use the luminance weights 0.213, 0.715 and 0.072, so the rotation changes
        // hue while keeping brightness close to the same.
        float lumG = cosinus * -0.715f + 0.715f;
        float lumB = -0.072f * cosinus + 0.072f;
        float lumR = -0.213f * cosinus + 0.213f;
        
        // Rotate the hue
        final ColorMatrix hueRotate = new ColorMatrix(new float[] {
            sinus * -0.213f + (0.787f * cosinus + 0.213f), -0.715f * sinus + lumG, sinus * 0.928f + lumB, 0, 0,
            0.143f * sinus + lumR, 0.14f * sinus + (0.28500003f * cosinus + 0.715f), -0.283f * sinus + lumB, 0, 0,
            -0.787f * sinus + lumR, 0.715f * sinus + lumG, sinus * 0.072f + (cosinus * 0.928f + 0.072f), 0, 0,
            0.0f , 0.0f , 0.0f , 1 ,0.0f ,
            0f , 0f , 0f , 0, 1f
        });
        
        // Starting from an identity matrix, postConcat leaves the combined filter equal to the hue
        // rotation.
        colorMatrix.postConcat( hueRotate );
        Canvas gfx = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        gfx.drawBitmap(bitmap, 0.0f, 0.0f, paint);
      }
      return true;
    }
    
    return false;
  }

  @Override
  public void release()
  {
    // After release, paint and graphics are null, so no further draw call can be made on this
    // painter.
    if (defaultTrace!=null)
    {
      defaultTrace.release();
      defaultTrace = null;
    }
    paint = null;
    if (graphics!=null)
    {
      graphics.release();
      graphics = null;
    }
  }

  @Override
  public void setAntialiasing(boolean enabled)
  {
    paint.setAntiAlias(enabled);
  }
  
  public final void setDensityFactor(float density)
  {
    densityFactor = density;
  }
  
  @Override
  public void setGraphics(Releasable gfx)
  {
    // The previous wrapper is released before it is replaced, because the painter owns whichever
    // wrapper it holds.
    if (graphics!=null)
      graphics.release();
    graphics = (CanvasWrapper)gfx;
  }

  @Override
  public void setXorMode(boolean enabled)
  {
  }

  public int toPixels(double value)
  {
    // The result is truncated toward zero, so 10.7 at density 2 gives 21.
    return (int)(value*getDensityFactor());
  }

  /**
   * Contract shared by both fill strategies: c1 is the new colour and c2 is the second colour that
   * colorier passes in.
   */
  public static abstract class FillAlgorithm
  {
    public abstract void fill(Bitmap bitmap, int x, int y, int c1, int c2);
  }
  
  /**
   * Scanline flood fill. Each queued span is a row run that has already been filled, and its rows
   * above and below are scanned for unvisited matching pixels.
   */
  public static class FloodFill extends FillAlgorithm
  {
      // Horizontal run of filled pixels on one row
      public static class Span
      {
          /**
           * start and end are inclusive x bounds.
           */
          public final int start,end,row;

          public Span(int start, int end, int row)
          {
            this.start = start;
            this.end = end;
            this.row = row;
          }
      }

      /**
       * Row-major ARGB copy of the bitmap, indexed y*width+x. It is edited in memory and written
       * back in one setPixels call.
       */
      public int[] pixels = null;
      // The width and height of the image
      public int width = 0, height = 0;

      // Our queue of spans
      public Queue<Span> pending;
      
      // Visited pixels
      public boolean[] visited;
      
      // The color to fill
      public int fillColor = 0;

      // We want all pixels that match this color (within this tolerance)
      public int[] seedColor = { 0, 0, 0 };
      /**
       * Per-channel tolerance around the seed RGB. At all zeros only an exact RGB match counts,
       * and alpha is never compared.
       */
      public int[] seedMin = { 0, 0, 0 };
      /**
       * -1 means there is no stop colour. Any other value excludes pixels that equal it exactly.
       */
      public int targetColor = -1;

      @Override
      public  void fill(Bitmap bitmap, int x, int y, int c1, int c2) 
      {
        // Get the dimensions of the image
        width = bitmap.getWidth();
        height = bitmap.getHeight();

        // Save the fill color
        fillColor = c1;
        
        // Save the target color if any
        targetColor = c2;

        // Get the data from that image
        pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // Create a boolean array, its size is equal to the size of the image data
        visited = new boolean[pixels.length];
        
        // Create a new queue of spans
        pending = new LinkedList<Span>();

        // Pull out the seed colour from the image
        int i = pixels[y * width + x];
        seedColor[0] = (i >> 16) & 0x000000FF;
        seedColor[1] = (i >> 8) & 0x000000FF;
        seedColor[2] = i & 0x000000FF;

        // The seed run is filled and queued before the loop. Its own pixel is filled without a
        // colour test.
        pushSpan(x,y);

        // Keep going while there are spans in the queue
        while (pending.size() > 0) 
        {
          // Take the first span of the queue
          Span span = pending.remove();
          int row = span.row;
          int next_row = row+1;
          int prev_row = row-1;
          
          // offset and offset2 follow cx along the rows below and above the span. The row checks
          // keep the index from going off the top or bottom edge.
          int offset = next_row * width+span.start;
          int offset2 = prev_row * width+span.start;
          int cx = span.start;
          while (cx<=span.end)
          {
            // Once a pixel is pushed, its whole run is marked visited, so the following cx
            // positions inside that run do not queue it again.
            if (span.row > 0 && !visited[offset2] && matchesColor(offset2))
            {
              pushSpan(cx,prev_row);
            }

            if (span.row < height-1 && !visited[offset] && matchesColor(offset))
            {
              pushSpan(cx,next_row);
            }
            
            ++cx;
            ++offset;
            ++offset2;
          }
        }

        // Writing back requires a mutable bitmap.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
      }
      
      /** fills the run of matching pixels around (x, y) on row y and queues it as a span */ 
      public void pushSpan(int x, int y)
      {
        int offset = y * width+x;
        
        int x1 = x;
        while (true) 
        {
          pixels[offset] = fillColor; // Change the pixel color 
          visited[offset] = true; // Set the pixel's visited state to true  
          
          --x1;
          // visited is checked before the colour, because already-filled pixels may no longer
          // match and must not be revisited. For matches at x 3..7 with a seed at 5, the left scan
          // stops with x1=2.
          if (x1 < 0 || visited[offset-1] || !matchesColor(offset-1)) break; // If we're off the image, already visited, or not matching the seed color, then break out of the loop

          --offset;
        }

        offset = y*width+x; // Reset the offset to the current pixel
        
        int x2 = x;
        while (true)
        {
          pixels[offset] = fillColor; // Change the pixel color 
          visited[offset] = true; // Set the pixel's visited state to true  
          
          ++x2; 
          if (x2 >= width || visited[offset+1] || !matchesColor(offset+1)) break; // If we're off the image, already visited, or not matching the seed color, then break out of the loop
          
          ++offset;
        }
        
        // Create a Span instance with the current row and start and end x values
        Span span = new Span(x1+1,x2-1,y);
        pending.offer(span); // Place the Span object in the queue   
      }

      /** get pixels at offset to compare with color seed */
      public final boolean matchesColor(final int offset) 
      {
        int color = pixels[offset];
        int r = (color >>> 16) & 0xFF;
        int g = (color >>> 8) & 0xFF;
        int b = color & 0xFF;

        // With seed (100,50,0) and a tolerance of 2, red must fall in 98..102, green in 48..52 and
        // blue in 0..2.
        return r >= (seedColor[0]-seedMin[0])
            && r <= (seedColor[0]+seedMin[0])
            && g >= (seedColor[1]-seedMin[1])
            && g <= (seedColor[1]+seedMin[1])
            && b >= (seedColor[2]-seedMin[2])
            && b <= (seedColor[2]+seedMin[2])
            && (targetColor==-1 || (targetColor!=-1 && color!=targetColor)); // Check the color is within an approximate range
      }
  }
  
  /**
   * Fills the area connected to (x, y) that exactly matches the seed's full ARGB value, reading
   * and writing the bitmap pixel by pixel. c2 is not read.
   */
  public static class ReplaceColorFill extends FillAlgorithm
  {
    @Override
    public void fill(Bitmap bitmap, int x, int y, int c1, int c2)
    {
      int col = bitmap.getPixel(x, y);
      // If the seed already has the new colour, nothing is done. Otherwise filled pixels could
      // match again and be queued without end.
      if (col!=c1)
      {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        
        Deques.LongDeque q = new Deques.LongDeque(1000);
        // x goes in the high 32 bits and y in the low 32, so (3,5) packs to 0x0000000300000005.
        q.addLast(((long)x)<<32|((long)y)&0xFFFFFFFFL);
        while (q.size()>0)
        {
          long n = q.removeFirst();
          
          x = (int)(n>>32);
          y = (int)(n&0xFFFFFFFFL);
          
          // A queued point may have been filled by another run in the meantime, so it is checked
          // again before its row is scanned.
          if (bitmap.getPixel(x,y)!=col)
            continue; // skip node

          // The left scan starts at x itself and the right scan at x+1, so the seed pixel is
          // handled only once.
          int x1 = x+1;
          while (x>=0 && bitmap.getPixel(x,y)==col)
          {
            bitmap.setPixel(x,y,c1);
            
            // Each filled pixel queues its matching neighbours above and below. A pixel may be
            // queued several times, and the re-check at dequeue drops the extra entries.
            if (y>0 && bitmap.getPixel(x,y-1)==col) 
              q.addLast(((long)x<<32)|(y-1)&0xFFFFFFFFL);
            if (y<h-1 && bitmap.getPixel(x, y+1)==col) 
              q.addLast(((long)x<<32)|(y+1)&0xFFFFFFFFL);
    
            x--;
          }
          while (x1<w && bitmap.getPixel(x1,y)==col)
          {
            bitmap.setPixel(x1,y,c1);
            
            if (y>0 && bitmap.getPixel(x1,y-1)==col) 
              q.addLast(((long)x1<<32)|(y-1)&0xFFFFFFFFL);
            if (y<h-1 && bitmap.getPixel(x1,y+1)==col) 
              q.addLast(((long)x1<<32)|(y+1)&0xFFFFFFFFL);
    
            x1++;
          }
        }
      }
    }
  }

  /**
   * Inner, not static, so subclasses write into the enclosing painter's paint. An opacity of -1
   * means no override.
   */
  public abstract class AbstractFill implements FillStyle
  {
    public int opacity = -1;
    
    @Override
    public int getOpacity()
    {
      return opacity;
    }
    
    @Override
    public FillStyle getClone()
    {
      FillStyle dupe = null;
      try
      {
        // On CloneNotSupportedException the error is logged and the same instance is returned.
        dupe = (FillStyle)super.clone();
      }
      catch(CloneNotSupportedException e)
      {
        Logger.logException(e);
        dupe = this;
      }
      return dupe;
    }

    @Override
    public void setOpacite(int opacity)
    {
      // -1 is kept as is, and other values are clamped to 0..255, so 300 becomes 255 and -5
      // becomes 0.
      this.opacity = opacity==-1 ? opacity : Math.min(Math.max(0,opacity),255);
    }
  };

  /**
   * Linear gradient shader that also serves as a fill style. isSolid() is always false, so it
   * always passes the fill check.
   */
  public class GradientFill extends LinearGradient implements FillStyle
  {
    public int opacity = -1;

    public GradientFill(float startX, float startY, float width, float height, int startColor, int middleColor, Shader.TileMode mode)
    {
      // The third and fourth arguments are passed to LinearGradient as the end point.
      super(startX, startY, width, height, startColor, middleColor, mode);
    }

    @Override
    public void apply()
    {
      paint.setShader(this);

      // The alpha is set after the shader, and it lowers the gradient's overall opacity.
      if (opacity!=-1)
        paint.setAlpha(opacity);
    }

    @Override
    public int getOpacity()
    {
      return opacity;
    }

    @Override
    public boolean isSolid()
    {
      return false;
    }

    @Override
    public FillStyle getClone()
    {
      FillStyle dupe = null;
      try
      {
        dupe = (FillStyle)super.clone();
      }
      catch(CloneNotSupportedException e)
      {
        Logger.logException(e);
        dupe = this;
      }
      return dupe;
    }

    @Override
    public void release()
    {

    }

    @Override
    public void setOpacite(int value)
    {
      opacity = value==-1 ? value : Math.min(Math.max(0,value),255);
    }
  }
  
  public class SolidFill extends AbstractFill implements GradientFillStyle
  {
    public int color;
    
    public SolidFill(int color)
    {
      this.color = color;
    }

    /**
     * Opacity is stored as given here. Only setOpacite clamps it.
     */
    public SolidFill(int color, int opacity)
    {
      this.color = color;
      this.opacity = opacity;
    }

    @Override
    public void apply() 
    {
      // setAlpha after setColor overrides the colour's own alpha when an opacity is set. The
      // shader is cleared so the plain colour shows through.
      paint.setColor(color);
      
      if (opacity!=-1)
        paint.setAlpha(opacity);
      
      paint.setShader(null);
    }

    @Override
    public boolean isSolid() 
    {
      // True means the fill would be invisible. isStyleApplicable uses this to skip the fill pass.
      return ColorUtils.alpha(color)==0 || opacity==0;
    }

    @Override
    public int getLevel()
    {
      return color;
    }

    @Override
    public void release()
    {
    }

  };
  
  /**
   * Paints with a hatch shader from HatchFactory. isSolid() is false, so it always passes the fill
   * check.
   */
  public class HatchFill extends AbstractFill
  {
    public HatchShader shader;
    
    public HatchFill(HatchShader hatch)
    {
      shader = hatch;
    }
    
    @Override
    public void apply()
    {
      paint.setShader(shader);
      
      if (opacity!=-1)
        paint.setAlpha(opacity);
    }
    
    @Override
    public boolean isSolid()
    {
      return false;
    }
    
    @Override
    public void release()
    {
      // Release only drops the reference to the shader.
      if (shader!=null)
        shader = null;
    }
  }
  
  /**
   * Base for stroke styles with an optional opacity in 0..255, where -1 means no override. Being
   * inner, it writes into the enclosing paint.
   */
  public abstract class AbstractTrace implements StrokeStyle 
  {
    public int opacity = -1;
    
    @Override
    public int getOpacity()
    {
      return opacity;
    }
    
    @Override
    public StrokeStyle getClone()
    {
      StrokeStyle dupe = null;
      try
      {
        // On failure the error is logged and the same instance is returned.
        dupe = (StrokeStyle)super.clone();
      }
      catch(CloneNotSupportedException e)
      {
        Logger.logException(e);
        dupe = this;
      }
      return dupe;
    }
    
    @Override
    public void setOpacite(int opacity)
    {
      this.opacity = opacity==-1 ? opacity : Math.min(Math.max(0,opacity),255);
    }
  }

  /**
   * Stroke description with width, cap, join, miter and an optional dash effect. The dash lengths
   * are converted to pixels with the painter's density at construction time.
   */
  public class StrokeTrace extends AbstractTrace
  {
    public double width = 1;
    public LineCap cap = LineCap.ROUNDED;
    public DashStyle style = DashStyle.CONTINUOUS;
    public LineJoin join = LineJoin.MITER;
    public float miter = 10f;
    
    public PathEffect pathEffect = null;
    
    public StrokeTrace(double width)
    {
      this.width = width;
    }
    
    public StrokeTrace(double width, LineCap cap, LineJoin join, float miter, DashStyle style)
    {
      this.width = width;
      this.cap = cap;
      this.join = join;
      this.miter = miter;
      this.style = style;
      switch (style)
      {
        case DASH_AND_DOT:
        {
          // Intervals alternate between on and off lengths. At density 1 this is 3 on and 3 off,
          // and at density 2 it is 6 and 6.
          int v1 = toPixels(3);
          float[] array = { v1, v1 };
          pathEffect = new DashPathEffect(array,0);
          break;
        }
        case DASH_AND_DOUBLE_DOT: // __..__..
        {
          float[] array = { toPixels(9), toPixels(3), toPixels(3), toPixels(3), toPixels(3), toPixels(3)  };
          pathEffect = new DashPathEffect(array,0);
          break;
        }
        case DOT_AND_DASH: // .__.__.
        {
          float[] array = { toPixels(9), toPixels(6), toPixels(3), toPixels(6) };
          pathEffect = new DashPathEffect(array,0);
          break;
        }
        case DASH: // __ __ __
        {
          // At density 1 this draws 18 px dashes separated by 6 px gaps.
          float[] array = { toPixels(18), toPixels(6) };
          pathEffect = new DashPathEffect(array,0);
          break;
        }
        case DOTTED: // . . . .
        {
          float[] array = { toPixels(3), toPixels(6) };
          pathEffect = new DashPathEffect(array,0);
          break;
        }
        case INVISIBLE:
        case CONTINUOUS:
          break;
        default:
        {
          // Unsupported dash styles only log a warning and draw as a continuous line.
          Logger.warning("Non support\u00e9.");
          break;
        }
      }
    }
    
    @Override
    public void apply() 
    {
      // Any other cap falls back to SQUARE and any other join to MITER.
      switch (cap)
      {
        case BUTT:
          paint.setStrokeCap(Paint.Cap.BUTT);
          break;
        case ROUNDED:
          paint.setStrokeCap(Paint.Cap.ROUND);
          break;
        default:
          paint.setStrokeCap(Paint.Cap.SQUARE);
          break;
      }
      switch (join)
      {
        case BEVEL:
          paint.setStrokeJoin(Paint.Join.BEVEL);
          break;
        case ROUND:
          paint.setStrokeJoin(Paint.Join.ROUND);
          break;
        default:
          paint.setStrokeJoin(Paint.Join.MITER);
          break;
      }
      
      double width = this.width;
      // Widths of 1 or less become 0, which Android draws as a one-pixel hairline. Width 2 at
      // density 2 becomes 4 px.
      if (width<=1)
        width = 0;
      
      paint.setStrokeWidth(toPixels(width));
      paint.setStrokeMiter(miter);
      
      paint.setPathEffect(pathEffect);
      // Clears any fill shader so the stroke uses the plain paint colour.
      paint.setShader(null);

      if (opacity!=-1)
        paint.setAlpha(opacity);
    }

    @Override
    public LineCap getCap() {
      return cap;
    }

    @Override
    public DashStyle getDash() {
      return style;
    }

    @Override
    public LineJoin getJoin() {
      return join;
    }

    @Override
    public double getMiterLimit()
    {
      // Returns the stroke width, not the miter. isStyleApplicable relies on this to reject
      // zero-width traces.
      return width;
    }

    @Override
    public void release()
    {
      pathEffect = null;
    }
  }
}
