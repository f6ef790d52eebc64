/*
 * Turns a date-time string into a relative phrase measured against the current moment.
 * formatDuration fills the shared unit fields from two WDDateHeure values, and selectLabelKey
 * picks a label index from them. substituteTokens then rewrites the label's unit tokens into %1 to
 * %7 while one compute method recalculates the units that label shows. Every compute method starts
 * from reset, keeping at most one field, so after substitution the fields hold per-label values
 * rather than the raw differences.
 */
package app.datefield;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;

import java.util.Date;

import app.util.StringUtils;
import app.util.CalendarProvider;
import app.config.ValueConverter;
import app.message.MessageBundles;

public class DurationFormatter {
    public static final int VALUE_14 = 14;
    public static final int VALUE_15 = 15;
    public static final int VALUE_16 = 16;
    public static final int VALUE_17 = 17;
    public static final int VALUE_18 = 18;
    public static final int VALUE_19 = 19;
    public static final int VALUE_20 = 20;
    public static final int VALUE_21 = 21;
    public static final int VALUE_22 = 22;
    public static final int VALUE_23 = 23;
    /**
     * These are the markers substituteTokens replaces with %1 (years) through %7 (seconds),
     * matching the argument order passed to StringUtils.substitute.
     */
    public static final String YEARS_TOKEN_A = "RAA";
    public static final String YEARS_TOKEN_B = "RYY";
    public static final String MONTHS_TOKEN = "RMM";
    public static final String WEEKS_TOKEN = "RWW";
    public static final String DAYS_TOKEN_A = "RJJ";
    public static final String DAYS_TOKEN_B = "RDD";
    public static final String HOURS_TOKEN = "RHH";
    public static final String MINUTES_TOKEN = "Rmm";
    public static final String SECONDS_TOKEN = "RSS";
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    public static final int VALUE_7 = 7;
    public static final int VALUE_8 = 8;
    public static final int VALUE_9 = 9;
    public static final int VALUE_10 = 10;
    public static final int VALUE_11 = 11;
    public static final int VALUE_12 = 12;
    public static final int VALUE_13 = 13;

    public int years = 0;

    public int months = 0;

    public int weeks = 0;

    public int days = 0;

    public long hours = 0L;

    public long minutes = 0L;

    public long seconds = 0L;

    /**
     * substituteTokens sets this to whether the governing count is at least 2; it decides whether
     * (s) becomes s or disappears.
     */
    public boolean plural = true;

    public boolean isPast = false;

    /**
     * Created on the first formatDuration call and reused afterwards through setValeur; fromDate
     * is refreshed to the current time on every call.
     */
    public WDDateHeure fromDate = null;

    public WDDateHeure toDate = null;

    public WDDuree duration = null;

    /**
     * Prefers the context's linguistic option (2, index) and falls back to the UI message keyed
     * MASQUE_DUREE_RELATIVE_ plus the index, e.g. MASQUE_DUREE_RELATIVE_23 for index 23.
     */
    public String getLabel(int index) {
        Object optionLinguistique = WDAppelContexte.getContexte().d().getOptionLinguistique(2, index);
        return null == optionLinguistique ? MessageBundles.getUiMessage(StringUtils.concat("MASQUE_DUREE_RELATIVE_", index)) : optionLinguistique.toString();
    }

