package fr.pcsoft.wdjava.core.context;

import app.stats.NumericMatrix;

import java.util.HashMap;
import java.util.Map;

/**
 * The math state of a thread (WDAppelContexte.a): the error code of the last financial function
 * (Y) and of the last statistics function (Z), 0 when it succeeded, and the named matrices.
 */
public class WDContexteMath
{
	public int Y;
	public int Z;

	private final Map<String, NumericMatrix> matrices = new HashMap<>();

	/** The matrix of that name; when missing, a new empty one if creer, else null. */
	public NumericMatrix e(String nom, boolean creer)
	{
		NumericMatrix m = matrices.get(nom);
		if (m == null && creer)
		{
			m = new NumericMatrix(nom);
			matrices.put(nom, m);
		}
		return m;
	}

	/** Keeps the matrix under its name, in place of one of the same name. */
	public void j(NumericMatrix matrice)
	{
		matrices.put(matrice.getName(), matrice);
	}

	public void o(String nom)
	{
		matrices.remove(nom);
	}
}
