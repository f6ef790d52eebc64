/*
 * Draws a single-series chart as one icon filled from the bottom in stacked colour bands, one band
 * per value. computeFillLevels resolves the icon, scales and centres it in plotArea, and works out
 * each value's percentage of settings.dataScale. drawSeries calls it, then paints the icon and the
 * tinted bands. isHit and findPoint read the bounds and percentages kept from the last
 * computation, so they depend on a prior draw.
 */
package app.chart;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;

public class PictogramSeriesRenderer extends SeriesRenderer {
    /**
     * Percentage of the icon height taken by each value's band, in series order.
     */
    public double[] pictoPropsByValue = null;
    public double filledPercent = 0;
    public Drawable pictogram = null;

    public PictogramSeriesRenderer(ChartModel model) {
        super(model);
    }

    @Override
    public void release() {
        super.release();
        pictogram = null;
    }


    @Override
    public boolean isHit(int px, int py) {
        if (pictogram != null) {
            Rect bounds = pictogram.getBounds();
            // A hit must be inside the icon and below the top of the fill. For example, a 200 px
            // icon that is 25% filled accepts only its bottom 50 px.
            if (bounds.contains(px, py) && py > bounds.bottom - bounds.height() * filledPercent / 100.0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getDefaultText() {
        return "[%CATEGORIE%]\r\n[%VALEUR%]";
    }


    @Override
    public app.scheduling.ChartConstants.CrosshairMode getCrosshairMode(ChartSettings settings) {
        return app.scheduling.ChartConstants.CrosshairMode.SIMPLE;
    }

    @Override
    public void drawSeries(Canvas canvas, ChartSettings settings) {
        if (computeFillLevels(settings)) {
            int alpha = settings.alpha;
            if(alpha>0) {
                if (alpha < 255) {
                    pictogram.setAlpha(alpha);
                    pictogram.draw(canvas);
                    // The drawable persists across draws, so its alpha is put back to opaque.
                    pictogram.setAlpha(255);
                } else {
                    pictogram.draw(canvas);
                }
            }
            int y = pictogram.getBounds().bottom;
            int ysup;
            Rect bounds = pictogram.getBounds();
            // fill the icon from the bottom, one band per value in its series colour
            for(int i=0;i<pictoPropsByValue.length;++i) {
                ysup = Math.max(bounds.top, y-(int)(Math.ceil(bounds.height()*pictoPropsByValue[i]/100.0)));
                // SRC_ATOP tints only the icon's own pixels, and the clip limits the tint to this
                // band. save and restore, plus clearing the filter, keep later bands and draws
                // unaffected.
                ColorFilter paint = new PorterDuffColorFilter(model.getColorAt(i).getArgb(), PorterDuff.Mode.SRC_ATOP);
                pictogram.setColorFilter(paint);
                canvas.save();
                canvas.clipRect(bounds.left,ysup,bounds.right,y);
                pictogram.draw(canvas);
                pictogram.setColorFilter(null);
                canvas.restore();
                y=ysup;
            }
        }
    }


    private boolean computeFillLevels(ChartSettings settings) {
        pictogram=settings.resolveIcon(plotArea);
        if(pictogram==null) return false;
        filledPercent = 0;


        int sw=pictogram.getIntrinsicWidth(), sh=pictogram.getIntrinsicHeight();
        // scale the icon to fit the area while keeping its aspect ratio, centred
        double r = Math.min(plotArea.width()/ (double)sw,plotArea.height()/(double)sh);
        sw = (int)(r*sw);
        sh = (int)(r*sh);
        int lx=plotArea.centerX()-sw/2;
        int ty=plotArea.centerY()-sh/2;
        pictogram.setBounds(lx, ty, lx+sw,ty+sh);


        //Computing the proportional filling
        double maxValue = settings.dataScale;
        // A missing icon, a non-positive data scale or an empty series all skip drawing.
        if(maxValue <= 0) return false;

        WDChartSeries series = model.getSeries(0,false);
        int i = 0;
        int nbvalues = series.getNbValues();
        if (nbvalues==0) return false;
        pictoPropsByValue = new double[nbvalues];
        for(i=0;i<nbvalues;++i) {
            double value = series.getValueAt(i);

            // The band share is the value's magnitude times the inherited scale, relative to
            // dataScale, capped at 100. For example, value 30, scale 1 and dataScale 120 give 25.
            double prop =  Math.min(100,
                    Math.abs(value)*scale/maxValue*100);
            filledPercent += prop;
            // Once the running total passes 100, filledPercent is capped and the loop stops, so
            // later bands keep 0.
            if(filledPercent >100) {
                filledPercent = 100;
                pictoPropsByValue[i] = prop - 0;
                break;
            }
            pictoPropsByValue[i] = prop;
        }
        return true;
    }

    @Override
    public long findPoint(int posx, int posy, boolean exact) {
        int pointIndex = getPointIndex(posx, posy);
        int serieNum;
        if (pointIndex >= 0) {
            Rect bounds = pictogram.getBounds();
            double r_off = 0;
            // The percentages are accumulated from the bottom up; the first band whose top is
            // above posy is the hit. Its index goes in the high 32 bits and getPointIndex's result
            // in the low 32 bits.
            for (serieNum = 0; serieNum < pictoPropsByValue.length; ++serieNum) {
                r_off += pictoPropsByValue[serieNum];
                if (posy > bounds.bottom - bounds.height() * r_off / 100) {
                    return (((long) serieNum) << 32 | (pointIndex & 0xFFFFFFFFL));
                }
            }
        }
        return (((long) -1) << 32 | (pointIndex & 0xFFFFFFFFL));
    }
}