    public final String formatDuration(String isoString) {
        if (null == this.toDate) {
            this.toDate = new WDDateHeure(isoString);
        } else {
            this.toDate.setValeur(isoString);
        }

        // When p2 is false, the input string is returned unchanged and no unit field is touched.
        if (!this.toDate.p2()) {
            return isoString;
        } else {
            if (null == this.fromDate) {
                this.fromDate = new WDDateHeure(ValueConverter.formatDateTimeWithZone(new Date(), null));
            } else {
                this.fromDate.setValeur(ValueConverter.formatDateTimeWithZone(new Date(), null));
            }

            // isPast drives the direction choices in selectLabelKey and in the month and day
            // helpers.
            this.isPast = this.fromDate.U1(this.toDate) > 0.0D;
            this.years = Math.abs(this.fromDate.Yb - this.toDate.Yb);
            var toDayOfMonth = this.toDate.D2();
            var fromDayOfMonth = this.fromDate.D2();
            this.days = Math.abs(toDayOfMonth - fromDayOfMonth);
            // Equal D2 values with a string of at most eight characters return label 23 before
            // months, weeks or seconds are computed.
            if (this.days == 0 && isoString.length() <= 8) {
                return this.getLabel(23);
            } else {
                // Each date is flattened to Zb + Yb * 12 before subtracting, e.g. Zb 2, Yb 2024
                // against Zb 11, Yb 2023 gives 24290 - 24287 = 3.
                this.months = Math.abs(this.fromDate.Zb + this.fromDate.Yb * 12 - (this.toDate.Zb + this.toDate.Yb * 12));
                var toDayOfWeek = this.toDate.F2();
                var fromDayOfWeek = this.fromDate.F2();
                // Align both days on the start of their week before counting whole weeks
                if (toDayOfWeek != 1) {
                    // Subtracting F2 - 1 moves each D2 value back: D2 20 with F2 3 becomes 18, and
                    // against fromDate D2 5 with F2 1 the weeks are (18 - 5) / 7 = 1.
                    toDayOfMonth += 1 - toDayOfWeek;
                }

                if (fromDayOfWeek != 1) {
                    fromDayOfMonth += 1 - fromDayOfWeek;
                }

                this.weeks = (toDayOfMonth - fromDayOfMonth) / 7;
                this.weeks = Math.abs(this.weeks);
                // Hours, minutes and seconds below are totals, not remainders: a getDuree of
                // 7,380,000 gives 7380 seconds, 123 minutes and 2 hours.
                this.duration = ValueConverter.parseDuration(CalendarProvider.durationBetween(this.toDate, this.fromDate), "+JHHMMSSLL");
                this.seconds = Math.abs(this.duration.getDuree() / 1000L);
                this.minutes = this.seconds / 60L;
                this.hours = this.minutes / 60L;
                var mask = this.selectLabelKey();
                if (!StringUtils.isEmpty(mask)) {
                    mask = this.substituteTokens(mask);
                    // The plural marker is resolved only after substituteTokens has set plural for
                    // the unit the label shows.
                    if (mask.indexOf("(s)") > 0) {
                        mask = StringUtils.replace(mask, "(s)", this.plural ? "s" : "", 0);
                    }

                    return StringUtils.substitute(mask, String.valueOf(this.years), String.valueOf(this.months), String.valueOf(this.weeks), String.valueOf(this.days), String.valueOf(this.hours), String.valueOf(this.minutes), String.valueOf(this.seconds));
                } else {
                    return isoString;
                }
            }
        }
    }

    /**
     * Keeps years and lets computeMonthsDifference settle years and months. The leftover days are
     * split into weeks and days only when no whole year remains, e.g. 17 days become 2 weeks and 3
     * days.
     */
    public final void computeWeeksAndDays() {
        var years = this.years;
        this.reset();
        this.years = years;
        var days = this.computeMonthsDifference();
        if (this.years == 0) {
            this.weeks = days / 7;
            this.days = days - this.weeks * 7;
        }
    }

    public final String substituteTokens(String pattern) {
        // Branches run from the largest unit down, and the first unit token present wins. That
        // branch maps its token and at most one smaller one, may run a compute method, and bases
        // plural on the larger unit's count.
        if (pattern.indexOf("RAA") >= 0 || pattern.indexOf("RYY") >= 0) {
            pattern = StringUtils.replace(pattern, "RAA", "%1", 0);
            pattern = StringUtils.replace(pattern, "RYY", "%1", 0);
            if (pattern.indexOf("RMM") >= 0) {
                pattern = StringUtils.replace(pattern, "RMM", "%2", 0);
                this.computeWeeksAndDays();
            }

            this.plural = this.years >= 2;
        } else if (pattern.indexOf("RMM") >= 0) {
            pattern = StringUtils.replace(pattern, "RMM", "%2", 0);
            if (pattern.indexOf("RWW") >= 0) {
                pattern = StringUtils.replace(pattern, "RWW", "%3", 0);
                this.computeWeeksFromMonths();
            }

            this.plural = this.months >= 2;
        } else if (pattern.indexOf("RWW") >= 0) {
            pattern = StringUtils.replace(pattern, "RWW", "%3", 0);
            if (pattern.indexOf("RJJ") >= 0 || pattern.indexOf("RDD") >= 0) {
                pattern = StringUtils.replace(pattern, "RJJ", "%4", 0);
                pattern = StringUtils.replace(pattern, "RDD", "%4", 0);
                this.computeWeeksFromDays();
            }

            this.plural = this.weeks >= 2;
        } else if (pattern.indexOf("RJJ") < 0 && pattern.indexOf("RDD") < 0) {
            if (pattern.indexOf("RHH") >= 0) {
                pattern = StringUtils.replace(pattern, "RHH", "%5", 0);
                if (pattern.indexOf("Rmm") >= 0) {
                    pattern = StringUtils.replace(pattern, "Rmm", "%6", 0);
                }

                this.computeHours();
                this.plural = this.hours >= 2L;
            } else if (pattern.indexOf("Rmm") >= 0) {
                pattern = StringUtils.replace(pattern, "Rmm", "%6", 0);
                if (pattern.indexOf("RSS") >= 0) {
                    pattern = StringUtils.replace(pattern, "RSS", "%7", 0);
                }

                this.computeSeconds();
                this.plural = this.minutes >= 2L;
            } else {
                if (pattern.indexOf("RSS") >= 0) {
                    pattern = StringUtils.replace(pattern, "RSS", "%7", 0);
                }

                this.computeSeconds();
                this.plural = this.seconds >= 2L;
            }
        } else {
            pattern = StringUtils.replace(pattern, "RJJ", "%4", 0);
            pattern = StringUtils.replace(pattern, "RDD", "%4", 0);
            if (pattern.indexOf("RHH") >= 0) {
                pattern = StringUtils.replace(pattern, "RHH", "%5", 0);
            }

            this.computeMinutes();
            this.plural = this.days >= 2;
        }

        return pattern;
    }

