/*
 * Base class for a table column that wraps one per-column control (`champ`, built by
 * `createChamp`) and forwards most of its properties to that control or to the owning `WDTable`.
 * Property setters follow one pattern. Before the window exists they write straight into the
 * control. Afterwards they go through `onColumnPropertyChanged`, which updates the control and
 * then notifies the table. Boolean column traits live as bits in `flags`. Per-row reads and writes
 * go through `getProxy`, which wraps the table, the control and a zero-based row. The expected
 * lifecycle is `onColumnAdded` (binds the table), then `terminerInitialisation` (creates the value
 * attribute), then eventually `release`.
 */
package app.table.column;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import app.base.HfCursor;
import app.binding.AccessTypes;
import app.binding.BindingTarget;
import app.binding2.BorderedView;
import app.binding2.Control;
import app.binding2.FieldAttribute;
import app.color.ColorValue;
import app.color.ColorConstants;
import app.color.ColorFactory;
import app.color.ColorUtils;
import app.color.StandardColor;
import app.config.GlobalVariableOwner;
import app.config.ValueConverter;
import app.fieldref.FieldRef;
import app.message.MessageBundles;
import app.scheduling.ChartConstants;
import app.util.FixedKeyMap;
import app.util.MessageLoop;
import app.util.StringUtils;
import db.query.DataField;
import font.StaticFont;
import logging.Logger;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import ui.ChildControl;
import ui.ChildElement;
import ui.ControlState;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.zr.WDAbstractZRRenderer;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;

/**
 * Generic over the control type so that `getChamp` returns the subclass's concrete control. It
 * also acts as a `GlobalVariableOwner`, registering the variables it creates so that
 * `findGlobalVar` can look them up by name.
 */
public abstract class AbstractTableColumn<T extends BorderedView> extends ChildControl implements TableColumn, GlobalVariableOwner {

    /**
     * Each `FLAG_` constant is a distinct single bit combined into `flags`. Setters turn a bit on
     * with `|=` and off with `&= ~`, so bits are independent of each other.
     */
    public static final int FLAG_MULTILINE            = 0x00000001;

    public static final int FLAG_HIDDEN               = 0x00000002;
    /**
     * Separate from `FLAG_HIDDEN`: this bit records the initial visibility given to
     * `setVisibleInitial`, while `FLAG_HIDDEN` tracks the current visibility.
     */
    public static final int FLAG_HIDDEN_INITIAL       = 0x00000004;
    public static final int FLAG_SORTABLE             = 0x00000008;
    public static final int FLAG_DRAGGABLE            = 0x00000010;
    public static final int FLAG_ADJUSTABLE           = 0x00000020;
    public static final int FLAG_SEARCHABLE           = 0x00000040;
    /**
     * Read and written only through `PROP_MODIFIE` in `getPropInternal` and `setPropInternal`.
     */
    public static final int FLAG_MODIFIED             = 0x00000080;
    public static final int FLAG_SELECTOR_HIDDEN      = 0x00000100;
    /**
     * Set by `initLiaison` when the bound field is read-only, and cleared when it is not.
     */
    public static final int FLAG_NUMERIC_VALUES       = 0x00000200;
    /**
     * Set by a cell proxy when a cell background colour is assigned, and tested by
     * `isCustomCellBackgroundColor`.
     */
    public static final int FLAG_CUSTOM_BACKGROUND    = 0x00000400;
    /**
     * Marks columns created by `cloneColumn`. `destroy` raises an error for columns without it.
     */
    public static final int FLAG_CLONED               = 0x00000800;

    /**
     * Cell margins in pixels, specific to this column. The `getCellMargin*` getters add the
     * table's own margins, so a column margin of 4 with a table margin of 2 gives 6.
     */
    public int cellMarginLeft;
    public int cellMarginTop;
    public int cellMarginRight;
    public int cellMarginBottom;
    public String title;
    /**
     * Null until `onColumnAdded` runs and again after `release`. Many methods dereference it
     * without a check, so they must only be called while the column is attached.
     */
    public WDTable table = null;
    /**
     * Created in `terminerInitialisation`. Until then `seek` returns -1 and `setCellValue` does
     * nothing.
     */
    public WDAttributZR attributeForValue = null;
    /**
     * Set in `onColumnAdded` to the column count minus one. `isHierarchical` compares it with the
     * table's hierarchical column index.
     */
    public int creationIndex = 0;
    public String note = null;
    public String titleNote = null;
    /**
     * Current width in pixels. `setWidth` keeps it at or above `minWidth`.
     */
    public int width = 0;
    /**
     * Initial width in pixels, converted from the table's display unit by `setLargeurInitiale`.
     */
    public int initialWidth = 0;
    public int minWidth = 0;
    public int columnX = 0;
    public int anchorRateWidth = 0;
    public WDMenuContextuel contextMenu = null;
    /**
     * False only after `setMenuContextuel` receives the `<NO CONTEXT MENU>` sentinel.
     * `getMenuContextuel` then returns that sentinel again instead of a menu.
     */
    public boolean contextMenuEnabled = true;
    /**
     * `DEFAULT_COLOR` is compared by reference in `getTextColorValue` to mean "use the table's
     * text colour".
     */
    public ColorValue textColor = ColorConstants.DEFAULT_COLOR;
    /**
     * `getBackgroundColor` falls back to the control's colour only when this is null, not when it
     * is `TRANSPARENT`.
     */
    public ColorValue backgroundColor = StandardColor.TRANSPARENT;
    public int backgroundStyle = 0;
    /**
     * Created lazily by `getExtraValue` so that `PROP_EXTRA` always has a variant to read or
     * assign into.
     */
    public WDObjet extraValue = null;
    /**
     * Created on the first `ajouterVariableGlobale` call. Until then `findGlobalVar` returns null
     * for every name.
     */
    public FixedKeyMap<WDObjet> globalVariables = null;
    public int flags = 0;

    /**
     * Built by a field initializer of this class. Java runs it before any subclass field
     * initializers or constructor body, so a `createChamp` override must not rely on the
     * subclass's own fields.
     */
    public T champ = createChamp();

    /**
     * Static helper so the anonymous proxy class can set bits on the enclosing column. It returns
     * the updated mask, for example 0x0008 added to 0x0400 gives 0x0408.
     */
    public static int addFlags(AbstractTableColumn column, int flags) {
        return column.flags = flags | column.flags;
    }

    private    WDObjet             getExtraValue() {
        if (extraValue == null) {
            extraValue = new WDVariant();
        }
        return extraValue;
    }

