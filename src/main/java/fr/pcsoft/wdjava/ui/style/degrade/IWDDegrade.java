package fr.pcsoft.wdjava.ui.style.degrade;

import android.graphics.Matrix;
import android.graphics.Shader;

import app.color.ColorValue;
import ui.Visitor;

/** A gradient (a splash screen's background, a frame's fill); its colours visited with the frame's. */
public interface IWDDegrade extends Visitor
{
	/** The colour that stands for the gradient: a frame's background colour. */
	ColorValue H0();

	/** The shader that paints the gradient over a width x height area. */
	Shader k(int largeur, int hauteur);

	/** The shader that paints the gradient over the area of that size at (x, y). */
	default Shader createShader(int x, int y, int largeur, int hauteur)
	{
		Shader shader = k(largeur, hauteur);
		Matrix matrice = new Matrix();
		matrice.setTranslate(x, y);
		shader.setLocalMatrix(matrice);
		return shader;
	}

	IWDDegrade getClone();

	void release();
}
