/*
 * Provides static loan, annuity, discounting and schedule calculations on rates given in percent,
 * each divided by 100 before use. Every calculating method first sets Y on the WDContexteMath from
 * WDAppelContexte.a to 0. When an input or intermediate value is rejected, it writes the matching
 * ERROR_ code there and returns 0.0 or false. A caller therefore reads getLastError right after
 * the call it concerns, before the next call resets it. buildAmortizationSchedule writes its rows
 * through fillRateTable, and computeRate delegates to the stepwise search in solveRate.
 */
package app.stats;

import finance.CashFlowStep;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexteMath;

public class FinancialFunctions {
    /**
     * Codes written to Y by the methods below; a call that succeeds leaves Y at 0.
     */
    public static final int ERROR_DIVISION_BY_ZERO = 1;
    public static final int ERROR_NO_PERIODS = 2;
    public static final int ERROR_ZERO_PERIODS = 3;
    public static final int ERROR_PERIOD_EXCEEDS_TOTAL = 4;
    public static final int ERROR_INVALID_TYPE = 5;
    public static final int ERROR_ZERO_PRINCIPAL = 6;
    public static final int ERROR_INVALID_RATE = 7;
    public static final int ERROR_ZERO_VALUE = 8;
    public static final int ERROR_MISSING_TABLE = 9;
    public static final int ERROR_OVERFLOW = 10;
    public static final int ERROR_DEGENERATE_RATE = 11;
    public static final int ERROR_NON_POSITIVE_BASE = 12;
    public static final int ERROR_NO_CONVERGENCE = 13;
    public static final int ERROR_PERIOD_OUT_OF_RANGE = 14;
    public static final int ERROR_INVALID_MONTHS = 15;
    /**
     * Values for the type argument of buildAmortizationSchedule, which tests the literals 0 to 2;
     * any other type gives code 5.
     */
    public static final int SCHEDULE_CONSTANT = 0;
    public static final int SCHEDULE_LINEAR = 1;
    public static final int SCHEDULE_ANNUITY = 2;
    /**
     * Bounds and step, in percent, of the rate scan in computeRate, equal to the literals it
     * passes to solveRate.
     */
    public static final int MIN_RATE_BOUND = -80;
    public static final int MAX_RATE_BOUND = 80;
    public static final double RATE_TOLERANCE = 0.01;
    public static final double EPSILON = 1.0E-6;

    /**
     * Returns (value - offset) / divisor, e.g. 10, 4 and 3 give 2.0; a zero divisor returns 0.0
     * with code 1 instead of dividing.
     */
    public static final double safeDivide(final double value, final double offset, final double divisor) {
        final WDContexteMath wdContexteMath = WDAppelContexte.a(WDContexteMath.class);
        wdContexteMath.Y = 0;
        if (divisor == 0.0) {
            wdContexteMath.Y = 1;
            return 0.0;
        }
        return (value - offset) / divisor;
    }

    // Scans rates upwards by step; once the target is passed, rescans the last interval with a step ten times finer.
    public static final double solveRate(final double periods, final double principal, final double payment, double rate, final double maxRate, final double step) {
        final WDContexteMath wdContexteMath = WDAppelContexte.a(WDContexteMath.class);
        wdContexteMath.Y = 0;
        // Tested before the loop because principal is the divisor of remaining.
        if (principal == 0.0) {
            wdContexteMath.Y = 6;
            return 0.0;
        }
        while (rate <= maxRate) {
            final double fraction = rate / 100.0;
            // remaining is 1 - payment * fraction / principal; for principal 1000, payment 100 and
            // rate 10 it is 0.99, and the count below is -ln(0.99) / ln(1.1), about 0.105 periods.
            final double remaining = (principal - payment * fraction) / principal;
            if (!MathUtil.isFinite(remaining)) {
                wdContexteMath.Y = 10;
                return 0.0;
            }
            final double base = 1.0 + fraction;
            if (!MathUtil.isFinite(base)) {
                wdContexteMath.Y = 10;
                return 0.0;
            }
            // Math.log needs both values positive; with a positive principal, remaining reaches
            // zero once payment * fraction reaches principal.
            if (remaining <= 0.0 || base <= 0.0) {
                wdContexteMath.Y = 7;
                return 0.0;
            }
            final double computedPeriods = -Math.log(remaining) / Math.log(base);
            if (!MathUtil.isFinite(computedPeriods)) {
                wdContexteMath.Y = 10;
                return 0.0;
            }
            // Accepts the rate when the computed count lies within 5e-6 of the target periods.
            if (Math.abs(computedPeriods - periods) * 1000000.0 < 5.0) {
                return rate;
            }
            // A count at or below the target moves the scan up; on overshoot, the recursive call
            // searches from rate - step up to rate as its new maxRate, and its result and error
            // code are returned unchanged.
            if (!(computedPeriods > periods)) {
                rate += step;
            }
            else {
                if (!(step <= 1.0E-7)) {
                    return solveRate(periods, principal, payment, rate - step, rate, step / 10.0);
                }
                // Once step is at most 1e-7 no finer scan follows, and the check after the loop
                // decides between rate and code 13.
                break;
            }
        }
        // After the loop, a rate at least half a step past maxRate, or not within one step of
        // maxRate, counts as no solution and gives code 13.
        if (rate - maxRate >= step / 2.0 || !(Math.abs(rate - maxRate) < step)) {
            wdContexteMath.Y = 13;
            return 0.0;
        }
        // With step 0.01 and maxRate 80, a scan ending at 80.003 is returned here, while one
        // ending at 80.01 fails the check above.
        return rate;
    }