    /**
     * A missing size property yields 0 rather than a null dereference.
     */
    private    int                 getFontSizeValue() {
        WDObjet font = getColumnPropertyValue(EWDPropriete.PROP_TAILLE);
        return font == null ? 0 : font.getInt();
    }

    /**
     * When no column colour was set, the table's text colour index is reported instead.
     */
    private    int                 getTextColorValue() {
        ColorValue color = getTextColor();
        return color != ColorConstants.DEFAULT_COLOR ? color.getIndex() : table.getTextColor().getIndex();
    }

    private    WDObjet             getPolice() {
        return getColumnPropertyValue(EWDPropriete.PROP_POLICE);
    }

    /**
     * Raising the minimum above the current width grows the width through `setWidth`, which
     * notifies the table. For example, minimum 80 with width 60 gives width 80. Lowering the
     * minimum never shrinks the width.
     */
    private    void                setMinimumWidth(int newLargeurMin) {
        minWidth = newLargeurMin;
        if (minWidth > width) {
            setWidth(minWidth, false);
        }
    }

    /**
     * Before window creation the font object goes straight to the control. After creation it also
     * reaches the table through `onColumnPropertyChanged`.
     */
    private    void                setPolice(WDObjet police) {
        if (isFenetreCree()) {
            onColumnPropertyChanged(EWDPropriete.PROP_POLICE, police);
        } else {
            champ.setProp(EWDPropriete.PROP_POLICE, police);
        }
    }

    /**
     * Header-click hook, reached through event 280 in `executerTraitement`. The base version does
     * nothing and returns null, and subclasses may override it.
     */
    public WDObjet trtClicEnteteColonne() {
        return null;
    }

    @Override
    public WDObjet ajouterVariableGlobale(String nom, WDObjet valeurDefaut, int portee, int taille) {
        // The interface default creates the variable. Storing it in `globalVariables` is what
        // makes `findGlobalVar` able to return it later.
        WDObjet var = GlobalVariableOwner.super.ajouterVariableGlobale(nom, valeurDefaut, portee, taille);
        if (globalVariables == null) {
            globalVariables = new FixedKeyMap<>(20);
        }
        globalVariables.put(nom, var);
        return var;
    }

    /**
     * Empty layout hook. `setAgencement` forwards to it, so subclasses override this one instead.
     */
    public   void                appliquerAgencement(int oldAgencement) {
    }

    @Override
    public void applyState(int nouvelEtat) {
        // While the table is `GRAYED`, the requested state is replaced with 4 whatever the caller
        // passed.
        if (table != null && table.getActiveState() == ControlState.GRAYED) {
            nouvelEtat = 4;
        }
        // The state then takes the same pre-creation or post-creation route as the property
        // setters.
        if (isFenetreCree()) {
            onColumnPropertyChanged(EWDPropriete.PROP_ETAT, new WDEntier4(nouvelEtat));
        } else {
            champ.setState(nouvelEtat);
        }
        // After the state is applied, the table view receives `isEnabled()` and the table content
        // is refreshed. Unlike the check above, this part assumes `table` is set.
        table.getTableView().l(this, isEnabled());
        table.updateContenu();
    }

    @Override
    public final TableColumn cloneColumn(String nom) {
        // Clone names must be unique within the table. A clash throws `IllegalArgumentException`
        // with a localized message.
        if (table.getColumnByName(nom) != null) {
            throw new IllegalArgumentException(MessageBundles.getErrorMessage("#CHAMP_EXISTANT", nom));
        }
        AbstractTableColumn clone;
        try {
            // If instantiation fails, the failure is logged and null is returned, so callers must
            // handle a null clone.
            clone = (AbstractTableColumn) fr.pcsoft.wdjava.core.poo.GeneratedClasses.e(getClass(), table.getClass(), table);
        } catch (Exception e) {
            Logger.error("Impossible de cloner la colonne " + getName(), e);
            return null;
        }
        // The window-created flag is cleared while the clone is registered and initialised, so its
        // setters take the direct-to-control path. The `finally` restores it even if a step
        // throws.
        boolean creationState = windowState.isFenetreCree();
        try {
            windowState.setFenetreCree(false);
            table.ajouterColonne(nom, clone);
            clone.initialiserObjet();
            clone.setNom(nom);
            // Marks the clone so that a later `destroy` is accepted.
            clone.flags |= FLAG_CLONED;
            table.onColumnCloned(clone);
        } finally {
            windowState.setFenetreCree(creationState);
        }
        // Runs after the window flag is restored, so this call sees the real window state.
        clone.appelPCode(14);
        return clone;
    }

    @Override
    public BorderedView createChampForColumn() {
        return createChamp();
    }

