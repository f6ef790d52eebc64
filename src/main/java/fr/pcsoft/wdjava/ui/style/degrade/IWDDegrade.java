package fr.pcsoft.wdjava.ui.style.degrade;

import android.graphics.Shader;

import app.color.Color2;
import ui.Visitor;

/** A gradient (a splash screen's background, a frame's fill); its colours visited with the frame's. */
public interface IWDDegrade extends Visitor
{
	/** The colour that stands for the gradient: a frame's background colour. */
	Color2 H0();

	/** The shader that paints the gradient over a width x height area. */
	Shader k(int largeur, int hauteur);

	IWDDegrade getClone();

	void release();
}
