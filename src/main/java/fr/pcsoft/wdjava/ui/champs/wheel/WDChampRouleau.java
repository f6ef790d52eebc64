/*
 * Runs a wheel-style picker control that stores its entries in a WheelModel and draws them through
 * a WheelView placed in the control's container. Entry strings are parsed into items that have a
 * label and a stored value. Public positions are one-based, while the model works zero-based, and
 * ValueConverter converts between the two. The single centered entry, held as the model's selected
 * index, serves as the current element, the first and last visible element and the control's
 * value. Initial content and initial value are kept in fields and applied in
 * terminerInitialisation, or applied at once by setContenuInitial if the window already exists.
 * When the selection changes, the wheel's listener calls p-code 17; when scrolling stops, it calls
 * p-code 29 and refreshes the accessibility description.
 */
package fr.pcsoft.wdjava.ui.champs.wheel;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import app.activity.ActivityIntents;
import app.color.ColorValue;
import app.color.ColorCache;
import app.color.StandardColor;
import compat.ClassRefs;
import app.config.ValueConverter;
import display.ListControlBase;
import app.binding2.ListSelectionModel;
import app.binding2.ValueChangeHandler;
import font.StaticFont;
import app.message.MessageBundles;
import app.platform.ErrorReporter;
import app.scheduling.ChartConstants;
import app.style.FontStyle;
import app.style.ViewBackgroundStyle;
import app.style.Frame;
import ui.ControlState;
import app.util.StringUtils;

@ClassRefs(
    classRef = WDAPIListe.class
)
public class WDChampRouleau extends ListControlBase {

    /**
     * Owns the entries and the selected index. release sets it to null, and most methods
     * dereference it without a check, so the control must not be used after release.
     */
    public WheelModel model;
    public WheelView wheel;
    /**
     * Newline-separated entry text, reloaded by raz(true) and applyInitialContent. release resets
     * it to the empty string.
     */
    public String contenuInitial = "";
    /**
     * Zero-based index: setValeurInitiale converts from the one-based text, and getPropInternal
     * converts back when the property is read.
     */
    public int valeurInitiale = 0;

    /**
     * Turns selection off in the base, then links the wheel to the model before adding the wheel
     * to the container, so the view is never attached without data.
     */
    public WDChampRouleau() {
        selectionEnabled = false;
        model = new WheelModel();
        wheel = new WheelView(ActivityIntents.currentActivity);
        wheel.setModel(model);
        wheel.setSupportedFormats(markdownSupport.getSupportedFormats());
        ((ViewGroup) getCompConteneur()).addView(wheel);
    }

    private void updateContentDescription() {
        wheel.setContentDescription(getDisplayedValue(false));
    }

    public static void refreshDescription(WDChampRouleau instance) {
        instance.updateContentDescription();
    }

    /**
     * Returns the stored value or the label of the selected entry. It returns an empty string when
     * the model has no selection (index -1) or the item cannot be found.
     */
    private String getDisplayedValue(boolean returnDataValue) {
        String retour = "";
        int selection = model.getSelectedIndex();
        if (selection >= 0) {
            ListControlBase.Item item = model.getItem(selection);
            if (item != null) {
                if (returnDataValue) {
                    retour = item.getValeurMemorisee();
                } else {
                    retour = item.getLibelle(true);
                }
            }
        }
        return retour;
    }

    /**
     * Replaces every entry. Line endings are normalized before splitting, and each line goes
     * through ajouterElement, so each line is parsed for a stored value. For example, "a\r\nb"
     * gives two entries, and an empty string leaves the control empty.
     */
    private void loadContent(String contenu) {
        if (getItemCount() > 0) {
            supprimerTout();
        }
        if (!StringUtils.isEmpty(contenu)) {
            String[] lignes = StringUtils.splitLines(StringUtils.normalizeNewlines(contenu));
            for(int i=0;i<lignes.length;i++) {
                ajouterElement(lignes[i]);
            }
        }
    }

    /**
     * Code 0 aligns left and code 2 aligns right. Code 1 and any other value center the text.
     * getTextAlignmentCode maps the alignment back to these codes.
     */
    private void setTextAlignment(int cadrage) {
        switch (cadrage) {
            case 0: {
                wheel.setTextAlign(Paint.Align.LEFT);
                break;
            }
            case 1:
            default: {
                wheel.setTextAlign(Paint.Align.CENTER);
                break;
            }
            case 2: {
                wheel.setTextAlign(Paint.Align.RIGHT);
                break;
            }
        }
    }