    /**
     * Discounts one row or column of the table named tableName, dividing the i-th value (from 0)
     * by (1 + ratePercent / 100)^(i + 1); rate 10 with values 110 and 121 gives 110 / 1.1 + 121 /
     * 1.21 = 200.
     */
    public static final double computeTableNpv(final double ratePercent, final String tableName, final int index, final boolean byColumn) {
        final WDContexteMath wdContexteMath = WDAppelContexte.a(WDContexteMath.class);
        wdContexteMath.Y = 0;
        final NumericMatrix table = wdContexteMath.e(tableName, false);
        if (table == null) {
            wdContexteMath.Y = 9;
            return 0.0;
        }
        // With byColumn the loop runs over table.rows and passes i first and index second to get;
        // otherwise it runs over table.columns with the two arguments swapped.
        final int count = byColumn ? table.rows : table.columns;
        // An empty row or column gives code 2, not a total of 0.
        if (count == 0) {
            wdContexteMath.Y = 2;
            return 0.0;
        }
        double total = 0.0;
        for (int i = 0; i < count; ++i) {
            final double value = table.get(byColumn ? i : index, byColumn ? index : i);
            final double pow = Math.pow(ratePercent / 100.0 + 1.0, i + 1.0);
            if (!MathUtil.isFinite(pow)) {
                wdContexteMath.Y = 10;
                return 0.0;
            }
            // pow is 0 for example at ratePercent -100, where the base is 0; the division is then
            // skipped with code 11.
            if (pow == 0.0) {
                wdContexteMath.Y = 11;
                return 0.0;
            }
            total += value / pow;
            // The running total is tested after every addition, so a value rejected by
            // MathUtil.isFinite stops the walk with code 10 rather than returning it.
            if (!MathUtil.isFinite(total)) {
                wdContexteMath.Y = 10;
                return 0.0;
            }
        }
        return total;
    }

    /**
     * Returns the code left by the most recent method here that resets Y; fillRateTable and this
     * method leave it unchanged.
     */
    public static final int getLastError() {
        final WDContexteMath wdContexteMath = WDAppelContexte.a(WDContexteMath.class);
        return wdContexteMath.Y;
    }

    /**
     * Writes one schedule row through setExpanding with the row first and the column second:
     * column 0 period number, 1 balance, 2 interest, 3 repayment, 4 payment.
     */
    public static void fillRateTable(final NumericMatrix matrix, final int row, final double period, final double balance, final double interest, final double repayment, final double payment) {
        matrix.setExpanding(period, row, 0);
        matrix.setExpanding(balance, row, 1);
        matrix.setExpanding(interest, row, 2);
        matrix.setExpanding(repayment, row, 3);
        matrix.setExpanding(payment, row, 4);
    }

