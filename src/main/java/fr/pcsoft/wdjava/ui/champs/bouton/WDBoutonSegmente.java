/*
 * Implements a segmented button control: a horizontal row of options, each drawn as a text or icon
 * button, where one option (single mode) or any number of options (multiple mode) can be selected.
 * Three lists are kept index-aligned: the options list, the SelectionModel's OptionItem list and
 * the SegmentView's child buttons. Inserting into or removing from the model fires OptionListener
 * callbacks that add or remove the matching SegmentButton. A tap reaches onClick, which toggles
 * the model, may animate the selection highlight, raises the option-click event and notifies the
 * value change. Each option's style takes as parent the normal, disabled, selected, pressed or
 * hovered style, chosen by its button's state, and buttons reapply text color and font from it
 * whenever their drawable state refreshes.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.utils.DrawableUtils;
import fr.pcsoft.wdjava.ui.utils.RectPool;
import fr.pcsoft.wdjava.ui.utils.WDUIUtilsExt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import app.activity.ActivityIntents;
import app.color.ColorValue;
import app.color.ColorCache;
import app.color.ColorFactory;
import app.color.StandardColor;
import compat.AndroidVersion;
import component.ComponentFactory;
import app.config.ValueConverter;
import app.util.DeviceInfo;
import app.binding2.ChampVisitor;
import app.binding2.ComponentBase;
import app.drawable.ProgressFrameSource;
import font.FontDescriptor;
import font.FontFactory;
import font.FontSpec;
import font.StaticFont;
import app.style.Frame;
import frame.StateFrame;
import cache.ImageLoader;
import app.message.MessageBundles;
import palette.PaletteListener;
import app.style.BackgroundStyle;
import app.style.StyleInfo;
import app.scheduling.ChartConstants;

/**
 * The control is the click listener of every SegmentButton: the constructor stores it in
 * SegmentView.clickListener, and onOptionAdded attaches it to each new button.
 */
public class WDBoutonSegmente extends ComponentBase implements View.OnClickListener {

    /**
     * Selection state. Its items stay index-aligned with options and with the view's children,
     * because addOptionAt and removeOptionDynamically change both lists at the same position.
     */
    public SelectionModel model;
    public List<WDOptionBoutonSegmente> options;
    /**
     * The single container view, returned by getView, creerCompPrincipal, getCompPrincipal and
     * getCompConteneur alike.
     */
    public WDBoutonSegmente.SegmentView segmentView;
    /**
     * Milliseconds for the single-mode selection slide. At 0, the default, onClick never starts
     * the animation.
     */
    public int animationDuration;
    /**
     * Created on the first setCallbackPCodeModification call and reused by later calls.
     */
    public WDCallback modificationCallback = null;
    /**
     * The only style created in the constructor. The four state styles stay null unless
     * setStyleLibelleOption finds them different from it, and option styles fall back to this one
     * whenever a state style is null.
     */
    public StyleInfo styleNormal;
    public StyleInfo styleDisabled = null;
    public StyleInfo styleHovered = null;
    public StyleInfo stylePressed = null;
    public StyleInfo styleSelected = null;

    /**
     * The model is built before the view because the SegmentView constructor registers itself as
     * the model's listener. Setting clickListener here, before any option exists, lets
     * onOptionAdded attach it to every button created later.
     */
    public WDBoutonSegmente() {
        super(null, 0);
        this.options = new ArrayList<>();
        this.model = new WDBoutonSegmente.SelectionModel();
        this.animationDuration = 0;
        this.styleNormal = new BackgroundStyle(StaticFont.getDefault(), StandardColor.BLACK, StandardColor.TRANSPARENT);
        this.segmentView = new WDBoutonSegmente.SegmentView(ActivityIntents.currentActivity, this.model, this.factory);
        this.segmentView.clickListener = this;
    }

    @Override
    public void parcourirObjetAPCode(ChampVisitor visitor, boolean recursive) {
        for (WDOptionBoutonSegmente option : this.options) {
            visitor.visit(option);
        }
    }

    @Override
    protected void executerTraitement(int traitement) {
        // Event code 17 runs modification(). firePCodeOptionClick raises that same code, with the
        // option's number as argument.
        if (traitement != 17) {
            super.executerTraitement(traitement);
        } else {
            this.modification();
        }
    }

    /** The code of the control's modification (an option clicked): the generated control overrides it. */
    public void modification() {
    }

    @Override
    protected View creerCompPrincipal(Context contexte) {
        return this.getView();
    }

    public final WDBoutonSegmente.SegmentView getView() {
        return this.segmentView;
    }

    public final SelectionModel getModel() {
        return this.model;
    }

    @Override
    public void onPaletteChange(ColorCache palette) {
        // Each state style that exists re-resolves its colors against the palette. The view then
        // re-resolves its frames, separator color and monochrome color, and the buttons re-read
        // their text color (property 2) so the new values show.
        PaletteListener normal = this.styleNormal;
        if (normal != null) {
            normal.visit(palette);
        }

        PaletteListener disabled = this.styleDisabled;
        if (disabled != null) {
            disabled.visit(palette);
        }

        PaletteListener pressed = this.stylePressed;
        if (pressed != null) {
            pressed.visit(palette);
        }

        PaletteListener hovered = this.styleHovered;
        if (hovered != null) {
            hovered.visit(palette);
        }

        PaletteListener selected = this.styleSelected;
        if (selected != null) {
            selected.visit(palette);
        }

        this.segmentView.applyPalette(palette);
        this.segmentView.setChildDrawableStates(2);
        super.onPaletteChange(palette);
    }

    private void firePCodeOptionClick(int index) {
        // Passes the option index through ValueConverter.toOneBased, the same conversion getValeur
        // uses for the single-mode value.
        this.appelPCode(17, WDCallback.fromInt(ValueConverter.toOneBased(index)));
    }

    /**
     * These static accessors read the fields of a given control. The anonymous option style built
     * in addOptionAt uses them to pick its parent.
     */
    public static WDBoutonSegmente.SegmentView getViewOf(WDBoutonSegmente bouton) {
        return bouton.segmentView;
    }

    public static StyleInfo getStyleDisabledOf(WDBoutonSegmente bouton) {
        return bouton.styleDisabled;
    }

    public static StyleInfo getStyleNormalOf(WDBoutonSegmente bouton) {
        return bouton.styleNormal;
    }

    public static StyleInfo getStyleSelectedOf(WDBoutonSegmente bouton) {
        return bouton.styleSelected;
    }

    public static StyleInfo getStylePressedOf(WDBoutonSegmente bouton) {
        return bouton.stylePressed;
    }

    public static StyleInfo getStyleHoveredOf(WDBoutonSegmente bouton) {
        return bouton.styleHovered;
    }

    public final void removeAllOptionsDynamically() {
        // Removes from the last index down, so every index is still in range after the removals
        // before it.
        int last = this.options.size() - 1;

        for (int index = last; index >= 0; --index) {
            this.removeOptionDynamically(index);
        }

    }

    public final int addOptionDynamically(String label) {
        // Appends: the position equals the current size, so with 3 options the new one goes to
        // index 3.
        return this.insertOptionDynamically(label, this.options.size());
    }

    public final int insertOptionDynamically(String label, int position) {
        WDOptionBoutonSegmente option;
        try {
            // Creates a new option of the same class as the one held by the first public field
            Constructor constructor = this.getClass().getFields()[0].get(this).getClass()
                    .getDeclaredConstructor(this.getClass());
            // The constructor found this way takes the enclosing control as its only argument, so
            // newInstance(this) ties the option to this control. Any reflection failure makes the
            // method return -1 without adding anything, including a null first field or a class
            // without such a constructor.
            constructor.setAccessible(true);
            option = (WDOptionBoutonSegmente) constructor.newInstance(this);
        } catch (Exception e) {
            return -1;
        }

        // The window-created flag is saved, forced to false while addOptionAt runs, and restored
        // in finally, so it comes back even if the insertion throws.
        boolean fenetreCree = this.windowState.isFenetreCree();

        int index;
        try {
            this.windowState.setFenetreCree(false);
            index = this.addOptionAt(option, position);
        } finally {
            this.windowState.setFenetreCree(fenetreCree);
        }

        // The label is set only after the option is in the model; index is the clamped position
        // that addOptionAt returned.
        if (index >= 0) {
            option.setLibelle(label);
        }

        this.wrapSizeToContent();
        return index;
    }

