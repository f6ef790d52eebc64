/*
 * Builds a multi-level time axis for a chart: it picks the finest tick interval and its step for a
 * time span, formats tick labels, and draws the coarser grid rows below the axis. compute must run
 * first, because it stores the axis and fills unit, step, levelCount, compatMode, firstTick and
 * span, which the label and drawing methods then read. One shared Calendar serves the tick
 * arithmetic, label measurement and formatting, so each caller resets its time before reading
 * fields from it. Formatting sends each value through a lazily created WD value object to
 * CalendarProvider. drawTimeGrid then walks the fine ticks and merges runs that share a coarser
 * calendar field into labelled cells.
 */
package app.chart;

import fr.pcsoft.wdjava.ui.utils.DrawableUtils;

import app.scheduling.ChartConstants;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.util.Calendar;
import java.util.GregorianCalendar;

import app.stats.MathUtil;
import app.util.CalendarProvider;
import chart.ChartUtils;

import logging.Logger;

import geometry.Geometry;

/**
 * 时间轴刻度。
 * 负责：
 * - 选择时间刻度级别与步长
 * - 通过 CalendarProvider 格式化标签
 * - 绘制时间网格（drawTimeGrid）
 */
public class TimeAxisScale {

    //region 变量定义
    // 网格级别数，由用户设置决定
    public int levelCount = 3;

    // 用于计算刻度的日历
    public Calendar calendar = new GregorianCalendar();
    // 是否兼容模式：仅主网格且为日期或时间类型时启用
    public boolean compatMode = false;

    // 缓存的 WD 日期/时间/时长对象，用于格式化
    public WDObjet wdValue = null;
    // 最小级别
    public TimeInterval unit = TimeInterval.HOUR;
    // 最小级别刻度距离（毫秒数）
    public double step = 0;
    // 表格的行的参考高度
    public int rowHeight = 0;
    // 绘制标签的矩形
    public Rect bounds = new Rect();

    // 第一个刻度的时刻
    public long firstTick = 0;
    // 第一个刻度与起点时刻的时间差
    public long span = 0;
    // 用户设定的最大时间级别
    public TimeInterval maxUnit = TimeInterval.YEAR;
    // 当前轴
    public ChartAxis axis;
    //endregion

    //region 内部计算函数

    /**
     * 当前时间级别对应的像素长度
     *
     * @return 像素长度
     */
    public final double unitLength(TimeInterval timeInterval, double pixelPerMillisecond) {
        // Pixel length of one interval: for HOUR (3,600,000 ms) at 0.0001 px per ms this gives 360
        // px.
        return timeInterval.millis * pixelPerMillisecond;
    }

    /**
     * 计算估算的最大标签宽度，用于步进选择。
     * 垂直轴：使用文字高度。
     * 时长或小于天的单位：格式化 0 的宽度。
     * 其它：枚举 2017 年各月份中的若干日期，取格式化后最长的字符串宽度。
     */
    public final double maxLabelWidth(TimeInterval timeInterval, TextPaint textPaint, ChartSettings s) {
        // On a vertical axis labels stack, so the one line's height plus padding is the limiting
        // size, not the text width.
        if (axis.direction == ChartAxis.AxisDirection.VERTICAL) {
            return ChartConstants.LABEL_PADDING * 2 + ChartUtils.textHeight(textPaint);
        }
        String measureText;
        // Durations and sub-day units are measured on the formatted value 0, since their label
        // length does not depend on the calendar date.
        if (axis.valueType == AxisValueType.DURATION || timeInterval.ordinal() < TimeInterval.DAY_OF_MONTH.ordinal()) {
            // 按时长格式估算（使用 0 仅为了给出代表性格式）
            measureText = formatValue(0, getLabelFormat(timeInterval, s));
        } else {
            // 枚举月份与星期，取格式化后的最长字符串
            calendar.clear();
            calendar.set(Calendar.YEAR, 2017);
            String bestStr = null;
            // 12 months times 7 weekdays gives 84 candidates; the longest is chosen by character
            // count, not by measured pixel width.
            for (int month = 0; month <12; month++) {
                calendar.set(Calendar.MONTH, month);
                for (int day = 1; day <= 7 ; day++) {
                    calendar.set(Calendar.DAY_OF_WEEK, day);
                    String candidate = formatValue(calendar.getTimeInMillis(), getLabelFormat(timeInterval, s));
                    if (bestStr == null || candidate.length() > bestStr.length()) {
                        bestStr = candidate;
                    }
                }
            }
            measureText = bestStr;
        }
        // The chosen string is measured only once, then padding is added on both sides.
        return textPaint.measureText(measureText) + ChartConstants.LABEL_PADDING * 2;
    }

