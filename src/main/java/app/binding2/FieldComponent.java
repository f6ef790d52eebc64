package app.binding2;

import app.config.AutoProcessable;
import app.config.GlobalVariableOwner;
import fr.pcsoft.wdjava.core.WDObjet;
import ui.Releasable;

/**
 * Interface d'un champ de l'interface graphique.
 */
public interface FieldComponent extends Releasable, GlobalVariableOwner, AutoProcessable
{
	/**
	 * Appelé à la création de la fenêtre contenant le champ.
	 */
	public void onCreateWindow();

	/**
	 * Met à jour l'interface du champ à partir des valeurs WL fournies.
	 */
	public void updateUI_WL(WDObjet ... param);
	
	/**
	 * Ajoute un flag au champ.
	 */
	public void addFlag(int iFlag);
	
	/**
	 * Retire un flag du champ.
	 */
	public void removeFlag(int iFlag);

	/**
	 * Remplace les flags du champ.
	 */
	public void setFlags(int iFlags);
	
	/**
	 * Retourne les flags du contrôle.
	 */
	public int getFlags();

	/**
	 * Retourne le composant graphique associé au champ.
	 */
	public Object getUIComp();
	
	/**
	 * Retourne le nom du champ.
	 */
	public String getName();
	
	public void updateLabelTextColor();

	/**
	 * Coordinates are given in the unit selected by iTypeUnite.
	 */
	public boolean setPositionChamp(int iTypeUnite,int iPosX,int iPosY);

	/**
	 * The new width and height are given in the unit selected by iTypeUnite.
	 */
	public boolean setTailleChamp(int iTypeUnite,int iNouvelleLargeur,int iNouvelleHauteur);
	
	public int getDisplayUnit();
	
	public void sourceToScreen( String source );
	public void screenToSource( String screen );

	public boolean isExecPCodeInit();
}