    /**
     * Writes one row per pass while row < periods, so a fractional count rounds up, e.g. 2.5 gives
     * three rows; type selects the schedule shape named by the SCHEDULE_ constants.
     */
    public static final boolean buildAmortizationSchedule(final String tableName, final int type, double principal, final double ratePercent, final double periods) {
        final WDContexteMath wdContexteMath = WDAppelContexte.a(WDContexteMath.class);
        wdContexteMath.Y = 0;
        if (type < 0 || type > 2) {
            wdContexteMath.Y = 5;
            return false;
        }
        if (periods == 0.0) {
            wdContexteMath.Y = 1;
            return false;
        }
        // From here o has run for every outcome, while j runs only after the switch completes, so
        // the returns with codes 10 or 11 below skip it.
        wdContexteMath.o(tableName);
        final NumericMatrix matrix = new NumericMatrix(tableName);
        // With a zero rate an annuity schedule returns true before any row is written and before j is called.
        if (ratePercent == 0.0 && type == SCHEDULE_ANNUITY) {
            return true;
        }
        final double rate = ratePercent / 100.0;
        int row = 0;
        switch (type) {
            case 0: {
                // Interest-only: every row keeps the full principal as balance and pays only
                // interest; 1000 at 5% over 3 periods pays 50, 50 and, after the overwrite below,
                // 1050.
                double interest = principal * rate;
                while (row < periods) {
                    fillRateTable(matrix, row, row + 1, principal, interest, 0.0, interest);
                    ++row;
                }
                // The whole principal is repaid in the last period.
                matrix.setExpanding(principal, row - 1, 3);
                matrix.setExpanding(principal + interest, row - 1, 4);
                break;
            }
            case 1: {
                // Linear: repayment is constant and the balance written is the one before this
                // period's repayment, so 1000 at 10% over 4 periods pays 350, 325, 300 and 275.
                final double repayment = principal / periods;
                while (row < periods) {
                    final double balance = principal - row * repayment;
                    final double interest = balance * rate;
                    fillRateTable(matrix, row, row + 1, balance, interest, repayment, repayment + interest);
                    ++row;
                }
                break;
            }
            case 2: {
                // Annuity: payment = principal * rate / (1 - (1 + rate)^-periods) for every row;
                // 1000 at 10% over 2 periods gives about 576.19.
                final double discount = Math.pow(1.0 + rate, -periods);
                if (!MathUtil.isFinite(discount)) {
                    wdContexteMath.Y = 10;
                    return false;
                }
                // The rate is nonzero here, so discount is 1 only when rounding hides the rate or
                // the exponent; 1 - discount would then be 0 in the payment, giving code 11.
                if (discount == 1.0) {
                    wdContexteMath.Y = 11;
                    return false;
                }
                double interest = principal * rate;
                final double payment = interest / (1.0 - discount);
                while (row < periods) {
                    // Unlike the linear case, the balance written is after this period's
                    // repayment: in the example above the first row shows interest 100, repayment
                    // 476.19 and balance 523.81.
                    final double repayment = payment - interest;
                    principal -= repayment;
                    fillRateTable(matrix, row, row + 1, principal, interest, repayment, payment);
                    interest = CashFlowStep.next(interest, payment, rate, interest);
                    ++row;
                }
                break;
            }
        }
        wdContexteMath.j(matrix);
        return true;
    }

    /**
     * Failure codes are those of solveRate, and a scan that never matches gives code 13.
     */
    public static final double computeRate(final double periods, final double principal, final double payment) {
        return solveRate(periods, principal, payment, -80.0, 80.0, 0.01);
    }

    /**
     * Returns the negation of the value reached by starting at principal * rate and applying
     * CashFlowStep.next period - 1 times with the annuity payment; for period 1 or less the loop
     * is skipped, so 1000 at 10% gives -100.
     */
    public static final double computeAmortizedBalance(final double principal, final double ratePercent, final int period, final double periods) {
        final WDContexteMath wdContexteMath = WDAppelContexte.a(WDContexteMath.class);
        wdContexteMath.Y = 0;
        if (periods == 0.0) {
            wdContexteMath.Y = 1;
            return 0.0;
        }
        // period may equal periods; only a larger value gives code 4.
        if (period > periods) {
            wdContexteMath.Y = 4;
            return 0.0;
        }
        final double rate = ratePercent / 100.0;
        // A zero rate returns 0.0 with code 0, so only getLastError separates it from a failure.
        if (ratePercent == 0.0) {
            return 0.0;
        }
        final double discount = Math.pow(1.0 + rate, -periods);
        if (!MathUtil.isFinite(discount)) {
            wdContexteMath.Y = 10;
            return 0.0;
        }
        if (discount == 1.0) {
            wdContexteMath.Y = 11;
            return 0.0;
        }
        double interest = principal * rate;
        final double payment = interest / (1.0 - discount);
        if (!MathUtil.isFinite(payment)) {
            wdContexteMath.Y = 10;
            return 0.0;
        }
        if (!MathUtil.isFinite(interest)) {
            wdContexteMath.Y = 10;
            return 0.0;
        }
        for (int i = 1; i < period; ++i) {
            interest = CashFlowStep.next(interest, payment, rate, interest);
            if (!MathUtil.isFinite(interest)) {
                wdContexteMath.Y = 10;
                return 0.0;
            }
        }
        return -interest;
    }

