package app.table.column;

import app.binding2.BorderedView;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import ui.ChildElement;

/**
 * A column of a table (the name its columns give it): the control that shows and edits its
 * cells, its rows' values through per-row proxies, and the column properties the WL code reads
 * and writes.
 */
public interface TableColumn extends TextFieldEditor
{
	TableColumn cloneColumn(String nom);

	BorderedView createChampForColumn();

	BorderedView getChamp();

	void initColumnForClone(BorderedView cloneChamp);

	/** Starts editing the cell of the row (from 0; negative: the current row). */
	boolean editCell(int indice);

	/** The kind of the column's control. */
	int getColumnnType();

	boolean isMultiline();

	boolean isWithNumericValues();

	boolean isEditable();

	boolean isMarkdownEnabled();

	boolean isToggleValueOnClick();

	/** The cell of the row (from 0). */
	fr.pcsoft.wdjava.ui.champs.zr.WDCelluleZR getProxy(int position);

	@Override
	WDTable getTable();

	ChildElement getMonParent();

	int getSourisPosX();

	int getSourisPosY();

	WDEntier4 getCadrageVertical();

	void setCadrageVertical(int cadrageVertical);

	WDEntier4 getCurseur();

	void setCurseur(int curseur);

	WDEntier4 getFinCurseur();

	void setFinCurseur(int finCurseur);

	WDChaine getCurseurSouris();

	void setCurseurSouris(int curseurSouris);

	void setCurseurSouris(String curseurSouris);

	WDBooleen getDeplacable();

	void setDeplacable(boolean deplacable);

	WDEntier4 getEllipse();

	void setEllipse(int troncature);

	WDChaine getFichierParcouru();

	void setFichierParcouru(String fichier);

	WDChaine getFiltre();

	void setFiltre(WDObjet filtre);

	WDChaine getFormatMemorise();

	void setFormatMemorise(String format);

	WDEntier4 getLargeurInitiale();

	void setLargeurInitiale(int largeurInitiale);

	WDObjet getMasqueAffichage();

	void setMasqueAffichage(WDObjet masque);

	WDObjet getMasqueSaisie();

	void setMasqueSaisie(WDObjet masque);

	WDObjet getMenuContextuel();

	void setMenuContextuel(WDObjet menu);

	WDBooleen getMultiligne();

	void setMultiligne(boolean multiligne);

	WDChaine getNote();

	void setNote(String note);

	WDChaine getTitreNote();

	void setTitreNote(String titreNote);

	WDChaine getPropLiaisonFichier();

	void setPropLiaisonFichier(String propLiaisonFichier);

	WDEntier4 getStyleFond();

	void setStyleFond(int styleFond);

	WDBooleen getTriable();

	void setTriable(boolean triable);

	WDEntier4 getTypeSaisie();

	void setTypeSaisie(int typeSaisie);

	WDObjet getVerifieOrthographe();

	void setVerifieOrthographe(boolean verifieOrthographe);

	void setAgencement(int agencement);
}
