/*
 * Holds a project's registry of windows, IWDEtat objects, queries, internal window names, global
 * variables, procedure collections, components and class descriptions, and drives the project's
 * lifecycle. The ajouter methods fill these stores, creating the lists and the query and
 * internal-window maps on first use, and the lookups read them back. initialize loads external
 * components, runs the class and collection hooks, then the init handler through appelPCode. term
 * runs the termination handler and then terminaisonCollections, and release frees components and
 * collections. Format and currency options come from overridable getters through
 * getOptionLinguistique, or from the main project when delegation is on.
 */
package app.platform;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDComposantInterne;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDDescriptionClasse;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.etat.IWDEtat;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.color.ColorValue;
import app.color.ColorFactory;
import app.error2.PlainExecutionInterrupt;
import app.gpw.GpwManager;
import app.message.MessageBundles;
import app.resources.FileResourceSource;
import app.util.FixedKeyMap;
import app.util.KeyLengthMap;
import app.util.LocaleTables;
import app.util.StringUtils;
import logging.Logger;
import app.config.AutoProcessor;
import app.config.GlobalVariableOwner;

public abstract class ApplicationBase extends fr.pcsoft.wdjava.core.application.WDEnsembleElement implements GlobalVariableOwner, AutoProcessor {


  /**
   * These getters are the base answers read by getOptionLinguistique and are meant to be
   * overridden. Here the decimal count returns -1, the two masks return fixed patterns and the
   * rest return null.
   */
  public int getNombreDecimaleMonetaire() {
    return -1;
  }

  public String getSymboleMonetaire() {
    return null;
  }

  public String getSeparateurMillier() {
    return null;
  }


  public String getSeparateurMillierMonetaire() {
    return null;
  }

  public String getSeparateurDecimale() {
    return null;
  }

  public String getSeparateurDecimaleMonetaire() {
    return null;
  }

  public String getFormatMasqueDate() {
    return "JJ/MM/AAAA";
  }

  public String getFormatMasqueHeure() {
    return "HH:mm:SS";
  }

  public String getUniteTailleFichier() {
    return null;
  }

  public String getFormatMasqueDureeRelative(int nTypeRelatif) {
    return null;
  }

  public String getJourSemaine() {
    return null;
  }

  public String getMoisAnnee() {
    return null;
  }

  public boolean isModeAnsi() {
    return false;
  }

  public boolean isUniteAffichageLogique() {
    return false;
  }

  public abstract String getAdresseEmail();

  public abstract String getNomSociete();

  public abstract String getNomPremiereFenetre();

  public abstract String getNomConfiguration();

  public abstract String getNomProjet();

  public abstract String getVersionApplication();

  public abstract String getNomAPK();

  /**
   * Windows are keyed by the name given to ajouterFenetre. This map is final and built here, so
   * unlike the lazily built stores below it is never null.
   */
  public final KeyLengthMap<fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre> fenetres =
      new KeyLengthMap<>(20);
  /**
   * Queries are keyed by their normalized lower-case logical name. The map stays null until the
   * first ajouterRequeteWDR, which is why getLstRequete can return null.
   */
  public HashMap<String, FileResourceSource> requeteWDRs;
  public final KeyLengthMap<IWDEtat> etats = new KeyLengthMap<>(20);
  /**
   * Maps the normalized lower-case name of an internal window to the name exactly as it was
   * registered. It stays null until ajouterFenetreInterne first runs.
   */
  public HashMap internalWindowNames = null;
  /**
   * Filled by ajouterVariableGlobale; findGlobalVar reads this cache before it asks any
   * collection.
   */
  public final FixedKeyMap<WDObjet> globalVars = new FixedKeyMap<>(20);
  /**
   * The four lists below stay null until their add method first runs, then keep insertion order.
   * release clears and nulls the component and collection lists again.
   */
  public List<WDCollProc> collectionsProcedures = null;
  public List<WDComposantInterne> internalComponents = null;
  public List<Class<? extends fr.pcsoft.wdjava.core.application.WDComposantExterne>> externalComponentClasses = null;
  public List<WDDescriptionClasse> classDescriptions = null;

  /**
   * Collections are kept in call order, which is the order findGlobalVar searches them. A
   * collection added twice is stored twice.
   */
  public final void ajouterCollectionProcedures(
      WDCollProc collection) {
    if (collectionsProcedures == null) {
      collectionsProcedures = new LinkedList<>();
    }
    collectionsProcedures.add(collection);
  }