    /**
     * Solves for the count as -ln((amount * rate + payment) / payment) / ln(1 + rate), with
     * payment of the opposite sign to amount; amount 1000, rate 10 and payment -200 give ratio 0.5
     * and about 7.27 periods.
     */
    public static final double computeNumberOfPeriods(final double payment, final double ratePercent, final double amount) {
        final WDContexteMath wdContexteMath = WDAppelContexte.a(WDContexteMath.class);
        wdContexteMath.Y = 0;
        if (payment == 0.0) {
            wdContexteMath.Y = 6;
            return 0.0;
        }
        if (ratePercent == 0.0) {
            // With a zero rate the count is a plain quotient, e.g. amount 1000 and payment -100
            // give 10.
            return amount / -payment;
        }
        final double rate = ratePercent / 100.0;
        final double interest = amount * rate;
        if (!MathUtil.isFinite(interest)) {
            wdContexteMath.Y = 10;
            return 0.0;
        }
        final double ratio = (interest + payment) / payment;
        if (!MathUtil.isFinite(ratio)) {
            wdContexteMath.Y = 10;
            return 0.0;
        }
        final double base = 1.0 + rate;
        // A rate of -100% or lower leaves no positive logarithm base, giving code 7.
        if (base <= 0.0) {
            wdContexteMath.Y = 7;
            return 0.0;
        }
        // A ratio of zero or below has no log; zero happens when interest equals -payment, and a
        // negative ratio when the payment does not cover the interest.
        if (ratio <= 0.0) {
            wdContexteMath.Y = 12;
            return 0.0;
        }
        final double logRatio = Math.log(ratio) / Math.log(base);
        if (!MathUtil.isFinite(logRatio)) {
            wdContexteMath.Y = 10;
            return 0.0;
        }
        return -logRatio;
    }

    /**
     * Returns the per-period payment with the opposite sign to amount, -amount * rate / (1 - (1 +
     * rate)^-periods); 1000 over 2 periods gives about -576.19 at 10% and -500 at 0%.
     */
    public static final double computePayment(final double amount, final int periods, final double ratePercent) {
        final WDContexteMath wdContexteMath = WDAppelContexte.a(WDContexteMath.class);
        wdContexteMath.Y = 0;
        if (ratePercent == 0.0) {
            // Only the zero-rate branch tests periods; with a nonzero rate, periods 0 makes
            // Math.pow return exactly 1 and ends in code 11 instead.
            if (periods == 0) {
                wdContexteMath.Y = 3;
                return 0.0;
            }
            final double payment = -amount / periods;
            if (!MathUtil.isFinite(payment)) {
                wdContexteMath.Y = 10;
                return 0.0;
            }
            return payment;
        }
        else {
            final double rate = ratePercent / 100.0;
            final double discount = Math.pow(1.0 + rate, -(double) periods);
            if (!MathUtil.isFinite(discount)) {
                wdContexteMath.Y = 10;
                return 0.0;
            }
            if (discount == 1.0) {
                wdContexteMath.Y = 11;
                return 0.0;
            }
            final double payment = -amount * rate / (1.0 - discount);
            if (!MathUtil.isFinite(payment)) {
                wdContexteMath.Y = 10;
                return 0.0;
            }
            return payment;
        }
    }

    /**
     * Compounds presentValue and the payment stream and negates the sum: presentValue 1000,
     * payment -100, 2 periods at 10% without advance give -(1210 - 210) = -1000.
     */
    public static final double computeFutureValue(double presentValue, final double payment, final int periods, final double ratePercent, final boolean advance) {
        final WDContexteMath wdContexteMath = WDAppelContexte.a(WDContexteMath.class);
        wdContexteMath.Y = 0;
        if (ratePercent == 0.0) {
            // With a zero rate advance has no effect.
            return -presentValue - periods * payment;
        }
        final double rate = ratePercent / 100.0;
        final double growth = Math.pow(1.0 + rate, periods);
        if (!MathUtil.isFinite(growth)) {
            wdContexteMath.Y = 10;
            return 0.0;
        }
        if (!advance) {
            presentValue *= growth;
        } else {
            // Adding payment * (growth - 1) makes the payment part total (growth - 1) * payment /
            // rate * (1 + rate); the example above becomes -(1189 - 210) = -979.
            presentValue = (presentValue + payment) * growth - payment;
        }
        if (!MathUtil.isFinite(presentValue)) {
            wdContexteMath.Y = 10;
            return 0.0;
        }
        final double futureValue = -(presentValue + (growth - 1.0) * payment / rate);
        if (!MathUtil.isFinite(futureValue)) {
            wdContexteMath.Y = 10;
            return 0.0;
        }
        return futureValue;
    }