    public final void removeOptionDynamically(int index) {
        // An empty control is left as is. Otherwise an out-of-range index is clamped, e.g. -3
        // becomes 0 and 7 with 4 options becomes 3, so exactly one option is removed.
        int size = this.options.size();
        if (size == 0) {
            return;
        }

        if (index < 0) {
            index = 0;
        } else if (index >= size) {
            index = size - 1;
        }

        // Removing from the model also removes the matching child view through onOptionRemoved. In
        // single mode, removing the selected option leaves no option selected, since nothing here
        // selects another.
        WDOptionBoutonSegmente option = this.options.remove(index);
        this.model.removeItem(index);
        option.release();
        this.wrapSizeToContent();
    }

    public void ajouterOption(WDOptionBoutonSegmente option) {
        // Appends without touching the window-created flag and without setting a label, unlike
        // insertOptionDynamically. The returned position is dropped.
        this.addOptionAt(option, this.options.size());
    }

    public final int addOptionAt(WDOptionBoutonSegmente option, int position) {
        // Position is clamped to 0..size, e.g. 9 with 2 options inserts at 2 and -1 inserts at 0.
        if (position < 0) {
            position = 0;
        } else if (position > this.options.size()) {
            position = this.options.size();
        }

        option.attachBouton(this);
        this.options.add(position, option);
        WDBoutonSegmente.OptionItem optionItem = option.segment;
        // Inserting into the model creates the SegmentButton through onOptionAdded. This must
        // happen before the style below is built, because its initializer looks that button up
        // with findChildView and would otherwise get null.
        this.model.insertItem(optionItem, position);
        // One style object serves every state: getParent recomputes from the button's current
        // state on each call.
        BackgroundStyle style = new BackgroundStyle() {
            public View view;

            {
                this.view = WDBoutonSegmente.getViewOf(WDBoutonSegmente.this).findChildView(optionItem);
            }

            // Uses the style of the option view's current state, or the normal style when none is defined
            @Override
            public StyleInfo getParent() {
                // Checks run in the order disabled, selected, pressed, hovered. A selected button
                // under a finger therefore resolves to the selected style, not the pressed one,
                // and a missing state style falls back to the normal style.
                if (!this.view.isEnabled()) {
                    return WDBoutonSegmente.getStyleDisabledOf(WDBoutonSegmente.this) != null ? WDBoutonSegmente.this.styleDisabled : WDBoutonSegmente.this.styleNormal;
                } else if (this.view.isSelected()) {
                    return WDBoutonSegmente.getStyleSelectedOf(WDBoutonSegmente.this) != null ? WDBoutonSegmente.this.styleSelected : WDBoutonSegmente.this.styleNormal;
                } else if (this.view.isPressed()) {
                    return WDBoutonSegmente.getStylePressedOf(WDBoutonSegmente.this) != null ? WDBoutonSegmente.this.stylePressed : WDBoutonSegmente.this.styleNormal;
                } else if (this.view.isHovered()) {
                    return WDBoutonSegmente.getStyleHoveredOf(WDBoutonSegmente.this) != null ? WDBoutonSegmente.this.styleHovered : WDBoutonSegmente.this.styleNormal;
                } else {
                    return WDBoutonSegmente.getStyleNormalOf(WDBoutonSegmente.this);
                }
            }
        };
        // The option style gets its own font entry.
        style.setOwnProperty(StyleInfo.PROP_FONT, new FontDescriptor());
        // setStyle makes the button reapply its text color and font, so the new option shows its
        // state style at once. The returned value is the clamped position, which is never
        // negative.
        optionItem.setStyle(style);
        return position;
    }

    public final int getOptionCount() {
        return this.options.size();
    }

