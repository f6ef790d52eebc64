package app.ui;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;

import java.util.LinkedList;

import app.config.ClassResolver;
import app.binding2.BorderedView;
import ui.style.StyleFilter;

/**
 * Construire et charger une fenêtre interne
 */
public class InternalWindowBuilder {

    public boolean    runInit  = true;
    public boolean    autoAnchoring = false;
    public WDAbstractFenetre parentWindow;
    public BorderedView project;
    public ClassResolver        resolver;
    public java.util.EventListener           listener;
    public LinkedList<StyleFilter>       styleOverrides;

    public static InternalWindowBuilder create() {
        return new InternalWindowBuilder();
    }

    public InternalWindowBuilder setListener(java.util.EventListener listener) {
        this.listener = listener;
        return this;
    }

    public InternalWindowBuilder setParentWindow(WDAbstractFenetre parentWindow) {
        this.parentWindow = parentWindow;
        return this;
    }

    public InternalWindowBuilder setResolver(ClassResolver resolver) {
        this.resolver = resolver;
        return this;
    }

    public InternalWindowBuilder setProject(BorderedView project) {
        this.project = project;
        return this;
    }

    /**
     * Modifier les options de style
     * @param styleFilter New style filter
     * @see #clearStyleOverrides() 
     * @return Générateur courant
     */
    public InternalWindowBuilder addStyleOverride(StyleFilter styleFilter) {
        // Null filters are ignored; the list is created on the first non-null filter and keeps
        // duplicates in insertion order.
        if(styleFilter != null) {
            if(styleOverrides == null)
                styleOverrides = new LinkedList<>();
            styleOverrides.add(styleFilter);
        }
        return this;
    }

    /**
     * Set whether to run initialization code
     * @param runInit {@code true} si on souhaite initialiser la fenêtre interne après chargement
     * @return Generateur courant
     */
    public InternalWindowBuilder setRunInit(boolean runInit) {
        this.runInit = runInit;
        return this;
    }

    /**
     * Charger une fenêtre interne avec son projet et l'insérer en tant qu'enfant
     * @param windowName Nom de la fenêtre interne à charger
     * @param callback Interface de communication pour personnaliser la fenêtre chargée
     * @param initParameters Paramètres de la fenêtre interne
     * @return Fenêtre chargée (peut être null)
     */
    public WDFenetreInterne build(String windowName, InternalWindowCallback callback, WDObjet... initParameters) {
        // The parent is required because it is passed to the loader and also receives the loaded
        // window.
        if(null == parentWindow)
            throw new IllegalStateException("La fenêtre parente doit être spécifiée via parentWindow()");

        WDFenetreInterne childWindow;

        // With a resolver the name is first mapped by findClass with the "GWDFI" argument; without
        // one the raw name goes to the loader.
        if(null != resolver) {
            childWindow = InternalWindowLoader.load(resolver.findClass(windowName, "GWDFI"), parentWindow, project);
        }
        else {
            childWindow = InternalWindowLoader.load(windowName, parentWindow, project);
        }

        // A null window skips all setup, is not added to the parent and is returned as null.
        if(null != childWindow) {
            if(null != listener)
                childWindow.addListener(listener);

            // Effacer les ancrages de la fenêtre
            childWindow.appliquerAncrage(0, 0, 0, 0, 0);
            // Auto anchoring is applied after the anchors are zeroed, so it starts from a cleared
            // state.
            if(autoAnchoring) {
                childWindow.setAutoAnchoring(true, true);
            }
            // The same list is reused by every later build until clearStyleOverrides is called.
            if(null != styleOverrides)
                childWindow.applyStyleOverrides(styleOverrides);

            // onPrepared sees the window styled, but before its initialization code runs and
            // before it is added to the parent.
            if(null != callback)
                callback.onPrepared(childWindow);

            // Globals receive initParameters before the init code runs; when runInit is false the
            // parameters are not used.
            if(runInit) {
                childWindow.execDeclarationGlobales(initParameters);
                childWindow.execPCodeInitialisation();
            }
            parentWindow.ajouterFenetreInterne(childWindow);
        }
        return childWindow;
    }

    /**
     * Shortcut of {@link #build(String, InternalWindowCallback, WDObjet...)}
     * @param windowName Nom de la fenêtre interne à charger
     * @param initParameters Paramètres d'initialisation
     * @return Fenêtre
     */
    public WDFenetreInterne buildNoCallback(String windowName, WDObjet... initParameters) {
        return build(windowName, null, initParameters);
    }

    /**
     * Allows to specify the anchoring option
     * @param autoAnchoring whether automatic anchoring is enabled on the loaded window
     * @return Generator
     */
    public InternalWindowBuilder setAutoAnchoring(boolean autoAnchoring) {
        this.autoAnchoring = autoAnchoring;
        return this;
    }

    /**
     * Supprimer les options de styles pour la prochaine création.
     * Les anciennes options ne seront pas conservées.
     */
    public void clearStyleOverrides() {
        if(null != styleOverrides)
            styleOverrides.clear();
    }

    public interface InternalWindowCallback {
        default void onCreated(WDFenetreInterne window) {
        }

        default void onPrepared(WDFenetreInterne window) {
        }
    }

}
