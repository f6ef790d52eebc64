/*
 * Lays out, draws and hit-tests line series and scatter series on an axis chart. layoutPoint turns
 * one value into pixel coordinates packed into a long, and every other method goes through it.
 * drawSeries picks the visible points, thinning them with a Decimator when there are more than fit
 * across the plot. It stores them as x,y pairs in an IntDeque, with Integer.MIN_VALUE marking
 * gaps, then hands them to strokeLine and chart.drawPoints. strokeLine builds either straight
 * segments or cubic segments through addSmoothSegment, which share lastControlX/Y from one call to
 * the next. findPoint, getPointIndex and highlight recompute positions the same way to locate
 * points under a touch.
 */
package app.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.ColorUtils;
import app.util.Deques.IntDeque;
import chart.ChartType;
import chart.ChartUtils;
import app.scheduling.ChartConstants;
import app.scheduling.ChartConstants.CrosshairMode;
import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;
import fr.pcsoft.wdjava.ui.utils.geometry.Rect;
import logging.Logger;

public class LineSeriesRenderer extends ChartSeriesRenderer {
    public boolean    scatter;

    /**
     * Outgoing control point left by the previous addSmoothSegment call, used as the first control
     * of the next cubic. -Integer.MAX_VALUE means no segment yet, so the curve starts from its own
     * start point.
     */
    public float lastControlX = -Integer.MAX_VALUE;
    public float lastControlY = -Integer.MAX_VALUE;

    public LineSeriesRenderer(AxisChartRenderer coord) {
        this(coord, false);
    }

    public LineSeriesRenderer(AxisChartRenderer coord, boolean scatter) {
        super(coord);
        this.scatter=scatter;
    }

    // x pixel in the high 32 bits, y pixel in the low 32 bits
    @Override
    public final long layoutPoint(double yValue, double yAxisMin, int serieNum, int point, boolean onSecondYScale) {
        // In scatter mode this must be called with the even (abscissa) series: yValue is then
        // really an x value, and the y comes from series serieNum+1 at the same index. x is packed
        // in the high half; y is masked to 32 bits so a negative y cannot overwrite the x bits.
        // Callers unpack with (int)(v>>32) and (int)v.
        int pxX;
        if (scatter) {
            // the even series holds the abscissae, the following one the ordinates
            Logger.check(serieNum%2==0,"La méthode getValueDrawingPosition ne doit être appelée que pour les séries paires dans le cas des graphes de type nuage de points.");
            pxX = chart.originX+(int)Math.ceil(chart.scaleX*(yValue-chart.getXAxisMinimum(false)));
            yValue = chart.model.getSeries(serieNum+1,false).getValueAt(point);
        } else {
            pxX = chart.indexToXPixel(point);
            AxisRenderer ra = chart.getItemByAxisKind(ChartAxis.AxisKind.X);
            // With between-ticks placement, each point moves right by half a tick span so it sits
            // in the middle of its category instead of on the tick.
            if (ra.isBetweenTicks()) {
                pxX += ra.pixelToTickSpan(ra.getAxisLength(chart.innerPlotArea)) / 2;
            }
        }

        double yScale = onSecondYScale ? chart.scaleY2 : chart.scaleY;
        int yAxisBase = onSecondYScale ? chart.secondaryOriginY : chart.originY;
        // Screen y grows downward, so the scaled height is subtracted from the origin. For
        // example, originY 300, scale 2, value 10 and min 0 give 300 - 20 = 280.
        int pxY=yAxisBase-(int)Math.ceil(yScale * (yValue - yAxisMin));
        return (((long) pxX) << 32 | (pxY & 0xFFFFFFFFL));
    }

    @Override
    public ChartType getChartType() {
        if(scatter) return ChartType.SCATTER;
        return ChartType.LINE;
    }

    /**
     * Hook called before the line is stroked; it gets the same point list and path. Returning true
     * makes drawSeries reset the path first. This class draws nothing here.
     */
    public boolean drawExtras(Canvas canvas, WDChartSeries serie, IntDeque valPos, ChartSettings settings, Path path) {
        return false;
    }