    @Override
    public WDObjet get(int rank) {
        int size = this.options.size();
        // Ranks are 1-based: with 3 options, ranks 1 to 3 are valid and rank 3 gives options[2]. A
        // rank of 0, a negative rank or rank 4 raises the range error, which quotes 1 and the
        // size, and returns null.
        if (rank > 0 && rank <= size) {
            return this.options.get(ValueConverter.toZeroBased(rank));
        }

        WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("VALEUR_VALIDE_CHAMP_2", String.valueOf(rank), this.getName(), "1", String.valueOf(size)));
        return null;
    }

    @Override
    public WDObjet getValeur() {
        SelectionModel model = this.model;
        // In multiple mode the value has one character per option, '1' for selected and '0'
        // otherwise: with the first and third of three options selected, it is "101". In single
        // mode it is the selected index converted by toOneBased.
        if (model.multiSelect) {
            int size = model.items.size();
            StringBuilder builder = new StringBuilder(size);

            for (int index = 0; index < size; ++index) {
                builder.append(this.model.isItemSelectedAt(index) ? '1' : '0');
            }

            return new WDChaine(builder.toString());
        } else {
            return new WDEntier4(ValueConverter.toOneBased(model.getSelectedIndex()));
        }
    }

    @Override
    public void setValeur(WDObjet valeur) {
        boolean changed;
        if (this.model.multiSelect) {
            // Character code 49 is '1', and only it selects. Characters past the end of the string
            // count as unselected, so "1" with three options selects the first and clears the
            // other two. In multiple mode, selecting one option leaves the others untouched.
            String value = valeur.getString();
            int size = this.model.items.size();
            changed = false;

            for (int index = 0; index < size; ++index) {
                boolean selected = index < value.length() && value.charAt(index) == 49;
                changed |= this.model.setItemSelected(index, selected);
            }
        } else {
            // An in-range number selects that option, which deselects the others. An index of -1
            // after conversion clears every selection and counts as a change even when nothing was
            // selected. Any other out-of-range value leaves the selection as it was.
            int index = ValueConverter.toZeroBased(valeur.getInt());
            changed = false;
            if (index >= 0 && index < this.model.items.size()) {
                changed = this.model.setItemSelected(index, true);
            }

            if (index == -1) {
                this.model.deselectAll();
                changed = true;
            }
        }

        // Listeners hear of the value only when at least one option changed state, or when the
        // value asked to clear the selection.
        if (changed) {
            this.notifyReactiveCoordinatorOnPropertyChanged(EWDPropriete.PROP_VALEUR);
        }

    }

    /** ..Valeur reads and sets the selection, as getValeur and setValeur do. */
    @Override
    public WDObjet getValeurChamp() {
        return this.getValeur();
    }

    @Override
    public void setValeurChamp(WDObjet valeur) {
        this.setValeur(valeur);
    }

    @Override
    public void appliquerCouleur(ColorValue color) {
        // The text color is set on every defined state style. The children then
        // reapply it.
        this.styleNormal.setOwnProperty(StyleInfo.PROP_FOREGROUND, color);
        if (this.styleDisabled != null) {
            this.styleDisabled.setOwnProperty(StyleInfo.PROP_FOREGROUND, color);
        }

        if (this.styleHovered != null) {
            this.styleHovered.setOwnProperty(StyleInfo.PROP_FOREGROUND, color);
        }

        if (this.stylePressed != null) {
            this.stylePressed.setOwnProperty(StyleInfo.PROP_FOREGROUND, color);
        }

        if (this.styleSelected != null) {
            this.styleSelected.setOwnProperty(StyleInfo.PROP_FOREGROUND, color);
        }

        SegmentView.updateChildStates(this.segmentView, 2);
    }

    @Override
    public void appliquerCadreExterieur(Frame cadre) {
        // The base class applies the frame first. The view then takes the frame's edges as padding
        // and, for shape frames, creates the clip path that onDraw fills.
        super.appliquerCadreExterieur(cadre);
        this.segmentView.applyCadre(cadre);
    }

    @Override
    public void appliquerCouleurFond(ColorValue color) {
        // The background color goes only to the outer frame; with no frame the call has no effect.
        if (this.frame != null) {
            this.frame.setBackgroundColor(color);
        }

    }

    @Override
    public void appliquerCouleurFondTransparent() {
        this.appliquerCouleurFond(StandardColor.TRANSPARENT);
    }

    @Override
    public void appliquerTransparent() {
        // Transparent here applies to the text: it goes through appliquerCouleur to every state
        // style that exists.
        this.appliquerCouleur(StandardColor.TRANSPARENT);
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored while the control is inactive. The index is the tapped child's
        // position, which equals its model index, and is -1 for a view that is not a child.
        if (this.isActive()) {
            int index = this.segmentView.indexOfChild(view);
            if (index >= 0) {
                // The previous selection is read before toggling, so that the animation can start
                // from the option that was selected.
                int previousIndex = this.model.getSelectedIndex();
                // toggleItem returns false when a single-mode tap hits the option that is already
                // selected, so no event and no notification fire then. In multiple mode a second
                // tap deselects the option and still fires both.
                if (this.model.toggleItem(index)) {
                    // The slide runs only in single mode with a positive duration.
                    if (!this.model.multiSelect && this.animationDuration > 0) {
                        this.segmentView.animateSelection(previousIndex, index, this.animationDuration);
                    }

                    this.firePCodeOptionClick(index);
                    this.notifyReactiveCoordinatorOnPropertyChanged(EWDPropriete.PROP_VALEUR);
                }

            }
        }
    }

    @Override
    public void release() {
        // The view is released before the model. Clearing the model releases its items and drops
        // its listener, then the options and each style that exists are released. The view, model,
        // options and styles are all null afterwards.
        super.release();
        if (this.segmentView != null) {
            this.segmentView.release();
            this.segmentView = null;
        }

        if (this.model != null) {
            this.model.clear();
            this.model = null;
        }

        this.modificationCallback = null;
        if (this.options != null) {
            for (WDOptionBoutonSegmente option : this.options) {
                option.release();
            }

            this.options.clear();
            this.options = null;
        }

        if (this.styleNormal != null) {
            this.styleNormal.release();
            this.styleNormal = null;
        }

        if (this.styleDisabled != null) {
            this.styleDisabled.release();
            this.styleDisabled = null;
        }

        if (this.styleHovered != null) {
            this.styleHovered.release();
            this.styleHovered = null;
        }

        if (this.styleSelected != null) {
            this.styleSelected.release();
            this.styleSelected = null;
        }

        if (this.stylePressed != null) {
            this.stylePressed.release();
            this.stylePressed = null;
        }

    }

    @Override
    public View getCompConteneur() {
        return this.getView();
    }

    @Override
    public String getNomType() {
        return MessageBundles.getTypeMessage("BOUTON_SEGMENTE");
    }

    @Override
    public WDObjet getPropInternal(EWDPropriete propriete) {
        switch (propriete) {
            case PROP_FOCUSAUCLIC:
                return new WDBooleen(this.isFocusOnClick());
            case PROP_POLICEGRAS:
                return this.getPoliceGras();
            case PROP_POLICEITALIQUE:
                return this.getPoliceItalique();
            case PROP_POLICEBARREE:
                return this.getPoliceBarree();
            case PROP_POLICESOULIGNEE:
                return this.getPoliceSoulignee();
            case PROP_POLICENOM:
                return this.getPoliceNom();
            case PROP_POLICETAILLE:
                return this.getPoliceTaille();
            case PROP_OCCURRENCE:
                return new WDEntier4(this.getOptionCount());
            default:
                return super.getPropInternal(propriete);
        }
    }

    @Override
    public WDBooleen getPoliceGras() {
        // Font properties are read from the normal style only.
        return new WDBooleen(this.styleNormal.hasStyle(StyleInfo.STYLE_BOLD));
    }

    @Override
    public WDBooleen getPoliceItalique() {
        return new WDBooleen(this.styleNormal.hasStyle(StyleInfo.STYLE_ITALIC));
    }

    @Override
    public WDBooleen getPoliceBarree() {
        return new WDBooleen(this.styleNormal.hasStyle(StyleInfo.STYLE_STRIKE_THROUGH));
    }

    @Override
    public WDBooleen getPoliceSoulignee() {
        return new WDBooleen(this.styleNormal.hasStyle(StyleInfo.STYLE_UNDERLINE));
    }

    @Override
    public WDChaine getPoliceNom() {
        // Gives an empty name when the normal style has no font of its own.
        FontSpec font = (FontSpec) this.styleNormal.getOwnProperty(StyleInfo.PROP_FONT);
        String name = font != null ? font.getName() : "";
        return new WDChaine(name);
    }

    @Override
    public WDObjet getPoliceTaille() {
        FontSpec font = (FontSpec) this.styleNormal.getOwnProperty(StyleInfo.PROP_FONT);
        // The stored size goes through FontFactory.halveForUnit with the font's unit and this
        // control. With no font the size is 0.0.
        double size = font != null ? FontFactory.halveForUnit(font.getSizeF(), font.getUnit(), this) : 0.0D;
        return new WDReel(size);
    }

    @Override
    public void setPropInternal(EWDPropriete propriete, WDObjet valeur) {
        switch (propriete) {
            case PROP_FOCUSAUCLIC:
                this.setFocusOnClick(valeur.getBoolean());
                break;
            case PROP_POLICEGRAS:
                this.setPoliceGras(valeur.getBoolean());
                break;
            case PROP_POLICEITALIQUE:
                this.setPoliceItalique(valeur.getBoolean());
                break;
            case PROP_POLICEBARREE:
                this.setPoliceBarree(valeur.getBoolean());
                break;
            case PROP_POLICESOULIGNEE:
                this.setPoliceSoulignee(valeur.getBoolean());
                break;
            case PROP_POLICENOM:
                this.setPoliceNom(valeur.getString());
                break;
            case PROP_POLICETAILLE:
                this.setPoliceTaille(valeur.getDouble());
                break;
            default:
                super.setPropInternal(propriete, valeur);
        }

    }

    public boolean isFocusOnClick() {
        // Focus on click is simply the container view's focusable-in-touch-mode flag.
        return this.segmentView.isFocusableInTouchMode();
    }

    public void setFocusOnClick(boolean focusOnClick) {
        this.segmentView.setFocusableInTouchMode(focusOnClick);
    }

    @Override
    public String buildPersistantValueString() {
        String value;
        SelectionModel model;
        if (this.model.multiSelect) {
            model = this.model;
            int size = model.items.size();
            StringBuilder builder = new StringBuilder(size);

            for (int index = 0; index < size; ++index) {
                builder.append(this.model.isItemSelectedAt(index) ? '1' : '0');
            }

            value = builder.toString();
        } else {
            model = this.model;
            int selectedIndex = model.getSelectedIndex();
            if (selectedIndex >= 0) {
                value = String.valueOf(ValueConverter.toOneBased(selectedIndex));
            } else {
                value = "0";
            }
        }

        return value;
    }

    @Override
    public void restorePersistantValue(String value) {
        // Each character sets the option at its index, and each '1' also raises the option-click
        // event for that index. Characters past the last option change nothing in the model.
        if (this.model.multiSelect) {
            for (int index = 0; index < value.length(); ++index) {
                boolean selected = value.charAt(index) == 49;
                this.model.setItemSelected(index, selected);
                if (selected) {
                    this.firePCodeOptionClick(index);
                }
            }
        } else {
            // A parsed 0 clears the selection. Any other number selects that option and raises the
            // option-click event. The value change is notified in every case, even when nothing
            // changed.
            int rank = ValueConverter.parseIntLoose(value);
            if (rank == 0) {
                this.model.deselectAll();
            } else {
                int index = ValueConverter.toZeroBased(rank);
                this.model.setItemSelected(index, true);
                this.firePCodeOptionClick(index);
            }
        }

        this.notifyReactiveCoordinatorOnPropertyChanged(EWDPropriete.PROP_VALEUR);
    }

    @Override
    public void setPoliceBarree(boolean barree) {
        // Each font setter changes the normal style only, then has every button reapply its font
        // (property 4).
        this.styleNormal.setStyle(StyleInfo.STYLE_STRIKE_THROUGH, barree);
        SegmentView.updateChildStates(this.segmentView, 4);
    }

    @Override
    public void setPoliceGras(boolean gras) {
        this.styleNormal.setStyle(StyleInfo.STYLE_BOLD, gras);
        SegmentView.updateChildStates(this.segmentView, 4);
    }

    @Override
    public void setPoliceItalique(boolean italique) {
        this.styleNormal.setStyle(StyleInfo.STYLE_ITALIC, italique);
        SegmentView.updateChildStates(this.segmentView, 4);
    }

    @Override
    public void setPoliceSoulignee(boolean soulignee) {
        this.styleNormal.setStyle(StyleInfo.STYLE_UNDERLINE, soulignee);
        SegmentView.updateChildStates(this.segmentView, 4);
    }

    @Override
    public void setPoliceNom(String name) {
        FontSpec font = (FontSpec) this.styleNormal.getOwnProperty(StyleInfo.PROP_FONT);
        // Nothing happens when the normal style has no font or the name matches the current one
        // ignoring case. Otherwise a new font is built that keeps the size, unit, style, line
        // spacing and letter spacing.
        if (font != null && !name.equalsIgnoreCase(font.getName())) {
            StaticFont newFont = FontFactory.getFont(name, font.getSizeF(), font.getUnit(), font.getStyle(), font.getLineSpacing(), font.getLetterSpacing());
            this.styleNormal.setOwnProperty(StyleInfo.PROP_FONT, newFont);
            SegmentView.updateChildStates(this.segmentView, 4);
        }

    }

    @Override
    public void setPoliceTaille(double taille) {
        FontSpec font = (FontSpec) this.styleNormal.getOwnProperty(StyleInfo.PROP_FONT);
        if (font != null) {
            // The requested size goes through FontFactory.doubleForUnit. A new font is built only
            // when the converted size differs from the current one.
            float size = FontFactory.doubleForUnit((float) taille, font.getUnit(), this);
            if (size != font.getSizeF()) {
                StaticFont newFont = FontFactory.obtainFont(font.getName(), size, font.getUnit(), font.getStyle(), font.getLineSpacing(), font.getLetterSpacing());
                this.styleNormal.setOwnProperty(StyleInfo.PROP_FONT, newFont);
                SegmentView.updateChildStates(this.segmentView, 4);
            }
        }

    }

    public final void setCadreOption(Frame normalFrame, Frame pressedFrame, Frame disabledFrame, Frame selectedFrame,
            Frame hoveredFrame, int left, int top, int right, int bottom) {
        // The five frames are passed in the order normal, pressed, disabled, selected, hovered.
        // The edges are converted from the control's display unit to pixels.
        StateFrame stateFrame = new StateFrame(new Frame[]{normalFrame, pressedFrame, disabledFrame, selectedFrame, hoveredFrame}, false);
        int displayUnit = this.getDisplayUnit();
        int leftPixels = ChartConstants.toPixels(left, displayUnit);
        DisplayMetrics metrics = ChartConstants.displayMetrics;
        stateFrame.setEdges(leftPixels, ChartConstants.convertToPixels(top, displayUnit, metrics),
                ChartConstants.convertToPixels(right, displayUnit, metrics),
                ChartConstants.convertToPixels(bottom, displayUnit, metrics));
        // Buttons take the option frame's edges as padding only in their constructor, so only
        // options added after this call get that padding. drawSegments uses the frame for every
        // later draw.
        this.segmentView.optionCadre = stateFrame;
    }

    public final void setStyleMonochrome(ColorValue color) {
        // Stored without tinting. Icons are tinted when the view is attached to a window, or when
        // a palette change alters the color.
        this.segmentView.monochromeColor = color;
    }

    public void setStyleSeparateurVerticaux(int color) {
        ColorValue separatorColor = ColorFactory.fromInt(color);
        this.setStyleSeparateurVerticaux(separatorColor);
    }

    public void setStyleSeparateurVerticaux(ColorValue color) {
        // A transparent color removes the separator paint, and then drawSegments draws no
        // separators.
        this.segmentView.setSeparatorColor(color);
    }

    public final void setStyleLibelleOption(int normalColor, int pressedColor, int disabledColor, int selectedColor, int hoveredColor, FontSpec normalFont, FontSpec pressedFont, FontSpec disabledFont, FontSpec selectedFont, FontSpec hoveredFont) {
        // Converts the five packed colors and delegates to the ColorValue overload.
        ColorValue normal = ColorFactory.fromInt(normalColor);
        ColorValue pressed = ColorFactory.fromInt(pressedColor);
        ColorValue disabled = ColorFactory.fromInt(disabledColor);
        ColorValue selected = ColorFactory.fromInt(selectedColor);
        ColorValue hovered = ColorFactory.fromInt(hoveredColor);
        this.setStyleLibelleOption(normal, pressed, disabled, selected, hovered, normalFont, pressedFont, disabledFont, selectedFont, hoveredFont);
    }

    public final void setStyleLibelleOption(ColorValue normalColor, ColorValue pressedColor, ColorValue disabledColor, ColorValue selectedColor, ColorValue hoveredColor, FontSpec normalFont, FontSpec pressedFont, FontSpec disabledFont, FontSpec selectedFont, FontSpec hoveredFont) {
        // The normal style always takes the given color and font. Each other state style is
        // replaced only when its color or font differs from the normal ones; when both match, the
        // field keeps its previous value, null by default, and option styles use the normal style
        // for that state.
        this.styleNormal.setOwnProperty(StyleInfo.PROP_FOREGROUND, normalColor);
        this.styleNormal.setOwnProperty(StyleInfo.PROP_FONT, normalFont);
        if (!selectedColor.equals(normalColor) || !selectedFont.equals(normalFont)) {
            this.styleSelected = new BackgroundStyle(selectedFont, selectedColor, StandardColor.TRANSPARENT);
        }

        if (!pressedColor.equals(normalColor) || !pressedFont.equals(normalFont)) {
            this.stylePressed = new BackgroundStyle(pressedFont, pressedColor, StandardColor.TRANSPARENT);
        }

        if (!disabledColor.equals(normalColor) || !disabledFont.equals(normalFont)) {
            this.styleDisabled = new BackgroundStyle(disabledFont, disabledColor, StandardColor.TRANSPARENT);
        }

        if (!hoveredColor.equals(normalColor) || !hoveredFont.equals(normalFont)) {
            this.styleHovered = new BackgroundStyle(hoveredFont, hoveredColor, StandardColor.TRANSPARENT);
        }

    }

    @Override
    public void setParamAnimationChamp(int type, int enabled, int duration) {
        super.setParamAnimationChamp(type, enabled, duration);
        // Only animation type 49 with a nonzero enabled flag stores the duration. Other calls
        // leave animationDuration as it was.
        if (type == 49 && enabled != 0) {
            this.animationDuration = duration;
        }

    }

    public final void setCallbackPCodeModification(String name) {
        // Each call, including the first, installs the shared callback in the current call
        // context's modification context.
        if (this.modificationCallback == null) {
            this.modificationCallback = WDCallback.create(name, -1, null, 0);
        }

        WDAppelContexte.getContexte().getModificationContext().callback = this.modificationCallback;
    }

    @Override
    public boolean isChampFocusable() {
        return true;
    }

    @Override
    public View getCompPrincipal() {
        return this.getView();
    }

    @Override
    public boolean isEvaluable() {
        // The control counts as evaluable only in single mode.
        return !this.model.multiSelect;
    }

    @Override
    public void setPersistant(boolean persistant) {
        this.persistant = persistant;
    }

    public final void setEspacementOptions(int spacing) {
        // The spacing is converted from the display unit to pixels and becomes the right margin
        // between visible buttons.
        int pixels = ChartConstants.toPixels(spacing, this.getDisplayUnit());
        this.segmentView.setSpacing(pixels);
    }

    // Mode 0 allows several options to be selected at once
    public final void setModeSelection(int mode) {
        // Switching modes keeps the current selection; only later selections follow the new rule.
        this.model.multiSelect = mode == 0;
    }

    /**
     * Horizontal LinearLayout with one SegmentButton per model item. As the model's OptionListener
     * it adds and removes buttons at the model's indexes, and it paints the outer frame, the
     * per-option state frame and the separators itself.
     */
    public static class SegmentView extends LinearLayout implements OptionListener {
        public WDBoutonSegmente.SelectionModel model;
        public ComponentFactory factory;
        public int spacing;
        /**
         * Outer frame of the whole control, set by applyCadre.
         */
        public Frame cadre;
        /**
         * State frame drawn behind each button. Without it, drawSegments paints no option frames,
         * no separators and no slide.
         */
        public Frame optionCadre;
        public ValueAnimator animator;
        /**
         * Null whenever the separator color is transparent, which is how drawing separators is
         * switched off.
         */
        public android.graphics.Paint separatorPaint;
        /**
         * Separator color, kept even when transparent so applyPalette can still resolve it.
         */
        public ColorValue defaultColor;
        public View.OnClickListener clickListener;
        /**
         * Transparent means icons are left untinted.
         */
        public ColorValue monochromeColor;
        /**
         * Exists only while the outer frame is a shape; onDraw refills it on each draw.
         */
        public Path clipPath;

        public SegmentView(Context context, WDBoutonSegmente.SelectionModel model, ComponentFactory factory) {
            super(context);
            ColorValue transparent = StandardColor.TRANSPARENT;
            this.defaultColor = transparent;
            this.model = model;
            this.cadre = null;
            this.clipPath = null;
            this.optionCadre = null;
            this.clickListener = null;
            this.animator = null;
            this.separatorPaint = null;
            this.monochromeColor = transparent;
            this.factory = factory;
            // Registering as listener makes every later insertItem and removeItem on this model
            // mirror into child views.
            model.listener = this;
            this.setOrientation(LinearLayout.HORIZONTAL);
            this.spacing = 0;
            this.setPadding(0, 0, 0, 0);
            // A LinearLayout does not call onDraw by default; clearing that flag lets onDraw paint
            // the frames and separators.
            this.setWillNotDraw(false);
        }

        public static ComponentFactory getFactoryOf(WDBoutonSegmente.SegmentView view) {
            return view.factory;
        }

        public static void updateChildStates(WDBoutonSegmente.SegmentView view, int property) {
            view.setChildDrawableStates(property);
        }

        public static Frame getFrameOf(WDBoutonSegmente.SegmentView view) {
            return view.optionCadre;
        }

        @Override
        public void onOptionAdded(WDBoutonSegmente.OptionItem item, int index) {
            // The button is added without layout params, so addView uses
            // generateDefaultLayoutParams: equal widths and full height.
            WDBoutonSegmente.SegmentView.SegmentButton button = new WDBoutonSegmente.SegmentView.SegmentButton(this.getContext(), item);
            this.addView(button, index);
            View.OnClickListener listener = this.clickListener;
            if (listener != null) {
                button.setOnClickListener(listener);
            }

            // Margins are recomputed, so the new button gets the spacing and only the last visible
            // button has none.
            this.updateSeparators();
        }

        @Override
        public void onOptionRemoved(WDBoutonSegmente.OptionItem item, int index) {
            // Relies on the child at this index belonging to the item the model just removed
            // there.
            this.removeViewAt(index);
            this.updateSeparators();
        }

        public View findChildView(WDBoutonSegmente.OptionItem item) {
            // The item's model index doubles as its child index; an unknown item gives null.
            int index = this.model.items.indexOf(item);
            return index >= 0 ? this.getChildAt(index) : null;
        }

        @Override
        public void onDraw(@NonNull Canvas canvas) {
            if (this.cadre != null) {
                // With a shape frame, the frame's path is built into clipPath and the segments are
                // drawn clipped to it so option frames cannot spill outside the shape; the frame
                // itself is drawn last, on top. Other frames are drawn first, with their shadow,
                // and the segments over them.
                if (this.cadre.isShape() && this.clipPath != null) {
                    this.clipPath.rewind();
                    this.cadre.drawScrolledPath(canvas, this, this.clipPath);
                    canvas.save();
                    canvas.clipPath(this.clipPath);
                    this.drawSegments(canvas);
                    canvas.restore();
                    this.cadre.drawScrolled(canvas, this);
                } else {
                    this.cadre.drawScrolledWithShadow(canvas, this, null);
                    this.drawSegments(canvas);
                }
            } else {
                this.drawSegments(canvas);
            }

        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Icons added before attachment get the monochrome tint here.
            this.applyMonochrome();
        }

        @Override
        public void childDrawableStateChanged(View child) {
            super.childDrawableStateChanged(child);
            // Option frames are painted by this container from each child's drawable state, so the
            // container must repaint the child's area whenever that state changes.
            this.invalidate(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        }

        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
            int childCount = this.getChildCount();

            for (int index = 0; index < childCount; ++index) {
                // A child ends up enabled only if both the container and its item's enabled flag
                // allow it. Enabling the container therefore leaves an option disabled by
                // setEnabledFlag(false) disabled.
                this.getChildAt(index).setEnabled(enabled && this.model.getItem(index).enabled);
            }

        }

        @Override
        @TargetApi(26)
        public void setTooltipText(@Nullable CharSequence tooltip) {
            CharSequence previousTooltip = null;
            // getTooltipText exists only from API 26, so on older versions the previous tooltip
            // stays null.
            if (DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.OREO.apiLevel)) {
                previousTooltip = this.getTooltipText();
            }

            super.setTooltipText(tooltip);
            int childCount = this.getChildCount();

            for (int index = 0; index < childCount; ++index) {
                View child = this.getChildAt(index);
                if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    CharSequence childTooltip = null;
                    if (DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.OREO.apiLevel)) {
                        childTooltip = textView.getTooltipText();
                    }

                    // Only children without their own tooltip follow the tooltip of the whole control
                    if (TextUtils.isEmpty(childTooltip) || childTooltip.equals(previousTooltip)) {
                        textView.setTooltipText(tooltip);
                    }
                }
            }

        }

        public final void drawSegments(Canvas canvas) {
            // Without an option frame nothing is drawn per option. The same drawable serves every
            // child, with its bounds and state reset for each one.
            if (this.optionCadre != null) {
                boolean hasSeparators = this.separatorPaint != null;
                int childCount = this.getChildCount();

                for (int index = 0; index < childCount; ++index) {
                    View child = this.getChildAt(index);
                    if (child.getVisibility() == VISIBLE) {
                        Drawable drawable = this.optionCadre.getDrawable();
                        Rect rect = RectPool.obtain();
                        rect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                        drawable.setBounds(rect);
                        int[] drawableState = child.getDrawableState();
                        boolean animating = this.animator != null && this.animator.isRunning();
                        // While the slide runs, buttons are drawn with only their enabled state,
                        // so none shows as selected; the moving highlight is drawn separately
                        // below.
                        if (animating) {
                            drawable.setState(new int[]{child.isEnabled() ? android.R.attr.state_enabled : -android.R.attr.state_enabled});
                        } else {
                            drawable.setState(drawableState);
                        }

                        drawable.draw(canvas);
                        if (hasSeparators) {
                            // Looks for the next visible child. A separator goes to the right of
                            // this child only if one exists, so the last visible option gets none
                            // and hidden options are skipped.
                            int nextIndex = index + 1;

                            while (nextIndex < childCount) {
                                View nextChild = this.getChildAt(nextIndex);
                                if (nextChild.getVisibility() != VISIBLE) {
                                    ++nextIndex;
                                    continue;
                                }
                                break;
                            }

                            // A separator is drawn only between two visible options
                            if (nextIndex < childCount) {
                                int rightMargin = ((LayoutParams) child.getLayoutParams()).rightMargin;
                                int right = child.getRight();
                                if (rightMargin > 0) {
                                    // The line is centered in the gap between buttons: right 100,
                                    // margin 8 and stroke 2 give 100 + 4 - 1 = 103.
                                    right = (int) ((float) (right + rightMargin / 2) - this.separatorPaint.getStrokeWidth() / 2.0F);
                                }

                                float x = (float) right;
                                // The line's ends are inset by the container's top and bottom
                                // padding.
                                int top = child.getTop() + this.getPaddingTop();
                                int bottom = child.getBottom() - this.getPaddingBottom();
                                canvas.drawLine(x, (float) top, x, (float) bottom, this.separatorPaint);
                            }
                        }

                        if (animating) {
                            // The animated value is a left coordinate moving from the old selected
                            // button to the new one. A selected, enabled frame of this child's
                            // width is drawn there whenever that rectangle overlaps the child's
                            // bounds.
                            int animatedLeft = (Integer) this.animator.getAnimatedValue();
                            rect.set(animatedLeft, child.getTop(), animatedLeft + child.getWidth(), child.getBottom());
                            if (drawable.getBounds().intersect(rect)) {
                                drawable.setBounds(rect);
                                drawable.setState(new int[]{android.R.attr.state_enabled, android.R.attr.state_selected});
                                drawable.draw(canvas);
                            }
                        }
                    }
                }
            }

            // The LinearLayout's own drawing runs after the frames and separators.
            super.onDraw(canvas);
        }

        @Override
        public LayoutParams generateDefaultLayoutParams() {
            LayoutParams params = super.generateDefaultLayoutParams();
            // Width 0 with weight 1 shares the width equally among the options. A height of
            // MATCH_PARENT fills the parent's height.
            params.width = 0;
            params.height = LayoutParams.MATCH_PARENT;
            params.weight = 1.0F;
            return params;
        }

        public final void setSpacing(int spacing) {
            this.spacing = spacing;
            // With no children there is nothing to relayout; onOptionAdded applies the spacing to
            // buttons added later.
            if (this.getChildCount() > 0) {
                this.updateSeparators();
            }

        }

        public final void setClickListener(View.OnClickListener listener) {
            this.clickListener = listener;
        }

        public final void setMonochromeColor(ColorValue color) {
            this.monochromeColor = color;
        }

        public final void setChildDrawableStates(int property) {
            // Only SegmentButton children are updated, each with the single given property.
            int childCount = this.getChildCount();

            for (int index = 0; index < childCount; ++index) {
                View child = this.getChildAt(index);
                if (child instanceof WDBoutonSegmente.SegmentView.SegmentButton) {
                    WDBoutonSegmente.SegmentView.SegmentButton.applyStates((WDBoutonSegmente.SegmentView.SegmentButton) child, new int[]{property});
                }
            }

        }

        public final void updateSeparators() {
            // Does nothing while spacing is 0 or less, so margins set earlier are not cleared.
            // Otherwise every visible button gets the spacing as right margin and the last visible
            // one is then reset to 0: spacing 8 with buttons A, B and hidden C gives A 8 and B 0.
            // Layout is requested only when a margin changed.
            if (this.spacing > 0) {
                boolean changed = false;
                int lastVisible = -1;
                int childCount = this.getChildCount();

                int index;
                for (index = 0; index < childCount; ++index) {
                    View child = this.getChildAt(index);
                    if (child.getVisibility() == VISIBLE) {
                        lastVisible = index;
                        LayoutParams params = (LayoutParams) child.getLayoutParams();
                        int rightMargin = params.rightMargin;
                        if (rightMargin != this.spacing) {
                            params.rightMargin = this.spacing;
                            changed = true;
                        }
                    }
                }

                if (lastVisible >= 0) {
                    LayoutParams lastParams = (LayoutParams) this.getChildAt(lastVisible).getLayoutParams();
                    index = lastParams.rightMargin;
                    if (index != 0) {
                        lastParams.rightMargin = 0;
                        changed = true;
                    }
                }

                if (changed) {
                    this.requestLayout();
                }

            }
        }

        public final void animateSelection(int fromIndex, int toIndex, int duration) {
            // A running slide is cancelled first, so a quick second tap restarts the animation
            // from the new previous index.
            if (this.animator != null && this.animator.isRunning()) {
                this.animator.cancel();
            }

            // No slide happens without an option frame, for the same index, or when either button
            // is missing or not visible, for example when nothing was selected before and
            // fromIndex is -1.
            if (this.optionCadre != null && fromIndex != toIndex) {
                View fromView = this.getChildAt(fromIndex);
                View toView = this.getChildAt(toIndex);
                if (fromView != null && fromView.getVisibility() == VISIBLE && toView != null && toView.getVisibility() == VISIBLE) {
                    // The left coordinate runs from the old button to the new one. The whole view
                    // is invalidated on each frame so that drawSegments repaints the highlight at
                    // its new place.
                    this.animator = ValueAnimator.ofInt(new int[]{fromView.getLeft(), toView.getLeft()});
                    this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            SegmentView.this.invalidate();
                        }
                    });
                    this.animator.setInterpolator(new DecelerateInterpolator());
                    this.animator.setDuration((long) duration);
                    this.animator.start();
                }
            }

        }

        public final void applyMonochrome() {
            // When a color is set, every item's icon is tinted with its ARGB value; items without
            // an icon are skipped.
            if (!this.monochromeColor.isTransparent()) {
                int size = this.model.items.size();

                for (int index = 0; index < size; ++index) {
                    Drawable icon = this.model.getItem(index).icon;
                    if (icon != null) {
                        DrawableUtils.tint(icon, this.monochromeColor.getArgb());
                    }
                }
            }

        }

        public final void setSeparatorColor(ColorValue color) {
            // Stroke width comes from ChartConstants.separatorWidth. A new Paint is created on
            // each non-transparent call.
            this.defaultColor = color;
            if (!color.isTransparent()) {
                this.separatorPaint = new android.graphics.Paint();
                this.separatorPaint.setStyle(Paint.Style.STROKE);
                this.separatorPaint.setStrokeWidth(ChartConstants.separatorWidth);
                this.separatorPaint.setColor(color.getArgb());
            } else {
                this.separatorPaint = null;
            }

        }

        public final void applyCadre(Frame cadre) {
            // A null frame clears the field but keeps the current padding and clip path.
            this.cadre = cadre;
            if (cadre != null) {
                this.setPadding(cadre.getLeftEdge(), cadre.getTopEdge(), cadre.getRightEdge(), cadre.getBottomEdge());
                if (cadre.isShape()) {
                    this.clipPath = new Path();
                } else {
                    this.clipPath = null;
                }
            }

        }

        public final void setOptionCadre(Frame cadre) {
            this.optionCadre = cadre;
        }

        public void applyPalette(ColorCache palette) {
            PaletteListener cadre = this.cadre;
            if (cadre != null) {
                cadre.visit(palette);
            }

            PaletteListener optionCadre = this.optionCadre;
            if (optionCadre != null) {
                optionCadre.visit(palette);
            }

            // The separator color is re-resolved against the palette and pushed to the paint when
            // separators are drawn.
            this.defaultColor = palette.resolve(this.defaultColor);
            if (this.separatorPaint != null) {
                this.separatorPaint.setColor(this.defaultColor.getArgb());
            }

            // Icons are re-tinted only when the resolved monochrome color actually changed.
            ColorValue previousColor = this.monochromeColor;
            this.monochromeColor = palette.resolve(previousColor);
            if (!this.monochromeColor.equals(previousColor)) {
                this.applyMonochrome();
            }

        }

        public final void release() {
            // The running slide is cancelled so it stops invalidating the view after release.
            this.model = null;
            this.cadre = null;
            this.clipPath = null;
            this.optionCadre = null;
            if (this.animator != null) {
                this.animator.cancel();
                this.animator = null;
            }

            this.monochromeColor = null;
            this.factory = null;
        }

        /**
         * TextView for one option, linked both ways: it keeps the item, and its constructor sets
         * item.view to itself, so the item's setters reach this button through OptionViewListener.
         */
        public final class SegmentButton extends TextView implements OptionViewListener {
            public OptionItem option;

            public SegmentButton(Context context, OptionItem item) {
                super(context);
                this.option = item;
                // The label goes through the container's factory, as it does later in setLabel.
                WDBoutonSegmente.SegmentView.getFactoryOf(WDBoutonSegmente.SegmentView.this).applyLabel(this, item.label);
                this.setGravity(Gravity.CENTER);
                this.setAllCaps(false);
                this.setPadding(0, 0, 0, 0);
                this.setIncludeFontPadding(false);
                this.setBackground(null);
                // The button starts in the item's current selection state.
                this.setSelected(item.selected);
                // A single line ending in an ellipsis keeps long labels inside the equal-width
                // segment.
                this.setSingleLine();
                this.setEllipsize(TextUtils.TruncateAt.END);
                if (DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.OREO.apiLevel)) {
                    this.setTooltipText(item.tooltip);
                }

                // The option frame's edges become padding only if that frame is already set when
                // the button is created.
                if (WDBoutonSegmente.SegmentView.this.optionCadre != null) {
                    this.setPadding(WDBoutonSegmente.SegmentView.this.optionCadre.getLeftEdge(), WDBoutonSegmente.SegmentView.this.optionCadre.getTopEdge(), WDBoutonSegmente.SegmentView.this.optionCadre.getRightEdge(), WDBoutonSegmente.SegmentView.this.optionCadre.getBottomEdge());
                }

                item.view = this;
            }

            public static void applyStates(WDBoutonSegmente.SegmentView.SegmentButton button, int[] properties) {
                button.applyStateList(properties);
            }

            @Override
            public void onDraw(Canvas canvas) {
                Drawable icon = this.option.icon;
                if (icon != null) {
                    canvas.save();
                    // Shifting by the scroll offset keeps the icon in place when the TextView's
                    // content is scrolled.
                    canvas.translate((float) this.getScrollX(), (float) this.getScrollY());
                    if (icon.isStateful()) {
                        // A stateful icon follows the button's pressed, selected and enabled
                        // states.
                        icon.setState(this.getDrawableState());
                    }

                    // The icon is centered and scaled down to fit, never enlarged
                    int intrinsicWidth = icon.getIntrinsicWidth();
                    int intrinsicHeight = icon.getIntrinsicHeight();
                    int paddingLeft = this.getPaddingLeft();
                    int paddingTop = this.getPaddingTop();
                    int availableWidth = this.getWidth() - paddingLeft - this.getPaddingRight();
                    int availableHeight = this.getHeight() - paddingTop - this.getPaddingBottom();
                    double scale = Math.min((double) availableWidth / (double) intrinsicWidth, (double) availableHeight / (double) intrinsicHeight);
                    if (scale > 1.0D) {
                        scale = 1.0D;
                    }

                    int width = (int) ((double) intrinsicWidth * scale);
                    int height = (int) ((double) intrinsicHeight * scale);
                    int left = paddingLeft + availableWidth / 2 - width / 2;
                    int top = paddingTop + availableHeight / 2 - height / 2;
                    icon.setBounds(left, top, left + width, top + height);
                    icon.draw(canvas);
                    canvas.restore();
                } else {
                    super.onDraw(canvas);
                }

            }

            @Override
            public void refreshDrawableState() {
                super.refreshDrawableState();
                this.applyStateList(2, 4);
            }

            @Override
            public void setEnabled(boolean enabled) {
                // Disabling always goes through. Enabling goes through only when the item's
                // enabled flag and the container both allow it.
                if (!enabled || this.option.enabled && ((View) this.getParent()).isEnabled()) {
                    super.setEnabled(enabled);
                }

            }

            @Override
            @TargetApi(26)
            public void setTooltipText(@Nullable CharSequence tooltip) {
                // From API 26, an empty tooltip is replaced by the container's tooltip whenever
                // that one is not null.
                if (TextUtils.isEmpty(tooltip) && DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.OREO.apiLevel)) {
                    CharSequence parentTooltip = WDBoutonSegmente.SegmentView.this.getTooltipText();
                    if (parentTooltip != null) {
                        tooltip = parentTooltip;
                    }
                }

                super.setTooltipText(tooltip);
            }

            @Override
            public void setTooltip(String tooltip) {
                // Tooltips go through the default factory, while labels use the container's
                // factory.
                ComponentFactory.DEFAULT.setTooltip(this, tooltip);
            }

            @Override
            public void setLabel(String label) {
                WDBoutonSegmente.SegmentView.getFactoryOf(WDBoutonSegmente.SegmentView.this).applyLabel(this, label);
            }

            @Override
            public void setVisible(boolean visible) {
                // GONE, not INVISIBLE, so a hidden option takes no space and the remaining options
                // share the width.
                this.setVisibility(visible ? VISIBLE : GONE);
            }

            @Override
            public void redraw() {
                this.invalidate();
            }

            @Override
            public void setSelectedState(boolean selected) {
                this.setSelected(selected);
            }

            @Override
            public void setEnabledState(boolean enabled) {
                this.setEnabled(enabled);
            }

            @Override
            public void updateStates(int... properties) {
                this.applyStateList(properties);
            }

            // Property 2 is the text color, property 4 the font
            public final void applyStateList(int... properties) {
                StyleInfo style = this.option.style;
                // Nothing is applied while the item has no style.
                if (style != null) {
                    for (int property : properties) {
                        switch (property) {
                            case 2: {
                                // All three text-color states get the same color, because the
                                // state itself is handled by choosing the style.
                                ColorValue color = (ColorValue) style.getProperty(property, true);
                                if (color != null) {
                                    int argb = color.getArgb();
                                    WDUIUtilsExt.setTextColors(this, argb, argb, argb);
                                }
                                break;
                            }
                            case 4: {
                                StaticFont font = (StaticFont) style.getProperty(property, true);
                                if (font != null) {
                                    font.applyToView(this);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Ordered option items plus the selection rule. insertItem and removeItem report to the
     * listener with the same index, so the view mirrors the list.
     */
    public static final class SelectionModel {
        public List<OptionItem> items = new ArrayList<>();
        public OptionListener listener = null;
        /**
         * Set by setModeSelection; read by toggleItem, selectItem and insertItem to choose the
         * rule.
         */
        public boolean multiSelect = false;

        public int insertItem(OptionItem item, int index) {
            this.items.add(index, item);
            // In single mode, the first option inserted into an empty model becomes selected, so a
            // single-mode control starts with a selection. Later insertions leave the selection
            // unchanged.
            if (this.items.size() == 1 && !this.multiSelect) {
                item.setSelected(true);
            }

            if (this.listener != null) {
                this.listener.onOptionAdded(item, index);
            }

            return index;
        }

        public void removeItem(int index) {
            OptionItem item = this.items.remove(index);
            if (this.listener != null) {
                this.listener.onOptionRemoved(item, index);
            }

        }

        public OptionItem getItem(int index) {
            return index >= 0 && index < this.items.size() ? this.items.get(index) : null;
        }

        public int getCount() {
            return this.items.size();
        }

        public boolean selectItem(OptionItem item) {
            // Returns false when the item is already selected. In single mode the others are
            // deselected before it is selected.
            if (item.selected) {
                return false;
            } else {
                if (!this.multiSelect) {
                    for (OptionItem other : this.items) {
                        if (other != item && other.selected) {
                            other.setSelected(false);
                        }
                    }
                }

                return item.setSelected(true);
            }
        }

        public boolean deselectItem(OptionItem item) {
            return item.selected ? item.setSelected(false) : false;
        }

        public boolean setItemSelected(int index, boolean selected) {
            // An out-of-range index changes nothing and returns false.
            if (index >= 0 && index < this.items.size()) {
                OptionItem item = this.items.get(index);
                return selected ? this.selectItem(item) : this.deselectItem(item);
            } else {
                return false;
            }
        }

        /**
         * Returns whether anything changed. An unselected item becomes selected, clearing the
         * others in single mode. A selected item is cleared only in multiple mode, so single mode
         * never drops to zero selections by tapping.
         */
        public boolean toggleItem(int index) {
            if (index >= 0 && index < this.items.size()) {
                OptionItem item = this.items.get(index);
                if (!item.selected) {
                    if (!this.multiSelect) {
                        for (OptionItem other : this.items) {
                            if (other != item && other.selected) {
                                other.setSelected(false);
                            }
                        }
                    }

                    item.setSelected(true);
                    return true;
                } else if (this.multiSelect) {
                    item.setSelected(false);
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        public boolean isItemSelectedAt(int index) {
            return index >= 0 && index < this.items.size() ? this.items.get(index).selected : false;
        }

        public int indexOfItem(OptionItem item) {
            return this.items.indexOf(item);
        }

        public int getSelectedIndex() {
            // Gives the first selected index, or -1 when none is selected. In multiple mode it
            // reports only the lowest selected index.
            int index = 0;

            for (OptionItem item : this.items) {
                if (item.selected) {
                    return index;
                }

                ++index;
            }

            return -1;
        }

        public final int countSelected() {
            int count = 0;

            for (OptionItem item : this.items) {
                if (item.selected) {
                    ++count;
                }
            }

            return count;
        }

        public void deselectAll() {
            // Goes through each item's setter, so buttons follow, but the listener gets no
            // notification.
            for (OptionItem item : this.items) {
                item.setSelected(false);
            }

        }

        public void clear() {
            // Releases each item, which unlinks its button and releases its style, then drops the
            // listener.
            for (OptionItem item : this.items) {
                item.release();
            }

            this.items.clear();
            this.listener = null;
        }

        public void setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
        }

        public boolean isMultiSelect() {
            return this.multiSelect;
        }

        public void setListener(OptionListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Per-option state. Each setter updates the field and forwards the change to the linked button
     * only when the value differs and a button is linked.
     */
    public static final class OptionItem {
        public String label = "";
        public boolean selected = false;
        public Drawable icon = null;
        public boolean visible = true;
        public String tooltip = "";
        public OptionViewListener view = null;
        public StyleInfo style = null;
        public boolean enabled = true;

        public boolean setSelected(boolean selected) {
            // The boolean result is what the model's select, deselect and setItemSelected methods
            // report as a change.
            if (selected != this.selected) {
                this.selected = selected;
                if (this.view != null) {
                    this.view.setSelectedState(selected);
                }

                return true;
            } else {
                return false;
            }
        }

        public void setEnabledFlag(boolean enabled) {
            if (enabled != this.enabled) {
                this.enabled = enabled;
                if (this.view != null) {
                    this.view.setEnabledState(enabled);
                }
            }

        }

        public void setVisible(boolean visible) {
            if (this.visible != visible) {
                this.visible = visible;
                if (this.view != null) {
                    this.view.setVisible(visible);
                }
            }

        }

        public void setStyleFlag(int flag, boolean value) {
            if (this.style != null) {
                // The button reapplies its font only when the style reports that the flag changed.
                if (this.style.setStyle(flag, value) && this.view != null) {
                    this.view.updateStates(4);
                }
            }

        }

        public void setStyleColor(ColorValue color) {
            if (this.style != null) {
                // Sets the color on the option's own style, which takes precedence over the state
                // styles for that property.
                this.style.setOwnProperty(StyleInfo.PROP_FOREGROUND, color);
                if (this.view != null) {
                    this.view.updateStates(2);
                }
            }

        }

        public void setStyle(StyleInfo style) {
            this.style = style;
            if (this.view != null) {
                // Both text color and font are reapplied, since a new style can change either.
                this.view.updateStates(2, 4);
            }

        }

        public void setTooltip(String tooltip) {
            if (!tooltip.equals(this.tooltip)) {
                this.tooltip = tooltip;
                if (this.view != null) {
                    this.view.setTooltip(tooltip);
                }
            }

        }

        public void setLabel(String label) {
            if (!label.equals(this.label)) {
                this.label = label;
                if (this.view != null) {
                    this.view.setLabel(label);
                }
            }

        }

        public void setView(OptionViewListener view) {
            this.view = view;
        }

        public void release() {
            this.label = null;
            this.view = null;
            this.icon = null;
            this.tooltip = null;
            if (this.style != null) {
                this.style.release();
                this.style = null;
            }

        }

        public boolean isSelected() {
            return this.selected;
        }

        public boolean isEnabledFlag() {
            return this.enabled;
        }

        public boolean isVisible() {
            return this.visible;
        }

        public String getLabel() {
            return this.label;
        }

        public String getTooltip() {
            return this.tooltip;
        }

        /**
         * Text color resolved through the style, with black when there is no style or no color.
         */
        public ColorValue getColor() {
            StyleInfo style = this.style;
            if (style != null) {
                ColorValue color = (ColorValue) style.getProperty(StyleInfo.PROP_FOREGROUND, true);
                if (color != null) {
                    return color;
                }
            }

            return StandardColor.BLACK;
        }

        public void loadIcon(String path, int frameCount) {
            ImageLoader.ImageOptions options = ImageLoader.defaultOptions();
            // More than one frame loads an animated image driven by a ProgressFrameSource for that
            // frame count; otherwise a plain image is loaded. The button is redrawn because it
            // draws the icon itself.
            if (frameCount > 1) {
                this.icon = ImageLoader.loadWithProgress(path, options, frameCount, 0, new ProgressFrameSource(frameCount));
            } else {
                this.icon = ImageLoader.load(path, options);
            }

            if (this.view != null) {
                this.view.redraw();
            }

        }

        public StyleInfo getStyle() {
            return this.style;
        }

        public boolean hasStyleFlag(int flag) {
            return this.style != null ? this.style.hasStyle(flag) : false;
        }

        public Drawable getIcon() {
            return this.icon;
        }
    }

    /**
     * Implemented by SegmentView; SelectionModel calls it after each insertion or removal with the
     * item's index.
     */
    public interface OptionListener {
        void onOptionRemoved(WDBoutonSegmente.OptionItem item, int index);

        void onOptionAdded(WDBoutonSegmente.OptionItem item, int index);
    }

    /**
     * Implemented by SegmentButton, so OptionItem can drive its button without depending on view
     * types.
     */
    public interface OptionViewListener {
        void redraw();

        void setTooltip(String tooltip);

        void setVisible(boolean visible);

        void updateStates(int... properties);

        void setEnabledState(boolean enabled);

        void setLabel(String label);

        void setSelectedState(boolean selected);
    }
}