  /**
   * Only the class is kept; initialize later passes each stored class to AppContextHolder.loadProject, so register
   * before it runs.
   */
  public final void ajouterComposantExterne(String nom,
      Class<? extends fr.pcsoft.wdjava.core.application.WDComposantExterne> classeComposant, boolean composantPartage) {
    if (externalComponentClasses == null) {
      externalComponentClasses = new LinkedList<>();
    }
    externalComponentClasses.add(classeComposant);
  }

  public final void ajouterComposantInterne(WDComposantInterne composant) {
    if (internalComponents == null) {
      this.internalComponents = new LinkedList<>();
    }
    this.internalComponents.add(composant);
  }

  /**
   * getClassDescriptionByName searches descriptions in this order, so on a name match the earlier
   * one wins.
   */
  public void ajouterDescriptionClasse(WDDescriptionClasse description) {
    if (classDescriptions == null) {
      classDescriptions = new LinkedList<>();
    }
    classDescriptions.add(description);
  }

  /**
   * The state is renamed to the key before it is stored, so its own name and its map key agree.
   */
  public void ajouterEtat(String nom, IWDEtat etat) {
    etat.setNom(nom);
    etats.put(nom, etat);
  }

  /**
   * The window's name is made equal to the registration key only when the two differ, so
   * getNomFenetre then matches the map key.
   */
  public void ajouterFenetre(String nom, fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre fenetre) {
    if (fenetre.getNomFenetre()
        .compareTo(nom) != 0) {
      fenetre.setNomFenetre(nom);
    }
    fenetres.put(nom, fenetre);
  }

  /**
   * The same lower-casing with the French locale and normalization run in
   * getNomLogiqueFenetreInterne, so lookup ignores case. For example, registering "Saisie" and
   * later asking for "SAISIE" returns "Saisie".
   */
  public void ajouterFenetreInterne(String nomHumain) {
    if (internalWindowNames == null) {
      internalWindowNames = new HashMap();
    }
    internalWindowNames.put(StringUtils.normalize(
        nomHumain.toLowerCase(Locale.FRENCH)), nomHumain);
  }

  public void ajouterRequeteWDR(FileResourceSource requete) {
    if (requeteWDRs == null) {
      requeteWDRs = new HashMap<>();
    }
    // A second query whose normalized name is equal replaces the first one in the map.
    requeteWDRs.put(StringUtils.normalize(
        requete.getNomLogique().toLowerCase(Locale.FRENCH)), requete);
    // The HF functions read a query of the project like a file of its name.
    if (requete instanceof fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR) {
      fr.pcsoft.wdjava.database.hf.WDHF_Contexte.V0().ajouterRequete(
          (fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR) requete);
    }
  }

  /**
   * The object cached is the one returned by the interface default, not necessarily
   * pValeurVariable, so findGlobalVar hands back that same object.
   */
  @Override
  public WDObjet ajouterVariableGlobale(String pszNomVariable, WDObjet pValeurVariable,
      int pIndexVariableGlobaleRC, int pIndexVariableProjetRC) {
    WDObjet wdvg = GlobalVariableOwner.super.ajouterVariableGlobale(pszNomVariable, pValeurVariable, pIndexVariableGlobaleRC, pIndexVariableProjetRC);
    globalVars.put(pszNomVariable, wdvg);
    return wdvg;
  }

  /**
   * Sends a native code to its matching hook, e.g. 14 runs trtInitProjet. The cast means this
   * object must be a WDProjet. The context call sits in finally so it runs even when a hook
   * throws. A code not listed only logs a failure.
   */
  public void appelPCode(int nCodeNatif) {
    WDContexte contexte = WDAppelContexte.getContexte();
    contexte.D(nCodeNatif, (WDProjet) this);
    try {
      switch (nCodeNatif) {
        case 220:
          trtActivationApplication();
          break;
        case 221:
          trtDesactivationApplication();
          break;
        case 14:
          trtInitProjet();
          break;
        case 285:
          trtApplicationTheme();
          break;
        case 1117:
          trtTerminaisonProjet();
          break;
        default:
          Logger.fail("PCode non supporté.");
          break;
      }
    } finally {
      contexte.t0();
    }
  }

  public void declarerRessources() {
  }

