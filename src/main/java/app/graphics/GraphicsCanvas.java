/*
 * Declares the contract for a drawing surface: switches for antialiasing, XOR mode and enabling
 * drawing, primitives for shapes, text and images, pixel-level filters, and text measurement.
 * Implementations hold a resource that can be released, so callers can use isReleased to check
 * whether a canvas may still be drawn on after release.
 */
package app.graphics;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

public interface GraphicsCanvas {
  /**
   * Blend mode codes, consecutive integers from 0 to 5.
   */
  public final static int BLEND_NORMAL = 0;
  public final static int BLEND_MULTIPLY = 1;
  public final static int BLEND_SCREEN = 2;
  public final static int BLEND_OVERLAY = 3;
  public final static int BLEND_DARKEN = 4;
  public final static int BLEND_LIGHTEN = 5;

	void setAntialiasing(boolean mode);

	void setXorMode(boolean mode);

  boolean drawImage(ImageData image,int x, int y, int width, int height);

	void drawFrame(int x,int y,int width,int height, int sizeBorder, int colorDraw);

	int getHeight();

	int getWidth();

  void release();

  void drawPoint(int parDecalageX, int parDecalageY, int parX2, int parY2);

  void drawText(int x, int  y, String parText, int maxWidth, boolean parDoCutText);

  void drawPolygon(int lengthX, int lengthY, int parIndexTabX, int parIndexTabY);

  /**
   * Takes end coordinates rather than a width and height, unlike drawFrame and drawArc, and passes
   * alpha separately from colorPix.
   */
  void fillRect(int xStart, int yStart, int xEnd, int yEnd, int colorPix, int alpha);

  void drawArc(int x,int y,int width,int height,int startA,int arcA, int colorLine);

  void drawOval(int parDecalageX, int parDecalageY, int parX2, int parY2);

  void fillOval(int parDecalageX, int parDecalageY, int parX2, int parY2);

  void copyRegion(int xStart, int y, int width, int height, WDObjet xDest, WDObjet yDest);

  BufferData getMetrics();

  /**
   * Returns the interface type, so the copy can be used anywhere the original canvas is accepted.
   */
  GraphicsCanvas getClone();

  boolean inverserCouleur();

  void applyMatrix(int length,double[] tabPix,int widthMatrix,int heightMatrix, boolean hasGreyScale);

  boolean modifierContraste(int typeContraste);

  boolean modifierTSL(int teinte, int saturation, int luminosite);

  boolean fusionnerImage(ImageData imgSrc,double intensite);

  void drawString(String parCaption, int colorPix, int xScaled, int yScaled);

  boolean drawImageRegion(ImageData imgData, int sourceLeft, int sourceTop, int sourceWidth, int sourceHeight);

  void drawPatch(int parDecalageX,int parDecalageY,int parLongueurX,int parLongueurY,int parParcoursLongeurX,int parParcoursLongeurY,int parPixelIncrustation,int parRecouvrementRGB,int parRecouvrementAlpha,int parTrameDispersionX,int parTrameDispersionY,int parTramePeriodeYBandeTramee);

  void drawBorder(int borderWidthT, int borderWidthR, int borderWidthB, int borderWidthL, int borderColor, int borderArrondi);

  void blur(WDObjet parNbIter, int blurLevel);

  void setEnabled(boolean parbAutoriserDessin);

  /**
   * Takes the same kind of maxWidth limit as drawText, so a caller can size text before drawing it
   * within that width.
   */
  WDGraphicObjects.Size measureText(String parText, int maxWidth, boolean canBreakLines);

  boolean isReleased();
}
