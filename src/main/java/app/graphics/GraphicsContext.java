package app.graphics;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

import app.color.ColorValue;
import app.style.Frame;

/**
 * Spécification des méthodes que doit implémenter les types fournissant une cible de dessin
 */
public interface GraphicsContext {
	/**
	 * Mode de dessin non défini
	 * */
	int MODE_UNDEFINED=-1;
	/**
	 * Mode de dessin avec trait
	 * */
	int MODE_STROKE=1;
	/**
	 * Mode de dessin avec remplissage
	 * */
	int MODE_FILL=2;
	/**
	 * Mode de dessin avec trait et remplissage
	 * */
	int MODE_BOTH=3;

	/**
	 * UNDEF is ordinal 0 and means no cap was chosen, which is distinct from BUTT.
	 */
	enum LineCap {
		/**
		 * Forme terminaison de ligne indéfini
		 * */
		UNDEF,
		/**
		 *  Forme terminaison de ligne : Terminaison sans capuchon
		 */
		BUTT,
		/**
		 * Forme terminaison de ligne : Forme de capuchon demi-cercle
		 */
		ROUNDED,
		/**
		 * Forme terminaison de ligne : Forme de capuchon carrée
		 */
		SQUARE;
		
		/**
		 * Renvoi le tableau des constantes
		 * @return Tableau des constantes 
		 * */
		public static LineCap[] getAll() {
			// A new array is built on each call, in declaration order, so index i equals
			// ordinal(). Callers may modify the array without affecting later calls.
			return new LineCap[]{
					UNDEF,BUTT,ROUNDED,SQUARE
			};
		}
	}

	/**
	 * UNDEF means no dash style was chosen. INVISIBLE is an explicit choice, and CONTINUOUS is the
	 * plain solid line.
	 */
	enum DashStyle {
		/**
		 * Type de tiret indéfini
		 * */
		UNDEF,
		/**
		 * Type de tiret : ligne continue
		 * */
		CONTINUOUS,
		/**
		 * Type de tiret : tirets
		 * */
		DASH,
		/**
		 * Type de tiret : pointillés
		 * */
		DOTTED,
		/**
		 * Type de tiret : point et tiret
		 * */
		DOT_AND_DASH,
		/**
		 * Type de tiret : tiret et point
		 * */
		DASH_AND_DOT,
		/**
		 * Type de tiret : tiret et deux points
		 * */
		DASH_AND_DOUBLE_DOT,
		/**
		 * Trait invisible
		 * */
		INVISIBLE;
		
		/**
		 * Renvoi le tableau des constantes
		 * @return Tableau des constantes 
		 * */
		public static DashStyle[] getAll() {
			// A fresh array of eight entries on each call, from UNDEF at index 0 to INVISIBLE at
			// index 7, matching ordinal().
			return new DashStyle[]{
					UNDEF,CONTINUOUS,DASH,DOTTED,DOT_AND_DASH,DASH_AND_DOT,DASH_AND_DOUBLE_DOT,INVISIBLE
			};
		}
	}

	/**
	 * UNDEF means no join was chosen. With MITER, the corner length is bounded by
	 * StrokeStyle.getMiterLimit(). ROUND and BEVEL do not use that limit.
	 */
	enum LineJoin{
		/**
		 * Type de jointure de ligne non défini
		 * */
		UNDEF,
		/**
		 * Construit un angle pointu en étendant les lignes des segments de ligne derrière le nœud jusqu'à ce qu'ils se rencontrent
		 */
		MITER,
		/**
		 * Utilise le type de lignage "Round", où les segments de ligne sont arrondis
		 */
		ROUND,
		/**
		 * Utilise le type de lignage "Bevel", où l'angle aux nœuds est inséré avec une ligne perpendiculaire à la ligne d'un coup de hache 
		 */
		BEVEL;
		/**
		 * Renvoi le tableau des constantes
		 * @return Tableau des constantes 
		 * */
		public static LineJoin[] getAll() {
			// A fresh array of four entries on each call, in declaration order, so index i equals
			// ordinal().
			return new LineJoin[]{
					UNDEF,MITER,ROUND,BEVEL
			};
		}
	}

	/**
	 * Spécification d'un style de remplissage
	 */
	interface FillStyle extends Cloneable {
		/**
		 * Application du style de remplissage
		 * */
		void apply() ;
		
		/**
		 * Renvoi du niveau d'opacité du remplissage
		 * @return Niveau d'opacité de remplissage compris entre 0 et 255
		 * */
		int getOpacity() ;
		
		/**
		 * Spécification de l'opacité du remplissage
		 * @param _nLevel Niveau d'opacité compris entre 0 et 255
		 * */
		void setOpacite(int _nLevel) ;
		