    /**
     * Adds the compounded payment stream to futureValue and discounts the sum back: payment -100,
     * futureValue 0, 2 periods at 10% give 210 / 1.21, about 173.55, or about 190.91 with advance,
     * where the stream is multiplied by 1.1.
     */
    public static final double computePresentValue(final double payment, double futureValue, final int periods, final double ratePercent, final boolean advance) {
        final WDContexteMath wdContexteMath = WDAppelContexte.a(WDContexteMath.class);
        wdContexteMath.Y = 0;
        if (ratePercent == 0.0) {
            // With a zero rate advance is ignored.
            return -futureValue - periods * payment;
        }
        final double rate = ratePercent / 100.0;
        final double base = 1.0 + rate;
        final double pow = Math.pow(base, periods);
        if (!MathUtil.isFinite(pow)) {
            wdContexteMath.Y = 10;
            return 0.0;
        }
        // pow is 0 for example at ratePercent -100 with positive periods; the final division would
        // then be by zero, so code 11.
        if (pow == 0.0) {
            wdContexteMath.Y = 11;
            return 0.0;
        }
        double annuity = (pow - 1.0) * payment / rate;
        if (!MathUtil.isFinite(annuity)) {
            wdContexteMath.Y = 10;
            return 0.0;
        }
        if (advance) {
            annuity *= base;
        }
        if (!MathUtil.isFinite(annuity)) {
            wdContexteMath.Y = 10;
            return 0.0;
        }
        futureValue += annuity;
        if (!MathUtil.isFinite(futureValue)) {
            wdContexteMath.Y = 10;
            return 0.0;
        }
        return -futureValue / pow;
    }

    /**
     * Returns one period's amount at rate = 1 - (salvage / cost)^(1 / life), passed through
     * MathUtil.roundToDecimals with 3; with cost 10000, months 6 and a rounded rate of 0.369,
     * period 1 gives 10000 * 0.369 * 6 / 12 = 1845.
     */
    public static final double computeAccruedInterest(final double cost, final double salvage, final double life, final int period, final int months) {
        final WDContexteMath wdContexteMath = WDAppelContexte.a(WDContexteMath.class);
        wdContexteMath.Y = 0;
        if (life == 0.0) {
            wdContexteMath.Y = 1;
            return 0.0;
        }
        if (cost == 0.0) {
            wdContexteMath.Y = 8;
            return 0.0;
        }
        // months must be 1 to 12; with fewer than 12, one extra period, life + 1, is accepted for
        // the rest of the partial first year.
        if (months > 12 || months <= 0) {
            wdContexteMath.Y = 15;
            return 0.0;
        }
        if (months == 12 && period > life) {
            wdContexteMath.Y = 14;
            return 0.0;
        }
        if (months < 12 && period > life + 1.0) {
            wdContexteMath.Y = 14;
            return 0.0;
        }
        final double pow = Math.pow(salvage / cost, 1.0 / life);
        if (!MathUtil.isFinite(pow)) {
            wdContexteMath.Y = 10;
            return 0.0;
        }
        final double roundToDecimals = MathUtil.roundToDecimals(1.0 - pow, 3);
        double accumulated = cost * roundToDecimals * months / 12.0;
        if (period == 1) {
            return accumulated;
        }
        // Period 2 skips the loop and uses the first-period amount; each later period adds one
        // CashFlowStep.next step to accumulated.
        for (int i = 2; i < period; ++i) {
            accumulated = CashFlowStep.next(cost, accumulated, roundToDecimals, accumulated);
        }
        // A partial first year leaves a remainder in the period after the last full one.
        if (months < 12 && period == life + 1.0) {
            // The remainder is scaled by the months the first year left out: with months 9 it is a
            // quarter of (cost - accumulated) * rate.
            return (cost - accumulated) * roundToDecimals / 12.0 * (12 - months);
        }
        return (cost - accumulated) * roundToDecimals;
    }
}