    @Override
    public void destroy() {
        // Only clones are meant to be destroyed, and an error is raised through `WDErreurManager`
        // for other columns. The column is then removed from the table before the inherited
        // destroy runs.
        if ((flags & FLAG_CLONED) == 0) {
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("ERR_CHAMP_NON_CLONE", getName()));
        }
        table.removeColumn(this);
        super.destroy();
    }

    @Override
    public boolean editCell(int indice) {
        // A negative index means the table's current element, converted with
        // `ValueConverter.toZeroBased`.
        if (indice < 0) {
            indice = ValueConverter.toZeroBased(table.getIndiceElementCourant());
        }
        // Editing is refused when the row is out of range, when the column is not editable, or
        // when the column toggles its value on click instead.
        if (indice < 0 || indice >= table.getItemCount() || !isEditable() || isToggleValueOnClick()) {
            return false;
        }
        if (!table.getSelectionModel().e(indice)) {
            table.getSelectionModel().k(indice, indice);
        }
        // The table is only repositioned when the row lies outside the first-to-last visible
        // range. It is given the one-based form of the index.
        if (indice < table.getFirstVisibleElement() || indice > table.getLastVisibleElement()) {
            table.getPosition(ValueConverter.toOneBased(indice));
        }
        table.getEditor().i(indice, null, getChamp());
        table.getEditor().p();
        return true;
    }

    @Override
    public void executerTraitement(int valEvent) {
        // Event 280 goes to the header-click hook, and every other event goes to the inherited
        // handler.
        switch (valEvent) {
            case 280:
                trtClicEnteteColonne();
                return;
            default:
                super.executerTraitement(valEvent);
        }
    }

    @Override
    public WDObjet findGlobalVar(String identificateur) {
        // Returns null when no variable was ever registered or the name is unknown.
        return globalVariables != null ? globalVariables.get(identificateur) : null;
    }

    @Override
    public final WDObjet get(int index) {
        // `index` is converted to zero-based before the proxy is built. Each call builds a new
        // proxy.
        return getProxy(ValueConverter.toZeroBased(index));
    }

    public final int getAnchroRateWidth() {
        return anchorRateWidth;
    }

    public final WDAttributZR getAttibuteForValue() {
        return attributeForValue;
    }

    public final WDAttributZR getAttributeForValue() {
        return attributeForValue;
    }

    /**
     * Reads the field once, so the null test and the returned value agree.
     */
    public final ColorValue getBackgroundColor() {
        ColorValue color = backgroundColor;
        return color != null ? color : champ.getBackgroundColor();
    }

    @Override
    public final WDEntier4 getCadrageVertical() {
        WDObjet cadrageVertical = getColumnPropertyValue(EWDPropriete.PROP_CADRAGEVERTICAL);
        // Column properties may come back as any `WDObjet`. The getters below return the value as
        // is when it already has the expected wrapper type, and otherwise wrap its int, string or
        // boolean form.
        return cadrageVertical instanceof WDEntier4 ? (WDEntier4) cadrageVertical : new WDEntier4(cadrageVertical.getInt());
    }

    public final int getCellMarginBottom() {
        // Column-specific margin plus the table-wide margin. The same applies to the three getters
        // below.
        return cellMarginBottom + table.getCellMarginBottom();
    }

    public final int getCellMarginLeft() {
        return cellMarginLeft + table.getCellMarginLeft();
    }

    public final int getCellMarginRight() {
        return cellMarginRight + table.getCellMarginRight();
    }

    public final int getCellMarginTop() {
        return cellMarginTop + table.getCellMarginTop();
    }

    @Override
    public T getChamp() {
        return champ;
    }

    public final WDObjet getColumnPropertyValue(EWDPropriete propriete) {
        // An attribute attached to the control takes precedence. Its default value is returned,
        // and the control's plain property is used only when no attribute exists.
        FieldAttribute att = champ.getAttribut(propriete);
        return att != null ? att.getValeurDefautAttribut() : champ.getProp(propriete);
    }

    public final int getColumnX() {
        return columnX;
    }

    public final int getCreationIndex() {
        return creationIndex;
    }

    @Override
    public final WDEntier4 getCurseur() {
        return champ.getCurseur();
    }

    @Override
    public WDChaine getCurseurSouris() {
        return champ.getCurseurSouris();
    }

    @Override
    public final WDBooleen getDeplacable() {
        // Compares against 0x10, which is `FLAG_DRAGGABLE`'s bit.
        return new WDBooleen((flags & FLAG_DRAGGABLE) == 0x10);
    }

    public final int getDisplayIndex() {
        // Position in the table's current display order, obtained from the table rather than from
        // `creationIndex`.
        return getTable().getColumnDisplayIndex(this);
    }

    @Override
    public final WDEntier4 getEllipse() {
        WDObjet ellipse = getColumnPropertyValue(EWDPropriete.PROP_ELLIPSE);
        return ellipse instanceof WDEntier4 ? (WDEntier4) ellipse : new WDEntier4(ellipse.getInt());
    }

    @Override
    public WDChaine getFichierParcouru() {
        return getTable().getFichierParcouru();
    }

    public BorderedView getFieldForValue() {
        return getChamp();
    }

    @Override
    public WDChaine getFiltre() {
        return getTable().getFiltre();
    }

    @Override
    public final WDEntier4 getFinCurseur() {
        return champ.getFinCurseur();
    }

    @Override
    public final WDChaine getFormatMemorise() {
        WDObjet formatMemorise = getColumnPropertyValue(EWDPropriete.PROP_FORMATMEMORISE);
        return formatMemorise instanceof WDChaine ? (WDChaine) formatMemorise : new WDChaine(formatMemorise.getString());
    }

    @Override
    public final WDEntier4 getLargeurInitiale() {
        // Stored in pixels and returned in the table's display unit.
        return new WDEntier4(ChartConstants.convert(initialWidth, ChartConstants.PIXEL, getTable().getDisplayUnit()));
    }

    public final BindingTarget getLiaisonDataBinding() {
        BindingTarget target = champ.getLiaisonDataBinding();
        if (target instanceof FieldRef) {
            FieldRef fieldRef = (FieldRef) target;
            // An empty table name in the binding is filled in with the table's browsed file. This
            // changes the `FieldRef` itself, so later callers see the filled name.
            if (fieldRef.getTableName().equals("")) {
                fieldRef.setTableName(getTable().getFichierParcouru().getString());
            }
        }
        return target;
    }

    @Override
    public final WDObjet getMasqueAffichage() {
        return getColumnPropertyValue(EWDPropriete.PROP_MASQUEAFFICHAGE);
    }

    @Override
    public final WDObjet getMasqueSaisie() {
        return getColumnPropertyValue(EWDPropriete.PROP_MASQUESAISIE);
    }

    @Override
    public WDObjet getMenuContextuel() {
        // The sentinel string lets a disabled menu round-trip through `setMenuContextuel`. When no
        // menu is set, an empty string is returned.
        if (!contextMenuEnabled) return new WDChaine("<NO CONTEXT MENU>");
        else return contextMenu != null ? (WDObjet) contextMenu : new WDChaine();
    }

    public final int getMinWidth() {
        return minWidth;
    }

    @Override
    public ChildElement getMonParent() {
        return getTable().getMonParent();
    }

    @Override
    public final WDBooleen getMultiligne() {
        // True when the `FLAG_MULTILINE` bit (0x1) is set. `isMultiline` below is a separate
        // overridable method that returns false.
        return new WDBooleen((flags & FLAG_MULTILINE) == 0x00000001);
    }

    @Override
    public final String getNomType() {
        return MessageBundles.getTypeMessage("#COLONNE_TABLE");
    }

    @Override
    public final WDBooleen getPoliceBarree() {
        WDObjet style = getColumnPropertyValue(EWDPropriete.PROP_POLICEBARREE);
        return style instanceof WDBooleen ? (WDBooleen) style : new WDBooleen(style.getBoolean());
    }

    @Override
    public final WDBooleen getPoliceGras() {
        WDObjet style = getColumnPropertyValue(EWDPropriete.PROP_POLICEGRAS);
        return style instanceof WDBooleen ? (WDBooleen) style : new WDBooleen(style.getBoolean());
    }

    @Override
    public final WDBooleen getPoliceItalique() {
        WDObjet style = getColumnPropertyValue(EWDPropriete.PROP_POLICEITALIQUE);
        return style instanceof WDBooleen ? (WDBooleen) style : new WDBooleen(style.getBoolean());
    }

    @Override
    public final WDChaine getPoliceNom() {
        WDObjet style = getColumnPropertyValue(EWDPropriete.PROP_POLICENOM);
        return style instanceof WDChaine ? (WDChaine) style : new WDChaine(style.getString());
    }

    @Override
    public final WDBooleen getPoliceSoulignee() {
        WDObjet style = getColumnPropertyValue(EWDPropriete.PROP_POLICESOULIGNEE);
        return style instanceof WDBooleen ? (WDBooleen) style : new WDBooleen(style.getBoolean());
    }

    @Override
    public final WDObjet getPoliceTaille() {
        return getColumnPropertyValue(EWDPropriete.PROP_POLICETAILLE);
    }

    @Override
    public WDObjet getPropInternal(EWDPropriete propriete) {
        switch (propriete) {
            case PROP_VALEURAFFICHEE:                { return getValeurAffichee();                                                              }
            case PROP_HAUTEUR:                       { return new WDEntier4(table.getHeightInDisplayUnit());                                    }
            case PROP_LARGEUR:                       { return new WDEntier4(ChartConstants.convert(width, ChartConstants.PIXEL, table.getDisplayUnit())); }
            case PROP_TAUXANCRAGELARGEUR:            { return new WDEntier4(getAnchroRateWidth());                                                        }
            case PROP_LARGEURMIN:                    { return new WDEntier4(ChartConstants.convert(minWidth, ChartConstants.PIXEL, table.getDisplayUnit())); }
            case PROP_CADRAGEHORIZONTAL:             { return getColumnPropertyValue(EWDPropriete.PROP_CADRAGEHORIZONTAL);                               }
            case PROP_BULLE:                         { return new WDChaine(champ.getTooltipText());                                               }
            // Uses the table's text colour when the column has none of its own.
            case PROP_COULEUR:                       { return new WDEntier4(getTextColorValue());                                                       }
            case PROP_COULEURFOND:                   { return new WDEntier4(getBackgroundColor().getIndex());                                 }
            case PROP_TAILLE:                        { return new WDEntier4(getFontSizeValue());                                                       }
            case PROP_POLICE:                        { return getColumnPropertyValue(EWDPropriete.PROP_POLICE);                                          }
            case PROP_X:                             { return new WDEntier4(getColumnX());                                                                }
            case PROP_Y:                             { return new WDEntier4(0);                                                                           }
            case PROP_LIBELLE:
            case PROP_TITRE:                         { return new WDChaine(getTitle());                                                           }
            case PROP_EXTRA:                         { return getExtraValue();                                                                     }
            case PROP_MOTDEPASSE:                    { return champ.getProp(EWDPropriete.PROP_MOTDEPASSE);                                               }
            case PROP_RETRAITGAUCHE:                 { return getColumnPropertyValue(EWDPropriete.PROP_RETRAITGAUCHE);                                    }
            // Reflects `FLAG_MODIFIED`, which only `setPropInternal` changes.
            case PROP_MODIFIE:                       { return new WDBooleen((flags & FLAG_MODIFIED) == FLAG_MODIFIED);                    }
            default: return super.getPropInternal(propriete);
        }
    }

    @Override
    public final WDChaine getPropLiaisonFichier() {
        return champ.getPropLiaisonFichier();
    }

    @Override
    public int getSourisPosX() {
        return table.getSourisPosX();
    }

    @Override
    public int getSourisPosY() {
        return table.getSourisPosY();
    }

    @Override
    public final WDEntier4 getStyleFond() {
        return new WDEntier4(backgroundStyle);
    }

    public final ColorValue getTextColor() {
        return textColor;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public final WDBooleen getTriable() {
        return new WDBooleen(((flags & FLAG_SORTABLE) == FLAG_SORTABLE));
    }

    @Override
    public final WDEntier4 getTypeSaisie() {
        WDObjet typeSaisie = getColumnPropertyValue(EWDPropriete.PROP_TYPESAISIE);
        return typeSaisie instanceof WDEntier4 ? (WDEntier4) typeSaisie : new WDEntier4(typeSaisie.getInt());
    }

    @Override
    public final WDObjet getValeur() {
        // Without a current element (negative index), an empty string is returned instead of a
        // cell value.
        int indiceCourant = table.getIndiceElementCourant();
        if (indiceCourant >= 0) {
            return getProxy(ValueConverter.toZeroBased(indiceCourant)).getValeur();
        } else {
            return new WDChaine("");
        }
    }

    /**
     * Same current-row rule as `getValeur`, but reads the displayed value rather than the stored
     * one.
     */
    public final WDObjet getValeurAffichee() {
        int indiceCourant = table.getIndiceElementCourant();
        if (indiceCourant >= 0) {
            return getProxy(ValueConverter.toZeroBased(indiceCourant)).getProp(EWDPropriete.PROP_VALEURAFFICHEE);
        } else {
            return new WDChaine("");
        }
    }

    @Override
    public long getVariableOwnerId() {
        return getQUID();
    }

    @Override
    public WDObjet getVerifieOrthographe() {
        WDObjet objetValeurDefaut = getColumnPropertyValue(EWDPropriete.PROP_VERIFIEORTHOGRAPHE);
        return (objetValeurDefaut instanceof WDBooleen) ? (WDBooleen) objetValeurDefaut : new WDBooleen(objetValeurDefaut.getBoolean());
    }

    public View getView() {
        return champ.getCompPrincipal();
    }

    @Override
    public final WDBooleen getVisibleInitial() {
        // Visible initially unless `FLAG_HIDDEN_INITIAL` is set.
        return new WDBooleen((flags & FLAG_HIDDEN_INITIAL) != FLAG_HIDDEN_INITIAL);
    }

    public final int getWidth() {
        return width;
    }

    public void initChampAssocie() {
    }

    /**
     * `champ` is temporarily swapped to the clone's control so that `initChampAssocie` and
     * `setFont` act on it. The `finally` puts the original control back even if initialisation
     * throws.
     */
    @Override
    public void initColumnForClone(BorderedView cloneChamp) {
        T oldChamp = champ;
        champ = (T) cloneChamp;
        try {
            cloneChamp.initialiserObjet();
            initChampAssocie();
            // On associe la fenêtre au champ.
            cloneChamp.setFenetre(getFenetreMere());
            // On initialise les attributs spécifiques
            setFont(table.getColumnFont());
            cloneChamp.terminerInitialisation();
        } finally {
            champ = oldChamp;
        }
    }

    /**
     * Adjusts the column only for `HfCursor` sources in direct-access mode whose control is bound
     * to a `FieldRef` with a resolved field. All other sources leave the flags untouched.
     */
    public final void initLiaison(AccessTypes source) {
        if (source != null && source instanceof HfCursor) {
            if (source.getStorageMode() == AccessTypes.StorageMode.DIRECT_ACCESS) {
                Control control = getChamp();
                if (control != null) {
                    BindingTarget biVarColonne = control.getLiaisonDataBinding();
                    if (biVarColonne instanceof FieldRef) {
                        FieldRef binding = (FieldRef) biVarColonne;
                        DataField vMonRubrique = binding.getField();
                        if (vMonRubrique != null) {
                            // Without an index on the field, both search and sort are switched
                            // off.
                            if (!vMonRubrique.isIndexed()) {
                                // Rubrique non indexée : pas de recherche
                                // ni de tri par colonne
                                setAvecRecherche(false);
                                setTriable(false);
                            }
                            // A read-only field moves the column to state 1 unless it is already
                            // in state 4, and also sets `FLAG_NUMERIC_VALUES`. A writable field
                            // clears that flag.
                            if (vMonRubrique.isReadOnly()) {
                                if (getState() != 4) {
                                    setState(1);
                                }
                                flags |= FLAG_NUMERIC_VALUES;
                            } else {
                                flags &= ~FLAG_NUMERIC_VALUES;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initialiserObjet() {
        // The column initialises itself first, then its control if one exists.
        super.initialiserObjet();
        if (champ != null) {
            champ.initialiserObjet();
        }
    }

    public final boolean isAdjustable() {
        return (flags & FLAG_ADJUSTABLE) == FLAG_ADJUSTABLE;
    }

    @Override
    public final boolean isColonne() {
        return true;
    }

    public boolean isCustomCellBackgroundColor() {
        // A `> 0` test works as a bit test here because 0x400 is a positive bit.
        return (flags & FLAG_CUSTOM_BACKGROUND) > 0;
    }

    @Override
    public boolean isEditable() {
        // Editability follows the active state. Subclasses can narrow it, and `editCell` relies on
        // it.
        return isActive();
    }

    public boolean isEnabled() {
        return getActiveState() != ControlState.GRAYED;
    }

    @Override
    public final boolean isGroupable() {
        return true;
    }

    /**
     * The column is hierarchical when its creation index matches the table's hierarchical column
     * index, regardless of display order.
     */
    public final boolean isHierarchical() {
        return getCreationIndex() == getTable().getHierarchicalColumnIndex();
    }

    @Override
    public boolean isMarkdownEnabled() {
        return isSupportMarkdown();
    }

    public boolean isMultiline() {
        return false;
    }

    public final boolean isResizing() {
        // Identity comparison with the column the table is currently resizing.
        return getTable().getResizingColumn() == this;
    }

    public final boolean isSelectorNotDrawn() {
        return (flags & FLAG_SELECTOR_HIDDEN) == FLAG_SELECTOR_HIDDEN;
    }

    public final boolean isSortable() {
        return (flags & FLAG_SORTABLE) == FLAG_SORTABLE;
    }

    public boolean isSupportMarkdown() {
        return false;
    }

    @Override
    public boolean isToggleValueOnClick() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return (flags & FLAG_HIDDEN) != FLAG_HIDDEN;
    }

    public boolean isWithNumericValues() {
        return (flags & FLAG_NUMERIC_VALUES) == FLAG_NUMERIC_VALUES;
    }

    public boolean isWithSearchAndFilter() {
        // Search and filter need the flag and also a non-`GRAYED` state.
        return (flags & FLAG_SEARCHABLE) == FLAG_SEARCHABLE && getActiveState() != ControlState.GRAYED;
    }

    /**
     * Called from the `champ` field initializer and from `createChampForColumn`. See the note on
     * `champ` about construction order.
     */
    public abstract T createChamp();

    /**
     * Must run after the table has counted this column, so that count minus one is its own index.
     * For example, with 3 columns the index is 2 and the control is named `CHAMP_COL_2`.
     */
    public final void onColumnAdded(WDTable table) {
        this.table = table;
        creationIndex = table.getColumnCount() - 1;
        champ.setNom("CHAMP_COL_" + creationIndex);
        // Initialisation automatique des fontes.
        setFont(table.getColumnFont());
    }

    /**
     * The control is updated first, so the table's change handler already sees the new value.
     */
    public void onColumnPropertyChanged(EWDPropriete prop, WDObjet valeur) {
        champ.setProp(prop, valeur);
        table.onChampPropertyValueChanged(champ, prop, valeur);
    }

    public void onHeaderPopupOptionSelected(int position) {
    }

    /**
     * State changes coming from the table go through `applyState`, which overrides the state when
     * the table is `GRAYED`.
     */
    public final void onTableStateChanged(int state) {
        applyState(state);
    }

    @Override
    public void prendreFocus() throws WDException {
        // Focusing the column means editing the current row, which `editCell(-1)` selects.
        editCell(-1);
    }

    /**
     * After release, `table` and `champ` are null, so most other methods would fail. Release is
     * meant to be final.
     */
    @Override
    public void release() {
        super.release();
        table = null;
        if (champ != null) {
            champ.release();
            champ = null;
        }
        note = null;
        titleNote = null;
        extraValue = null;
        if (globalVariables != null) {
            globalVariables.clear();
            globalVariables = null;
        }
        attributeForValue = null;
    }

    /**
     * Searches rows through the column's value attribute between `debut` and `fin`. Returns -1
     * when the attribute does not exist yet.
     */
    public int seek(String s, int debut, int fin) {
        final WDAttributZR attribut = getAttibuteForValue();
        return attribut != null ? getTable().chercherElementSurAttribut(attribut, s, debut, fin) : -1;
    }

    @Override
    public void setAgencement(int oldAgencement) {
        appliquerAgencement(oldAgencement);
    }

    public final void setAjustable(boolean ajustable) {
        if (ajustable) {
            flags |= FLAG_ADJUSTABLE;
        } else {
            flags &= ~FLAG_ADJUSTABLE;
        }
    }

    public final void setAvecRecherche(boolean searchable) {
        if (searchable) {
            flags |= FLAG_SEARCHABLE;
        } else {
            flags &= ~FLAG_SEARCHABLE;
        }
    }

    /**
     * The table must already be attached, because the content is refreshed immediately.
     */
    public final void setBackgroundColor(ColorValue backgroundColor) {
        this.backgroundColor = backgroundColor;
        table.updateContenu();
    }

    public void setBulle(String bulle) {
        champ.setTooltipText(bulle);
    }

    /**
     * Before window creation the raw int is stored. Afterwards it is wrapped in `WDEntier4` for
     * the change notification.
     */
    public final void setCadrageHorizontal(int cadrage) {
        if (isFenetreCree()) {
            onColumnPropertyChanged(EWDPropriete.PROP_CADRAGEHORIZONTAL, new WDEntier4(cadrage));
        } else {
            champ.setProp(EWDPropriete.PROP_CADRAGEHORIZONTAL, cadrage);
        }
    }

    @Override
    public final void setCadrageVertical(int cadrageVertical) {
        if (isFenetreCree()) {
            onColumnPropertyChanged(EWDPropriete.PROP_CADRAGEVERTICAL, new WDEntier4(cadrageVertical));
        } else {
            champ.setCadrageVertical(cadrageVertical);
        }
    }

    /**
     * Writes through the value attribute's entry for `row`. This does nothing before
     * `terminerInitialisation` has created the attribute.
     */
    public void setCellValue(String valeur, int row) {
        WDAttributZR zr = getAttibuteForValue();
        if (zr != null) {
            zr.get(row).setValeur(valeur);
        }
    }

    public final void setColumnX(int columnX) {
        this.columnX = columnX;
    }

    @Override
    public final void setCurseur(int curseur) {
        champ.setCurseur(curseur);
    }

    @Override
    public void setCurseurSouris(int curseurSouris) {
        champ.setCurseurSouris(curseurSouris);
    }

    @Override
    public final void setDeplacable(boolean deplacable) {
        if (deplacable) {
            flags |= FLAG_DRAGGABLE;
        } else {
            flags &= ~FLAG_DRAGGABLE;
        }
    }

    /**
     * The argument is inverted: passing false sets `FLAG_SELECTOR_HIDDEN`.
     */
    public final void setDessinBandeauSelection(boolean avecBandeauSelection) {
        if (!avecBandeauSelection) {
            flags |= FLAG_SELECTOR_HIDDEN;
        } else {
            flags &= ~FLAG_SELECTOR_HIDDEN;
        }
    }

    @Override
    public final void setEllipse(int troncature) {
        if (isFenetreCree()) {
            onColumnPropertyChanged(EWDPropriete.PROP_ELLIPSE, new WDEntier4(troncature));
        } else {
            champ.setEllipse(troncature);
        }
    }

    @Override
    public final void setFenetre(fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre obj) {
        super.setFenetre(obj);
        champ.setFenetre(obj);
    }

    @Override
    public void setFichierParcouru(String string) {
        getTable().setFichierParcouru(string);
    }

    @Override
    public void setFiltre(WDObjet filtre) {
        getTable().setFiltre(filtre);
    }

    @Override
    public final void setFinCurseur(int finCurseur) {
        champ.setFinCurseur(finCurseur);
    }

    /**
     * Only applied when the control's main component is a `TextView`. Other views keep their own
     * font.
     */
    public final void setFont(final StaticFont font) {
        View comp = champ.getCompPrincipal();
        if (comp instanceof TextView) {
            font.applyToView(((TextView) comp));
        }
    }

    @Override
    public final void setFormatMemorise(String format) {
        if (isFenetreCree()) {
            onColumnPropertyChanged(EWDPropriete.PROP_FORMATMEMORISE, new WDChaine(format));
        } else {
            champ.setFormatMemorise(format);
        }
    }

    @Override
    public final void setLargeurInitiale(int largeurInitiale) {
        // The argument is in the table's display unit and is stored in pixels. The current width
        // follows it only before window creation.
        initialWidth = ChartConstants.toPixels(largeurInitiale, getTable().getDisplayUnit());
        if (!isFenetreCree()) {
            setWidth(initialWidth, false);
        }
    }

    public final void setLargeurMin(int newWidth) {
        // The argument is treated as DP, while `PROP_LARGEURMIN` in `setPropInternal` uses the
        // table's display unit.
        setMinimumWidth(ChartConstants.toPixels(newWidth, ChartConstants.DP));
    }

    public final void setLiaisonFichier(String file, String columnName) {
        champ.setLiaisonFichier(file, columnName);
    }

    public void setLiaisonVariable(String variableName) {
        champ.setLiaisonVariable(variableName);
    }

    /**
     * Each margin is converted from DP to pixels and stored without the table's margins. The
     * getters add those later.
     */
    public final void setMargeCellule(int iLeft, int iTop, int iRight, int iBottom) {
        cellMarginLeft = ChartConstants.toPixels(iLeft, ChartConstants.DP);
        cellMarginTop = ChartConstants.toPixelsWithMetrics(iTop, ChartConstants.DP, ChartConstants.displayMetrics);
        cellMarginRight = ChartConstants.toPixelsWithMetrics(iRight, ChartConstants.DP, ChartConstants.displayMetrics);
        cellMarginBottom = ChartConstants.toPixelsWithMetrics(iBottom, ChartConstants.DP, ChartConstants.displayMetrics);
    }

    @Override
    public final void setMasqueAffichage(WDObjet masque) {
        if (isFenetreCree()) {
            onColumnPropertyChanged(EWDPropriete.PROP_MASQUEAFFICHAGE, masque);
        } else {
            champ.setMasqueAffichage(masque);
        }
    }

    @Override
    public final void setMasqueSaisie(WDObjet value) {
        if (isFenetreCree()) {
            onColumnPropertyChanged(EWDPropriete.PROP_MASQUESAISIE, value);
        } else {
            champ.setMasqueSaisie(value);
        }
    }

    @Override
    public void setMenuContextuel(WDObjet menu) {
        // A null menu is ignored. A real context menu is stored and enables the table's click
        // listener. The sentinel string disables menus. Any other value clears the menu but keeps
        // menus enabled.
        if (menu == null) {
            return;
        }
        if (menu.isMenuContextuel()) {
            this.contextMenu = (WDMenuContextuel) menu;
            contextMenuEnabled = true;
            getTable().activerEcouteurClic();
        } else if (menu.getString().equals("<NO CONTEXT MENU>")) {
            this.contextMenu = null;
            contextMenuEnabled = false;
        } else {
            this.contextMenu = null;
            contextMenuEnabled = true;
        }
    }

    public void setMenuContextuelSysteme() {
    }

    @Override
    public final void setMultiligne(boolean multiline) {
        if (multiline) {
            flags |= FLAG_MULTILINE;
        } else {
            flags &= ~FLAG_MULTILINE;
        }
        // Refreshes the table immediately, so it must already be attached.
        table.updateContenu();
    }

    @Override
    public final void setNote(String note) {
        this.note = note;
    }

    /**
     * The first argument is stored as `titleNote` and the second as `note`.
     */
    public final void setNote(String nomRessourceNote, String texteNote) {
        this.note = texteNote;
        this.titleNote = nomRessourceNote;
    }

    @Override
    public final void setPoliceBarree(boolean policeBarree) {
        if (isFenetreCree()) {
            onColumnPropertyChanged(EWDPropriete.PROP_POLICEBARREE, new WDBooleen(policeBarree));
        } else {
            champ.setPoliceBarree(policeBarree);
        }
    }

    @Override
    public final void setPoliceGras(boolean policeGras) {
        if (isFenetreCree()) {
            onColumnPropertyChanged(EWDPropriete.PROP_POLICEGRAS, new WDBooleen(policeGras));
        } else {
            champ.setPoliceGras(policeGras);
        }
    }

    @Override
    public final void setPoliceItalique(boolean policeItalique) {
        if (isFenetreCree()) {
            onColumnPropertyChanged(EWDPropriete.PROP_POLICEITALIQUE, new WDBooleen(policeItalique));
        } else {
            champ.setPoliceItalique(policeItalique);
        }
    }

    @Override
    public final void setPoliceNom(String nomPolice) {
        if (isFenetreCree()) {
            onColumnPropertyChanged(EWDPropriete.PROP_POLICENOM, new WDChaine(nomPolice));
        } else {
            champ.setPoliceNom(nomPolice);
        }
    }

    @Override
    public final void setPoliceSoulignee(boolean policesouligne) {
        if (isFenetreCree()) {
            onColumnPropertyChanged(EWDPropriete.PROP_POLICESOULIGNEE, new WDBooleen(policesouligne));
        } else {
            champ.setPoliceSoulignee(policesouligne);
        }
    }

    @Override
    public final void setPoliceTaille(double tailleFonte) {
        if (isFenetreCree()) {
            onColumnPropertyChanged(EWDPropriete.PROP_POLICETAILLE, new WDReel(tailleFonte));
        } else {
            champ.setPoliceTaille(tailleFonte);
        }
    }

    @Override
    public void setPropInternal(EWDPropriete prop, WDObjet valeur) {
        switch (prop) {
            case PROP_TITRE:
            case PROP_LIBELLE:          { setTitle(valeur.getString());                          break; }
            case PROP_VALEURAFFICHEE:
            case PROP_HAUTEUR:          { WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("PROPRIETE_LECTURE_SEULE", prop.i())); break; }
            case PROP_LARGEUR:          { setWidth(ChartConstants.toPixels(valeur.getInt(), getTable().getDisplayUnit()), false);                   break; }
            case PROP_CADRAGEHORIZONTAL:{ setCadrageHorizontal(valeur.getInt());               break; }
            case PROP_TAUXANCRAGELARGEUR: { setTauxAncrageLargeur(valeur.getInt());                          break; }
            case PROP_LARGEURMIN:       { setMinimumWidth(ChartConstants.toPixels(valeur.getInt(), table.getDisplayUnit()));     break; }
            case PROP_BULLE:            { setBulle(valeur.getString());                       break; }
            case PROP_COULEURFOND:      { setBackgroundColor(ColorFactory.fromObject(valeur));    break; }
            case PROP_COULEUR:          { setTextColor(ColorFactory.fromObject(valeur));          break; }
            case PROP_TAILLE:           { setTaille(valeur.getInt());                       break; }
            case PROP_POLICE:           { setPolice(valeur);                                                 break; }
            // Assigns into the existing variant rather than replacing it, so holders of the
            // `PROP_EXTRA` object see the new value.
            case PROP_EXTRA:            { getExtraValue().setValeur(valeur);                          break; }
            case PROP_RETRAITGAUCHE:    {
                if (isFenetreCree()) {
                    onColumnPropertyChanged(EWDPropriete.PROP_RETRAITGAUCHE, new WDEntier4(valeur.getInt()));
                } else {
                    champ.setProp(EWDPropriete.PROP_RETRAITGAUCHE, valeur.getInt());
                }
                break;
            }
            // Only touches `FLAG_MODIFIED`, and does not refresh the table.
            case PROP_MODIFIE: {
                if (valeur.getBoolean()) {
                    flags |= FLAG_MODIFIED;
                } else {
                    flags &= ~FLAG_MODIFIED;
                }
                break;
            }
            default: super.setPropInternal(prop, valeur);
        }
    }

    @Override
    public final void setPropLiaisonFichier(String propLiaisonFichier) {
        champ.setPropLiaisonFichier(propLiaisonFichier);
    }

    @Override
    public void setState(int etatActivation) {
        // Setting the current state again is normally a no-op. The exception is before window
        // creation with a `GRAYED` table, where `applyState` runs again so the forced state 4
        // takes effect.
        if (currentState == etatActivation) {
            if (!isFenetreCree() && table != null && table.getActiveState() == ControlState.GRAYED) {
                applyState(currentState);
            }
        } else {
            super.setState(etatActivation);
        }
    }

    @Override
    public final void setStyleFond(int styleFond) {
        this.backgroundStyle = styleFond;
    }

    /**
     * Same two-path pattern as the other setters, used by `PROP_TAILLE`.
     */
    public void setTaille(int taille) {
        if (isFenetreCree()) {
            onColumnPropertyChanged(EWDPropriete.PROP_TAILLE, new WDEntier4(taille));
        } else {
            champ.setProp(EWDPropriete.PROP_TAILLE, taille);
        }
    }

    public final void setTauxAncrageLargeur(int tauxAncrageLargeur) {
        this.anchorRateWidth = tauxAncrageLargeur;
    }

    public final void setTextColor(ColorValue textColor) {
        this.textColor = textColor;
        table.updateContenu();
    }

    /**
     * The stored title always changes, but the table header is only updated once the window
     * exists.
     */
    public final void setTitle(String title) {
        this.title = title;
        if (isFenetreCree()) {
            getTable().setColumnTitle(this, this.title);
        }
    }

    public final void setTitre(String titre) {
        setTitle(titre);
    }

    @Override
    public final void setTitreNote(final String titreNote) {
        this.titleNote = titreNote;
    }

    @Override
    public final void setTriable(boolean triable) {
        if (triable) {
            flags |= FLAG_SORTABLE;
        } else {
            flags &= ~FLAG_SORTABLE;
        }
        // Refreshes the table only after window creation. Before that the flag is simply stored.
        if (isFenetreCree()) {
            table.updateContenu();
        }
    }

    @Override
    public final void setTypeSaisie(int typeSaisie) {
        if (isFenetreCree()) {
            onColumnPropertyChanged(EWDPropriete.PROP_TYPESAISIE, new WDEntier4(typeSaisie));
        } else {
            champ.setTypeSaisie(typeSaisie);
        }
    }

    @Override
    public final void setValeur(WDObjet valeur) {
        // Does nothing when there is no current element.
        int indiceCourant = table.getIndiceElementCourant();
        if (indiceCourant >= 0) {
            getProxy(ValueConverter.toZeroBased(indiceCourant)).setValeur(valeur);
        }
    }

    @Override
    public void setVerifieOrthographe(boolean verifieOrthographe) {
        if (isFenetreCree()) {
            onColumnPropertyChanged(EWDPropriete.PROP_VERIFIEORTHOGRAPHE, new WDBooleen(verifieOrthographe));
        } else {
            champ.setVerifieOrthographe(verifieOrthographe);
        }
    }

    @Override
    public final void setVisible(boolean visible) {
        if (visible && effectiveState == 4) {
            visible = false;
        }
        // An unchanged visibility returns early, so the table is only notified of real changes.
        if (isVisible() == visible) {
            return;
        }
        if (!visible) {
            flags |= FLAG_HIDDEN;
        } else {
            flags &= ~FLAG_HIDDEN;
        }
        // `GONE` removes the view from layout rather than just hiding it.
        getView().setVisibility(!visible ? View.GONE : View.VISIBLE);
        table.onColumnVisibilityChanged(this);
    }

    @Override
    public final void setVisibleInitial(boolean visibleInitial) {
        if (isFenetreCree()) {
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#PROPRIETE_LECTURE_SEULE", MessageBundles.getPropertyMessage("#VISIBLE_INITIAL")));
        }
        setVisible(visibleInitial);
        if (!visibleInitial) {
            flags |= FLAG_HIDDEN_INITIAL;
        } else {
            flags &= ~FLAG_HIDDEN_INITIAL;
        }
    }

    /**
     * The width is clamped to `minWidth`. For example, minimum 50 with a request of 30 stores 50.
     * Passing true for `faireTaillIdeale` suppresses the table notification, and an unchanged
     * width never triggers it.
     */
    public final void setWidth(int width, boolean faireTaillIdeale) {
        int oldWidth = this.width;
        this.width = Math.max(minWidth, width);
        if (this.width != oldWidth && !faireTaillIdeale) {
            getTable().onColunnSizeChanged(this, oldWidth, this.width);
        }
    }

    @Override
    public void terminerInitialisation() {
        super.terminerInitialisation();
        if (champ != null) {
            champ.terminerInitialisation();
        }
        // Création de l'attribut correspondant à la colonne.
        final BorderedView champ = getFieldForValue();
        final String nomBaseAttribut = "WD_ATT_AUTO_";
        // The attribute is named from the prefix plus the value control's name. When there is no
        // control, 8 random characters take its place so that a name still exists.
        String nomAttribut = new StringBuilder().append(nomBaseAttribut).append(champ != null ? champ.getName() : StringUtils.randomString(8)).toString();
        attributeForValue = table.creerAttribut(nomAttribut, EWDPropriete.PROP_VALEUR, champ);
        // A data binding on the value control is copied onto the attribute so that both are bound
        // the same way.
        if (champ != null && champ.getLiaisonDataBinding() != null) {
            attributeForValue.setLiaisonDataBinding(champ.getLiaisonDataBinding());
        }
        // Notification de la table
        table.onColumnInitialized(this);
    }

    @Override
    public final WDChaine getNote() {
        return new WDChaine(note);
    }

    @Override
    public final fr.pcsoft.wdjava.ui.champs.zr.WDCelluleZR getProxy(final int position) {
        return new fr.pcsoft.wdjava.ui.champs.zr.WDCelluleZR(table, champ, position) {
            @Override
            public WDObjet W1(EWDPropriete propriete) {
                // The stored background value is converted from BGR to RGB order before being
                // returned.
                if (propriete == EWDPropriete.PROP_COULEURFOND) {
                    return new WDEntier4(ColorUtils.bgrToRgb(b2().a2(AbstractTableColumn.this)));
                } else if (propriete == EWDPropriete.PROP_HAUTEUR) {
                    // Pending messages are processed before measuring. The row's view is looked up
                    // relative to the first visible position, and Android returns null for rows
                    // that are not on screen. When the view is a repetition view its cell view is
                    // used for measuring, otherwise null is passed. The pixel height is converted
                    // to the display unit.
                    MessageLoop.postAndPump();
                    fr.pcsoft.wdjava.ui.champs.zr.WDInfoLigneZR drawInfo = b2();
                    AbsListView lv = table.getListView();
                    View row = lv.getChildAt(position - lv.getFirstVisiblePosition());
                    int iHeight;
                    if (row instanceof WDAbstractZRRenderer.AbstractRepetitionView) {
                        iHeight = table.measureRowHeightForItem(drawInfo, ((WDAbstractZRRenderer.AbstractRepetitionView) row).getCellView());
                    } else {
                        iHeight = table.measureRowHeightForItem(drawInfo, null);
                    }
                    return new WDEntier4(ChartConstants.convert(iHeight, ChartConstants.PIXEL, table.getDisplayUnit()));
                }
                return super.W1(propriete);
            }

            @Override
            public void affecterPropriete(EWDPropriete propriete, WDObjet valeurPropriete) {
                // Assigning a cell background marks the column with `FLAG_CUSTOM_BACKGROUND`,
                // stores the colour as ARGB and refreshes the table. Other properties use the
                // inherited behaviour.
                if (propriete == EWDPropriete.PROP_COULEURFOND) {
                    addFlags(AbstractTableColumn.this, FLAG_CUSTOM_BACKGROUND);
                    b2().f2(AbstractTableColumn.this, ColorFactory.fromInt(valeurPropriete.getInt()).getArgb());
                    table.updateContenu();
                } else {
                    super.affecterPropriete(propriete, valeurPropriete);
                }
            }
        };
    }

    @Override
    public final WDTable getTable() {
        return table;
    }

    @Override
    public final WDChaine getTitreNote() {
        return new WDChaine(titleNote);
    }

    @Override
    public void setCurseurSouris(String curseurSouris) {
        champ.setCurseurSouris(curseurSouris);
    }

    /**
     * Forwards the five-string binding form to the control unchanged. The eight-string overload
     * below does the same.
     */
    public final void setLiaisonFichier(String s, String s1, String s2, String s3, String s4) {
        champ.setLiaisonFichier(s, s1, s2, s3, s4);
    }

    public final void setLiaisonFichier(String s, String s1, String s2, String s3, String s4, String s5, String s6,
            String s7) {
        champ.setLiaisonFichier(s, s1, s2, s3, s4, s5, s6, s7);
    }

}