		/**
		 * Renvoi vrai si le style est de type solide
		 * @return Vrai si le style est solide
		 * */
		boolean isSolid();
		
		/**
		 * Renvoi une copie du style de remplissage
		 * @return Copie du style de remplissage
		 * */
		FillStyle getClone() ;
		
		/**
		 * Each object returned by getClone() has its own release(), so releasing one style does
		 * not release its clones through this call.
		 */
		void release();
	}
	/**
	 * Spécification d'un tracé de base
	 */
	interface StrokeStyle extends Cloneable {
		/**
		 * Application du style de tracé
		 * */
		void apply() ;
		
		/**
		 * Renvoi du niveau d'opacité
		 * @return Niveau d'opacité compris entre 0 et 255
		 * */
		int getOpacity() ;

		/**
		 * Spécification de l'opacité du tracé
		 * @param _nLevel Niveau d'opacité compris entre 0 et 255
		 * */
		void setOpacite(int _nLevel) ;

		/**
		 * Représente l'inclinaison maximale autorisée pour un onglet
		 * */
		double getMiterLimit();
		
		/**
		 * Renvoi la forme de terminaison de tiret
		 * @return Forme de terminaison de tiret
		 * */
		LineCap getCap() ;

		/**
		 * Type de tiret
		 * @return Type de tiret
		 * */
		DashStyle getDash() ;

		/**
		 * Style de jointure de ligne
		 * @return Style de jointure de ligne
		 * */
		LineJoin getJoin() ;
		
		/**
		 * Renvoi une copie du style de tracé
		 * @return Copie du style de tracé
		 * */
		StrokeStyle getClone() ;
		/**
		 * As with FillStyle, every clone obtained through getClone() is released through its own
		 * release() call.
		 */
		void release();
	}
	/**
	 * Spécification d'un tracé de type dégradé de couleur
	 */
	interface GradientFillStyle extends FillStyle {
		/**
		 * Only gradient fills expose getLevel(). A FillStyle has to be tested for this subtype
		 * before the call.
		 */
		int getLevel();
	}
	/**
	 * Spécification d'un tracé de type remplissage uni opaque
	 * @param _nColor Couleur de remplissage
	 * @param _nLevel Niveau d'opacité compris entre 0 et 255
	 * @return Style de remplissage
	 * */
	FillStyle creerStyleRemplissageUni(int _nColor,int _nLevel) ;

	/**
	 * Spécification d'un tracé de type remplissage dégradé
	 * @param _nX1 Position du dégradé X1
	 * @param _nY1 Position du dégradé Y1
	 * @param _nCouleur1 Première couleur du dégradé
	 * @param _nX2 Position du dégradé X2
	 * @param _nY2 Position du dégradé Y2
	 * @param _nCouleur2 Seconde couleur de dégradé
	 * @return Style de remplissage avec dégradé
	 * */
	FillStyle creerStyleRemplissageDegrade(double _nX1, double _nY1,final int _nCouleur1, double _nX2, double _nY2,final int _nCouleur2) ;

	/**
	 * Spécification d'un tracé de base
	 * @return Style de tracé de base
	 * */
	StrokeStyle creerStyleTraceDefaut(int _nColor) ;

	/**
	 * Spécification d'un style de tracé
	 * @param _depth Epaisseur des lignes
	 * @param _oDash Type de tiret
	 * @param _oCap Forme de terminaison de ligne
	 * @param _oJoin Type de jointure de ligne
	 * @param _nMiterLimit Valeur de MiterLimit
	 * @return Style de tracé
	 * */
	StrokeStyle creerStyleTrace(final double _depth,final DashStyle _oDash,final LineCap _oCap,final LineJoin _oJoin,final float _nMiterLimit) ;

	/**
	 * Dessin d'un arc
	 * @param x Position X par rapport au côté gauche du cadre
	 * @param y Position Y par rapport au côté supérieur du cadre
	 * @param width Largeur de l'arc
	 * @param height Hauteur de l'arc
	 * @param _nStartAngle Angle initial de l'arc
	 * @param _nAngleDifference Différence positive/négative entre l'angle initial et l'angle final de l'arc. Si la différence d'angle est inférieure à 360°, la forme considérée est un "Chord"
	 * @param _nMode Indicateur de dessin
	 * @param _oStyle Style de dessin
	 * */
	boolean dessinerArc(double x, double y, double width, double height,int _nStartAngle, int _nAngleDifference,final int _nMode, final GraphicStyle _oStyle);
	
	/**
	 * Dessin d'une ligne
	 * */
	boolean dessinerLigne(double _nX1, double _nY1, double _nX2, double _nY2, GraphicStyle _oStyle) ;
	