    @Override
    public void drawSeries(Canvas canvas, int serieNum, ChartSettings settings) {

        ChartAxis xAxis = chart.model.getAxis(ChartAxis.AxisKind.X);
        WDChartSeries serie = chart.model.getSeries(serieNum, false);
        int totalCount = serie.getNbValues();
        int visibleCount = chart.visibleCount(totalCount, xAxis);
        // Nothing is visible on the current x range, so no path, markers or sampler update are
        // produced.
        if (visibleCount == 0) {
            return;
        }

        // Scatter series always use the primary y scale, matching findPoint's scatter branch.
        boolean onSecondYScale = !scatter && serie.isOnSecondaryAxis();

        double yAxisMin = chart.getYAxisMinimum(onSecondYScale);

        final int plotW = chart.innerPlotArea.width();
        int i = chart.getAxisFloorMinimum(xAxis);


        int labelWidth = serie.getPointSize(i, settings.getLabelSkip());
        // Number of point slots that fit across the plot, used as the loop bound below. For
        // example, a 600 px plot with point size 4 and thickness 2 gives 100 slots.
        int labelSpacing = (int)Math.ceil(plotW/(labelWidth+serie.getLineThickness()));



        Decimator sampler;
        // Thinning is used only when there are more visible points than slots and
        // settings.timestamp is 0. The Decimator is cached on the series and created once; its
        // pointAt captures final copies of the layout inputs. Otherwise the cached sampler is
        // dropped and every visible point gets a slot.
        if (visibleCount > labelSpacing && settings.timestamp == 0) {
            final int serieIndex = serieNum;
            final boolean secondAxis = onSecondYScale;
            final double axisBaseline = yAxisMin;
            sampler = serie.getDataSampler();
            if (sampler == null) {
                serie.setDataSampler(sampler = new Decimator(serieNum) {
                    @Override
                    public long pointAt(int position) {
                        return layoutPoint(serie.getValueAt(position), axisBaseline,serieIndex,position,secondAxis);
                    }
                });
            }
            sampler.recompute(i, i + visibleCount - 1, labelSpacing);
        } else {
            serie.setDataSampler(null);
            sampler = null;
            labelSpacing = visibleCount;
        }

        // Two ints per slot, one for x and one for y; labelPos holds the source index of each
        // entry.
        IntDeque valPos = new IntDeque(labelSpacing * 2, 0);
        IntDeque labelPos = new IntDeque(labelSpacing,0);


        for (int k = 0; k < labelSpacing; ++k) {
            // A negative index is still before the series start: nothing is added, but the index
            // still advances.
            if (i >= 0) {
                if (i >= totalCount) {
                    break;
                }
                double pointValue = serie.getValueAtWithNull(i);
                boolean skipPoint = false;
                if (pointValue == Double.NEGATIVE_INFINITY) {
                    // Strategy 0 leaves a gap and 4194304 omits the point entirely. Any other
                    // value plots the missing point at zero.
                    int strategy = settings.getFlagsMask22();
                    if (strategy == 0) {
                        // missing value: leave a gap in the line, except at both ends
                        if (k > 0 && k < labelSpacing - 1) {
                            labelPos.addLast(i);
                            valPos.addLast(Integer.MIN_VALUE);
                        }
                        skipPoint = true;
                    } else if (strategy == 4194304) {
                        skipPoint = true;
                    } else {
                        pointValue = 0;
                    }
                } else if (chart.scale < 1) {
                    // With chart.scale below 1, the value is blended from the previous value by
                    // that factor.
                    double prev = serie.getPreviousValueAt(i);
                    pointValue = ChartUtils.interpolate(prev, pointValue, chart.scale);
                }
                if (!skipPoint) {
                    long value = layoutPoint(pointValue, yAxisMin, serieNum, i, onSecondYScale);
                    int px = (int) (value >> 32);
                    int py = (int) value;

                    valPos.addLast(px);
                    valPos.addLast(py);
                    labelPos.addLast(i);
                }
            }
            if (sampler != null) {
                // With thinning, the next source index comes from the sampler rather than i+1, so
                // consecutive slots may skip points.
                i = sampler.valueAt(k + 2);
            } else {
                i++;
            }
        }

        // At least one x,y pair is needed, because strokeLine starts with moveTo on the first two
        // entries.
        if(valPos.size()<2) return;

        final Path path = new Path();


        // Scatter points are joined only when the series asks for it; otherwise only markers are
        // drawn.
        if (!scatter || serie.isScatterLinkPoints()) {
            if (drawExtras(canvas, serie, valPos, settings, path)) {
                path.reset();
            }
            if (serie.getLineStyle() != AbstractChartRenderer.LineStyle.NONE) {
                strokeLine(canvas, serie, valPos, path);
            }
            // The path is cleared so that drawPoints reuses it empty.
            path.reset();
        }

        chart.drawPoints(canvas, serie, labelPos, valPos, settings, path);
    }