    /**
     * Reloading leaves the first entry selected, because inserting into an empty model sets index
     * 0. The initial value replaces that selection only when it is in range; for example, 5 is
     * ignored with 3 entries.
     */
    private void applyInitialContent() {
        loadContent(contenuInitial);
        if(valeurInitiale>=0 && valeurInitiale<getItemCount()) {
            setFirstVisibleElement(valeurInitiale);
        }
    }

    /**
     * Joins the labels with CRLF, so the text can be passed back to loadContent to rebuild the
     * same list.
     */
    private String getContentText() {
        StringBuilder sb = new StringBuilder();
        int itemCount = getItemCount();
        for(int i=0; i<itemCount; i++) {
            if(i>0) {
                sb.append("\r\n");
            }
            sb.append(model.getText(i,false));
        }
        return sb.toString();
    }

    private int getTextAlignmentCode() {
        switch (wheel.getTextAlign()) {
            case LEFT: {
                return 0;
            }
            case RIGHT: {
                return 2;
            }
            default:
                return 1;
        }

    }

    /**
     * valeurGLien returns the stored value at index 0 and the label at index 1, and the Item
     * constructor takes the label first.
     */
    public final ListControlBase.Item parseItem(String value) {
        String[] suivant = valeurGLien(value);
        return new ListControlBase.Item(suivant[1],suivant[0]);
    }


     @Override
    public ValueChangeHandler addBindingItem(int flags) {
        return null;
    }

    @Override
    public boolean ajouterElement(String element) {
        final ListControlBase.Item item = parseItem(element);
        // Inserting at the current size appends the entry, which shifts no existing index.
        model.insertItem(item,getItemCount());
        return true;
    }

    @Override
    public void ajouterSelection() {

    }

    @Override
    public boolean insererElement(String element, int indice) {
        final ListControlBase.Item item = parseItem(element);
        // The one-based index is converted to zero-based; insertItem clamps an index outside the
        // list to its ends.
        model.insertItem(item,ValueConverter.toZeroBased(indice));
        return true;
    }

    @Override
    public boolean insererElement(String element) {
        return ajouterElement(element);
    }

    @Override
    public void appliquerCouleur(ColorValue value) {
        wheel.setTextColor(value);
    }

    @Override
    public void appliquerTransparent() {
        wheel.setTextColor(StandardColor.TRANSPARENT);
    }

    /**
     * Only state 1 disables the wheel, while the gray flag follows state 4 and is cleared for
     * every other state.
     */
    @Override
    public void applyState(int state) {
        super.applyState(state);
        if(state==1) {
            wheel.setEnabled(false);
        }
        wheel.setGrayed(state == 4);
    }

    /**
     * When the base refuses, a mostly vertical move (|dy| >= |dx|) is passed to the wheel. For
     * example, dx=3 and dy=-5 asks canScrollVertically(-5), while a mostly horizontal move returns
     * false.
     */
    @Override
    public boolean canScroll(int dx, int dy) {
        if(!super.canScroll(dx,dy)) {
            if(Math.abs(dy)>=Math.abs(dx)) {
                return wheel.canScrollVertically(dy);
            }
            return false;
        }
        return true;
    }

    /**
     * An invalid start index returns -1 without searching. Otherwise the zero-based match from the
     * model is converted back to one-based.
     */
    @Override
    public int chercherElement(String sChaine, boolean _bMajuscule, int _nIndice) {
        if (!isIndiceValide(_nIndice)) {
            return -1;
        }
        return ValueConverter.toOneBased(model.indexOfPrefix(sChaine,_bMajuscule,ValueConverter.toZeroBased(_nIndice),getGLienActive()));
    }

    @Override
    public ValueChangeHandler createBindingItem() {
        return null;
    }

    /**
     * source and dest are zero-based here, but supprimerElementA takes one-based indices. When
     * moving down, the item is inserted at dest+1 before the earlier source is removed, so it ends
     * at dest. For example, moving index 0 to 2 in [a,b,c,d] gives [a,b,c,a,d], then [b,c,a,d].
     * When moving up, the removal happens first, which leaves dest unchanged.
     */
    @Override
    public void deplacerLigne(int source, int dest, boolean onlySelectInUI) {
        final ListControlBase.Item elt = model.getItem(source);
        if (source < dest) {
            // on l'ajoute à la position suivante
            model.insertItem(elt, dest + 1);
            // on effectue la suppression à la source
            supprimerElementA(ValueConverter.toOneBased(source), false);
        } else {
            // on le supprime à la source
            supprimerElementA(ValueConverter.toOneBased(source), false);
            // On l'ajoute à l'emplacement destinataire
            model.insertItem(elt, dest);
        }
    }