    /**
     * Sets hours to |W1| + 24 * |X1| and minutes to |Z1| after clearing all units, e.g. W1 3, X1
     * 2, Z1 15 gives 51 hours and 15 minutes.
     */
    public final void computeHours() {
        this.reset();
        var milliSeconds = Math.abs(this.duration.W1());
        milliSeconds += Math.abs(this.duration.X1()) * 24;
        this.hours = milliSeconds;
        this.minutes = Math.abs(this.duration.Z1());
    }

    public final void computeMinutes() {
        var days = this.days;
        this.reset();
        this.days = days;
        this.hours = Math.abs(this.duration.W1());
    }

    /**
     * Minutes become (24 * |X1| + |W1|) * 60 + |Z1|, e.g. X1 1, W1 2, Z1 5 gives 26 * 60 + 5 =
     * 1565; seconds take |a2|.
     */
    public final void computeSeconds() {
        this.reset();
        var minutes = Math.abs(this.duration.Z1());
        var hours = Math.abs(this.duration.X1()) * 24;
        hours += Math.abs(this.duration.W1());
        this.minutes = hours * 60 + minutes;
        this.seconds = Math.abs(this.duration.a2());
    }

    public final void computeWeeksFromMonths() {
        this.reset();
        var days = this.computeDayDifference();
        this.weeks = days / 7;
        this.days = days - this.weeks * 7;
    }

    /**
     * Only the day count survives reset; it becomes weeks plus a remainder of 0 to 6 days, e.g. 10
     * days give 1 week and 3 days.
     */
    public final void computeWeeksFromDays() {
        var days = this.days;
        this.reset();
        this.weeks = days / 7;
        this.days = days - this.weeks * 7;
    }

    // Picks the label for the largest unit that separates the two dates
    public final String selectLabelKey() {
        // The checks run in a fixed order, so days == 1 beats every size test and seconds == 0
        // maps to 11 in both directions. Otherwise past labels use 0 to 10 and future ones 12 to
        // 22, e.g. 45 seconds in the past selects 10.
        int labelIndex;
        if (this.days == 1) {
            labelIndex = this.isPast ? 7 : 15;
        } else if (this.seconds == 0L) {
            labelIndex = 11;
        } else if (this.seconds < 60L) {
            labelIndex = this.isPast ? 10 : 12;
        } else if (this.minutes < 60L) {
            labelIndex = this.isPast ? 9 : 13;
        } else if (this.hours < 24L) {
            labelIndex = this.isPast ? 8 : 14;
        } else if (this.days > 1 && this.weeks == 0) {
            labelIndex = this.isPast ? 6 : 16;
        } else if (this.weeks == 1) {
            labelIndex = this.isPast ? 5 : 17;
        } else if (this.weeks > 1 && this.months == 0) {
            labelIndex = this.isPast ? 4 : 18;
        } else if (this.months == 1) {
            labelIndex = this.isPast ? 3 : 19;
        } else if (this.months > 1 && this.years == 0) {
            labelIndex = this.isPast ? 2 : 20;
        } else if (this.years == 1) {
            labelIndex = this.isPast ? 1 : 21;
        } else {
            labelIndex = this.isPast ? 0 : 22;
        }

        return this.getLabel(labelIndex);
    }