    @Override
    public boolean updateLayout(ChartSettings settings) {
        return true;
    }

    /**
     * The three points are the previous point (ex2), the current point (ex) and the next point
     * (en2). Each control point lies 2.5/3.5 of the way from its neighbour toward the current
     * point. shift then moves both controls vertically so that the line between them passes
     * through the current point. For example, (0,0), (7,7) and (14,0) give controls (5,5) and
     * (9,5), shift 2, and y values 7 and 7, a flat tangent at the peak.
     */
    public void addSmoothSegment(Path path,   int ex2_x, int ex2_y, int ex_x, int ex_y, int en2_x, int en2_y) {
        final float a = 3.5f;
        final float b = 2.5f;

        final float ex0x = (b*ex_x+(ex2_x))/a;
        final float en0x = (b*ex_x+(en2_x))/a;

        final float ex0y  = (b*ex_y+(ex2_y))/a;
        final float en0y  = (b*ex_y+(en2_y))/a;

        final float shift = en0x==ex0x ? ex_y-(ex0y+en0y)/2 : (en0x-ex_x)*(en0y-ex0y)/(en0x-ex0x)+ex_y-en0y;
        float ex1y  = ex0y+shift;
        float en1y  = en0y+shift;

        //constraining Y so that it's monotonous
        if(ex1y > ex2_y && ex1y > ex_y) {
            ex1y = Math.max(ex2_y, ex_y);
            en1y = ex_y*2-ex1y;
        } else if(ex1y < ex2_y && ex1y < ex_y) {
            ex1y = Math.min(ex2_y, ex_y);
            en1y = ex_y*2-ex1y;
        }
        if(en1y > en2_y && en1y > ex_y) {
            en1y = Math.max(en2_y, ex_y);
            ex1y = ex_y*2-en1y;
        } else if(en1y < en2_y && en1y < ex_y) {
            en1y = Math.min(en2_y, ex_y);
            ex1y = ex_y*2-en1y;
        }

        // The first control comes from the previous call, or is the start point if there was none.
        // The second is the incoming control; the segment ends on the current point. The outgoing
        // control is then stored for the next call.
        path.cubicTo(lastControlX==-Integer.MAX_VALUE?ex2_x:lastControlX,lastControlY==-Integer.MAX_VALUE?ex2_y:lastControlY,ex0x==-Integer.MAX_VALUE?ex_x:ex0x,ex1y==-Integer.MAX_VALUE?ex_y:ex1y,ex_x,ex_y);
        lastControlX = en0x;
        lastControlY = en1y;
    }

