/*
 * Represents one pane of a WDOnglet tab control, keeping the owning WDOnglet, its zero-based index
 * (-1 until setIndice), a label, an image and current and default visibility. Names are built from
 * the owner's name plus the one-based index in brackets. The value read back is that index passed
 * through ValueConverter.toOneBased, and assigning a value only reports an error. Label and image
 * are exposed as PROP_LIBELLE and PROP_IMAGE, and setting the image hands it to the subclass
 * through appliquerImageVolet.
 */
package app.tab;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.onglet.WDOnglet;

import app.config.ValueConverter;
import app.message.MessageBundles;
import app.util.StringUtils;
import app.binding2.BorderedView;
import app.platform.ErrorReporter;
import app.platform.ProjectContextElement;
import ui.ChildControl;

public abstract class TabVoletBase extends ChildControl implements TabContainer {


    /**
     * Zero-based; the bracketed names add one, so index 2 shows as [3] and an unset index as [0].
     */
    public int indiceVolet = -1;
    public WDOnglet onglet;
    public String libelle;
    public String image;
    public boolean visible;
    public boolean visibleDefault;

    {
        libelle = "";
        visible = true;
        visibleDefault = true;
        image = null;
    }



    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }
    public final String _getLibelle() {
        return libelle;
    }

    /** fils ajout UI type onglet  */
    @Override
    public void ajouterFils(String nom, BorderedView vue) {
        // Requires setOnglet first; with no owner this throws NullPointerException.
        this.onglet.ajouter(nom, vue);
    }

    /** etat du volet visible par defaut */
    @Override
    public void setVisibleInitial(boolean visible) {
        // Both fields change, so getVisibleInitial then reports the same value that isVisible
        // returns.
        this.visible = visible;
        this.visibleDefault = visible;
    }


    /** indice du volet dans l'onglet (base 0) */
    public final int getIndiceVolet() {
        return indiceVolet;
    }


    public final void setIndice(int indice) {
        indiceVolet = indice;
    }

    @Override
    public ProjectContextElement getElementProjet() {
        if (onglet != null) {
            return onglet.getElementProjet();
        } else {
            return null;
        }
    }


    /** nom complet  */
    @Override
    public String getFullName(boolean flag) {
        // Needs an owner: owner name X with index 0 gives X[1].
        return onglet.getFullName(flag) + "[" + (indiceVolet + 1) + "]";
    }



    /** nom du volet, deduit de l'onglet s'il n'est pas renseigne */
    @Override
    public String getName() {
        String result = super.getName();
        // A name returned by super.getName wins; only an empty one is replaced, by the
        // owner-derived name or by an empty string when there is no owner.
        if (StringUtils.isEmpty(result)) {
            if (onglet != null) {
                result = onglet.getName() + "[" + (indiceVolet + 1) + "]";
            } else {
                result = "";
            }
        }
        return result;
    }


    @Override
    public WDChaine getNomComplet() {
        if (onglet != null) {
            return new WDChaine(onglet.getNomComplet().getString() + "[" + (indiceVolet + 1) + "]");
        } else {
            return new WDChaine("");
        }
    }



    @Override
    public String getNomType() {
        return MessageBundles.getTypeMessage("#VOLET_ONGLET");
    }

    /** onglet */
    public final WDOnglet getOnglet() {
        return onglet;
    }

    public void setOnglet(WDOnglet onglet) {
        this.onglet = onglet;
    }


    @Override
    public boolean isVoletOnglet() {
        return true;
    }
    @Override
    public boolean isEvaluable() {
        return true;
    }

    @Override
    public final boolean isVisible() {
        return visible;
    }



    @Override
    public void release() {
        // The parent class is released before the references are dropped; afterwards
        // getElementProjet returns null.
        super.release();
        onglet = null;
        libelle = null;
        image = null;
    }

    @Override
    public WDBooleen getVisibleInitial() {
        return new WDBooleen(visibleDefault);
    }



    @Override
    public WDObjet getValeur() {
        return new WDEntier4(ValueConverter.toOneBased(indiceVolet));
    }

    /**
     * L'affectation de la valeur d'un volet est interdite : signale l'erreur.<br>
     *
     */
    @Override
    public void setValeur(WDObjet valeur) {
        // The value is never stored; the message is assembled from bundle keys naming the pane
        // type and this pane.
        ErrorReporter.appendError(new StringBuilder().append(MessageBundles.getErrorMessage("#DEMANDE_VALEUR_3", getNomType())).append("\n").append(MessageBundles.getErrorMessage("#TYPE",getName(),getNomType())).append(" "),MessageBundles.getErrorMessage("AFFECTATION_INTERDITE_2"));
    }

    @Override
    public WDObjet getPropInternal(EWDPropriete prop) {
        switch (prop) {
            case PROP_LIBELLE: {
                return new WDChaine(_getLibelle());
            }
            case PROP_IMAGE: {
                return new WDChaine(image);
            }

            default: {
                return super.getPropInternal(prop);
            }
        }
    }



    @Override
    public void setPropInternal(EWDPropriete prop, WDObjet valeur) {
        switch (prop) {
            case PROP_LIBELLE: {
                // Going through setImage rather than the field is what makes the subclass apply
                // the image.
                setLibelle(valeur.getString());
                break;
            }
            case PROP_IMAGE: {
                setImage(valeur.getString());
                break;
            }

            default: {
                super.setPropInternal(prop, valeur);
            }
        }
    }

    public void setImage(String _image) {
        this.image = _image;
        // The field is stored first, so the subclass sees it already updated.
        appliquerImageVolet(this.image);
    }

    public abstract void appliquerImageVolet(String image);

}