	/**
	 * Dessin d'un point
	 * */
	boolean dessinerPoint(double _nX, double _nY, GraphicStyle _oStyle) ;
	/**
	 * Dessin d'un cadre
	 * */
	void dessinerCadre(Frame frame, int x, int y, int width, int height) ;
	/**
	 * Tracé d'une path
	 * @param points Tableau de coordonnées (x et y entrelacés les uns dans les autres : x,y,x,y etc.)
	 * @param closePath Vrai si les points forme une ligne fermée
	 * @param _oStyle Style de dessin
	 * */
	boolean dessinerPath(double[] points, boolean closePath, GraphicStyle _oStyle) ;
	
	/**
	 * Dessin d'un rectangle
	 * @param x Position X par rapport au côté gauche du cadre
	 * @param y Position Y par rapport au côté supérieur du cadre
	 * @param width Largeur du rectangle
	 * @param height Hauteur du rectangle
	 * @param _oStyle Style de dessin du rectangle
	 * */
	boolean dessinerRectangle(double x, double y, double width, double height, GraphicStyle _oStyle) ;	

	/**
	 * Dessin d'un rectangle arrondi
	 * @param x Position X par rapport au côté gauche du cadre
	 * @param y Position Y par rapport au côté supérieur du cadre
	 * @param width Largeur du rectangle
	 * @param height Hauteur du rectangle
	 * @param _nArcWidth Largeur de l'arc de courbure
	 * @param _nArcHeight Hauteur de l'arc de courbure
	 * @param _oStyle Style de dessin du rectangle
	 * */
	boolean dessinerRectangleArrondi(double x, double y, double width, double height, double _nArcWidth, double _nArcHeight, GraphicStyle _oStyle) ;	

	/**
	 * Dessin d'un cercle
	 * @param x Position X par rapport au côté gauche du cadre
	 * @param y Position Y par rapport au côté supérieur du cadre
	 * @param width Largeur de l'ellipse
	 * @param height Hauteur de l'ellipse
	 * @param _oStyle Style de dessin du cercle
	 * */
	boolean dessinerCercle(double x, double y, double width, double height,	GraphicStyle _oStyle) ;

	/**
	 * Dessine une image (sous forme de "copie brute"), l'image est découpée si nécessaire
	 * @param image Image à dessiner
	 * @param x Position X du dessin par rapport au côté gauche du cadre
	 * @param y Position Y du dessin par rapport au côté supérieur du cadre
	 * @param width Largeur du dessin
	 * @param height Hauteur du dessin
	 * */
	boolean dessinerImageSansRedimensionnement(ImageData image, double x, double y,double width, double height);

	/**
	 * Dessine une image avec redimension automatique au besoin
	 * @param image Image à dessiner
	 * @param x Position X du dessin par rapport au côté gauche du cadre
	 * @param y Position Y du dessin par rapport au côté supérieur du cadre
	 * @param width Largeur du dessin
	 * @param height Hauteur du dessin
	 * */
	boolean dessinerImageAvecRedimensionnement(ImageData image, double x, double y, double width, double height);

	/**
	 * Dessin d'un texte sur la cible de dessin
	 * @param x Position X par rapport au côté gauche du cadre
	 * @param y Position Y par rapport au côté supérieur du cadre
	 * @param _sText Texte à dessiner
	 * @param _bStyleEmoji Type de style gérant les caractères accentués et l'affichage Emoji
	 * @param _oGraphicStyle Style de dessin du texte (couleur, police etc.)
	 * @param _nFlags Permet de récupérer des éléments spécifiés dans le moteur de cible de dessin (Ex : Y et taille dessinée). _nFlags sera mis à jour avec les informations de sorties suivantes :<br/>_nFlags[0] : Y de base du texte
	 * */
	boolean dessinerTexte(double x, double y, String _sText, boolean _bStyleEmoji, GraphicStyle _oGraphicStyle, final int[] _nFlags) ;	

	/**
	 * Active/désactive le mode "XOR"
	 * Ce mode force la cible de dessin à travailler en mode "effacement" au lieu d'écrire les caractéristiques (couleur, motif etc.) des tracés.
	 * @param _bActive Vrai pour activer le mode "ou exclusif"
	 * */
	void setXorMode(boolean _bActive) ;	

	/**
	 * Application d'un style de pinceau
	 * @param style Style de pinceau (de tracé et remplissage)
	 * @param _nDrawingMode Indicateur de dessin
	 * */
	void appliquerPinceau(final GraphicStyle style, final int _nDrawingMode) ;
	