    public final void strokeLine(Canvas canvas, WDChartSeries serie, IntDeque points, Path path) {
        Paint pen = chart.paint;
        int penColor =serie.getColor().getArgb();
        boolean smoothLine = serie.isLineSmoothingEnabled();
        pen.setColor(penColor);
        pen.setStyle(Paint.Style.STROKE);
        pen.setStrokeWidth(serie.getLineThickness());
        // Area charts stroke fully opaque. A colour whose own alpha is 0 stays invisible whatever
        // the series alpha is.
        final int opacity = getChartType() == ChartType.AREA ? 255 : serie.getAlpha();
        int alphaLine = ColorUtils.alpha(penColor);
        int alpha = alphaLine == 0 ? 0 : opacity;
        int oldAlpha=0;

        // The pen is the shared chart.paint, so its alpha is restored afterwards.
        if(alpha!=(oldAlpha=pen.getAlpha()))
                pen.setAlpha(alpha);

        if (smoothLine) {
            // Resetting the shared control point makes the first smooth segment start from its own
            // start point rather than a previous series' curve.
            lastControlX = -Integer.MAX_VALUE;
            lastControlY = -Integer.MAX_VALUE;
        }

        boolean isAxis = false;


        // This may set a path effect on the shared pen; it is cleared at the end.
        chart.applyLineStyle(serie.getLineStyle(), isAxis);
        path.moveTo(points.get(0), points.get(1));
        final int nbPoints = points.size();
        for (int i=2; i<nbPoints;++i) {
            // i is advanced to the y entry here, and the loop's ++i then moves to the next x. A
            // gap is a single marker int, not a pair.
            int px = points.get(i++);

            // Integer.MIN_VALUE marks a gap: stroke what was drawn so far and restart after the markers
            if (px==Integer.MIN_VALUE) {
                canvas.drawPath(path, pen);
                path.rewind();
                while(i<nbPoints&&points.get(i)==Integer.MIN_VALUE) ++i;
                // After the gap markers, the path restarts at the next pair if one remains.
                // Otherwise i is stepped back so that the loop ends.
                if(i+1<nbPoints) {
                    path.moveTo(points.get(i),points.get(i+1));
                    ++i;
                } else {
                    --i;
                }
                continue;
            }
            int py = points.get(i);
            if (smoothLine) {
                final int nx,ny;
                // The next point is used only if a complete, non-gap pair follows; otherwise the
                // current point stands in as its own neighbour. The previous pair is at i-3 and
                // i-2.
                if(i+2<nbPoints && points.get(i+1)!=Integer.MIN_VALUE) {
                    nx = points.get(i+1);
                    ny = points.get(i+2);
                } else {
                    nx = px;
                    ny = py;
                }

                final int bx = points.get(i-3);
                final int by = points.get(i-2);
                addSmoothSegment(path,bx,by,px,py,nx,ny);
            } else {
                path.lineTo(px, py);
            }
        }
        canvas.drawPath(path, pen);

        if(alpha!=oldAlpha)
            pen.setAlpha(oldAlpha);
        if (pen.getPathEffect()!=null) {
            pen.setPathEffect(null);
        }
    }



    @Override
    public int getPointIndex(int ex,int ey) {
        // The cast keeps the low 32 bits of findPoint's packed result, which hold the series
        // number, or -1 when nothing is close enough.
        return (int)findPoint(ex,ey,true);
    }

    @Override
    public int getSeriesIndex(int ex, int ey) {
        if (ex < chart.toPlotX(ex)) return -1;

        AxisRenderer ra=chart.getItemByAxisKind(ChartAxis.AxisKind.X);
        // This undoes layoutPoint's half-tick shift, so that rounding picks the column whose point
        // is nearest to ex.
        if(ra.isBetweenTicks()) {
            ex-=ra.pixelToTickSpan(ra.getAxisLength(chart.innerPlotArea))/2;
        }
        return (int)Math.round(chart.xPixelToValue(ex, true));
    }

