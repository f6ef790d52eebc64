/*
 * Draws a chart onto an Android Canvas from a ChartModel and its ChartSettings. draw resets the
 * plot area from the view size, then drawTitle and drawLegend each take their band out of it
 * before a subclass's drawSeries fills what is left. drawTooltip finds the point at a position
 * through findPoint and builds its text with buildTooltipText and formatTooltipLine. It then
 * either paints a boxed tooltip itself or lays out and draws an internal window created through
 * the settings' data source. The TextPaint, plotArea and the hover and tooltip-window state are
 * shared by every drawing method, so each method sets the paint style and colour it needs;
 * drawPoints, addPointShape, strokeAndFillPath and applyLineStyle are helpers for marking points
 * and styling lines.
 */
package app.chart;

import fr.pcsoft.wdjava.ui.utils.DrawableUtils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.view.View;

import chart.ChartType;
import chart.ChartUtils;
import app.color.ColorValue;
import app.color.ColorUtils;
import app.config.ConfigConstants;
import app.config.ValueConverter;
import app.datefield.NumericMask;
import app.scheduling.ChartConstants;
import font.StaticFont;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.ui.champs.WDChampWL;
import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;
import fr.pcsoft.wdjava.ui.style.degrade.WDDegradeFactory;
import logging.Logger;
import app.message.MessageBundles;
import app.ui.InternalWindowLoader;
import app.util.Deques;
import app.util.StringUtils;

public abstract class AbstractChartRenderer implements ChartConstants,ChartRenderer
{
  public enum LineStyle {
    NONE,
    CONTINUOUS,
    DASH,
    DOT,
    MIXED;

    /**
     * Adds 1 to the code when tension is set, so code 1 with tension gives 2 and DASH; a sum
     * outside 0..4 is logged as a failure and falls back to CONTINUOUS.
     */
    public static final LineStyle fromCode(int style,boolean tension) {
      switch(style+(tension?1:0)) {
      case 0:
        return NONE;
      case 1:
        return CONTINUOUS;
      case 2:
        return DASH;
      case 3:
        return DOT;
      case 4:
        return MIXED;
      default:
        Logger.fail("Style de trait non supporté.");
        break;
      }

      return CONTINUOUS;
    }
  }

  public enum PointStyle {
    NONE,
    CIRCLE,
    DIAMOND,
    TRIANGLE,
    SQUARE,
    CROSS;

    /**
     * The codes are shifted against the constants: 0 gives CIRCLE and 4 gives CROSS. -1 gives NONE
     * without logging, and any other code logs a failure and gives NONE.
     */
    public static final PointStyle fromCode(int style) {
      switch(style) {
      case 0:
        return CIRCLE;
      case 1:
        return DIAMOND;
      case 2:
        return TRIANGLE;
      case 3:
        return SQUARE;
      case 4:
        return CROSS;
      case -1:
        break;
      default:
        Logger.fail("Style de point non supporté.");
        break;
      }

      return NONE;
    }
  }

  /**
   * paint, plotArea, scale and the hover indexes are set by the instance initializer, which runs
   * before this body.
   */
  public AbstractChartRenderer(ChartModel model) {
    this.model=model;
    this.tooltipWindow=null;
  }

  /**
   * Drops the paint, model and plot area and unloads any tooltip window; draw and the tooltip
   * methods dereference these fields, so none of them may run after this.
   */
  public void release() {
    paint=null;
    model=null;
    plotArea=null;

    closeTooltipWindow();
  }

  /**
   * Resetting both indexes to -1 means no point is hovered, and closing the window makes the next
   * drawTooltip create a fresh one.
   */
  public void clearHover() {
    hoverSeries=-1;
    hoverPoint=-1;

    closeTooltipWindow();
  }

  public final ChartModel getModel() {
    return model;
  }

  public final Paint getPaint() {
    return paint;
  }

  public fr.pcsoft.wdjava.ui.utils.geometry.Rect getPlotArea() {
    return plotArea;
  }

  public final float getScale() {
    return scale;
  }

  public void draw(Canvas canvas,int width,int height) {
    Paint paint=this.paint;
    // reset clears whatever shader, path effect or alpha the previous frame left on the shared
    // paint.
    paint.reset();

    // plotArea is rebuilt on every draw because drawTitle and then drawLegend shrink or move it,
    // and the series are drawn into what those two steps leave; the order of the three calls below
    // matters.
    ChartSettings settings=model.config;

    // Zone du graphe (sans tenir compte du titre et de la légende)
    plotArea.set(PLOT_MARGIN,PLOT_MARGIN,width-PLOT_MARGIN*2,height-PLOT_MARGIN*2);

    paint.setAntiAlias(settings.isBit18());

    // Dessin du titre du graphe
    drawTitle(canvas,settings);

    // Dessin de la légende
    drawLegend(canvas,settings);

    // With no series in the model the title and legend steps still run, but drawSeries is skipped.
    if(model.getSeriesCount()>0) {
      drawSeries(canvas,settings);
    }
  }

  /**
   * Subclasses supply the series count, names and colours that the legend and tooltip use, and
   * draw the series into plotArea once title and legend have taken their space.
   */
  public abstract int getSeriesCount();
  public abstract String getSeriesName(int index);
  public abstract ColorValue getSeriesColor(int index);
  public abstract void drawSeries(Canvas canvas,ChartSettings settings);

