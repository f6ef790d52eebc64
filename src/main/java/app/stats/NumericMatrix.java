/*
 * Holds a dense matrix of doubles whose logical size (rows×columns) may be smaller than the
 * backing data array, because growth reserves extra capacity. Cells are read and written in place.
 * add, multiply, transpose, inverse and cofactors leave this matrix unchanged and return new
 * arrays sized to the logical dimensions. The determinant uses direct formulas for 1×1 and 2×2
 * matrices and an in-place LU factorisation with partial pivoting for larger ones. inverse builds
 * on determinant and cofactors. Failing methods store one of the ERROR_* codes in errorCode, then
 * either throw InvalidParameterException or ArrayIndexOutOfBoundsException or return null or
 * false. errorMessage() turns the stored code into localized text.
 */
package app.stats;

import app.message.MessageBundles;

import java.security.InvalidParameterException;
import java.util.Arrays;

public class NumericMatrix
  implements Cloneable
{
  /**
   * Same value as the literal 5 used in resize as the smallest capacity allocated when growing.
   */
  public static final int MIN_CAPACITY = 5;

  /**
   * combine switches on the literal values 1 and 2, which match these two constants.
   */
  public static final byte OP_ADD = 1;
  public static final byte OP_MULTIPLY = 2;

  /**
   * errorMessage switches on the literal codes; ERROR_SINGULAR is the one that inverse sets.
   */
  public static final int ERROR_MEMORY = 30008;
  public static final int ERROR_POSITION = 30009;
  public static final int ERROR_DIMENSION = 30011;
  public static final int ERROR_SINGULAR = 30012;
  /**
   * Logical size; when data is non-null, rows never exceeds data.length, but the row arrays may be
   * longer than columns.
   */
  public int rows;
  public int columns;
  /**
   * Row-major storage indexed data[row][column]; null until the first resize or initialize.
   */
  public double[][] data;
  /**
   * Last failure code, left in place by later successful calls; transient keeps it and name out of
   * Java serialization.
   */
  public transient int errorCode;
  public transient String name;

  /**
   * Copies every row except excludeRow, keeping the columns before excludeColumn in place and
   * shifting those after it left by one. For example, row [a, b, c] with excludeColumn 1 becomes
   * [a, c]. Only the first columns entries of each row are read.
   */
  public static double[][] minor(double[][] matrix, int rows, int columns, int excludeRow, int excludeColumn)
  {
    double[][] result = new double[rows - 1][columns - 1];
    int resultRow = 0;
    for (int currentRow = 0; currentRow < rows; currentRow++)
    {
      if (currentRow == excludeRow) {
        continue;
      }
      if (excludeColumn > 0)
      {
        System.arraycopy(matrix[currentRow], 0, result[resultRow], 
          0, excludeColumn);
      }

      if (excludeColumn < columns - 1)
      {
        System.arraycopy(matrix[currentRow], excludeColumn + 1, 
          result[resultRow], excludeColumn, columns - 
          excludeColumn - 1);
      }
      resultRow++;
    }
    return result;
  }

  /**
   * Codes 0 and 30012, and any other code not listed, give an empty string.
   */
  public String errorMessage()
  {
    switch (this.errorCode)
    {
    case 30008:
      return MessageBundles.getErrorMessage("#PLUS_DE_MEMOIRE");
    case 30009:
      return MessageBundles.getErrorMessage("#ERR_MATRICE_POSITION");
    case 30011:
      return MessageBundles.getErrorMessage("#ERR_MATRICE_DIMENSION");
    }
    return "";
  }

  public final int getColumns()
  {
    return this.columns;
  }

  public final int getRows()
  {
    return this.rows;
  }

  public String getName()
  {
    return this.name;
  }

  /**
   * Builds the inverse as the transposed cofactor matrix scaled by 1/determinant. For
   * [[4,7],[2,6]] the determinant is 10, the cofactors are [[6,-2],[-7,4]], their transpose is
   * [[6,-7],[-2,4]], and scaling by 0.1 gives [[0.6,-0.7],[-0.2,0.4]]. Only an exact zero
   * determinant counts as singular. A non-square matrix throws from determinant before this check.
   */
  public double[][] inverse()
  {
    double determinant = determinant();
    if (determinant == 0.0D)
    {
      this.errorCode = 30012;
      return null;
    }
    double[][] inverse = transposeArray(cofactors(), this.rows, this.columns);

    for (int currentRow = 0; currentRow < this.rows; currentRow++)
    {
      for (int currentColumn = 0; currentColumn < this.columns; 
        currentColumn++)
      {
        inverse[currentRow][currentColumn] *= (1.0D / determinant);
      }
    }
    return inverse;
  }

  public double[][] transpose()
  {
    return transposeArray(this.data, this.rows, this.columns);
  }

  /**
   * Sizes 1 and 2 only read the array. Larger sizes go to luDeterminant, which overwrites the
   * array passed in, so callers that must keep their data pass a copy. Size 0 reaches
   * luDeterminant and yields 1, which makes a 1×1 inverse come out as 1/a.
   */
  public final double determinantOf(double[][] matrix, int rows, int columns)
    throws InvalidParameterException
  {
    if ((rows != columns) || (matrix == null))
    {
      this.errorCode = 30011;
      throw new InvalidParameterException(
        MessageBundles.getErrorMessage(
        "#ERR_MATRICE_DIMENSION"));
    }
    double result;

    switch (rows)
    {
    case 1:
      result = matrix[0][0];
      break;
    case 2:
      result = matrix[0][0] * matrix[1][1] - 
        matrix[0][1] * matrix[1][0];
      break;
    default:
      result = luDeterminant(matrix, rows, columns);
    }

    return result;
  }

  /**
   * Joins the values of one column with tabs, so a column holding 1.0 and 2.5 with an empty mask
   * gives "1.0\t2.5", and zero rows give an empty string. A negative column passes get's check,
   * but the array access then throws, so it is reported like an out-of-range column.
   */
  public String formatColumn(int column, String mask)
    throws InvalidParameterException
  {
    StringBuffer buffer = new StringBuffer();

    double value = 0.0D;
    try
    {
      for (int currentRow = 0; currentRow < this.rows; currentRow++)
      {
        if (currentRow > 0) {
          buffer.append("\t");
        }
        value = get(currentRow, column);
        if (mask.equals(""))
          buffer.append(value);
        else {
          buffer.append(NumberFormatter.formatDoubleWithPattern(value, mask));
        }
      }
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      this.errorCode = 30009;
      throw new InvalidParameterException(
        MessageBundles.getErrorMessage("#ERR_MATRICE_POSITION"));
    }

    return buffer.toString();
  }

  /**
   * Returns a deep copy under the new name with its error code cleared; the original keeps its own
   * code.
   */
  public NumericMatrix renamed(String newName)
    throws CloneNotSupportedException
  {
    NumericMatrix var = (NumericMatrix)clone();
    var.name = newName;
    var.errorCode = 0;
    return var;
  }

  /**
   * super.clone shares the data array, so each logical row array is copied to keep later writes
   * apart. The copy keeps only the first rows row arrays, while each copied row keeps its full
   * capacity width.
   */
  public Object clone()
    throws CloneNotSupportedException
  {
    NumericMatrix clone = (NumericMatrix)super.clone();

    clone.data = new double[this.rows][];
    for (int r = 0; r < this.rows; r++) {
      clone.data[r] = this.data[r].clone();
    }
    return clone;
  }

  /**
   * Only upper bounds and null data are checked. A negative index is not caught by the check, and
   * the array access itself throws without setting errorCode.
   */
  public final void set(double value, int row, int column)
  {
    if ((this.data == null) || (row >= this.rows) || 
      (column >= this.columns))
    {
      this.errorCode = 30009;
      throw new ArrayIndexOutOfBoundsException();
    }
    this.data[row][column] = value;
  }

  /**
   * Operation 1 adds value and 2 multiplies by it; any other operation leaves the cells unchanged.
   * Capacity cells outside the logical size are not touched.
   */
  public void combine(int operation, double value)
  {
    if (this.data != null)
    {
      for (int r = 0; r < this.rows; r++)
      {
        for (int c = 0; c < this.columns; c++) {
          switch (operation)
          {
          case 1:
            this.data[r][c] += value;
            break;
          case 2:
            this.data[r][c] *= value;
          }
        }
      }
    }
  }

  /**
   * Only ever enlarges the matrix. With grow, storage gets at least max(5, n*3/2+1) in each
   * direction. For example, from no data, newRows 3 and newColumns 4 allocate 5×7 while the
   * logical size becomes 3×4. A later newRows of 10 exceeds the 5 stored rows and reallocates 16.
   * Columns are widened before rows, so rows added afterwards are created with the widened length
   * of oldData[0]. Existing row arrays are moved by reference, and the new trailing rows start at
   * 0.0.
   */
  public final boolean resize(int newRows, int newColumns, boolean grow)
  {
    try
    {
      if (this.data == null)
      {
        int r = grow ? Math.max(5, newRows * 3 / 2 + 1) : 
          newRows;
        int c = grow ? Math.max(5, newColumns * 3 / 2 + 1) : 
          newColumns;

        this.data = new double[r][c];
        this.rows = newRows;
        this.columns = newColumns;

        return true;
      }

      if (newColumns > this.columns)
      {
        this.columns = newColumns;

        if ((this.data.length > 0) && 
          (newColumns > this.data[0].length)) {
          if (grow) {
            newColumns = Math.max(5, newColumns * 3 / 2 + 1);
          }
          int dataLength = this.data.length;
          for (int row = 0; row < dataLength; row++)
          {
            double[] oldRow = this.data[row];
            double[] newRow = new double[newColumns];

            System.arraycopy(oldRow, 0, newRow, 0, 
              oldRow.length);

            this.data[row] = newRow;
          }
        }
      }
      if (newRows > this.rows)
      {
        this.rows = newRows;
        if (newRows > this.data.length)
        {
          if (grow) {
            newRows = Math.max(5, newRows * 3 / 2 + 1);
          }
          double[][] oldData = this.data;
          this.data = new double[newRows][oldData[0].length];

          System.arraycopy(oldData, 0, this.data, 0, oldData.length);
        }
      }
      return true;
    }
    catch (OutOfMemoryError e)
    {
      this.errorCode = 30008;
    }return false;
  }

  /**
   * Each entry is the determinant of the minor without that row and column, negated when
   * row+column is odd. The minor is a fresh array, so the in-place LU that determinantOf runs on
   * larger minors does not disturb data.
   */
  public double[][] cofactors()
  {
    double[][] cofactors = new double[this.rows][this.columns];

    for (int currentRow = 0; currentRow < this.rows; currentRow++)
    {
      for (int currentColumn = 0; currentColumn < this.columns; 
        currentColumn++)
      {
        double[][] tempMatrix = minor(this.data, this.rows, 
          this.columns, currentRow, currentColumn);

        if ((currentRow + currentColumn) % 2 == 0)
          cofactors[currentRow][currentColumn] = 
            determinantOf(tempMatrix, this.rows - 1, this.columns - 1);
        else {
          cofactors[currentRow][currentColumn] = 
            (-1.0D * 
            determinantOf(tempMatrix, this.rows - 1, this.columns - 1));
        }
      }
    }
    return cofactors;
  }

  /**
   * Reads this matrix's data directly and the other matrix through get. Both must have identical
   * logical sizes, or the method throws. A memory or index failure returns null with the matching
   * code.
   */
  public double[][] add(NumericMatrix m)
    throws InvalidParameterException
  {
    double[][] result = (double[][])null;

    if ((this.rows != m.rows) || (this.columns != m.columns))
    {
      this.errorCode = 30011;
      throw new InvalidParameterException(
        MessageBundles.getErrorMessage("#ERR_MATRICE_DIMENSION"));
    }
    try
    {
      result = new double[m.rows][m.columns];

      for (int r = 0; r < m.rows; r++) {
        for (int c = 0; c < m.columns; c++) {
          result[r][c] = (this.data[r][c] + m.get(r, c));
        }
      }
    } catch (OutOfMemoryError e) {
      this.errorCode = 30008;
      return null;
    } catch (ArrayIndexOutOfBoundsException e) {
      this.errorCode = 30009;
      return null;
    }
    return result;
  }

  /**
   * A negative index passes the check and then throws from the array access, again an
   * ArrayIndexOutOfBoundsException.
   */
  public double get(int row, int column)
  {
    if ((this.data == null) || (row >= this.rows) || 
      (column >= this.columns))
    {
      this.errorCode = 30009;
      throw new ArrayIndexOutOfBoundsException();
    }
    return this.data[row][column];
  }

  /**
   * Factorises matrix in place column by column. Each entry becomes its original value minus the
   * dot product with the already computed entries of its row and column. The largest-magnitude
   * entry at or below the diagonal is swapped into the pivot row, flipping parity on each swap.
   * Entries below a non-zero pivot are then divided by it. The determinant is parity times the
   * diagonal product. For example, [[0,0,1],[0,1,0],[1,0,0]] swaps rows 0 and 2 once, leaving the
   * identity, so the result is -1.
   */
  public final double luDeterminant(double[][] matrix, int rows, int columns)
  {
    if (rows != columns)
    {
      this.errorCode = 30011;
      throw new InvalidParameterException(
        MessageBundles.getErrorMessage(
        "#ERR_MATRICE_DIMENSION"));
    }

    int[] pivot = new int[rows];
    double[] illuColumn = new double[rows];
    int parity = 1;

    for (int i = 0; i < rows; i++) {
      pivot[i] = i;
    }
    for (int currentColumn = 0; currentColumn < columns; currentColumn++)
    {
      for (int i = 0; i < rows; i++) {
        illuColumn[i] = matrix[i][currentColumn];
      }
      for (int currentRow = 0; currentRow < rows; currentRow++)
      {
        double[] illuRow = matrix[currentRow];

        double finalValue = 0.0D;
        int maxRank = Math.min(currentRow, currentColumn);
        for (int kk = 0; kk < maxRank; kk++) {
          finalValue += illuRow[kk] * illuColumn[kk];
        }
        illuRow[currentColumn] = (illuColumn[currentRow] -= finalValue);
      }
      int maxRow = currentColumn;
      for (int i = currentColumn + 1; i < rows; i++) {
        if (Math.abs(illuColumn[i]) > Math.abs(illuColumn[maxRow])) {
          maxRow = i;
        }
      }
      if (maxRow != currentColumn) {
        for (int i = 0; i < columns; i++) {
          double temp = matrix[maxRow][i];
          matrix[maxRow][i] = matrix[currentColumn][i];
          matrix[currentColumn][i] = temp;
        }
        int intemp = pivot[maxRow];
        pivot[maxRow] = pivot[currentColumn];
        pivot[currentColumn] = intemp;
        parity = -parity;
      }
      // Skipping the division on a zero pivot avoids dividing by zero; that zero stays on the
      // diagonal and makes the product 0.
      if ((currentColumn < rows) && (
        (matrix[currentColumn][currentColumn] != 0.0D) ? 1 : 0) != 0) {
        for (int i = currentColumn + 1; i < rows; i++)
          matrix[i][currentColumn] /= matrix[currentColumn][currentColumn];
      }
    }
    double determinant = parity;

    for (int i = 0; i < columns; i++) {
      determinant *= matrix[i][i];
    }
    return determinant;
  }

  public final int getErrorCode()
  {
    return this.errorCode;
  }

  /**
   * Drops the name and data while rows and columns keep their values, so later get and set throw
   * because data is null.
   */
  public void release()
  {
    this.name = null;
    this.data = ((double[][])null);
  }

  /**
   * Row counterpart of formatColumn: values are joined by tabs, and an invalid row sets 30009 and
   * throws InvalidParameterException.
   */
  public String formatRow(int row, String mask)
    throws InvalidParameterException
  {
    StringBuffer buffer = new StringBuffer();

    double value = 0.0D;
    try
    {
      for (int col = 0; col < this.columns; col++)
      {
        if (col > 0) {
          buffer.append("\t");
        }
        value = get(row, col);
        if (mask.equals(""))
          buffer.append(value);
        else {
          buffer.append(NumberFormatter.formatDoubleWithPattern(value, mask));
        }
      }
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      this.errorCode = 30009;
      throw new InvalidParameterException(
        MessageBundles.getErrorMessage("#ERR_MATRICE_POSITION"));
    }

    return buffer.toString();
  }

  /**
   * Takes zero-based indexes and turns them into the size needed to hold the cell (row+1 by
   * column+1). It lets resize grow with spare capacity, then writes the cell. It returns false
   * only when resize fails for lack of memory.
   */
  public boolean setExpanding(double value, int row, int column)
    throws InvalidParameterException
  {
    if ((row < 0) || (column < 0))
    {
      this.errorCode = 30009;
      throw new InvalidParameterException(
        MessageBundles.getErrorMessage(
        "#ERR_MATRICE_INDICE_INVALIDE", 
        String.valueOf(row), 
        "1"));
    }
    int newRows = row + 1;
    int newColumns = column + 1;
    try
    {
      if (resize(newRows, newColumns, true))
      {
        set(value, row, column);
        return true;
      }
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      this.errorCode = 30009;
      throw new InvalidParameterException(
        MessageBundles.getErrorMessage("#ERR_MATRICE_POSITION"));
    }

    return false;
  }

  /**
   * Each result entry is the sum over index of this[row][index] times m[index][column]. A 2×3
   * matrix times a 3×2 matrix gives a 2×2 result, each entry summing 3 products.
   */
  public double[][] multiply(NumericMatrix m)
    throws InvalidParameterException
  {
    double[][] result = (double[][])null;

    if (this.columns != m.rows)
    {
      this.errorCode = 30011;
      throw new InvalidParameterException(
        MessageBundles.getErrorMessage("#ERR_MATRICE_DIMENSION"));
    }
    try
    {
      result = new double[this.rows][m.columns];

      for (int currentRow = 0; currentRow < this.rows; 
        currentRow++) {
        for (int currentColumn = 0; currentColumn < m.columns; 
          currentColumn++) {
          result[currentRow][currentColumn] = 0.0D;

          for (int index = 0; index < this.columns; index++) {
            result[currentRow][currentColumn] += 
              this.data[currentRow][index] * m
              .get(index, currentColumn);
          }
        }
      }
    }
    catch (OutOfMemoryError e)
    {
      this.errorCode = 30008;
      return null;
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      this.errorCode = 30009;
      return null;
    }

    return result;
  }

  /**
   * If the existing storage already fits the requested size, it is reused. resize can only raise
   * the logical fields, so they are then set explicitly, possibly smaller, and only the logical
   * cells are filled. For example, with 5×7 capacity, initialize(2.0, 3, 3) fills a 3×3 block, and
   * capacity cells outside it keep their old values. Otherwise an exact-size array is allocated
   * and filled only for a non-zero value, since new arrays already hold 0.0.
   */
  public boolean initialize(double value, int rows, int columns)
  {
    if ((this.data != null) && (rows <= this.data.length) && 
      ((this.data.length <= 0) || 
      (columns <= this.data[0].length)))
    {
      if (!resize(rows, columns, false)) {
        return false;
      }
      this.rows = rows;
      this.columns = columns;
      for (int i = 0; i < this.rows; i++) {
        Arrays.fill(this.data[i], 0, this.columns, value);
      }
      return true;
    }
    try
    {
      this.rows = rows;
      this.columns = columns;
      this.data = new double[rows][columns];

      if (value != 0.0D) {
        for (int i = 0; i < this.data.length; i++)
        {
          Arrays.fill(this.data[i], value);
        }
      }
      return true;
    }
    catch (OutOfMemoryError e)
    {
      this.errorCode = 30008;
    }return false;
  }

  /**
   * Builds a columns×rows array with transpose[c][r] = matrix[r][c]. Only the logical area is
   * read, so capacity padding is dropped.
   */
  public double[][] transposeArray(double[][] matrix, int rows, int columns)
  {
    double[][] transpose = new double[columns][rows];

    for (int currentRow = 0; currentRow < columns; currentRow++) {
      for (int currentColumn = 0; currentColumn < rows; currentColumn++)
      {
        transpose[currentRow][currentColumn] = 
          matrix[currentColumn][currentRow];
      }
    }
    return transpose;
  }

  /**
   * Larger matrices are copied over the logical area first, because luDeterminant overwrites its
   * input. Sizes up to 2 only read the array, so data is passed directly.
   */
  public double determinant()
    throws InvalidParameterException
  {
    double[][] matrix;
    if (this.rows > 2)
    {
      matrix = new double[this.rows][this.columns];

      for (int r = 0; r < this.rows; r++)
      {
        System.arraycopy(this.data[r], 0, matrix[r], 0, 
          this.columns);
      }
    }
    else {
      matrix = this.data;
    }

    return determinantOf(matrix, this.rows, this.columns);
  }

  /**
   * Creates an empty matrix: zero rows, zero columns and no data until resize or initialize
   * allocates it.
   */
  public NumericMatrix(String name)
  {
    this.rows = 0;
    this.columns = 0;
    this.data = ((double[][])null);

    this.errorCode = 0;

    this.name = name;
  }

  /**
   * Adopts the given array itself rather than copying it. rows and columns are stored as given and
   * must not exceed the array's dimensions.
   */
  public NumericMatrix(String name, int rows, int columns, double[][] data)
  {
    this.errorCode = 0;

    this.name = name;
    this.rows = rows;
    this.columns = columns;
    this.data = data;
  }
}
