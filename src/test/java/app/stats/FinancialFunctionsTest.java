package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FinancialFunctionsTest {

  @Test
  public void schedulesStepPeriodByPeriod() {
    // 1000 at 10 percent over 2 periods: the annuity's second interest is 52.38 (576.19 paid).
    assertEquals(-100.0, FinancialFunctions.computeAmortizedBalance(1000, 10, 1, 2), 0.005);
    assertEquals(-52.38, FinancialFunctions.computeAmortizedBalance(1000, 10, 2, 2), 0.005);
    // Declining balance at 0.206 a year: 206, then 163.56, then (1000 - 369.564) * 0.206.
    assertEquals(129.87, FinancialFunctions.computeAccruedInterest(1000, 100, 10, 3, 12), 0.005);
    assertEquals(0, FinancialFunctions.getLastError());
  }

  @Test
  public void interestOnlyScheduleAtZeroRateRepaysInTheLastRow() {
    assertTrue(FinancialFunctions.buildAmortizationSchedule("EcheancierZero", 0, 1000, 0, 2));
    assertEquals(2, MatrixApi.getRowCount("EcheancierZero"));
    assertEquals(1000.0, MatrixApi.getValue("EcheancierZero", 2, 5), 0.0);
    assertEquals(0.0, MatrixApi.getValue("EcheancierZero", 1, 5), 0.0);
  }

  @Test
  public void annuityWhoseDiscountIsNotFiniteGivesNoSchedule() {
    // At -100 percent the discount (1 + rate)^-n is infinite: code 10 and no table.
    assertFalse(FinancialFunctions.buildAmortizationSchedule("Echeancier", 2, 1000, -100, 3));
    assertEquals(10, FinancialFunctions.getLastError());
    assertFalse(MatrixApi.exists("Echeancier"));
  }
}