  public void drawTooltip(Canvas canvas,int mode,int flags,ChartSettings settings) {
    // Nothing is shown unless that settings bit is set; the two int arguments are both the
    // position handed to findPoint and the tooltip's starting left and top.
    if(settings.isBit38()) {
      app.scheduling.ChartConstants.CrosshairMode crosshairMode=getCrosshairMode(settings);

      boolean bySeries=crosshairMode==app.scheduling.ChartConstants.CrosshairMode.SIMPLE;

      // findPoint packs two ints in a long: the low 32 bits (hound) are used as the series index
      // and the high 32 bits (y) as the point index. A negative half means no point, and the
      // method returns without drawing; under the SIMPLE crosshair mode the search is by series.
      long p=findPoint(mode,flags,bySeries);
      int hound=(int)p;
      int y=(int)(p>>32);
      if(hound<0||y<0) {
        return;
      }

      // Moving to another point closes the window built for the previous one, so a window never
      // shows another point's values.
      if(hoverSeries!=hound||hoverPoint!=y) {
        closeTooltipWindow();

        hoverSeries=hound;
        hoverPoint=y;
      }

      String tooltipText=buildTooltipText(y,hound,settings);
      if(!StringUtils.isEmpty(tooltipText)) {
        if(tooltipArea==null) {
          tooltipArea=new fr.pcsoft.wdjava.ui.utils.geometry.Rect();
        }

        WDFenetreInterne tooltipWindow=this.tooltipWindow;
        // The window is created once per hovered point, with the 1-based series and point indexes,
        // the value and the text. If creation fails, settings.dataSource is cleared so no later
        // hover retries, and the text is rebuilt because buildTooltipText adds series markers only
        // when there is no data source.
        if(tooltipWindow==null) {
          ChartWindowHost sourceWindow=settings.dataSource;
          if(sourceWindow!=null) {
            double value=model.getSeries(hound,false).getValueAt(y);
            tooltipWindow=sourceWindow.createWindow(new WDChampWL(sourceWindow.getChamp()),WDCallback.fromInt(ValueConverter.toOneBased(hound)),WDCallback.fromInt(ValueConverter.toOneBased(y)),WDCallback.fromDouble(value),WDCallback.fromString(tooltipText));
            Logger.checkNotNull(tooltipWindow,"Echec du chargement de la fenêtre interne pour la bulle d'aide du graphe.");
            if(tooltipWindow==null) {
              settings.dataSource=null;
              tooltipText=buildTooltipText(y,hound,settings);
            }
            else {
              this.tooltipWindow=tooltipWindow;
            }
          }
        }

        String[] lines=null;
        int lineCount=0;
        int y0=0;
        int lineHeight=0;
        // The area starts at the given position and is then sized either from the text or from the
        // window's own width and height properties.
        tooltipArea.left=mode;
        tooltipArea.top=flags;
        if(tooltipWindow==null) {
          paint.setStrokeWidth(1.0f);
          paint.setStyle(Paint.Style.FILL);
          ((StaticFont)settings.getTooltipFont()).applyTo(paint);

          int width=0;
          lines=StringUtils.splitLines(tooltipText);
          lineCount=lines.length;
          // Only non-empty lines count: y0 counts them and width keeps the widest, matching the
          // drawing loop, which skips empty lines too.
          for(String line:lines) {
            if(line.length()>0) {
              int lineWidth=(int)paint.measureText(line);
              if(lineWidth>width) {
                width=lineWidth;
              }
              y0++;
            }
          }

          int padding=TOOLTIP_PADDING*2;
          lineHeight=ChartUtils.textHeight(paint);
          // The height is the padding plus one lineHeight per counted line plus an TOOLTIP_PADDING gap between
          // lines. For example, 3 lines with TOOLTIP_PADDING=4 and lineHeight=16 give 8+2*4+3*16 = 64.
          tooltipArea.setSize(padding+width,padding+(y0-1)*TOOLTIP_PADDING+y0*lineHeight);
        }
        else {
          tooltipArea.setSize(tooltipWindow.getProp(EWDPropriete.PROP_LARGEUR).getInt(),tooltipWindow.getProp(EWDPropriete.PROP_HAUTEUR).getInt());
        }

        // The tooltip is drawn only when highlight accepts it; the area is then pushed back inside
        // plotArea, with top and left checked before bottom and right. For example, with
        // plotArea.right 300 and an area at left 250 that is 80 wide, right is 330, so the area
        // moves to left 220.
        if(highlight(tooltipArea,y,hound,settings)) {
          int x=tooltipArea.left;
          int actualX=x;
          int actualY=tooltipArea.top;
          if(actualY<plotArea.top) {
            actualY=plotArea.top;
          }
          else if(tooltipArea.bottom>plotArea.bottom) {
            actualY=plotArea.bottom-tooltipArea.height();
          }
          if(tooltipArea.left<plotArea.left) {
            actualX=plotArea.left;
          }
          else if(tooltipArea.right>plotArea.right) {
            actualX=plotArea.right-tooltipArea.width();
          }
          tooltipArea.moveTo(actualX,actualY,true);

          onDrawTooltip(canvas,hound,y,settings);

          // The painted tooltip is a white box at alpha 191 with a border in the series colour,
          // then its lines from top to bottom, each lineHeight plus TOOLTIP_PADDING below the
          // last.
          if(tooltipWindow==null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            paint.setAlpha(191);
            canvas.drawRect(tooltipArea.left,tooltipArea.top,tooltipArea.right,tooltipArea.bottom,paint);

            paint.setStrokeWidth(ChartConstants.STROKE_WIDTH);
            paint.setStyle(Paint.Style.STROKE);
            // SeriesRenderer colours the border by point index, and the other renderers colour it
            // by series index.
            paint.setColor(getSeriesColor(this instanceof SeriesRenderer?y:hound).getArgb());
            paint.setAlpha(255);
            canvas.drawRect(tooltipArea.left,tooltipArea.top,tooltipArea.right,tooltipArea.bottom,paint);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);

            int startX=tooltipArea.left+TOOLTIP_PADDING;
            actualY=tooltipArea.top+TOOLTIP_PADDING;
            for(int index=0;index<lineCount;index++) {
              String line=lines[index];
              if(line.length()>0) {
                actualX=startX;
                String prefix=ConfigConstants.controlCharString;
                // A line made of the marker, a series index, a second marker and text gets a
                // bullet of bulletRadius in that series' colour, or in the point's own fill colour
                // when it has one. Its text is shifted right by the bullet's diameter plus
                // TOOLTIP_PADDING; the index is read between position 1 and the second marker.
                if(line.startsWith(prefix)) {
                  int prefixIndex=line.indexOf(prefix,1);
                  if(prefixIndex>0) {
                    int seriesIndex=ValueConverter.parseIntLoose(line.substring(1,prefixIndex));
                    int color=getSeriesColor(seriesIndex).getArgb();
                    ColorValue fillColor=model.getSeries(seriesIndex,false).getPointFillColor(y);
                    if(fillColor!=null) {
                      color=fillColor.getArgb();
                    }
                    paint.setColor(color);
                    int pointSize=ChartConstants.bulletRadius;
                    canvas.drawCircle(actualX+pointSize,actualY+lineHeight/2,pointSize,paint);

                    actualX+=pointSize*2+TOOLTIP_PADDING;
                    line=line.substring(prefixIndex+1);
                  }
                }
                paint.setColor(Color.BLACK);
                DrawableUtils.drawText(canvas,line,actualX,actualY,Paint.Align.LEFT,paint);
                actualY+=lineHeight+TOOLTIP_PADDING;
              }
            }
          }
          else {
            // The window's view is laid out at the tooltip's size and drawn on a canvas translated
            // to the area's corner; save and restore keep that translation from reaching later
            // drawing.
            canvas.save();
            canvas.translate(tooltipArea.left,tooltipArea.top);
            View view=tooltipWindow.getVue();
            view.layout(0,0,tooltipArea.width(),tooltipArea.height());
            view.requestLayout();
            tooltipWindow.getVue().draw(canvas);

            canvas.restore();
          }
        }
      }
    }
  }

  /**
   * Called once the tooltip's place is fixed and before the tooltip itself is drawn, so a subclass
   * can draw beneath it; it does nothing here.
   */
  public void onDrawTooltip(Canvas canvas,int series,int index,ChartSettings settings) {}

  /**
   * Returns 0 when no point is found or its series is missing. With x set, only scatter series
   * answer, and their value comes from the next series, hound+1; otherwise the found series' value
   * at the point is returned.
   */
  public double getSeriesValue(int mode,int flags,boolean x) {
    long p=findPoint(mode,flags,true);
    int hound=(int)p;
    int y=(int)(p>>32);

    if(hound<0||y<0) {
      return 0;
    }

    WDChartSeries series=model.getSeries(hound,false);
    if(series==null) return 0;

    if(x) {
      if(series.getChartType()!=ChartType.SCATTER) {
        return 0;
      }

      series=model.getSeries(hound+1,false);
      if(series==null) {
        return 0;
      }
    }

    return series.getValueAt(y);
  }

  /**
   * True only for PictogramSeriesRenderer; drawLegend then lists the series from last to first.
   */
  public boolean isLine() {
    return this instanceof PictogramSeriesRenderer;
  }

  public app.scheduling.ChartConstants.CrosshairMode getCrosshairMode(ChartSettings settings) {
    app.scheduling.ChartConstants.CrosshairMode crosshairMode=settings.crosshairMode;
    // Un nuage de points n'a qu'un seul réticule
    if(crosshairMode==app.scheduling.ChartConstants.CrosshairMode.MULTIPLE_CROSSHAIRS&&settings.chartType==ChartType.SCATTER) {
      return app.scheduling.ChartConstants.CrosshairMode.CROSSHAIRS;
    }
    return crosshairMode;
  }

  /**
   * Unloads the window from its parent window and clears the field, so a later hover builds a new
   * one.
   */
  private void closeTooltipWindow() {
    WDFenetreInterne tooltipWindow=this.tooltipWindow;
    if(tooltipWindow!=null) {
      InternalWindowLoader.unload(tooltipWindow,(WDFenetre)tooltipWindow.getFenetreParente());
      this.tooltipWindow=null;
    }
  }

  public final void setScale(float scale) {
    this.scale=scale;
  }

  public final void drawTitle(Canvas canvas,ChartSettings settings) {
    // A zero flag value means no title, and an empty title draws nothing either.
    int flags=settings.getLineFlags();
    if(flags!=0) {
      String title=settings.title;
      if(!StringUtils.isEmpty(title)) {
        TextPaint paint=this.paint;
        paint.setColor(settings.getTitleColor().getArgb());
        paint.setStrokeWidth(1.0f);
        paint.setStyle(Paint.Style.FILL);
        ((StaticFont)settings.getTitleFont()).applyTo(paint);

        int posX;
        int posY;
        // With that flag the title is centred on the settings' lineStyle rectangle and plotArea is
        // left as is. With 256 it is drawn at the plot's top and the plot moves down by the text
        // height plus TITLE_SPACING; otherwise it is drawn at the bottom and the plot loses that
        // height.
        if(flags==1024) {
          fr.pcsoft.wdjava.ui.utils.geometry.Rect lineStyle=settings.lineStyle;
          if(lineStyle!=null) {
            posX=lineStyle.centerX();
            posY=lineStyle.top;
            DrawableUtils.drawText(canvas,title,posX,posY,Paint.Align.CENTER,paint);
          }
        }
        else {
          int textHeight=ChartUtils.textHeight(paint);
          if(flags==256) {
            // x = centre du graphique
            posX=plotArea.centerX();
            posY=plotArea.top;
            DrawableUtils.drawText(canvas,title,posX,posY,Paint.Align.CENTER,paint);

            int gap=textHeight+TITLE_SPACING;
            plotArea.moveTo(plotArea.left,plotArea.top+gap,false);
          }
          else {
            // x = centre du graphique
            posX=plotArea.centerX();
            posY=plotArea.bottom-textHeight;
            DrawableUtils.drawText(canvas,title,posX,posY,Paint.Align.CENTER,paint);

            plotArea.setSize(plotArea.width(),plotArea.height()-textHeight-TITLE_SPACING);
          }
        }
      }
    }
  }

  public final void drawLegend(Canvas canvas,ChartSettings settings) {
    // A zero position means no legend, and so does a renderer with no series.
    int position=settings.getFlagsMask5();
    if(position!=0) {
      int seriesCount=getSeriesCount();
      if(seriesCount>0) {
        TextPaint paint=this.paint;

        paint.setStrokeWidth(1.0f);
        paint.setStyle(Paint.Style.FILL);
        ((StaticFont)settings.getLegendFont()).applyTo(paint);

        int fontHeight=ChartUtils.textHeight(paint);
        int boxPadding=LEGEND_PADDING*2;
        // itemMargin covers the box's padding and spacing on both sides, and both running totals
        // start from it. For example, with LEGEND_PADDING 2, LEGEND_SPACING 4 and a 12-pixel font,
        // itemMargin is 12 and three series give a column height of 12+12+16+16 = 56.
        int itemMargin=boxPadding+LEGEND_SPACING*2;
        int maxTextWidth=0;
        int totalHeight=itemMargin;
        int totalWidth=itemMargin;
        int[] textWidths=new int[seriesCount];
        String[] names=new String[seriesCount];

        int scatterSeriesCount=model.countOfType(ChartType.SCATTER);
        boolean simpleMode=isLine();
        // Both legend loops walk the series in the same direction, so textWidths and names, filled
        // by loop index, line up with the drawing pass.
        int seriesIndex=simpleMode?seriesCount-1:0;
        for(int effectiveIndex;simpleMode?seriesIndex>=0:seriesIndex<seriesCount;seriesIndex+=simpleMode?-1:1) {
          // For a scatter series the index passed to getSeriesName and getSeriesColor is doubled,
          // so series 3 reads index 6. An empty name falls back to the #SERIE message numbered
          // from that index plus one.
          if(scatterSeriesCount>0&&model.getSeries(seriesIndex,false).getChartType()==ChartType.SCATTER) {
            effectiveIndex=seriesIndex*2;
          }
          else {
            effectiveIndex=seriesIndex;
          }

          String legendText=getSeriesName(effectiveIndex);
          if(StringUtils.isEmpty(legendText)) {
            legendText=MessageBundles.getUiMessage("#SERIE",String.valueOf(effectiveIndex+1));
          }

          int textWidth=(int)Math.ceil(paint.measureText(legendText));
          if(textWidth>maxTextWidth) {
            maxTextWidth=textWidth;
          }

          textWidths[seriesIndex]=textWidth;

          // Each item needs a swatch of width LEGEND_SWATCH_WIDTH, its text and LEGEND_SPACING spacing: one LEGEND_SPACING for the first
          // item, two for each later one.
          totalWidth+=LEGEND_SWATCH_WIDTH+textWidth+LEGEND_SPACING*(seriesIndex>0?2:1);
          totalHeight+=fontHeight+LEGEND_SPACING*(seriesIndex>0?1:0);

          names[seriesIndex]=legendText;
        }

        // singleColumnWidth is the box width when items are stacked, sized for the widest text;
        // singleRowHeight is the box height when all items sit in one row.
        int singleColumnWidth=itemMargin+LEGEND_SWATCH_WIDTH+LEGEND_SPACING+maxTextWidth;
        int singleRowHeight=itemMargin+fontHeight;

        boolean legendAtTop;
        // When legendAtTop is set, the items are laid out in one row. Top and bottom legends use a
        // row when its full width fits the plot, position 16 reads a settings bit, and side
        // legends switch to a row only when the column would be taller than the plot.
        if(position==4 || position==8) {
          legendAtTop=totalWidth<=plotArea.width();
        }
        else
        if(position==16) {
          legendAtTop=settings.isBit5();
        }
        else {
          legendAtTop=totalHeight>plotArea.height();
        }

        int legendX;
        int legendY;
        // Position 16 places the box at the settings' markerStyle rectangle. Its size is computed
        // as for the other positions when that bit is set, and otherwise taken from the rectangle.
        if(position==16) {
          fr.pcsoft.wdjava.ui.utils.geometry.Rect markerStyle=settings.markerStyle;
          legendX=markerStyle.left;
          legendY=markerStyle.top;
          if(settings.isBit6()) {
            if(!legendAtTop) {
              totalWidth=singleColumnWidth;
            }
            if(legendAtTop) {
              totalHeight=singleRowHeight;
            }
          }
          else {
            totalWidth=markerStyle.width();
            totalHeight=markerStyle.height();
          }
        }
        else {
          if(!legendAtTop) {
            totalWidth=singleColumnWidth;
          }
          if(legendAtTop) {
            totalHeight=singleRowHeight;
          }

          // Each side position takes the legend's band out of plotArea so the series are drawn
          // beside it; side legends are centred vertically and top and bottom ones horizontally.
          // For example, a 56-high legend beside a plot 300 high starting at top 10 gets y =
          // (300-56)/2+10 = 132. Math.max keeps an oversized legend at the plot's edge.
          switch(position) {
          case 2:
            legendX=plotArea.right-totalWidth;
            legendY=Math.max(0,(plotArea.height()-totalHeight)/2)+plotArea.top;
            plotArea.setSize(plotArea.width()-totalWidth,plotArea.height());
            break;

          case 1:
            legendX=plotArea.left;
            legendY=Math.max(0,(plotArea.height()-totalHeight)/2)+plotArea.top;
            plotArea.moveTo(plotArea.left+totalWidth,plotArea.top,false);
            break;

          case 4:
            legendX=Math.max(0,(plotArea.width()-totalWidth)/2)+plotArea.left;
            legendY=plotArea.top;
            plotArea.moveTo(plotArea.left,plotArea.top+totalHeight,false);
            break;

          case 8:
            legendX=Math.max(0,(plotArea.width()-totalWidth)/2)+plotArea.left;
            legendY=plotArea.bottom-totalHeight;
            plotArea.setSize(plotArea.width(),plotArea.height()-totalHeight);
            break;

          default:
            legendX=0;
            legendY=0;
            break;
          }
        }

        // The box is inset by LEGEND_PADDING on every side, which removes 2*LEGEND_PADDING from each dimension.
        legendX+=LEGEND_PADDING;
        legendY+=LEGEND_PADDING;

        totalWidth-=LEGEND_PADDING*2;
        totalHeight-=LEGEND_PADDING*2;

        int textOffset=LEGEND_SPACING;

        ColorValue borderColor=settings.getLegendColor();
        ColorValue backgroundColor=settings.getBackgroundColor();
        // Background and border are each drawn only when their colour is not fully transparent;
        // that settings bit rounds the corners of both with CORNER_RADIUS.
        if(ColorUtils.alpha(backgroundColor.getArgb())>0) {
          paint.setColor(backgroundColor.getArgb());
          paint.setStyle(Paint.Style.FILL);
          if(settings.isBit7()) {
            canvas.drawRoundRect(new RectF(legendX,legendY,legendX+totalWidth,legendY+totalHeight),ChartConstants.CORNER_RADIUS,ChartConstants.CORNER_RADIUS,paint);
          }
          else {
            canvas.drawRect(legendX,legendY,legendX+totalWidth,legendY+totalHeight,paint);
          }
        }

        if(ColorUtils.alpha(borderColor.getArgb())>0) {
          paint.setColor(borderColor.getArgb());
          paint.setStyle(Paint.Style.STROKE);
          paint.setStrokeWidth(1.0f);
          if(settings.isBit7()) {
            canvas.drawRoundRect(new RectF(legendX,legendY,legendX+totalWidth,legendY+totalHeight),ChartConstants.CORNER_RADIUS,ChartConstants.CORNER_RADIUS,paint);
          }
          else {
            canvas.drawRect(legendX,legendY,legendX+totalWidth,legendY+totalHeight,paint);
          }
        }

        int originalLegendX=legendX;

        // legendItemX is the x of the current item's swatch; items start LEGEND_SPACING inside the
        // box.
        int legendItemX=legendX+textOffset;
        legendY+=textOffset;

        seriesIndex=simpleMode?seriesCount-1:0;
        for(int effectiveIndex;simpleMode?seriesIndex>=0:seriesIndex<seriesCount;seriesIndex+=simpleMode?-1:1) {
          if(scatterSeriesCount>0&&model.getSeries(seriesIndex,false).getChartType()==ChartType.SCATTER) {
            effectiveIndex=seriesIndex*2;
          }
          else {
            effectiveIndex=seriesIndex;
          }

          ColorValue succeed=getSeriesColor(effectiveIndex);
          ColorValue violet=ColorUtils.lighter(succeed.getArgb());
          // legendX briefly holds the swatch width LEGEND_SWATCH_WIDTH. From 617 on it holds the x of the item's
          // text.
          legendX=LEGEND_SWATCH_WIDTH;
          int lineFlags=settings.getFlagsMask20();
          // The swatch fill follows that flag: 0 fills it with the series colour, and the two
          // gradient values blend the series colour into its lighter shade (angle 90 for the
          // first, 0 for the second). Any other value leaves it unfilled, and the swatch is always
          // outlined in the lighter shade.
          switch(lineFlags) {
          case 0:
          {
            paint.setColor(succeed.getArgb());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(legendItemX,legendY,legendItemX+legendX,legendY+fontHeight,paint);
          }
          break;

          case 1048576:
          case 2097152:
          {
            ColorValue[] colors={succeed,violet};
            IWDDegrade gradientShader = WDDegradeFactory.creerDegrade_GEN(lineFlags == 1048576 ? 90 : 0, null, colors);
            Shader shader = gradientShader.createShader(legendItemX, legendY, legendX, fontHeight);
            paint.setShader(shader);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(legendItemX,legendY,legendItemX+legendX,legendY+fontHeight,paint);
            paint.setShader(null);
          }
          break;

          default:
            break;
          }

          paint.setColor(violet.getArgb());
          paint.setStyle(Paint.Style.STROKE);
          canvas.drawRect(legendItemX,legendY,legendItemX+legendX,legendY+fontHeight,paint);

          // The text starts LEGEND_SPACING after the swatch. In a row the next swatch starts
          // LEGEND_SPACING after this text; in a column it returns to the left edge, one
          // fontHeight plus LEGEND_SPACING lower.
          legendX+=legendItemX+LEGEND_SPACING;

          paint.setStyle(Paint.Style.FILL);
          paint.setColor(settings.getAxisColor().getArgb());
          // Dessin du nom de la série
          DrawableUtils.drawText(canvas,names[seriesIndex],legendX,legendY,Paint.Align.LEFT,paint);
          if(legendAtTop) {
            legendItemX=legendX+textWidths[seriesIndex]+LEGEND_SPACING;
          }
          else {
            legendItemX=originalLegendX+textOffset;
            legendY+=fontHeight+textOffset;
          }
        }
      }
    }
  }

  /**
   * Fills one tooltip line from a pattern for point x. A dataSource of -1 means the category line,
   * where only the category placeholders are filled. Each placeholder is replaced at its first
   * occurrence only, and the replaced lengths match the placeholder lengths.
   */
  public String formatTooltipLine(String xData,int x,int dataSource) {
    String l;

    WDChartSeries dataPoint=null;
    // A point past the end of the series' values gives an empty line, which buildTooltipText
    // skips.
    if(dataSource>=0&&(dataPoint=model.getSeries(dataSource,false))!=null&&x>=dataPoint.getNbValues()) {
      return "";
    }

    String b;
    b=null;
    if(dataPoint!=null) {
      b=dataPoint.getLabel();
      // With the default pattern and a series without a label, only the value is shown, so no lone
      // " = " is left in front of it.
      if(b==null&&xData.equals("[%SERIE%] = [%VALEUR%]")) {
        xData="[%VALEUR%]";
      }
    }

    if(dataPoint!=null) {
      // A point's own tooltip text, when it has one, replaces the pattern.
      l=dataPoint.getPointTooltipText(x);
    } else {
      l=null;
    }
    if (l == null) {
      l = xData;
    }

    StringBuilder sb=new StringBuilder(l);
    int i=sb.indexOf("[%CATEGORIE%]");
    if(i>=0) {
      sb.replace(i,i+13,model.getLabel(x));
    }

    int g=sb.indexOf("[%CATEGORY%]");
    if(g>=0) {
      sb.replace(g,g+12,model.getLabel(x));
    }

    if(dataPoint!=null) {
      int d=sb.indexOf("[%SERIE%]");
      if(d>=0) {
        sb.replace(d,d+9,b!=null?b:"");
      }

      d=sb.indexOf("[%SERIES%]");
      if(d>=0) {
        sb.replace(d,d+10,b!=null?b:"");
      }

      d=sb.indexOf("[%VALEUR%]");
      if(d>=0) {
        double number=dataPoint.getValueAt(x);
        String c=ValueConverter.formatNumber(number,6);

        // A scatter point shows its value and, on a second line, the value at the same index in
        // the next series.
        if(dataPoint.getChartType()==ChartType.SCATTER) {
          WDChartSeries nextSeries=model.getSeries(dataSource+1,false);
          if(nextSeries!=null) {
            number=nextSeries.getValueAt(x);

            c=StringUtils.newBuilder(c, "\r\n").append(ValueConverter.formatNumber(number,6)).toString();
          }
        }
        sb.replace(d,d+10,c);
      }

      d=sb.indexOf("[%VALUE%]");
      if(d>=0) {
        double number=dataPoint.getValueAt(x);
        String c=ValueConverter.formatNumber(number,6);

        if(dataPoint.getChartType()==ChartType.SCATTER) {
          WDChartSeries nextSeries=model.getSeries(dataSource+1,false);
          if(nextSeries!=null) {
            number=nextSeries.getValueAt(x);

            c=StringUtils.newBuilder(c, "\r\n").append(ValueConverter.formatNumber(number,6)).toString();
          }
        }

        sb.replace(d,d+9,c);
      }
    }

    return sb.toString();
  }

  /**
   * Builds the category line first, then the series lines, joined with CRLF and skipping empty
   * ones. The category pattern defaults to [%CATEGORIE%] and the series pattern to the series name
   * and value.
   */
  public String buildTooltipText(int index,int series,ChartSettings settings) {
    StringBuilder b=new StringBuilder();
    String l=settings.subtitle;
    if(StringUtils.isEmpty(l)) {
      l="[%CATEGORIE%]";
    }

    String xData=settings.xPattern;
    if(StringUtils.isEmpty(xData)) {
      xData="[%SERIE%] = [%VALEUR%]";
    }

    app.scheduling.ChartConstants.CrosshairMode crosshairMode=getCrosshairMode(settings);

    boolean mode=false;
    // In MULTIPLE_CROSSHAIRS mode, unless every series is a bar series, every series gets a line,
    // starting from series 0; otherwise only the found series is shown. For example, three series
    // that mix bars and lines give a category line plus three series lines.
    if(crosshairMode==app.scheduling.ChartConstants.CrosshairMode.MULTIPLE_CROSSHAIRS) {
      int s1=model.countOfType(ChartType.BAR);
      int s2=model.getSeriesCount();
      if(s1!=s2) {
        mode=true;
      }
    }

    if(mode) {
      series=0;
    }

    boolean categoryMode=true;
    while(true) {
      String t=formatTooltipLine(categoryMode ? l : xData,index,categoryMode ? -1 : series);
      if(!StringUtils.isEmpty(t)) {
        if(b.length()>0) {
          b.append("\r\n");
        }

        // Without a data source, each series line in that mode is prefixed with marker, index and
        // marker for drawTooltip's bullets. Its inner CRLF (a scatter's second value) becomes a
        // space, so the prefix covers the whole line.
        if(mode&&!categoryMode&&settings.dataSource==null) {
          String dataSource=ConfigConstants.controlCharString;
          t=dataSource+String.valueOf(series)+dataSource+StringUtils.replace(t, "\r\n", " ", 0);
        }

        b.append(t);
      }

      if(categoryMode) {
        categoryMode=false;
      }
      else if(!mode) {
        break;
      }
      else {
        series++;
        int seriesCount=model.getSeriesCount();
        if(series>=seriesCount) {
          break;
        }
      }
    }

    return b.toString();
  }

  /**
   * Draws value labels and point marks for one series from two deques: pointIndexes holds one
   * series index per point, and coords holds the pixel coordinates. path collects the marks that
   * have no fill colour of their own and is drawn once at the end, in the series colour and its
   * lighter shade.
   */
  public final void drawPoints(Canvas canvas,WDChartSeries series,Deques.IntDeque pointIndexes,Deques.IntDeque coords,ChartSettings settings,Path path) {
    boolean showValue=settings.isBit27();
    boolean reverseText=settings.isBit39();

    NumericMask formatter=settings.xFormatter;

    int color=series.getColor().getArgb();
    int argb=ColorUtils.lighter(color).getArgb();

    if(showValue) {
      ((StaticFont)settings.getY2LabelFont()).applyTo(paint);
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(settings.getY2LabelColor().getArgb());
      paint.setStrokeWidth(1.0f);
    }

    // Area series draw their marks opaque; other chart types use the series' alpha.
    int alpha=series.getChartType()==ChartType.AREA?255:series.getAlpha();
    int coordCount=coords.size();

    int idx=0;
    boolean pointsPath=false;
    Path tempPath=null;
    int counter=0;
    // Les coordonnées sont stockées par paires (x, y) ; Integer.MIN_VALUE marque un point absent
    while(idx<coordCount) {
      int pointIndex=pointIndexes.get(counter++);
      int x=coords.get(idx);
      // A present point takes two slots (x, then y) and a missing one a single Integer.MIN_VALUE
      // slot, so idx moves by two or by one while counter moves by one per point.
      if(x!=Integer.MIN_VALUE) {
        int position=series.getPointSize(pointIndex,settings.getLabelSkip());

        idx++;

        int y=coords.get(idx);

        // Labels are formatted with the settings' xFormatter. When that bit is set they are drawn
        // rotated; otherwise the last point's label sits right-aligned to the left of the point
        // and the others sit to its right, all offset by the point size plus one pixel.
        if(showValue) {
          String text=ChartUtils.formatValue(series.getValueAt(pointIndex),formatter,true);
          if(reverseText) {
            DrawableUtils.drawRotatedText(canvas,text,x+position,y+position+1,Paint.Align.RIGHT,paint);
          }
          else if(idx>=coordCount-1) {
            DrawableUtils.drawText(canvas,text,x-position-1,y+position+1,Paint.Align.RIGHT,paint);
          }
          else {
            DrawableUtils.drawText(canvas,text,x+position+1,y+position+1,Paint.Align.LEFT,paint);
          }
        }

        // Dessin point
        PointStyle style=series.getPointStyle(pointIndex);
        if(style!=PointStyle.NONE) {
          ColorValue fillColor=series.getPointFillColor(pointIndex);
          // A point with its own fill colour is drawn at once in a reused path, bordered in its
          // own border colour or a darker shade of the fill. The paint's style, colour and stroke
          // are restored because the value labels of later points reuse them.
          if(fillColor!=null) {
            Paint.Style saveStyle=paint.getStyle();
            int savecolor=paint.getColor();
            float saveStrokeWidth=paint.getStrokeWidth();
            ColorValue borderColor=series.getPointBorderColor(pointIndex);
            if(borderColor==null) {
              borderColor=ColorUtils.darker(fillColor.getArgb());
            }
            if(tempPath==null) {
              tempPath=new Path();
            }
            else {
              tempPath.rewind();
            }

            addPointShape(tempPath,style,position,x,y);
            strokeAndFillPath(canvas,tempPath,borderColor.getArgb(),fillColor.getArgb(),series.getLineThickness(),alpha);

            paint.setStyle(saveStyle);
            paint.setColor(savecolor);
            paint.setStrokeWidth(saveStrokeWidth);
          }
          else {
            addPointShape(path,style,position,x,y);
            pointsPath=true;
          }
        }
      }
      idx++;
    }

    if(pointsPath) {
      strokeAndFillPath(canvas,path,color,argb,series.getLineThickness(),alpha);
    }
  }

  /**
   * size is a half-extent: a SQUARE of size 4 at (10,10) spans 6 to 14 on both axes, and the
   * diamond and triangle reach size pixels from the centre. CROSS adds two open strokes instead of
   * a closed shape.
   */
  public void addPointShape(Path path,PointStyle shape,int size,int x,int y) {
    switch(shape) {
    case NONE:
      break;

    case CIRCLE:
      path.addCircle(x,y,size,Path.Direction.CW);
      break;

    case DIAMOND:
      path.moveTo(x,y-size);
      path.lineTo(x+size,y);
      path.lineTo(x,y+size);
      path.lineTo(x-size,y);
      path.close();
      break;

    case TRIANGLE:
      path.moveTo(x,y-size);
      path.lineTo(x+size,y+size);
      path.lineTo(x-size,y+size);
      path.close();
      break;

    case SQUARE:
      path.addRect(x-size,y-size,x-size+size*2,y-size+size*2,Path.Direction.CW);
      break;

    case CROSS:
      path.moveTo(x-size,y-size);
      path.lineTo(x+size,y+size);
      path.moveTo(x-size,y+size);
      path.lineTo(x+size,y-size);
      break;

    default:
      path.addCircle(x,y,size,Path.Direction.CW);
      break;
    }
  }

  /**
   * Fills and then strokes the path with the given alpha. The alpha is set again after each
   * setColor because setColor replaces the paint's alpha with the colour's own; the starting alpha
   * is put back afterwards.
   */
  public void strokeAndFillPath(Canvas canvas,Path path,int borderColor,int fillColor,int thickness,int alpha) {
    Paint paint=this.paint;
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(fillColor);
    int lastAlpha=paint.getAlpha();
    if(lastAlpha!=alpha) {
      paint.setAlpha(alpha);
    }
    canvas.drawPath(path,paint);

    paint.setStrokeWidth(thickness);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(borderColor);
    if(lastAlpha!=alpha) {
      paint.setAlpha(alpha);
    }
    canvas.drawPath(path,paint);

    // Rétablissement de la valeur de départ...
    if(lastAlpha!=alpha) {
      paint.setAlpha(lastAlpha);
    }
  }

  /**
   * Dash and gap lengths are multiples of the paint's current stroke width, so the width must be
   * set first; for example, a width of 2 gives a horizontal DASH of 16 on and 8 off. The effect
   * stays on the paint until a CONTINUOUS or NONE call or the reset in draw.
   */
  public final void applyLineStyle(LineStyle style,boolean horiz) {
    Paint paint=this.paint;
    float thickness=paint.getStrokeWidth();
    switch(style) {
    case DASH:
      if(horiz) {
        paint.setPathEffect(new DashPathEffect(new float[]{thickness*8,thickness*4},0));
      }
      else {
        paint.setPathEffect(new DashPathEffect(new float[]{thickness*3,thickness},0));
      }
      break;

    case DOT:
      if(horiz) {
        paint.setPathEffect(new DashPathEffect(new float[]{thickness*3,thickness*3},0));
      }
      else {
        paint.setPathEffect(new DashPathEffect(new float[]{thickness,thickness},0));
      }
      break;

    case MIXED:
      if(horiz) {
        paint.setPathEffect(new DashPathEffect(new float[]{thickness*12,thickness*2,thickness*2,thickness*2},0));
      }
      else {
        paint.setPathEffect(new DashPathEffect(new float[]{thickness*3,thickness,thickness,thickness},0));
      }
      break;

    case NONE:
    case CONTINUOUS:
    default:
      paint.setPathEffect(null);
      break;
    }
  }

  /**
   * scale is only stored here, through setScale and getScale, for subclasses to read.
   */
  public float scale;
  public ChartModel model;
  public TextPaint paint;
  /**
   * plotArea is rebuilt on each draw and shrunk by title and legend; tooltipArea is created on the
   * first tooltip and reused after that.
   */
  public fr.pcsoft.wdjava.ui.utils.geometry.Rect plotArea;
  public fr.pcsoft.wdjava.ui.utils.geometry.Rect tooltipArea;
  public WDFenetreInterne tooltipWindow;
  /**
   * -1 in both fields means no point is hovered.
   */
  public int hoverSeries;
  public int hoverPoint;

  {
    // The shared paint and plot area are created here, so they exist whichever constructor runs;
    // the tooltip area waits for the first tooltip.
    paint=new TextPaint();
    plotArea=new fr.pcsoft.wdjava.ui.utils.geometry.Rect();
    scale=1.0f;
    tooltipArea=null;
    hoverSeries=-1;
    hoverPoint=-1;
  }
}