    /**
     * 计算给定长度内包含的像素数。
     */
    public final int spanPixels(int pixelsPerUnit, double millisecondCount) {
        // Converts the gap between the start time and the first tick into pixels, rounding up: a
        // 90 s span with a 60 s step at 20 px per step gives ceil(1.5 × 20) = 30.
        return (int) Math.ceil(span / millisecondCount * pixelsPerUnit);
    }

    /**
     * 根据当前得到刻度时间
     *
     * @param timeMillis 当前点的时间
     * @param interval   当前刻度的时间单位
     * @return 返回距离刻度最近且靠后的刻度开始时间(long)
     */
    public long nextTickTime(long timeMillis, TimeInterval interval) {
        // Lower fields are cleared and then one unit is added, so the result is always strictly
        // after timeMillis even when the input already lies on a boundary; 10:00:00 at HOUR gives
        // 11:00:00. Any other interval returns timeMillis unchanged.
        calendar.setTimeInMillis(timeMillis);
        switch (interval) {
            case MILLISECOND://是毫秒则直接加一毫秒
                calendar.add(Calendar.MILLISECOND, 1);
                break;
            case SECOND://是秒的处理情况下去掉毫秒

                calendar.set(Calendar.MILLISECOND, 0);
                calendar.add(Calendar.SECOND, 1);
                break;
            case MINUTE://是分去掉毫秒和秒

                calendar.set(Calendar.MILLISECOND, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.add(Calendar.MINUTE, 1);
                break;
            case HOUR://是小时去掉毫秒和秒和分

                calendar.set(Calendar.MILLISECOND, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.add(Calendar.HOUR, 1);
                break;
            case DAY_OF_MONTH://是天的情况下去掉毫秒和秒和分和小时

                calendar.set(Calendar.MILLISECOND, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                break;
            case MONTH://是月的情况下去掉毫秒和秒和分和小时

                calendar.set(Calendar.MILLISECOND, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MONTH, 1);
                break;
            case YEAR://是年的情况下去掉毫秒和秒和分和小时

                calendar.set(Calendar.MILLISECOND, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.MONTH, 0);

                calendar.add(Calendar.YEAR, 1);
                break;
            default:
                break;
        }
        return calendar.getTimeInMillis();
    }

    public final ChartAxis getAxis() {
        return this.axis;
    }

    /**
     * 取得指定索引对应的刻度文本。
     */
    public final String getTickLabel(int level, long startMillis, ChartSettings s) {
        // Level 0 keeps the caller's time, level 1 is firstTick, and level n is firstTick plus (n
        // − 1) steps; level 3 is firstTick + 2 × step.
        if (0 != level) {
            if (1 == level) {
                startMillis = firstTick;
            } else {
                startMillis = (long) (firstTick + (level - 1) * step);
            }
        }
        // The label format always comes from the fine unit, whatever the level.
        return formatValue(startMillis, getLabelFormat(unit, s));
    }

    /**
     * 统一格式化入口：根据当前轴的数据类型选择 WD 类型并调用 CalendarProvider。
     */
    public final String formatValue(long timeMillis, String dateFormat) {
        // With no value type the raw millisecond count is returned as text.
        AxisValueType valueType = this.axis.valueType;
        if (valueType == null) {
            return String.valueOf(timeMillis);
        }
        switch (valueType) {
            case DATE: {
                // The WD object is created on the first call and reused later; the shared calendar
                // is set to the time before it is copied in.
                WDDate wdDate = wdValue == null ? (WDDate) (wdValue = new WDDate()) : (WDDate) wdValue;
                calendar.setTimeInMillis(timeMillis);
                wdDate.r2(calendar);
                return CalendarProvider.formatDate(wdDate, dateFormat);
            }
            case TIME: {
                WDHeure wdHeure = wdValue == null ? (WDHeure) (wdValue = new WDHeure()) : (WDHeure) wdValue;
                calendar.setTimeInMillis(timeMillis);
                wdHeure.p2(calendar);
                return CalendarProvider.formatTime(wdHeure, dateFormat, false);
            }
            case DURATION: {
                WDDuree wdDuree = wdValue == null ? (WDDuree) (wdValue = new WDDuree()) : (WDDuree) wdValue;
                // Durations take the millisecond count directly and do not use the calendar.
                wdDuree.setValeur(timeMillis);
                return CalendarProvider.formatDuration(wdDuree, dateFormat);
            }
            default: {
                WDDateHeure wdDateTime = wdValue == null ? (WDDateHeure) (wdValue = new WDDateHeure()) : (WDDateHeure) wdValue;
                calendar.setTimeInMillis(timeMillis);
                wdDateTime.R2(calendar);
                return CalendarProvider.formatDateTime(wdDateTime, dateFormat);
            }
        }
    }

    /**
     * 根据时间级别获取格式化掩码
     */
    public final String getLabelFormat(TimeInterval timeUnit, ChartSettings s) {
        // In compat mode the format comes from the WD call context for DATE and TIME, and the time
        // unit is ignored; any other type logs a message and returns an empty format.
        if (compatMode) {
            // 兼容模式：使用 WD 上下文的缺省格式
            AxisValueType vt = this.axis.valueType;
            if (vt == AxisValueType.DATE) return WDAppelContexte.getContexte().d().getOptionLinguistique(0, 0).toString();
            if (vt == AxisValueType.TIME) return WDAppelContexte.getContexte().d().getOptionLinguistique(1, 0).toString();
            Logger.log("Type de données non géré en mode compat.");
            return "";
        }
        // Outside compat mode each time unit has its own format from the settings.
        return s.getDateFormat(timeUnit);
    }

    /**
     * 设置表格的行高
     *
     * @param _rowHeight 表格的行高
     */
    public final void setRowHeight(int _rowHeight) {
        // rowHeight is the height of each grid row drawn by drawTimeGrid and the vertical step
        // between them.
        rowHeight = _rowHeight;
    }

    //endregion

    /**
     * 计算刻度确定内部参数
     *
     * @param axis       轴
     * @param minVal     最小范围
     * @param maxVal     最大范围
     * @param pixelWidth 每毫秒的像素宽度
     * @param minUnit    兼容模式下使用的刻度步长
     * @param paint      计算文字宽度和高度
     */
    public void compute(ChartAxis axis, double minVal, double maxVal, double pixelWidth, double minUnit, TextPaint paint, ChartSettings s) {
        // The axis is stored here and read later by formatValue, getLabelFormat and drawTimeGrid.
        this.axis = axis;
        final AxisValueType type = axis.valueType;
        levelCount = s.gridCount;
        // 日期/时间类型且级别数不超过 1 时启用兼容模式
        if (type == AxisValueType.DATE || type == AxisValueType.TIME) {
            // A DATE or TIME axis with a grid count of at most 1 switches to compat mode with one
            // level. Other types with a count of 0 or less fall back to 3 levels.
            if (levelCount <= 1) {
                compatMode = true;
                // 兼容语义下仅主网格
                levelCount = 1;
            } else {
                compatMode = false;
            }
        } else {
            compatMode = false;
            if (levelCount <= 0) levelCount=3;
        }
        maxUnit = s.timeUnit;
        // 根据毫秒跨度选择级别
        long ms = (long) (maxVal - minVal);
        // The starting unit comes from the range width. A 2 hour range (7,200,000 ms) is at least
        // 300,000 and below 21,600,000, so it starts at MINUTE.
        if (ms < 1000){
            unit = TimeInterval.MILLISECOND;
        }else if (ms < 5 * 60 * 1000){
            unit = TimeInterval.SECOND;
        }else if (ms < 6 * 3600 * 1000){
            unit = TimeInterval.MINUTE;
        }else if (ms < 15 * 24 * 3600 * 1000){
            unit = TimeInterval.HOUR;
        }else if (ms < 330 * 24 * 3600 * 1000L){
            unit = TimeInterval.DAY_OF_MONTH;
        }else if (ms < 30 * 365 * 24 * 3600 * 1000L){
            unit = TimeInterval.MONTH;
        }else {
            unit = TimeInterval.YEAR;
        }

        // 在兼容模式中，强制使用至少最小单位
        if (compatMode) {
            // Compat mode never goes below day ticks for dates or second ticks for times.
            if (type == AxisValueType.DATE && unit.ordinal() < TimeInterval.DAY_OF_MONTH.ordinal()) {
                unit = TimeInterval.DAY_OF_MONTH;
            } else if (type == AxisValueType.TIME && unit.ordinal() < TimeInterval.SECOND.ordinal()) {
                unit = TimeInterval.SECOND;
            }
        }

        // 根据标签的宽度，把最小时间单位增大以便能容纳标签值的宽度。
        // 计算出来的级别可以大于用户给定的级别
        while (unit.ordinal() < TimeInterval.YEAR.ordinal()) {
            // pxLength is how many units one label covers. If that exceeds the largest step
            // multiplier, even the widest step cannot fit a label, so the next coarser unit is
            // tried. The loop stops at YEAR.
            double pxLength = maxLabelWidth(unit, paint, s) / unitLength(unit, pixelWidth);

            if (Math.abs(pxLength) > unit.steps[unit.steps.length - 1]) {
                // 更大的单位
                unit = unit.next();

            } else {
                // 当前尺寸合适
                break;
            }
        }
        // 需要考虑最小单位，如果计算出来的级别已经超过了最小单位，则最小单位就是唯一的级别了。
        if (maxUnit.ordinal() < unit.ordinal()) {
            // If the label width pushed unit past the user's maximum, only one level remains, and
            // it takes that unit as its maximum.
            maxUnit = unit;
            levelCount = 1;

        } else {//限制显示的刻度级别不能超过最大范围
            // 总级别，不得再超过当前级别的周期（不含）上一个级别的计数
            levelCount = Math.min(levelCount, maxUnit.ordinal() - unit.ordinal() + 1);
        }

        if (!compatMode) {
            // 根据当前时间单位，当前像素毫秒计算标签值的宽度，以此宽度在下列步长中选择一个作为步长，
            // 步长就是把当前单位的毫秒数乘上步长长度
            double text = maxLabelWidth(unit, paint, s);
            double pxLength = unitLength(unit, pixelWidth);
            int x = unit.steps[unit.steps.length - 1];
            for (int i = 0; i < unit.steps.length - 1; i++) {
                // The first multiplier whose pixel length exceeds the label width wins, and the
                // largest multiplier is the fallback. For example, at 2 px per minute and a 25 px
                // label, a multiplier of 5 gives 10 px and fails, while 15 gives 30 px and is
                // taken.
                if (Math.abs(unit.steps[i] * pxLength) > text) {
                    x = unit.steps[i];
                    break;
                }
            }
            step = unit.millis * x;

        } else {
            step = minUnit;

            // 应用最小单位
            step = MathUtil.roundToMultiple(minUnit, unit.millis);
            // 不可为0，如果用户指定了单位太小
            if (0 == step) {
                step = unit.millis; // 默认最小单位
            }
        }

        // 根据图表位置和计算出的时间单位计算第一个刻度时点
        long startTimeMs = (long) (minVal);
        // Compat mode, durations and YEAR do not align ticks to calendar boundaries: the first
        // tick is simply start + step.
        if (compatMode || axis.valueType == AxisValueType.DURATION || unit == TimeInterval.YEAR) {
            // 不对齐到时间单位，直接把刻度起始时间放在开始时间后一个步长
            firstTick = (long) (startTimeMs + step);
        } else {
            // 按计算出的刻度距离对齐。
            TimeInterval tickInterval = unit.next();
            // Alignment uses the next coarser boundary unless that is beyond maxUnit.
            if (tickInterval.ordinal()>maxUnit.ordinal()){
                tickInterval = unit;
            }
            long tickStart = nextTickTime(startTimeMs,tickInterval);
            // 回退到不早于起点的最早刻度
            firstTick = tickStart;
            // This steps back from the boundary by step while still at or after the start, so
            // firstTick becomes the earliest aligned tick not before it. Start 10:07, 5 min step,
            // boundary 11:00: the walk goes back to 10:10, and 10:05 is rejected.
            while (tickStart - startTimeMs >= 0) {
                firstTick = tickStart;
                tickStart = (long) (tickStart - step);
            }

        }
        // 第一个刻度与起点的时间差
        span = firstTick - startTimeMs;
    }



    /**
     * 绘制时间轴格网
     */
    public final void drawTimeGrid(Canvas canvas, int top, int top2, int height, int pixelWidth, TextPaint textPaint, ChartSettings s, float scrollX) {
        //画刻度
        int color = s.getGridColor().getArgb();
        // Lines use the grid color; the text color is set before each label.
        int fontColor = s.getYLabelColor().getArgb();

        ChartValueList volumeAxis = this.axis.valueSource;

        //计算最新时间
        long startTime;
        long timestamp = s.timestamp;
        if (timestamp > 0) {
            // With a positive timestamp setting, the start is interpolated by scrollX between the
            // last two indexed times and the timestamp is subtracted. Otherwise the start is the
            // time at startIndex.
            startTime = (long) (ChartUtils.interpolate(volumeAxis.getTimeAt((int) this.axis.endIndex - 1), volumeAxis.getTimeAt((int) this.axis.endIndex), scrollX) - timestamp);
        } else {
            startTime = volumeAxis.getTimeAt((int) this.axis.startIndex);
        }

        //定义主刻度
        TimeInterval primaryTick;
        int periodNum;                //当前上层刻度区域包含的细刻度数
        long tickEnd;
        String dateFormat;

        int yAxisTextPadding = s.getDecimals(this.axis);
        // Coarse rows begin one row below top2, and each level moves down by rowHeight.
        int bottomY = top2 + rowHeight;
        // 可绘制区域的右边界
        int maxPos = Geometry.rangeEnd(height, 1, pixelWidth, top);
        int alignStartPos, alignWidth;
        //逐级绘制上层刻度
        primaryTick = unit;// 细级别时间单位
        // Level 0 is the fine unit and is not drawn here; each further level uses the next coarser
        // interval for its row.
        for (int i = 1; i < levelCount; i++) {
            primaryTick = primaryTick.next();
            dateFormat = getLabelFormat(primaryTick, s);
            alignStartPos = top;
            tickEnd = startTime;
            periodNum = 1;//重置每次计算一级的新起点
            // 细刻度遍历，计数所需数值，绘制结束点
            for (int j = 1; j <= height; j++) {
                // The calendar is reset from tickEnd on every pass, because formatValue also moves
                // the shared calendar.
                calendar.setTimeInMillis(tickEnd);
                int curPrimaryValue = calendar.get(primaryTick.rank);
                // The first advance reaches firstTick; every later advance is one step.
                long adjustMillis = j == 1 ? firstTick - startTime : (long) step;
                // 如果adjustMillis超出int范围必须分片
                long remainingMillis;
                // Calendar.add takes an int, so large steps are added in parts. A 30 day step of
                // 2,592,000,000 ms adds Integer.MAX_VALUE, then 444,516,353.
                for (remainingMillis = adjustMillis; remainingMillis > Integer.MAX_VALUE; remainingMillis -= Integer.MAX_VALUE) {
                    calendar.add(Calendar.MILLISECOND, Integer.MAX_VALUE);
                }
                calendar.add(Calendar.MILLISECOND, (int) remainingMillis);// 下一个刻度
                // A cell closes when the coarser field changes at the next tick, or at the last
                // fine tick.
                if (curPrimaryValue != calendar.get(primaryTick.rank) || j == height) {
                    // 先算好对齐的区域，第一个区域只包含起点之后的部分
                    boolean specialFlag = alignStartPos == top;
                    alignWidth = periodNum * pixelWidth;
                    if (specialFlag) {
                        // The first cell covers only the part after the start, so one full tick
                        // width is swapped for the pixels of span.
                        alignWidth -= pixelWidth - spanPixels(pixelWidth, step);
                    }
                    // Cells are clipped to the right bound; the level stops once no width is left.
                    if (alignStartPos + alignWidth > maxPos) {
                        alignWidth = maxPos - alignStartPos;
                        if (alignWidth <= 0) {
                            break;
                        }
                    }
                    // 开始画
                    textPaint.setColor(color);
                    // 画对齐（大刻度）刻度
                    if (yAxisTextPadding == 1) {
                        // Lines are drawn only when the settings value returned by getDecimals is
                        // 1. The first cell gets no left divider.
                        canvas.drawLine(alignStartPos, bottomY, alignStartPos + alignWidth, bottomY, textPaint);
                        if (!specialFlag) {
                            canvas.drawLine(alignStartPos, bottomY, alignStartPos, bottomY + rowHeight, textPaint);
                        }
                    }

                    // 获得大刻度区域，即要画刻度文本的区域
                    int alignEndPos = alignWidth + alignStartPos;
                    bounds.set(alignStartPos, bottomY, alignEndPos, bottomY + rowHeight);
                    textPaint.setColor(fontColor);
                    // The label uses tickEnd before it advances, that is, the time of the last
                    // fine tick inside the closing cell.
                    DrawableUtils.drawTextInBox(canvas, formatValue(tickEnd, dateFormat), bounds, 0, 1, 1, textPaint, false);
                    // 清空count，下次重新累加
                    periodNum = 1;
                    // 移动开始到收点
                    alignStartPos = alignEndPos;
                } else {
                    periodNum++;
                }
                // 按步长移动到下一个细刻度
                tickEnd += adjustMillis;
            }
            bottomY += rowHeight;
        }
    }

    //region 属性访问函数

    /**
     * 获得当前级别
     *
     * @return 当前级别
     */
    public final int getLevelCount() {
        // Meaningful only after compute, which may lower the user's grid count.
        return levelCount;
    }

    /**
     * 返回当前计算出来的最小刻度单位
     *
     * @return 当前计算出来的最小刻度单位
     */
    public final TimeInterval getUnit() {
        return unit;
    }

    /**
     * 返回刻度之间的步长
     *
     * @return 刻度之间的步长
     */
    public final double getStep() {
        return step;
    }

    /**
     * 是否处于兼容模式
     *
     * @return 是否处于兼容模式
     */
    public final boolean isCompatMode() {
        return compatMode;
    }

    //endregion

    public final void release() {
        // The calendar, unit and axis fields are cleared here, so compute, the label methods and
        // drawTimeGrid cannot be used again on this instance unless those fields are set again.
        axis = null;
        calendar = null;
        wdValue = null;
        unit = null;
        bounds = null;

    }

}