    public final int computeMonthsDifference() {
        // Returns leftover days, or 0 when whole years remain; with no year difference it defers
        // to computeDayDifference.
        var years = this.years;
        this.reset();
        if (years == 0) {
            this.years = 0;
            return this.computeDayDifference();
        } else if (this.isPast) {
            // In the past branch a full year remains when toDate's Zb is lower, or equal with ac
            // not above fromDate's; otherwise one year is dropped.
            if (this.toDate.Zb == this.fromDate.Zb && this.toDate.ac <= this.fromDate.ac || this.toDate.Zb < this.fromDate.Zb) {
                this.years = years;
                this.months = Math.abs(this.toDate.Zb - this.fromDate.Zb);
                return 0;
            } else {
                this.years = years - 1;
                if (this.years == 0) {
                    return this.computeDayDifference();
                } else {
                    // With toDate Zb 10 and fromDate Zb 3 this gives |13 - 10| + |1 - 3| = 5.
                    this.months = Math.abs(13 - this.toDate.Zb) + Math.abs(1 - this.fromDate.Zb);
                    return 0;
                }
            }
        } else if (this.toDate.Zb == this.fromDate.Zb && this.toDate.ac >= this.fromDate.ac || this.toDate.Zb > this.fromDate.Zb) {
            this.years = years;
            this.months = Math.abs(this.toDate.Zb - this.fromDate.Zb);
            return 0;
        } else {
            this.years = years - 1;
            if (this.years == 0) {
                return this.computeDayDifference();
            } else {
                // With toDate Zb 2 and fromDate Zb 11 this gives 2 + |11 - 12| = 3.
                this.months = Math.abs(this.toDate.Zb) + Math.abs(this.fromDate.Zb - 12);
                return 0;
            }
        }
    }

    /**
     * Sets only months and returns leftover days without resetting anything else, so callers reset
     * first.
     */
    public final int computeDayDifference() {
        var monthDifference = Math.abs(this.fromDate.Zb + this.fromDate.Yb * 12 - (this.toDate.Zb + this.toDate.Yb * 12));
        if (monthDifference == 0) {
            this.months = monthDifference;
            return Math.abs(this.fromDate.ac - this.toDate.ac);
        } else {
            // One month is removed here and added back below, except when the comparing date's ac
            // exceeds the other's. In that case the days run to the ac from
            // CalendarProvider.lastDayOfMonth, plus the other date's ac.
            --monthDifference;
            WDDateHeure calendar;
            if (this.isPast) {
                if (this.toDate.ac > this.fromDate.ac) {
                    this.months = monthDifference;
                    calendar = CalendarProvider.lastDayOfMonth(this.toDate.Yb, this.toDate.Zb);
                    // For example, past with month gap 2, toDate ac 25, fromDate ac 3 and last-day
                    // ac 30 gives months 1 and days |25 - 30| + 3 = 8.
                    return Math.abs(this.toDate.ac - calendar.ac) + this.fromDate.ac;
                } else if (this.toDate.ac == this.fromDate.ac) {
                    this.months = monthDifference + 1;
                    return 0;
                } else {
                    this.months = monthDifference + 1;
                    return Math.abs(this.toDate.ac - this.fromDate.ac);
                }
            } else if (this.fromDate.ac > this.toDate.ac) {
                this.months = monthDifference;
                calendar = CalendarProvider.lastDayOfMonth(this.fromDate.Yb, this.fromDate.Zb);
                return Math.abs(this.fromDate.ac - calendar.ac) + this.toDate.ac;
            } else if (this.fromDate.ac == this.toDate.ac) {
                this.months = monthDifference + 1;
                return 0;
            } else {
                this.months = monthDifference + 1;
                return Math.abs(this.toDate.ac - this.fromDate.ac);
            }
        }
    }

    /**
     * Zeroes every unit but leaves plural, isPast, the cached dates and duration untouched.
     */
    public final void reset() {
        this.years = 0;
        this.months = 0;
        this.weeks = 0;
        this.days = 0;
        this.hours = 0L;
        this.minutes = 0L;
        this.seconds = 0L;
    }
}
