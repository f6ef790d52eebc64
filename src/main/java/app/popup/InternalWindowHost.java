package app.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.utils.WDUIUtilsExt;

import app.activity.ActivityIntents;
import app.ui.InternalWindowLoader;
import app.util.StringUtils;
import logging.Logger;

/**
 * {@link InternalWindowHost} permet d'ajouter à une popup une vue contenant une fenêtre interne,
 * chargée à partir de son nom dans la fenêtre courante.
 * @see Builder
 */
public class InternalWindowHost extends BasePopup {

    public WDFenetreInterne internalWindow;

    public InternalWindowHost(Context context) {
        super(context);
    }

    public InternalWindowHost(Context context, int unused) {
        super(context);
    }

    /**
     * Unloads the internal window from the window it was attached to, then clears the field so
     * that a later load() on this host is accepted again.
     */
    @Override
    public void release() {
        super.release();
        WDFenetreInterne internalWindow = getInternalWindow();
        if(internalWindow!=null){
            InternalWindowLoader.unload(internalWindow,(WDFenetre) internalWindow.getFenetreMere());
            this.internalWindow=null;
        }
    }

    @SuppressWarnings("UnusedReturnValue")
    public static final class Builder extends BasePopup.Builder{

        public String name = null;
        public WDObjet[] arguments=null;

        public Builder(Context context) {
            super(context);
        }

        @Override
        public BasePopup.Builder self() {
            return this;
        }

        /**
         * Spécifie le nom de la fenêtre interne à charger.
         * @param name Nom de la fenêtre interne à charger
         * @return L'objet en cours de construction
         */
        public Builder setName(String name){
            this.name = name;
            return this;
        }

        /**
         * Spécifie les arguments à passer pour l'initialisation de la fenêtre interne.
         * @param arguments Arguments à passer pour l'initialisation de la fenêtre interne
         * @return L'objet en cours de construction
         */
        public Builder setArguments(WDObjet[] arguments){
            this.arguments = arguments;
            return this;
        }

        @Override
        public InternalWindowHost build() {
            InternalWindowHost popup = (InternalWindowHost)super.build();
            // A null name is only reported here. Loading below happens only for a non-blank name,
            // so otherwise the popup is returned without an internal window.
            Logger.requireNotNull(this.name,"Nom de fenêtre interne non spécifié");
            if(!StringUtils.isBlank(this.name)){
                InternalWindowHost.loadInto(popup,this.name,this.arguments);
            }
            return popup;
        }

        @Override
        public InternalWindowHost create() {
            return new InternalWindowHost(this.context, 0);
        }

        public Builder typedSelf() {
            return this;
        }
    }

    /**
     * Static entry point used by the builder. It only delegates to load().
     */
    public static void loadInto(InternalWindowHost popup, String name, WDObjet[] arguments) {
        popup.load(name,arguments);
    }

    /**
     * A host holds at most one internal window. A second call is reported and does nothing until
     * release() clears the field. The internal window is loaded into the window of the current
     * activity, and nothing is loaded when that activity is not a WDActivite.
     */
    public final void load(String name,WDObjet[] arguments){
        Logger.checkState(this.internalWindow==null, "Une fenêtre interne a déjà été chargée");
        if(this.internalWindow==null){
            final Activity currentActivity = ActivityIntents.currentActivity;
            WDFenetre window=null;
            if (currentActivity instanceof WDActivite)
                window = ((WDActivite) currentActivity).d();
            Logger.checkNotNull(window,"Pas de fenêtre courante");
            if(window!=null) {
                // The field is assigned before the null check, so a failed load leaves it null and
                // a later load() is still allowed.
                final WDFenetreInterne internalWindow = this.internalWindow = InternalWindowLoader.load(name,window,null);
                Logger.checkNotNull(internalWindow,"Impossible de charger la fenêyre interne "+name);
                if (internalWindow != null) {
                    internalWindow.setPere(window);
                    internalWindow.appliquerAncrage(0, 0, 0, 0, 0);
                    internalWindow.setAutoAnchoring(true, true);
                    internalWindow.setUpdateAgencementOnSizeChanged(false);
                    // Globals are declared with the caller's arguments before the initialization
                    // code runs, so that code can read them. The internal window gets its view and
                    // size as it opens there, so they are taken after.
                    internalWindow.execDeclarationGlobales(arguments);
                    internalWindow.execPCodeInitialisation();
                    final View contentView = InternalWindowHost.this.internalWindow.getCompConteneur();
                    final int width = WDUIUtilsExt.b0(contentView);
                    final int height = WDUIUtilsExt.a0(contentView);
                    // The same width and height become both the container's minimum size and its
                    // layout size in the frame, so the frame does not shrink it below them.
                    contentView.setMinimumWidth(width);
                    contentView.setMinimumHeight(height);
                    frame.addView(InternalWindowHost.this.internalWindow.getCompConteneur(), width, height);

                    window.ajouterFenetreInterne(internalWindow);
                }
            }
        }
    }

    public final WDFenetreInterne getInternalWindow() {
        return this.internalWindow;
    }
}
