package app.graphics;

import java.io.OutputStream;

import app.color.ColorValue;
import ui.CodedException;

/**
 * Spécification des méthodes que doit implémenter les types fournissant une image
 */
public interface ImageData {
	/**
	 * Format PNG
	 * */
	String PNG_FORMAT="png";
	/**
	 * Format JPEG
	 * */
	String JPEG_FORMAT="jpg";
	/**
	 * Renvoi la hauteur de l'image en pixels
	 * @return hauteur de l'image en pixels
	 * */
	int getHeight();
	/**
	 * Renvoi la largeur de l'image en pixels
	 * @return Largeur de l'image en pixels
	 * */
	int getWidth();
	/**
	 * Vrai si l'image à une transparence
	 * @return Vrai ou faux
	 * */
	boolean hasAlpha();
	/**
	 * Renvoi une copie de l'image
	 * */
	ImageData copy() ;
	/**
	 * Spécification de la couleur de remplissage lors de la conversion de l'image en JPEG (afin d'avoir une couleur de fond pour remplacer la transparence)
	 * @param backgroundColor Couleur de la valeur a appliqué pour remplacer les zones transparentes de l'image avant de la sauvegarder en JPEG.
	 * */
	void setBackgroundStyle(ColorValue backgroundColor) ;
	/**
	 * Recadrage d'une partie de l'image
	 * */
	ImageData crop(int x, int y, int width,	int height, boolean _bImageConversion) ;
	/**
	 * Compression de l'image dans le flux de sortie fourni en paramètre
	 * @param out Flux de sortie
	 * @param extensionFormat Format de conversion de l'image
	 * @param compressionQuality Qualité de la compression finale (entre 0 et 100), 0 signifie compression maximum et 100 qualité maximal
	 * @return Vrai si la compression a été un succès
	 * */
	boolean compressTo(OutputStream out, String extensionFormat, int compressionQuality) ;	
	/**
	 * Sauvegarde de l'image vers un fichier
	 * @param filePath Chemin du fichier de sauvegarde
	 * @param quality Qualité de la compression (sur une échelle de 0 à 100)
	 * @param formatFichier Format de l'image
	 * @throws CodedException si la sauvegarde est impossible
	 * */
	boolean saveToFile(String filePath, int quality, int _nRatioIntensite, String formatFichier) throws CodedException ;
	/**
	 * Application d'une couleur opaque sur l'image log+- de la fusion de la couleur avec l'image d'origine).
	 * @param couleur Couleur fusionnée avec l'image
	 * @param _nRatioIntensite Ratio appliqué à l'image fusionnant l'image avec le précédent rendu de l'image (la couleur d'origine et la couleur fusionée dans l'image sont ainsi pondérés pour déterminer la couleur finale).
	 * */
	boolean incrusterCouleur(int couleur, double _nRatioIntensite) ;
	/**
	 * Renvoi le bitmap associé à l'image
	 * @return Bitmap associé à l'image
	 * */
	Object getBitmap() ;
	/**
	 * Redimensionnement de l'image
	 * @param newWidth Nouvelle largeur de l'image
	 * @param newHeight Nouvelle hauteur de l'image
	 * */
	ImageData scale(int newWidth, int newHeight) ;
	/**
	 * Conversion de l'image dans le format spécifié
	 * @param quality Qualité de l'image
	 * @return Données de l'image dans le format spécifié
	 * @throws CodedException si l'image n'est pas disponible
	 * */
	byte[] toBytes(int quality, int _nRatioIntensite, String _sFormatFichier) throws CodedException ;	
	/**
	 * Fusion de l'image d'un calque avec son parent
	 * @param image Image du calque enfant
	 * @param _nIntensite Intensité de la combinaison
	 * */
	boolean mergeImage(ImageData image,	int _nIntensite) ;
	/**
	 * Modification du contraste
	 * @param contraste Contraste
	 * @return Vrai si l'opération a réussi
	 * */
	boolean modifierContraste(int contraste) ;
	/**
	 * Application sur l'image d'une modification de TSL
	 * @param _nEcartTeinte Ecart de teinte
	 * @param _nEcartSaturation Ecart de saturation
	 * @param _nEcartLuminance Ecart de luminance
	 * @return Vrai si l'opération a réussi
	 * */
	boolean modifierTSL(int _nEcartTeinte, int _nEcartSaturation, int _nEcartLuminance) ;
	/**
	 * Renvoi la couleur du pixel de l'image aux coordonnées spécifiées
	 * */
	int getPixel(int x, int y) throws IllegalArgumentException ;
	/**
	 * Rotation de l'image
	 * */
	void rotate(boolean _bVertical, boolean _bHorizontal) ;
	/**
	 * Libèration des ressources
	 * */
	void release() ;
}
