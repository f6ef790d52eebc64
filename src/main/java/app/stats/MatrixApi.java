/*
 * Exposes named matrices to callers as static operations. Each method obtains NumericMatrix
 * instances by name from the WDContexteMath context, shifts caller indexes from one-based to
 * zero-based, and hands the work to NumericMatrix. Failures take two routes.
 * InvalidParameterException and index errors are reported through
 * WDErreurManager.declencherErreur, and the method then returns false, 0.0 or an empty string. A
 * null or false result from NumericMatrix becomes a MatrixException carrying its errorMessage().
 * Operations that produce a new matrix wrap the resulting array in a NumericMatrix under the
 * destination name and pass it to the context's j call.
 */
package app.stats;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexteMath;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import logging.Logger;
import app.message.MessageBundles;

import java.security.InvalidParameterException;

public class MatrixApi
{
	/**
	 * Reads one cell, so row 1, column 1 maps to data[0][0]. NumericMatrix.get only checks upper
	 * bounds, so a caller index of 0 becomes -1 and the array access itself throws. Both cases are
	 * caught, and 0.0 is returned after the error is raised.
	 */
	public final static double getValue(String matrix, int row, int column)
	{
		double value = 0.0;

		NumericMatrix data = WDAppelContexte.a(WDContexteMath.class).e(matrix, true);

		// Les index sont décalés d'une unité.
		// L'index de départ n'est donc pas 0 mais 1.
		--row;
		--column;

		try
		{
			value = data.get(row, column);
		}
		catch (ArrayIndexOutOfBoundsException obje)
		{
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERR_MATRICE_POSITION"));
		}

		return value;
	}

	/**
	 * Returns the column as tab-separated text, formatted with mask unless mask is empty. An
	 * out-of-range column is reported and yields an empty string.
	 */
	public final static String getColumnText(String matrix, int column, String mask)
	{
		String columns = "";

		NumericMatrix data = WDAppelContexte.a(WDContexteMath.class).e(matrix, true);

		// Les index sont décalés d'une unité.
		// L'index de départ n'est donc pas 0 mais 1.
		--column;

		try
		{
			columns = data.formatColumn(column, mask);
		}
		catch (InvalidParameterException ipe)
		{
			WDErreurManager.declencherErreur(ipe.getMessage());
		}

		return columns;
	}

	/**
	 * Cette fonction va créer une matrice si elle n'existe pas dans le contexte de la fonction donnée
	 */
	public final static void ensureExists(String var)
	{
		WDAppelContexte.a(WDContexteMath.class).e(var, true);
	}

	/**
	 * Adds scalar to every cell inside the logical size; a matrix with no data is left untouched.
	 */
	public final static void addScalar(String var, double scalar)
	{
		NumericMatrix data = WDAppelContexte.a(WDContexteMath.class).e(var, true);
		data.combine(NumericMatrix.OP_ADD, scalar);
	}

	/**
	 * Writes one cell and grows the matrix when the position lies beyond its current size, so
	 * setting (3, 4) on an empty matrix makes it 3×4. A caller index of 0 or below is reported and
	 * returns false. A failed growth, which only happens on memory exhaustion, throws
	 * MatrixException instead.
	 */
	public final static boolean setValue(String matrix, double value, int row, int column) throws MatrixException
	{
		boolean isOk = true;

		NumericMatrix data = WDAppelContexte.a(WDContexteMath.class).e(matrix, true);

		// Les index sont décalés d'une unité.
		// L'index de départ n'est donc pas 0 mais 1.
		--row;
		--column;

		try
		{
			if (!data.setExpanding(value, row, column))
			{
				throw new MatrixException(data.errorMessage(), 0);
			}
		}
		catch (InvalidParameterException ipe)
		{
			WDErreurManager.declencherErreur(ipe.getMessage());
			isOk = false;
		}

		return isOk;
	}

