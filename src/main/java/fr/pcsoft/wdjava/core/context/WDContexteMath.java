package fr.pcsoft.wdjava.core.context;

import app.stats.Matrix2;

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

	private final Map<String, Matrix2> matrices = new HashMap<>();

	/** The matrix of that name; when missing, a new empty one if creer, else null. */
	public Matrix2 e(String nom, boolean creer)
	{
		Matrix2 m = matrices.get(nom);
		if (m == null && creer)
		{
			m = new Matrix2(nom);
			matrices.put(nom, m);
		}
		return m;
	}

	/** Keeps the matrix under its name, in place of one of the same name. */
	public void j(Matrix2 matrice)
	{
		matrices.put(matrice.getName(), matrice);
	}

	public void o(String nom)
	{
		matrices.remove(nom);
	}
}