  /**
   * Creation is allowed here, so a name missing from fenetres is first built through
   * AppContextHolder and then closed. The error is raised only when that also yields null.
   */
  public void ferme(String nom) {
    fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre fenetre = getFenetre(nom, true);
    if (fenetre != null) {
      fenetre.ferme(true, true, null);
    } else {
      WDErreurManager
      .declencherErreur(MessageBundles.getErrorMessage(
          "#FENETRE_INCONNUE", nom));
    }
  }

  public IWDEtat findEtat(String nom) {
    return etats.get(nom);
  }

  /**
   * The project's own cache wins. Otherwise collections are asked in registration order and the
   * first non-null answer is returned; the result is null when nothing matches.
   */
  @Override
  public WDObjet findGlobalVar(String variableName) {
    WDObjet var = globalVars.get(variableName);
    if (var == null && collectionsProcedures != null) {
      for (WDCollProc collection : collectionsProcedures) {
        var = collection.findGlobalVar(variableName);
        if (var != null) {
          break;
        }
      }
    }
    return var;
  }

  /**
   * The name is passed through GeneratedClasses before comparison. Returns null when no
   * description was registered or none matches.
   */
  public WDDescriptionClasse getClassDescriptionByName(String nomClasse) {
    if (classDescriptions != null) {
      for (WDDescriptionClasse theClassDescription : classDescriptions) {
        if (StringUtils.compare(fr.pcsoft.wdjava.core.poo.GeneratedClasses.v(nomClasse),
            theClassDescription.getNomClasse(), 16) == 0) {
          return theClassDescription;
        }
      }
    }
    return null;
  }

  /**
   * The first collection whose name compares equal wins. Returns null when no collection was added
   * or none matches.
   */
  public WDCollProc getCollectionByName(String nomCollection) {
    if (collectionsProcedures != null) {
      for (WDCollProc theCollection : collectionsProcedures) {
        if (StringUtils.compare(theCollection.getName(),
            nomCollection, 20) == 0) {
          return theCollection;
        }
      }
    }
    return null;
  }

  /**
   * Holds the index mapped through LocaleTables by setLangueProjet; it is 0 until that runs.
   */
  public int defaultLanguage = 0;

  public final int getDefaultLanguage() {
    return defaultLanguage;
  }

  @Override
  public IWDEnsembleElement getEnsembleParent() {
    return null;
  }

  /**
   * Looks only in fenetres and never creates a window, so an unregistered name gives null.
   */
  public fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre getFenetre(String nomFenetre) {
    fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre theWDFenetre = fenetres.get(
        nomFenetre);
    return theWDFenetre;
  }

  public String getFichierWDM() {
    return "";
  }

  /**
   * Gives an empty iterator rather than null when no internal component was added, so callers can
   * loop without a check.
   */
  public Iterator<WDComposantInterne> getInternalComponentIterator() {
    return internalComponents == null
        ? Collections.<WDComposantInterne> emptyList()
            .iterator()
        : internalComponents.iterator();
  }

  /**
   * Returns the live list itself, or null before the first collection is added, unlike the
   * iterator above.
   */
  public List<WDCollProc> getLstCollectionsProcedures() {
    return collectionsProcedures;
  }

  public Iterator<IWDEtat> getLstEtats() {
    return etats.values()
        .iterator();
  }

  public Iterator getLstFenetre() {
    if (fenetres == null) {
      return null;
    }
    return fenetres.values()
        .iterator();
  }

  public Iterator getLstRequete() {
    if (requeteWDRs == null) {
      return null;
    }
    return requeteWDRs.values()
        .iterator();
  }

  /**
   * Returns null both when no internal window was registered and when the name is unknown.
   */
  public String getNomLogiqueFenetreInterne(String nomLogiqueFenetreInterne) {
    if (internalWindowNames == null) {
      return null;
    }
    String nomNonModifie = StringUtils.normalize(nomLogiqueFenetreInterne.toLowerCase(Locale.FRENCH));
    return (String) internalWindowNames.get(nomNonModifie);
  }


  /**
   * When true, getOptionLinguistique answers from the main project held by AppContextHolder
   * instead of from this one.
   */
  public boolean delegateLinguistique = false;

