package finance;

/**
 * One step of the period-by-period schedules of the financial functions.
 */
public final class CashFlowStep {

    private CashFlowStep() {
    }

    /**
     * {@code current + rate * (base - amount)}. An annuity's next interest is
     * next(interest, payment, rate, interest): 100 + 0.1 * (100 - 576.19) = 52.38 for 1000 at 10
     * percent over 2 periods. A declining balance's next total is next(cost, total, rate, total).
     */
    public static double next(double base, double amount, double rate, double current) {
        return current + rate * (base - amount);
    }
}