    /**
     * Each position gets its new item inserted in front of the old one, which shifts the old item
     * to pos+1, where it is removed. For example, [a,b,c] with positions 0 and 2 goes through
     * [c,a,b,c], [c,b,c] and [c,b,a,c], and ends as [c,b,a].
     */
    @Override
    public void echangerLigne(int iPos1, int iPos2, boolean scroll) {
        final ListControlBase.Item elt1 = model.getItem(iPos1);
        final ListControlBase.Item elt2 = model.getItem(iPos2);
        model.insertItem(elt2,iPos1);
        model.removeItem(iPos1+1);

        model.insertItem(elt1,iPos2);
        model.removeItem(iPos2+1);
        if(scroll) {
            setFirstVisibleElement(iPos2);
        }
    }

    @Override
    protected void executerTraitement(int nNumTraitement) {
        // Code 29 is handled here. Every other code goes to the superclass.
        if (nNumTraitement == 29) {
            trtFinModification();
        } else {
            super.executerTraitement(nNumTraitement);
        }
    }

    /**
     * The index is one-based. An out-of-range index raises an error that states the valid range 1
     * to count, and the method then returns null.
     */
    @Override
    public WDObjet get(int indice) {
        WDObjet retour = model.getItem(ValueConverter.toZeroBased(indice));
        if(retour==null) {
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("VALEUR_VALIDE_CHAMP_2",String.valueOf(indice),getName(),"1",String.valueOf(getItemCount())));
        }
        return retour;
    }

    @Override
    public View getCompPrincipal() {
        return wheel;
    }

    @Override
    public <T extends ViewGroup> T getListView() {
        return null;
    }

    @Override
    public int getMaxItemCountPerRow() {
        return 1;
    }

    @Override
    public String getDefaultAccessibilityContentDescription() {
        String suivant = getDisplayedValue(false);
        if(!StringUtils.isEmpty(suivant)) {
            return suivant;
        }
        return super.getDefaultAccessibilityContentDescription();
    }

    @Override
    public int getElementHeight() {
        return wheel.getItemHeight();
    }

    /**
     * The wheel has a single selection, so only rank 1 has an answer and any other rank gives -1.
     */
    @Override
    public int getElementSelectionne(int _nIndice) {
        if (_nIndice == 1) {
            return getElementSelectionne();
        }
        return -1;
    }

    @Override
    public int getElementSelectionne() {
        return ValueConverter.toOneBased(model.getSelectedIndex());
    }

    /**
     * Returns the zero-based selected index. getLastVisibleElement returns the same value, and
     * getPosition() converts it to one-based.
     */
    @Override
    public int getFirstVisibleElement() {
        return model.getSelectedIndex();
    }

    /**
     * During a for-all traversal, the positive traversal line takes priority over the wheel's
     * selection.
     */
    @Override
    public int getIndiceElementCourant() {
        if (isParcoursPourToutEnCours()) {
            int nRet = getLigneParcoursPourTout();
            if (nRet > 0) {
                return nRet;
            }
        }
        return ValueConverter.toOneBased(model.getSelectedIndex());
    }

    @Override
    public ValueChangeHandler getItemAt(int i) {
        return model.getItem(ValueConverter.toZeroBased(i));
    }

    @Override
    public int getItemCount() {
        return getModelItemCount();
    }

    @Override
    public int getLastVisibleElement() {
        return getFirstVisibleElement();
    }

    @Override
    public int getMaxVisibleRowCount() {
        return wheel.getMaxVisibleItemCount();
    }

    @Override
    public int getModelItemCount() {
        return model.size();
    }

    /**
     * Returns 0 or 1, because the wheel always centers one entry when it is not empty.
     */
    @Override
    public int getNbElementSelectionne() {
        return ((isVide()) ? 0 : 1);
    }

    @Override
    public int getNbLigneAffichee() {
        // For example, 3 entries with 5 visible rows gives 3.
        return Math.min(getItemCount(),getNbLigneVisible(false));
    }

    @Override
    public int getNbLigneVisible(boolean bEntiere) {
        return wheel.getMaxVisibleItemCount();
    }

    @Override
    public String getNomType() {
        return MessageBundles.getTypeMessage("CHAMP_ROULEAU");
    }

    /**
     * -1 stands for the current element, and if there is none, nothing happens. A valid index
     * moves the selection there. An invalid index raises an empty-list error when there are no
     * entries, and a range error otherwise.
     */
    @Override
    public void getPosition(int nIndice) throws WDException {
        if (nIndice == -1) {
            nIndice = getIndiceElementCourant();
            if (nIndice == -1) {
                return;
            }
        }
        if (!isIndiceValide(nIndice)) {
            if (isVide()) {
                WDErreurManager.declencherErreur(0,MessageBundles.getErrorMessage("LISTE_VIDE"),MessageBundles.getErrorMessage("INDICE_INVALIDE_CHAMP",getName(),String.valueOf(nIndice)));
            } else {
                WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("VALEUR_VALIDE_CHAMP_2",String.valueOf(nIndice),getName(),"1",String.valueOf(getItemCount())));
            }
        } else {
            setFirstVisibleElement(ValueConverter.toZeroBased(nIndice));
        }
    }

    /**
     * Line height is converted to the control's display unit and the initial value to one-based.
     * Properties not handled here go to the base.
     */
    @Override
    public WDObjet getPropInternal(EWDPropriete prop) {
        switch (prop) {
            case PROP_DEFILEMENTCIRCULAIRE:
                return new WDBooleen(wheel.isCircular());
            case PROP_CADRAGEHORIZONTAL:
                return new WDEntier4(getTextAlignmentCode());
            case PROP_CONTENUINITIAL:
                return new WDChaine(contenuInitial);
            case PROP_CONTENU:
                return new WDChaine(getContentText());
            case PROP_VALEURINITIALE:
                return new WDEntier4(ValueConverter.toOneBased(valeurInitiale));
            case PROP_VIBRATION:
                return new WDBooleen(wheel.isHapticEnabled());
            case PROP_HAUTEURLIGNE:
                return new WDEntier4(ChartConstants.toDisplayUnit(wheel.getItemHeight(),getDisplayUnit()));
            case PROP_OCCURRENCE:
                return new WDEntier4(getItemCount());
            case PROP_VALEURAFFICHEE:
                return new WDChaine(getDisplayedValue(false));
            case PROP_VALEURMEMORISEE:
                return new WDChaine(getDisplayedValue(true));
            default:
                return super.getPropInternal(prop);
        }
    }

    @Override
    public View getScrollableView() {
        return wheel;
    }

    @Override
    public ListSelectionModel getSelectionModel() {
        return null;
    }

    @Override
    public ColorValue getTextColor() {
        return wheel.getTextColor();
    }

    /**
     * Returns the current item's stored value when retourValeurMemorisee is set, and its one-based
     * index otherwise. Without a current element, it returns -1.
     */
    @Override
    public WDObjet getValeur() {
        WDObjet retour = null;
        final int indiceElt = getIndiceElementCourant();
        if (indiceElt > 0) {
            if (retourValeurMemorisee) {
                retour = model.getItem(ValueConverter.toZeroBased(indiceElt)).getValeur();
            } else {
                retour = new WDEntier4(indiceElt);
            }
        } else {
            retour = new WDEntier4(-1);
        }
        return retour;
    }

    @Override
    public void invalidateDrawCache() {

    }

    @Override
    public boolean isChampFocusable() {
        return false;
    }

    /**
     * Besides the base rule, the control takes touches for scrolling whenever it is not grayed and
     * has more than one entry.
     */
    @Override
    public boolean isInterceptTouchEventForScroll() {
        return super.isInterceptTouchEventForScroll() || (getActiveState()!=ControlState.GRAYED && getItemCount()>1);
    }

    @Override
    public boolean isMultiselection() {
        return false;
    }

    @Override
    public boolean isPositionSelectionnee(int position) {
        return model.getSelectedIndex()==ValueConverter.toZeroBased(position);
    }

    @Override
    public boolean isScrollerHorizontalVisible() {
        return false;
    }

    @Override
    public void modifierElement(String element) {
        modifierElement(element, -1);
    }

    /**
     * -1 means the current element, and any other negative index becomes 1. The update replaces
     * both the label and the stored value. With an empty list, the error is appended to the
     * reporter instead of being raised.
     */
    @Override
    public void modifierElement(String element, int indice) throws WDException {
        if (indice == -1) {
            indice = getIndiceElementCourant();
        }
        if (indice != -1) {
            String[] suivant = valeurGLien(element);
            String storedValue = suivant[0];
            String value = suivant[1];
            if (indice<0)  {
                indice = 1;
            }
            if (isIndiceValide(indice)) {
                model.updateItem(ValueConverter.toZeroBased(indice),value,storedValue);
            } else if (isVide()) {
                ErrorReporter.appendError(new StringBuilder().append(MessageBundles.getErrorMessage("LISTE_VIDE")).append("\n"),MessageBundles.getErrorMessage("INDICE_INVALIDE_CHAMP",getName(),String.valueOf(indice)));
            } else {
                WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("VALEUR_VALIDE_CHAMP_2",String.valueOf(indice),getName(),"1",String.valueOf(getItemCount())));
            }
        }
    }

    @Override
    public void notifModificationModele(int intModification, int nIndice) {
        model.notifyDataChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        model.notifyDataChanged();
    }

    @Override
    public void onMarkdownSupportChange(boolean activate) {
        super.onMarkdownSupportChange(activate);
        if(wheel!=null) {
            wheel.setSupportedFormats(markdownSupport.getSupportedFormats());
        }
    }

    @Override
    public void onPaletteChange(ColorCache colorCache) {
        wheel.applyTheme(colorCache);
        super.onPaletteChange(colorCache);
    }

    @Override
    public void onValueChanged() {

    }

    /**
     * force=true clears the list and reloads the initial content, which selects the first entry.
     * Otherwise only the wheel's selection is moved to the initial index.
     */
    @Override
    public void raz(boolean force) {
        if(force) {
            model.clear(true);
            if(contenuInitial!=null) {
                loadContent(contenuInitial);
            }
        } else {
            wheel.setSelectedIndex(valeurInitiale);
        }
    }

    /**
     * The base is released first, then the model and the wheel are released and set to null.
     */
    @Override
    public void release() {
        super.release();
        if (model != null) {
            model.release();
            model = null;
        }
        if(wheel!=null) {
            wheel.releaseResources();
            wheel = null;
        }
        contenuInitial = "";
    }

    @Override
    public void removeAllBindingItem() {
    }

    @Override
    public void removeBindingItemAt(int i) {
    }

    /**
     * After a successful restore, the same p-codes as the wheel listener are called, selection
     * change (17) then end of scroll (29).
     */
    @Override
    public boolean restaurerValeur() {
        if(super.restaurerValeur()) {
            appelPCode(17);
            appelPCode(29);
            return true;
        }
        return false;
    }

    /**
     * Before the window exists, this only stores the text; terminerInitialisation applies it
     * later.
     */
    public void setContenuInitial(String initContent) {
        contenuInitial = initContent;
        if(isFenetreCree()) {
            applyInitialContent();
        }
    }

    /**
     * Marks the change as programmatic for the length of the model call, and finally clears the
     * mark even when the call throws. The model ignores an index that is out of range.
     */
    @Override
    public void setFirstVisibleElement(int nIndice) {
        setSelectionParProgrammation(true);
        try {
            model.setFirstVisibleIndex(nIndice);
        } finally {
            setSelectionParProgrammation(false);
        }
    }

    /**
     * indice is one-based, through getItemAt, and a missing item is ignored.
     */
    @Override
    public void setItemStoredValue(int indice, WDObjet storedValue) {
        ListControlBase.Item item = (ListControlBase.Item) getItemAt(indice);
        if (item != null) {
            item.valeurMemorisee = storedValue.getString();
        }
    }

    /**
     * align uses the same codes as setTextAlignment: 0 left, 1 center, 2 right.
     */
    public final void setParamRouleau(int align, boolean isVibrationActivated, boolean isLooping) {
        setTextAlignment(align);
        wheel.setHapticEnabled(isVibrationActivated);
        wheel.setCircular(isLooping);
    }

    @Override
    public void setPersistant(boolean persistant) {
        this.persistant = persistant;
    }

    /**
     * Displayed value, stored value and occurrence count are read-only and raise an error.
     * PROP_CONTENU replaces the entries without changing contenuInitial.
     */
    @Override
    public void setPropInternal(EWDPropriete prop, WDObjet valeur) {
        switch (prop) {
            case PROP_HAUTEURLIGNE:
                wheel.setItemHeight(ChartConstants.fromDisplayUnit(valeur.getInt(),getDisplayUnit()));
                break;
            case PROP_CONTENUINITIAL:
                setContenuInitial(valeur.getString());
                break;
            case PROP_CONTENU:
                loadContent(valeur.getString());
                break;
            case PROP_VALEURINITIALE:
                setValeurInitiale(valeur.getString());
                break;
            case PROP_VIBRATION:
                wheel.setHapticEnabled(valeur.getBoolean());
                break;
            case PROP_VALEURAFFICHEE:
            case PROP_VALEURMEMORISEE:
            case PROP_OCCURRENCE:
                WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("PROPRIETE_LECTURE_SEULE",prop.i()));
                break;
            case PROP_CADRAGEHORIZONTAL:
                setTextAlignment(valeur.getInt());
                break;
            case PROP_DEFILEMENTCIRCULAIRE:
                wheel.setCircular(valeur.getBoolean());
                break;
            default:
                super.setPropInternal(prop, valeur);
                break;
        }
    }

    public void setStyleElement(ColorValue color, StaticFont font) {
        wheel.setItemStyle(new FontStyle(font,color));
    }

    public void setStyleSelection(Frame frame, ColorValue color, StaticFont font) {
        wheel.setSelectionStyle(new ViewBackgroundStyle(frame,font,color,frame.getBackgroundColor()));
    }

    @Override
    public void setTextColor(ColorValue color) {
        wheel.setTextColor(color);
    }

    /**
     * When selection uses stored values, the value is matched case-sensitively as a prefix of
     * stored values from index 0; no match gives -1, which setFirstVisibleIndex ignores. Otherwise
     * the value is a one-based index, for example 3 selects index 2.
     */
    @Override
    public void setValeur(WDObjet value) {
        setFirstVisibleElement(isSelectionSurValeurMemorisee()?model.indexOfPrefix(value.getString(),true,0,true):ValueConverter.toZeroBased(value.getInt()));
    }

    /**
     * For example, "3" is stored as 2.
     */
    public void setValeurInitiale(String initialValue) {
        valeurInitiale = ValueConverter.toZeroBased(ValueConverter.parseIntLoose(initialValue));
    }

    /**
     * indice is one-based. With an empty list, the error is appended to the reporter; for a
     * non-empty list, an out-of-range index raises an error.
     */
    @Override
    public void supprimerElementA(int indice, boolean sortiePossible) throws WDException {
        if (!isIndiceValide(indice)) {
            if (isVide()) {
                ErrorReporter.appendError(
                        new StringBuilder().append(MessageBundles.getErrorMessage("LISTE_VIDE")).append("\n"),
                        MessageBundles.getErrorMessage("INDICE_INVALIDE_CHAMP",getName(),String.valueOf(indice)));
            } else {
                WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("VALEUR_VALIDE_CHAMP_2",String.valueOf(indice),getName(),"1",String.valueOf(getItemCount())));
            }
        } else {
            indice = ValueConverter.toZeroBased(indice);
            model.removeItem(indice);
        }
    }

    @Override
    public void supprimerElementSelectionne(boolean bSortiePossible) {
        int nIndice = getIndiceElementCourant();
        if (nIndice > 0) {
            supprimerElementA(nIndice, bSortiePossible);
        }
    }

    @Override
    public void supprimerSelection() {

    }

    /**
     * Only the first position is used: a valid one-based position moves the wheel to it, and an
     * invalid one is ignored.
     */
    @Override
    public void ajouterSelection(int[] position) throws WDException {
        int nPosition = position[0];
        if (isIndiceValide(nPosition)) {
            setFirstVisibleElement(ValueConverter.toZeroBased(nPosition));
        }
    }

    @Override
    public void supprimerSelection(int[] position) throws WDException {

    }

    @Override
    public void supprimerTout() {
        model.clear(true);
    }

    /**
     * The wheel listener is registered before the initial content is applied, after the base
     * initialization.
     */
    @Override
    public void terminerInitialisation() {
        super.terminerInitialisation();
        wheel.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
            @Override
            public void onScrollStopped(int position) {
                // Scrolling has stopped on an entry, so the end-of-change p-code runs and the
                // accessibility text is set to the entry now centered.
                appelPCode(29);
                refreshDescription(WDChampRouleau.this);
            }

            @Override
            public void onSelectionChanged(int position) {
                appelPCode(17);
            }
        });
        applyInitialContent();
    }

    public void trtFinModification() {
    }

    @Override
    public int getPosition() {
        // Max keeps the result at least 1 even when the model has no selection.
        return Math.max(1,ValueConverter.toOneBased(getFirstVisibleElement()));
    }
}
