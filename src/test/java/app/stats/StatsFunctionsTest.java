package app.stats;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StatsFunctionsTest {

  /** Statistics over the columns of a named array (0-based sections): mean, deviation, correlation, and the error code. */
  @Test
  public void statisticsOfAnArraysColumns() throws Exception {
    double[][] valeurs = {{1, 2}, {2, 4}, {3, 6}, {6, 12}};
    for (int l = 0; l < valeurs.length; l++) {
      for (int c = 0; c < 2; c++) MatrixApi.setValue("Mesures", valeurs[l][c], l + 1, c + 1);
    }
    assertEquals(12, StatsFunctions.sum("Mesures", 0, true), 1e-9);
    assertEquals(1.5, StatsFunctions.meanAbsoluteDeviation("Mesures", 0, true), 1e-9);
    assertEquals(Math.sqrt(3.5), StatsFunctions.standardDeviation("Mesures", 0, true, true), 1e-9);
    assertEquals(1, StatsFunctions.correlation("Mesures", 0, 1, true), 1e-9);
    assertEquals(12, StatsFunctions.extremum("Mesures", 1, true, false), 1e-9);
    assertEquals(0, StatsFunctions.getErrorCode());
    StatsFunctions.sum("Inconnu", 0, true);
    assertEquals(StatsFunctions.ERROR_INVALID_ARRAY, StatsFunctions.getErrorCode());
  }

  /** The geometric mean of values whose log-sum is negative: 0.25 and 1 give 0.5. */
  @Test
  public void geometricMeanBelowOne() throws Exception {
    MatrixApi.setValue("Facteurs", 0.25, 1, 1);
    MatrixApi.setValue("Facteurs", 1, 2, 1);
    assertEquals(0.5, StatsFunctions.mean("Facteurs", 1, 0, true), 1e-9);
    assertEquals(0, StatsFunctions.getErrorCode());
  }
}