    //pt + series
    @Override
    public long findPoint(int ex, int ey, boolean exact) {
        int minpti=-1, minseri=-1;
        double mindist = Double.MAX_VALUE,dist;


        if(scatter) { // series come in pairs: one for the abscissae, one for the ordinates
            final int sercount = chart.model.countOfType(getChartType());
            // Pairs are walked by their type-local index i. layoutPoint reads the y series itself,
            // and the global index passed to it must be even. Every point of every pair is
            // compared.
            for(int i=0;i<sercount;i+=2) {
                WDChartSeries xseries = chart.model.getSeriesOfType(i, getChartType(), false);
                WDChartSeries yseries = chart.model.getSeriesOfType(i+1, getChartType(), false);
                if(xseries==null||yseries==null) {
                    Logger.error("Dans un graphe de type nuage de points, les séries doivent être définies par paire : une série pour les abscisses et une série pour les ordonnées.");
                } else {
                    int nbvalues=Math.min(xseries.getNbValues(),yseries.getNbValues());
                    for(int j=0;j<nbvalues;++j) {
                        long posvalue = layoutPoint(xseries.getValueAt(j),chart.getYAxisMinimum(false),chart.model.getSeriesIndexOfType(i,getChartType()),j,false);
                        int px=(int)(posvalue>>32);
                        int py=(int)(posvalue);
                        dist =Math.sqrt(Math.pow(px-ex,2)+Math.pow(py-ey,2));
                        if(dist<mindist) {
                            minseri = i;
                            minpti = j;
                            mindist = dist;
                        }
                    }
                }
            }
        } else {
            // Outside scatter mode, only the single column under the cursor is searched. minpti
            // keeps that column even when no series matches it.
            int sph = minpti = getSeriesIndex(ex,ey);
            if(sph>=0) {
                final int sercount = chart.model.countOfType(getChartType());
                for (int i = 0; i < sercount; ++i) { //for the abscissa that has been determined
                    WDChartSeries serie = chart.model.getSeriesOfType(i, getChartType(), false);
                    if(sph >= serie.getNbValues()) continue;
                    double value = serie.getValueAt(sph);
                    boolean onSecondYScale = serie.isOnSecondaryAxis();
                    long posvalue = layoutPoint(value,chart.getYAxisMinimum(onSecondYScale),i,sph, onSecondYScale);
                    int px=(int)(posvalue>>32);
                    int py=(int)(posvalue);
                    dist =Math.sqrt(Math.pow(px-ex,2)+Math.pow(py-ey,2));
                    if(dist<mindist) {
                        minseri = i;
                        mindist = dist;
                    }
                }
            }
        }
        if(minseri>=0) {
            // Converts the type-local index found above into the model's global series index.
            minseri = chart.model.getSeriesIndexOfType(minseri,getChartType());
            if(exact) {
                WDChartSeries serie = chart.model.getSeries(minseri, false);
                AxisRenderer ras = chart.getItemByAxisKind(serie.isOnSecondaryAxis() ? ChartAxis.AxisKind.Y2 : ChartAxis.AxisKind.Y);
                AxisRenderer rax = chart.getItemByAxisKind(ChartAxis.AxisKind.X);
                int clickMarginY = rax.pixelToTickSpan(rax.getAxisLength(chart.innerPlotArea));
                int clickMarginX = ras.pixelToTickSpan(ras.getAxisLength(chart.innerPlotArea));
                // A hit must lie within half the smaller tick span of the two axes, but never
                // closer than ChartConstants.touchTolerance. Spans of 40 and 60 allow 20.
                if(mindist > Math.max(ChartConstants.touchTolerance,Math.min(clickMarginX,clickMarginY)/2)) {
                    minseri = -1;
                }
            }
        }
        // The point index goes in the high 32 bits and the series in the low 32 bits; the series
        // is -1 when there is no hit.
        return ((long)minpti)<<32 | (minseri&0xFFFFFFFFL);
    }

    @Override
    public boolean highlight(Rect box, int point2, int serie3, ChartSettings settings) {
        WDChartSeries serie = chart.model.getSeries(serie3, false);
        double pointValue = serie.getValueAtWithNull(point2);
        if(pointValue==Double.NEGATIVE_INFINITY) {
            // A missing value can be highlighted only under flag mask 8388608, where it sits at
            // zero; otherwise there is no box.
            if(settings.getFlagsMask22()==8388608) {
                pointValue = 0;
            } else {
                return false;
            }
        }
        long pos = layoutPoint(pointValue,chart.getYAxisMinimum(serie.isOnSecondaryAxis()),serie3,point2,serie.isOnSecondaryAxis());
        int px=(int)(pos>>32);
        int py=(int)(pos);

        CrosshairMode mode = chart.getCrosshairMode(settings);
        int tby=(mode==CrosshairMode.MULTIPLE_CROSSHAIRS?box.top:py)-ChartConstants.OFFSET-box.height();
        // In SIMPLE mode the box is centred above the point; otherwise it goes to the left. It
        // flips to the right when it would reach the plot's left edge. For example, px 50, width
        // 80 and OFFSET 10 give -40, so the box moves to 60.
        int tbx=(mode==CrosshairMode.SIMPLE)?px-box.width()/2:px-box.width()- ChartConstants.OFFSET;
        if(mode!=CrosshairMode.SIMPLE && tbx<=chart.plotArea.left) tbx = px+ ChartConstants.OFFSET;
        box.moveTo(tbx,tby,true);
        return true;
    }
}
