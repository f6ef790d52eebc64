/*
 * Exercises the named-matrix API on one 2x2 matrix "A", whose cells are set by name with 1-based
 * row and column. Later steps create "Ainv", "I" and "T" by name from earlier results, so the
 * calls must run in this order.
 */
package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MatrixApiTest {

  /** Named matrices, 1-based: filled, set, multiplied by their inverse, transposed, written out and deleted. */
  @Test
  public void namedMatrixCalculus() throws Exception {
    MatrixApi.fillMatrix("A", 0, 2, 2);
    MatrixApi.setValue("A", 4, 1, 1);
    MatrixApi.setValue("A", 7, 1, 2);
    MatrixApi.setValue("A", 2, 2, 1);
    MatrixApi.setValue("A", 6, 2, 2);
    // The determinant is 4*6 - 7*2 = 24 - 14 = 10.
    assertEquals(10, MatrixApi.getDeterminant("A"), 1e-9);
    assertTrue(MatrixApi.inverseMatrix("A", "Ainv"));
    // Entry (1,1) of the inverse is 6 / 10 = 0.6.
    assertEquals(0.6, MatrixApi.getValue("Ainv", 1, 1), 1e-9);
    assertTrue(MatrixApi.multiplyMatrices("A", "Ainv", "I"));
    assertEquals(1, MatrixApi.getValue("I", 2, 2), 1e-9);
    assertEquals(0, MatrixApi.getValue("I", 1, 2), 1e-9);
    assertTrue(MatrixApi.transposeMatrix("A", "T"));
    assertEquals(7, MatrixApi.getValue("T", 2, 1), 1e-9);
    MatrixApi.addScalar("T", 1);
    // A transposed is [[4,2],[7,6]], and adding 1 to each cell gives [[5,3],[8,7]], so column 1 is
    // 5 and 8, written with "3.2f" and joined by a tab.
    assertEquals("5.00\t8.00", MatrixApi.getColumnText("T", 1, "3.2f"));
    MatrixApi.deleteMatrix("T");
    assertFalse(MatrixApi.exists("T"));
  }
}
