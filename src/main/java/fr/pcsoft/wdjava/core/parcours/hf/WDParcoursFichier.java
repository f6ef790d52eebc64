package fr.pcsoft.wdjava.core.parcours.hf;

import db.query.AnalysisField;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.WDHF_Fichier;

/**
 * A FOR EACH on an HF file or query: its records in the order of an item (ascending or not), each
 * read into the file's items.
 */
public class WDParcoursFichier implements IWDParcours {

    /** Set by the caller: the file stays on the last record read; otherwise the end of the walk brings back the position it started from. */
    public boolean j;

    private final WDHF_Fichier fichier;
    private final AnalysisField rubrique;
    private final WDObjet valeur;
    private final boolean ordre;
    private int index;
    private int position = -1;

    private WDParcoursFichier(WDHF_Fichier fichier, AnalysisField rubrique, WDObjet valeur, boolean ordre) {
        this.fichier = fichier;
        this.rubrique = rubrique;
        this.valeur = valeur;
        this.ordre = ordre;
    }

    /** Every record of the file, in the order of the item. */
    public static IWDParcours pourTout(WDHF_Fichier fichier, AnalysisField rubrique, boolean ordre) {
        return new WDParcoursFichier(fichier, rubrique, null, ordre);
    }

    /** The records whose item (a key of nbRubriques components) equals the value. */
    public static IWDParcours pourTout(WDHF_Fichier fichier, AnalysisField rubrique, WDObjet valeur, int nbRubriques, boolean ordre) {
        return new WDParcoursFichier(fichier, rubrique, valeur, ordre);
    }

    @Override
    public boolean testParcours() {
        boolean lu;
        if (index == 0) {
            position = j ? -1 : fichier._HSauvePosition(rubrique, 0);
            lu = valeur == null ? fichier._HLitPremierDernier(rubrique, ordre, true, 0)
                    : fichier._HLitRecherche(rubrique, valeur, ordre, true, 0);
        } else {
            lu = fichier._HLitSuivantPrecedent(rubrique, ordre, true, 1, 0);
        }
        if (!lu) {
            finParcours();
            return false;
        }
        index++;
        return true;
    }

    @Override
    public WDObjet getVariableParcours() {
        return fichier;
    }

    @Override
    public Object getElementCourant() {
        return fichier;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public WDObjet getSource() {
        return fichier;
    }

    @Override
    public void reset() {
        finParcours();
        index = 0;
    }

    @Override
    public void finParcours() {
        if (position >= 0) {
            WDHF_Manager.K(position, 0);
            position = -1;
        }
    }

    @Override
    public void release() {
        finParcours();
    }
}