  /**
   * With delegateLinguistique set, the main project answers and the overrides here are ignored. An unknown
   * pType logs and returns null; the decimal count comes back boxed as an Integer.
   */
  public final Object getOptionLinguistique(int pType, int pInfo) {
    if (delegateLinguistique) {
      return AppContextHolder.instance.<ApplicationBase>getProject().getOptionLinguistique(
          pType, pInfo);
    }
    switch (pType) {
      case OPTION_FORMAT_DATE :
        return getFormatMasqueDate();
      case OPTION_FORMAT_HEURE :
        return getFormatMasqueHeure();
      case OPTION_FORMAT_DUREE_RELATIVE :
        return getFormatMasqueDureeRelative(pInfo);
      case OPTION_JOUR_SEMAINE :
        return getJourSemaine();
      case OPTION_MOIS_ANNEE :
        return getMoisAnnee();
      case OPTION_UNITE_TAILLE_FICHIER :
        return getUniteTailleFichier();
      case OPTION_SEPARATEUR_MILLIER :
        return getSeparateurMillier();
      case OPTION_SEPARATEUR_DECIMALE :
        return getSeparateurDecimale();
      case OPTION_SEPARATEUR_MILLIER_MONETAIRE :
        return getSeparateurMillierMonetaire();
      case OPTION_SEPARATEUR_DECIMALE_MONETAIRE :
        return getSeparateurDecimaleMonetaire();
      case OPTION_NOMBRE_DECIMALE_MONETAIRE :
        return getNombreDecimaleMonetaire();
      case OPTION_SYMBOLE_MONETAIRE :
        return getSymboleMonetaire();
      default :
        Logger.fail("Option non compatible avec le type de retour attendu.");
        break;
    }
    return null;
  }

  public final ColorValue[] getPaletteCouleurGabarit() {
    return paletteCouleurGabarit;
  }

  /**
   * Uses the same normalization as ajouterRequeteWDR, so names match whatever their case. Returns
   * null before any query is registered.
   */
  public FileResourceSource getRequeteWDR(String nom) {
    if (requeteWDRs != null) {
      return requeteWDRs.get(StringUtils.normalize(
          nom.toLowerCase(Locale.FRENCH)));
    }
    return null;
  }


  /**
   * These are parallel arrays rewritten by setLangueProjet: entry i of alphabets belongs to entry
   * i of languages.
   */
  public int[] languages = { 5 }, alphabets = { 0 };
  public boolean systemLanguageOnStartup = false;

  /**
   * Stays null until one of the setPaletteCouleurGabarit overloads runs.
   */
  public ColorValue[] paletteCouleurGabarit = null;
  public boolean initialized = false;