	/**
	 * Stores a deep copy of source under the destination name; a clone failure is logged and
	 * returns false.
	 */
	public final static boolean copyMatrix(String source, String destination)
	{
		boolean isOk = true;

		WDContexteMath contexte = WDAppelContexte.a(WDContexteMath.class);
		NumericMatrix data = contexte.e(source, true);

		try
		{
			contexte.j(data.renamed(destination));
		}
		catch (CloneNotSupportedException e)
		{
			isOk = false;
			Logger.error("Fonction MatCopie - Erreur durant le clonage de la matrice.", e);
		}

		return isOk;
	}

	/**
	 * Adds two matrices of equal size. Mismatched sizes are reported and return false, while a
	 * null sum (a memory or position failure) throws MatrixException. The result takes the
	 * dimensions of m1.
	 */
	public final static boolean addMatrices(String m1, String m2, String result) throws MatrixException
	{
		boolean isOk = true;

		WDContexteMath contexte = WDAppelContexte.a(WDContexteMath.class);
		NumericMatrix matrice1 = contexte.e(m1, true);
		NumericMatrix matrice2 = contexte.e(m2, true);

		try
		{
			double[][] data = matrice1.add(matrice2);
			if (data != null)
			{
				contexte.j(new NumericMatrix(result, matrice1.rows, matrice1.columns, data));
			}
			else
			{
				throw new MatrixException(matrice1.errorMessage(), 0);
			}
		}
		catch (InvalidParameterException ipe)
		{
			WDErreurManager.declencherErreur(ipe.getMessage());
			isOk = false;
		}

		return isOk;
	}

	/**
	 * Row counterpart of getColumnText: gives tab-separated values across the row, or an empty
	 * string after an out-of-range row is reported.
	 */
	public final static String getRowText(String matrix, int row, String mask)
	{
		NumericMatrix data = WDAppelContexte.a(WDContexteMath.class).e(matrix, true);

		String rows = "";
		// Les index sont décalés d'une unité.
		// L'index de départ n'est donc pas 0 mais 1.
		--row;
		try
		{
			rows = data.formatRow(row, mask);
		}
		catch (InvalidParameterException ipe)
		{
			WDErreurManager.declencherErreur(ipe.getMessage());
		}

		return rows;
	}

	public final static void multiplyScalar(String var, double scalar)
	{
		NumericMatrix data = WDAppelContexte.a(WDContexteMath.class).e(var, true);
		data.combine(NumericMatrix.OP_MULTIPLY, scalar);
	}

	/**
	 * Passes a new empty matrix with zero rows, zero columns and no data to the context; it always
	 * returns true.
	 */
	public final static boolean createMatrix(String name)
	{
		NumericMatrix data = new NumericMatrix(name);
		WDAppelContexte.a(WDContexteMath.class).j(data);

		return true;
	}

	/**
	 * Sets the matrix to rows×columns with every cell equal to value. Only a memory failure makes
	 * initialize return false, and that is turned into a MatrixException.
	 */
	public final static boolean fillMatrix(String matrix, double value, int rows, int columns) throws MatrixException
	{
		NumericMatrix data = WDAppelContexte.a(WDContexteMath.class).e(matrix, true);

		boolean isOk = data.initialize(value, rows, columns);

		if (!isOk)
		{
			throw new MatrixException(data.errorMessage(), 0);
		}

		return isOk;
	}

	/**
	 * Names that are equal ignoring case are rejected before any work, so the result never
	 * replaces its own source. A non-square source is reported through the
	 * InvalidParameterException path. A singular source makes inverse return null, which throws
	 * MatrixException.
	 */
	public final static boolean inverseMatrix(String source, String destination) throws MatrixException
	{
		boolean isOk = true;

		WDContexteMath contexte = WDAppelContexte.a(WDContexteMath.class);
		NumericMatrix data = contexte.e(source, true);

		if (source.equalsIgnoreCase(destination))
		{
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERR_MATRICE_INVALIDE"));
			isOk = false;
		}
		else
		{
			try
			{
				double[][] matrice = data.inverse();
				if (matrice != null)
				{
					contexte.j(new NumericMatrix(destination, data.rows, data.columns, matrice));
				}
				else
				{
					throw new MatrixException(data.errorMessage(), 0);
				}
			}
			catch (InvalidParameterException ipe)
			{
				WDErreurManager.declencherErreur(ipe.getMessage());
				isOk = false;
			}
		}

		return isOk;
	}