	/**
	 * Colorisation d'une partie de l'image (Le pinceau est rempli démarrant d'un point et affect la zone de même couleur dans l'image)
	 * @param x Position horizontale du pixel de départ
	 * @param y Position verticale du pixel de départ
	 * @param color Couleur appliquée
	 * @param tolerance Différence de couleur en dessous de laquelle le pinceau est appliqué
	 * */
	boolean colorier(final int x,final int y,final int color,final int tolerance);

	
	/**
	 * Renvoi vrai si l'antialiassage est actif
	 * @return Vrai si l'antialiassage est actif
	 * */
	boolean isAntialiasing() ;
	
	/**
	 * Permet d'activer/désactiver l'antialiassage
	 * @param _bActive antialiassage si actif
	 * */
	void setAntialiasing(boolean _bActive) ;
	/**
	 * Spécification d'un tracé de type remplissage de hachure
	 * @param couleur Couleur de la hachure
	 * @param group Type de hachure
	 * @return Style de remplissage avec hachure
	 * */
	FillStyle creerStyleRemplissageHachure(ColorValue couleur,int group) ;
	/**
	 * Renvoi une copie de la cible de dessin
	 * @return Copie de la cible de dessin
	 * */
	GraphicsContext getClone() ;
	/**
	 * Renvoi l'objet graphique associé à la cible de dessin
	 * @return Objet graphique associé à la cible de dessin
	 * */
	Releasable getGraphics() ;
	/**
	 * Spécification de l'objet graphique associé à la cible de dessin
	 * @param canvas Objet graphique associé à la cible de dessin
	 * */
	void setGraphics(Releasable canvas) ;
	/**
	 * Calcul la taille du rectangle nécessaire au dessin d'un texte sur le contexte de dessin courant (sans le dessiner).
	 * @param _sText Texte à dessiner
	 * @param _nMaxWidth Largeur maximum du rectangle
	 * @param _oNativeGraphicStyle Style de dessin du texte (Police,taille,couleur etc.)
	 * @param _bMultiLines Si vrai prend en compte les retours à la ligne présents dans le texte
	 * @return Taille du rectangle
	 * */
	WDGraphicObjects.Size getTextSize(String _sText, int _nMaxWidth, GraphicStyle _oNativeGraphicStyle, boolean _bMultiLines) ;
	
	/**
	 * Application d'un traitement de flou
	 * @param _oRadius Rayon du flou
	 * @param _nBlurType Type de flou
	 * @return Vrai si l'opération a réussi
	 * */
	boolean blur(WDObjet _oRadius, int _nBlurType) ;
	
	/**
	 * Inversion des couleurs
	 * @return Vrai si l'opération a réussi
	 * */
	boolean inverserCouleur() ;
	/**
	 * Modification de la couleur
	 * @param _nParam Valeur de l'écart de teinte
	 * @return Vrai si l'opération a réussi
	 * */
	boolean modifierTeinte(int _nParam) ;
	/**
	 * Modification de la saturation
	 * @param _nParam Valeur de l'écart de saturation
	 * @return Vrai si l'opération a réussi
	 * */
	boolean modifierSaturation(int _nParam) ;
	/**
	 * Modification de la luminosité de l'image
	 * @param _nParam Valeur de l'écart de luminance
	 * @return Vrai si l'opération a réussi
	 * */
	boolean modifierLuminosite(int _nParam) ;
	/**
	 * 	Application sur l'image d'une modification de TSL
	 * @param teinte Ecart de teinte
	 * @param saturation Ecart de saturation
	 * @param luminance Ecart de luminance
	 * @return Vrai si l'opération a réussi
	 * */
	boolean modifierTSL(int teinte, int saturation, int luminance) ;
	
	/**
	 * Modification du contraste
	 * @param contraste Contraste
	 * @return Vrai si l'opération a réussi 
	 * */
	boolean modifierContraste(int contraste) ;

	/**
	 * Traitement de fusion d'image
	 * @param imageASouder Image à fusionner
	 * @param _nIntensite Intensité de la combinaison
	 * */
	boolean fusionnerImage(ImageData imageASouder, double _nIntensite);
	
	/**
	 * Application d'une couleur opaque sur l'image (log+- de la fusion de la couleur avec l'image d'origine).
	 * @param _nCouleurARetenir Couleur fusionnée avec l'image
	 * @param _nRatioIntensite Ratio appliqué à l'image fusionnant l'image avec le précédent rendu de l'image (la couleur d'origine et la couleur fusionée dans l'image sont ainsi pondérés pour déterminer la couleur finale).
	 * */
	boolean incrusterCouleur(int _nCouleurARetenir, double _nRatioIntensite);
	
	/**
	 * Libération des ressources utilisées (La création de nouvelles instances de ce type est possible après appel de la méthode).
	 * */
	void release() ;
}