  /**
   * Order: external classes, initClasses, collections, PCode 14, then 285 only when the dark theme is applied (modeNuit).
   * initialized is set afterwards, so isInitialized stays false during trtInitProjet and after any
   * exception.
   */
  public final void initialize() throws PlainExecutionInterrupt {
    // Each stored class goes to loadProject in the order ajouterComposantExterne received it,
    // before any class or collection initialization.
    if (externalComponentClasses != null) {
      for (Class<? extends fr.pcsoft.wdjava.core.application.WDComposantExterne> cls : externalComponentClasses) {
        AppContextHolder.instance.loadProject(cls);
      }
    }

    initClasses();
    // The swap below happens only for the main project, with groupware enabled in
    // collection mode.
    if ((AppContextHolder.instance.getProject() == this)
        && (GpwManager.hasGpwEnabled()) && (GpwManager.hasCollectionMode())) {
      WDCollProc _gpuwm = AppContextHolder.instance.<ApplicationBase>getProject().getCollectionByName("COL_GPU_WM");
      Field ms_instance = null;
      Field vWD_gbAutoriseInscription = null;
      Field vWD_gbVerificationBiometrique = null;
      Object _init_gpuwm = null;
      Object _waiting_biometric_auth = null;
      // While the collections initialize, COL_GPU_WM gets a fresh instance and fresh
      // registration and biometric flags; the previous values are put back afterwards.
      if (_gpuwm != null) {
        // If a lookup or set throws, the trace is printed and initialization goes on. Only fields
        // whose Field object was obtained are put back later: if the second lookup fails,
        // ms_instance is still restored.
        try {
          ms_instance = _gpuwm.getClass().getDeclaredField("ms_instance");
          ms_instance.setAccessible(true);
          // The replacement is a new object of the same class as the collection found, built with
          // its no-argument constructor.
          ms_instance.set(null, _gpuwm.getClass().newInstance());
          vWD_gbAutoriseInscription = _gpuwm.getClass().getDeclaredField("vWD_gbAutoriseInscription");
          vWD_gbAutoriseInscription.setAccessible(true);
          _init_gpuwm = vWD_gbAutoriseInscription.get(null);
          vWD_gbAutoriseInscription.set(null, new WDBooleen());
          vWD_gbVerificationBiometrique = _gpuwm.getClass().getDeclaredField("vWD_gbVerificationBiometrique");
          vWD_gbVerificationBiometrique.setAccessible(true);
          _waiting_biometric_auth = vWD_gbVerificationBiometrique.get(null);
          vWD_gbVerificationBiometrique.set(null, new WDBooleen());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      initCollections();
      // This restore runs only after initCollections returns; if initCollections throws, the block
      // is skipped.
      if (_gpuwm != null) {
        try {
          if (ms_instance != null) {
            ms_instance.set(null, _gpuwm);
          }
          if (vWD_gbAutoriseInscription != null) {
            vWD_gbAutoriseInscription.set(null, _init_gpuwm);
          }
          if (vWD_gbVerificationBiometrique != null) {
            vWD_gbVerificationBiometrique.set(null, _waiting_biometric_auth);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else {
      initCollections();
    }

    appelPCode(14);
    if (AppContextHolder.instance.modeNuit) {
      appelPCode(285);
    }
    // Set before runAutoProc, so the auto processing already sees isInitialized as true.
    initialized = true;
    runAutoProc();
  }

  public boolean isAssistanceAutoHFActive() {
    return true;
  }

  public abstract boolean isCreationAutoFichierDonnees();

  public abstract boolean isModeGestionFichierMultiUtilisateur();

  @Override
  public boolean isExecutionSharedContext() {
    return false;
  }

  public boolean isIgnoreErreurCertificatHTTPS() {
    return false;
  }

  public final boolean isInitialized() {
    return initialized;
  }


  public final boolean isUseSystemLanguageOnStartup() {
    return systemLanguageOnStartup;
  }


  public WDObjet afficherDialogue(int nFlags, WDCallback oScriptCallback, String... args) {
    return WDObjet.NULL;
  }

  public boolean isAffectationTableauParCopie() {
    return false;
  }

  @Override
  public void runAutoProc() {
  }

  public WDObjet afficherSaisie(int nFlags, WDObjet saisie, String... args) {
    return WDObjet.NULL;
  }



  /**
   * Each code is mapped through LocaleTables, and alphabet 1 is stored as 127. The
   * default-language check compares raw codes before mapping. If the default is not in the list,
   * the first language is used: languages {5, 7} with default 9 give mapCodeIndex(5). An empty
   * list keeps langueParDefaut.
   */
  public void setLangueProjet(int[] languages, int[] alphabets,
      int langueParDefaut, boolean modeLangueSysteme) {
    Logger.assertEquals(languages.length, alphabets.length, "Le nombre de langue et d'alphabet ne correspond pas.");
    this.languages = new int[languages.length];
    this.alphabets = new int[alphabets.length];
    boolean langFound = false;
    for (int i = 0; i < languages.length; i++) {
      this.languages[i] = LocaleTables.mapCodeIndex(languages[i]);
      this.alphabets[i] = alphabets[i] == 1 ? 127 : alphabets[i];
      if (languages[i] == langueParDefaut) {
        langFound = true;
      }
    }
    systemLanguageOnStartup = modeLangueSysteme;
    defaultLanguage = LocaleTables.mapCodeIndex(
        langFound || (languages.length <= 0) ? langueParDefaut
            : languages[0]);
  }

  /**
   * The given array is kept as it is, not copied, and getPaletteCouleurGabarit returns that same
   * array.
   */
  public final void setPaletteCouleurGabarit(ColorValue... pCouleurGabarit) {
    paletteCouleurGabarit = pCouleurGabarit;
  }

  /**
   * The termination handler, PCode 1117, runs before terminaisonCollections.
   */
  public void term() {
    appelPCode(1117);
    terminaisonCollections();
  }

  public void terminaisonCollections() {
  }

  /**
   * These are empty hooks called from initialize, term and appelPCode; subclasses put project code
   * in them.
   */
  public void initClasses() {
  }

  public void initCollections() {
  }

  public void trtInitProjet() {
  }

  public void trtTerminaisonProjet() {
  }

  public void trtApplicationTheme() {
  }

  public void trtActivationApplication() {
  }

  public void trtDesactivationApplication() {
  }

  /**
   * These are the pType codes accepted by getOptionLinguistique; each selects one getter above.
   */
  public static final int OPTION_FORMAT_DATE = 0;
  public static final int OPTION_FORMAT_HEURE = 1;
  public static final int OPTION_FORMAT_DUREE_RELATIVE = 2;
  public static final int OPTION_JOUR_SEMAINE = 3;
  public static final int OPTION_MOIS_ANNEE = 4;
  public static final int OPTION_UNITE_TAILLE_FICHIER = 5;
  public static final int OPTION_SEPARATEUR_MILLIER = 6;
  public static final int OPTION_SEPARATEUR_DECIMALE = 7;
  public static final int OPTION_SEPARATEUR_MILLIER_MONETAIRE = 8;
  public static final int OPTION_SEPARATEUR_DECIMALE_MONETAIRE = 9;
  public static final int OPTION_NOMBRE_DECIMALE_MONETAIRE = 10;
  public static final int OPTION_SYMBOLE_MONETAIRE = 11;

  /**
   * Any type other than FILLE or MODALE, null included, opens the window as NON_MODALE. Returns
   * the window's return value after opening. An unknown name raises #FENETRE_INCONNUE and, if that
   * call returns, yields null; unlike ferme, no window is created.
   */
  public WDObjet ouvre(fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre.TypeOuverture typeFenetre,
      String nom, WDObjet[] args) {
    fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre theWDFenetre = getFenetre(nom);
    if (theWDFenetre != null) {
      if (typeFenetre == fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre.TypeOuverture.FILLE) {
        theWDFenetre.V(fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre.TypeOuverture.FILLE, args);
      } else if (typeFenetre == fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre.TypeOuverture.MODALE) {
        theWDFenetre.V(
            fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre.TypeOuverture.MODALE, args);
      } else {
        theWDFenetre.V(
            fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre.TypeOuverture.NON_MODALE, args);
      }
      return theWDFenetre.getReturnValue();
    } else {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FENETRE_INCONNUE", nom));
    }
    return null;
  }

  /**
   * The parent release runs first. Each component and collection is then released and its list
   * nulled, so afterwards hasCollectionProcedures is false and the component iterator is empty.
   */
  @Override
  public void release() {
    super.release();
    if (internalComponents != null) {
      for (WDComposantInterne composant : internalComponents) {
        composant.release();
      }
      internalComponents.clear();
      internalComponents = null;
    }
    if (collectionsProcedures != null) {
      for (WDCollProc collection : collectionsProcedures) {
        collection.release();
      }
      collectionsProcedures.clear();
      collectionsProcedures = null;
    }
  }

  /**
   * A window built through AppContextHolder.createWindow is returned but not stored in fenetres here.
   */
  public fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre getFenetre(String nomFenetre,
      boolean creerSiNecessaire) {
    fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre theWDFenetre = fenetres.get(nomFenetre);
    if ((theWDFenetre == null) && creerSiNecessaire) {
      theWDFenetre = AppContextHolder.instance.createWindow(nomFenetre);
    }
    return theWDFenetre;
  }

  /**
   * Converts each int with ColorFactory.fromInt in the same order, e.g. three ints give a
   * three-entry palette. The result is then stored through the other overload.
   */
  public final void setPaletteCouleurGabarit(int... pCouleurGabarit) {
    int nbrCouleur = pCouleurGabarit.length;
    ColorValue[] listeCouleur = new ColorValue[nbrCouleur];
    for (int i = 0; i < nbrCouleur; i++) {
      listeCouleur[i] = ColorFactory.fromInt(pCouleurGabarit[i]);
    }
    setPaletteCouleurGabarit(listeCouleur);
  }

  /**
   * Opens with null as the argument array.
   */
  public WDObjet ouvre(fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre.TypeOuverture typeFenetre, String nom) {
    return ouvre(typeFenetre, nom, null);
  }

  @Override
  public long getVariableOwnerId() {
    return 0;
  }

  /**
   * False both before the first collection is added and after release.
   */
  public final boolean hasCollectionProcedures() {
    return collectionsProcedures != null && !collectionsProcedures.isEmpty();
  }
}