	/**
	 * The result has m1's rows and m2's columns; for example, 2×3 times 3×4 stores a 2×4 matrix.
	 * m1's column count must equal m2's row count, or the mismatch is reported and false is
	 * returned.
	 */
	public final static boolean multiplyMatrices(String m1, String m2, String result) throws MatrixException
	{
		boolean isOk = true;

		WDContexteMath contexte = WDAppelContexte.a(WDContexteMath.class);
		NumericMatrix matrice1 = contexte.e(m1, true);
		NumericMatrix matrice2 = contexte.e(m2, true);

		try
		{
			double[][] data = matrice1.multiply(matrice2);
			if (data != null)
			{
				contexte.j(new NumericMatrix(result, matrice1.rows, matrice2.columns, data));
			}
			else
			{
				throw new MatrixException(matrice1.errorMessage(), 0);
			}
		}
		catch (InvalidParameterException ipe)
		{
			WDErreurManager.declencherErreur(ipe.getMessage());
			isOk = false;
		}

		return isOk;
	}

	/**
	 * Returns the code left by the last failing NumericMatrix operation on this matrix; successful
	 * calls do not reset it.
	 */
	public final static int getErrorCode(String matrix)
	{
		NumericMatrix data = WDAppelContexte.a(WDContexteMath.class).e(matrix, true);

		return data.errorCode;
	}

	/**
	 * Uses the same name check as inverseMatrix. The destination has the source's dimensions
	 * swapped, so a 2×3 source yields a 3×2 matrix.
	 */
	public static boolean transposeMatrix(String source, String destination) throws MatrixException
	{
		boolean isOk = true;

		WDContexteMath contexte = WDAppelContexte.a(WDContexteMath.class);
		NumericMatrix data = contexte.e(source, true);

		if (source.equalsIgnoreCase(destination))
		{
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERR_MATRICE_INVALIDE"));
			isOk = false;
		}
		else
		{
			try
			{
				double[][] matrice = data.transpose();
				if (matrice != null)
				{
					contexte.j(new NumericMatrix(destination, data.columns, data.rows, matrice));
				}
				else
				{
					throw new MatrixException(data.errorMessage(), 0);
				}
			}
			catch (InvalidParameterException ipe)
			{
				WDErreurManager.declencherErreur(ipe.getMessage());
				isOk = false;
			}
		}

		return isOk;
	}

	/**
	 * A non-square matrix is reported and 0 is returned.
	 */
	public final static double getDeterminant(final String matrix)
	{
		double determinant = 0;
		NumericMatrix data = WDAppelContexte.a(WDContexteMath.class).e(matrix, true);

		try
		{
			determinant = data.determinant();
		}
		catch (InvalidParameterException ipe)
		{
			WDErreurManager.declencherErreur(ipe.getMessage());
		}
		return determinant;
	}

	public final static int getColumnCount(String matrix)
	{
		NumericMatrix data = WDAppelContexte.a(WDContexteMath.class).e(matrix, true);

		return data.columns;
	}

	public final static int getRowCount(String matrix)
	{
		NumericMatrix data = WDAppelContexte.a(WDContexteMath.class).e(matrix, true);

		return data.rows;
	}

	/**
	 * Unlike the other methods, this passes false to the context call, and a non-null result means
	 * the matrix exists.
	 */
	public final static boolean exists(String matrix)
	{
		return (WDAppelContexte.a(WDContexteMath.class).e(matrix, false) != null);
	}

	public final static void deleteMatrix(String matrix)
	{
		WDAppelContexte.a(WDContexteMath.class).o(matrix);
	}
}
