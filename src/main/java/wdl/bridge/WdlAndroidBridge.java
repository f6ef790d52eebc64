package wdl.bridge;

import app.error2.ErrorCodeException;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.masque.WDMasqueSaisieWL;

import java.nio.charset.StandardCharsets;

import app.config.ValueConverter;
import app.message.MessageBundles;
import app.util.LocaleTables;
import app.util.StringUtils;
import geocoding.GeoZoneException;
import logging.Logger;

/**
 * Accès aux procédures de la WDL Android (double authentification, masques de saisie, géocodage,
 * conversion PDF, fenêtre de licence).
 */
public class WdlAndroidBridge {

   /**
    * Package du Projet de la WDL.
    */
   public static final String PROJECT_PACKAGE = "fr.pcsoft.wdandroid_wdl";

   /**
    * Nom de la classe principal du Projet de la WDL.
    */
   public static final String PROJECT_CLASS = PROJECT_PACKAGE + ".wdgen.GWDPWDAndroid_WDL";

   /**
    * Nom de la collection de procédure dont on vient utiliser des fonctionnalités.
    */
   public static final String MASK_COLLECTION = "WDOBJ_Masque";

   /**
    * Nom de la collection de procédure dont on vient utiliser des fonctionnalités.
    */
   public static final String GEOCODING_COLLECTION = "WDGeocoding";

   /**
    * Nom de la collection de procédure dont on vient utiliser des fonctionnalités.
    */
   public static final String DOUBLE_AUTH_COLLECTION = "COL_DoubleAuthentification";

   /**
    * Nom de la collection de procédure dont on vient utiliser des fonctionnalités.
    */
   public static final String PDF_COLLECTION = "ConversionVersPDF";

   /**
    * Nom de la fenêtre de licence.
    */
   public static final String LICENCE_WINDOW = "FEN_LICENCE_WX";

   public WDProjet project;

   /**
    * Set at most once, by the static block.
    */
   public static WdlAndroidBridge instance = null;

   static {
      // Tentative de récupération de la classe de la WDL Android
      try {
         // The project class is looked up by name. If it is missing, or the AppContextHolder.instance.loadProject check refuses
         // it, instance stays null and getInstance goes through checkLoaded's error.
         Class<?> wdClass = Class.forName(PROJECT_CLASS);
         if (AppContextHolder.instance.loadProject(wdClass)) {
            // la classe est acceptée : on instancie le portail permettant d'appeler ses procédures
            instance = new WdlAndroidBridge((Class<WDProjet>) wdClass);
         }
      } catch (ClassNotFoundException e) {
         Logger.error("Impossible de trouver la classe du projet de la WDL Android.", e);
      }
   }

   public WdlAndroidBridge(Class<WDProjet> projectClass) {
      project = AppContextHolder.instance.getProjectInstance(projectClass);
   }

   public static final void checkLoaded() {
      if (instance == null) {
         WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("ERR_WDL_ANDROID_NON_CHARGEE"));
      }
   }

   public static WdlAndroidBridge getInstance() {
      // instance is returned whatever checkLoaded reported, so it is null when the project did not
      // load.
      checkLoaded();
      return instance;
   }

   /**
    * Vérification du code de double authentification.
    *
    * @return <b>null</b> en cas de problème, sinon le résultat de la procédure.
    */
   public final WDObjet checkDoubleAuthCode(int lienOuEmail, WDObjet buffGeneratedEncryptCode) {
      try {
         // The int is passed as its decimal string.
         return callProcedure(DOUBLE_AUTH_COLLECTION, "bDoubleAuthVerifieCode", new WDChaineA(String.valueOf(lienOuEmail), -1), new WDChaineA(buffGeneratedEncryptCode, -1));

      } catch (ErrorCodeException exception) {
         WDErreurManager.traiterErreur(exception);
      }
      return null;
   }


   /**
    * Génére un lien pour l'authentification à double facteurs.
    *
    * @return <b>null</b> en cas de problème, sinon le lien.
    */
   public final WDObjet generateDoubleAuthLink(WDObjet lienOuEmail, WDObjet buffLicenceCrypte, WDObjet buffCleCryptee) {
      try {
         return callProcedure(DOUBLE_AUTH_COLLECTION, "sDoubleAuthGenereLien", lienOuEmail, buffLicenceCrypte, buffCleCryptee);
      } catch (ErrorCodeException exception) {
         WDErreurManager.traiterErreur(exception);
         return null;
      }
   }

   /**
    * Génère une clé de double authentification à partir du texte donné.
    *
    * @param sTexte Texte de départ, transmis en UTF-8.
    * @return La clé générée sous forme de buffer, <b>null</b> en cas de problème.
    */
   public final WDObjet generateDoubleAuthKey(String sTexte) {
      try {
         WDObjet rc = callProcedure(DOUBLE_AUTH_COLLECTION, "sDoubleAuthGenereCle", new WDChaineA(sTexte, StandardCharsets.UTF_8.name()));
         // The procedure result is rewrapped as a buffer built from its binary data.
         return new WDBuffer(rc.getDonneeBinaire(), 0);
      } catch (ErrorCodeException exception) {
         WDErreurManager.traiterErreur(exception);
      }
      return null;
   }

   /**
    * Conversion d'un texte Markdown au format PDF.
    *
    * @param sMarkdown   Texte à convertir.
    * @param sFichierPDF Nom du fichier PDF, remplacé par NULL s'il est absent.
    * @return <b>null</b> en cas de problème, sinon le résultat de la procédure.
    */
   public WDObjet markdownToPdf(final String sMarkdown, final int nTaillePage, final WDObjet sFichierPDF) {
      try {
         // A missing file name becomes WDObjet.NULL, so the procedure always receives three
         // arguments.
         return callProcedure(PDF_COLLECTION, "_MarkdownVersPDF", new WDChaine(sMarkdown), new WDEntier4(nTaillePage), sFichierPDF == null ? WDObjet.NULL : sFichierPDF);
      } catch (ErrorCodeException exception) {
         WDErreurManager.traiterErreur(exception);
      }
      return null;
   }

   public final WDObjet callProcedure(String collectionName, String procedureName, WDObjet... arguments) throws ErrorCodeException {
      // The procedure name is converted to its generated identifier with the fWD_ prefix. The
      // argument count is passed along with the collection and that name.
      String nomFonction = ValueConverter.toIdentifier(procedureName, "fWD_");
      WDCallback callback = WDCallback.lookup(getCollection(collectionName), nomFonction, arguments.length);
      // A null callback is reported as an unknown procedure under the converted name, not the name
      // given.
      if (callback == null) {
         throw new ErrorCodeException(MessageBundles.getErrorMessage("PROCEDURE_INCONNUE", nomFonction));
      }
      return callback.execute(arguments);
   }

   /**
    * Créer un masque de saisie correspondant au format du code postal du pays spécifié.
    *
    * @param nModeGel 0 ou 1, toute autre valeur est refusée.
    * @return null en cas d'erreur, le masque sinon.
    */
   public final WDMasqueSaisieWL createPostalCodeMask(String sVille, int nModeGel) {
      // Only 0 and 1 reach the procedure, and 1 becomes true in the boolean argument.
      if (nModeGel != 1 && nModeGel != 0) {
         WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("VALEUR_CONSTANTE_INVALIDE", String.valueOf(nModeGel)));
         return null;
      }

      // The country is looked up from sVille, and element 1 of the returned row is what the
      // procedure receives.
      String[] donneesPays = LocaleTables.findCountry(sVille);
      if (donneesPays != null) {
         WDChaine sPays = new WDChaine(donneesPays[1]);
         WDBooleen bModeGel = new WDBooleen(nModeGel == 1);
         WDMasqueSaisieWL m = new WDMasqueSaisieWL();
         try {
            // The procedure's return value is ignored; m is returned once the call completes.
            callProcedure(MASK_COLLECTION, "getDinoCodePostal", sPays, bModeGel, new WDInstance(m));
            return m;
         } catch (ErrorCodeException exception) {
            WDErreurManager.traiterErreur(exception);
            return null;
         }

      } else {
         WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("ERR_PAYS_NON_TROUVE", sVille));
         return null;
      }
   }

   /**
    * Récupère la zone géographique d'une adresse.
    *
    * @param sAdresse Adresse à traiter.
    * @return <b>null</b> en cas de problème, sinon le résultat de la procédure.
    * @throws GeoZoneException si la procédure renvoie un message d'erreur.
    */
   public final WDObjet getGeoZone(String sAdresse) throws GeoZoneException {
      WDChaine sAdresseWx = new WDChaine(sAdresse);
      WDChaine sGeo = new WDChaine(fr.pcsoft.wdjava.geo.GeocodingSettings.b());
      // sErreur is read after the call. A non-empty message is raised as GeoZoneException even
      // when the procedure returned a value.
      WDChaine sErreur = new WDChaine();
      try {
         WDObjet rc = callProcedure(GEOCODING_COLLECTION, "WL_geoRecupereZone", sAdresseWx, sGeo, sErreur);
         String ss = sErreur.getString();
         if (!StringUtils.isEmpty(ss)) {
            throw new GeoZoneException(ss);
         }
         return rc;
      } catch (ErrorCodeException exception) {
         WDErreurManager.traiterErreur(exception);
      }
      return null;
   }

   /**
    * Générer un masque de saisie correspondant au format de téléphone pour le pays spécifié.
    *
    * @param nParamType 0, 1 ou 2, toute autre valeur est refusée.
    * @return <b>null</b> en cas de problème, sinon le masque de saisie.
    */
   public final WDMasqueSaisieWL createPhoneMask(String sParamCodePays, int nParamType) {
      // Only 0, 1 and 2 are passed on, as a 4-byte integer.
      if (nParamType != 0 && nParamType != 1 && nParamType != 2) {
         WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("VALEUR_CONSTANTE_INVALIDE", String.valueOf(nParamType)));
         return null;
      }

      String[] donneesPays = LocaleTables.findCountry(sParamCodePays);
      if (donneesPays != null) {
         WDChaine sPays = new WDChaine(donneesPays[1]);
         WDEntier4 param = new WDEntier4(nParamType);
         WDMasqueSaisieWL m = new WDMasqueSaisieWL();
         try {
            callProcedure(MASK_COLLECTION, "getDinoMasqueTelephone", sPays, param, new WDInstance(m));
            return m;
         } catch (ErrorCodeException exception) {
            WDErreurManager.traiterErreur(exception);
         }
      } else {
         WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("ERR_PAYS_NON_TROUVE", sParamCodePays));
      }


      return null;
   }

   public final String getGeneratedPackage() {
      // Matches the package prefix of PROJECT_CLASS.
      return PROJECT_PACKAGE + ".wdgen";
   }


   public final WDCollProc getCollection(String sIdentifiant) throws ErrorCodeException {
      // A missing collection becomes an ErrorCodeException, so callProcedure's callers handle a
      // single exception type.
      WDCollProc sc = project.getCollectionByName(sIdentifiant);
      if (sc == null) {
         throw new ErrorCodeException(MessageBundles.getErrorMessage("ERR_COLLECTION_PROCEDURE_NON_TROUVEE", sIdentifiant));
      }
      return sc;
   }

   public final WDProjet getProject() {
      return project;
   }

   public final void openLicenceWindow() {
      getProject().ouvre(fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre.TypeOuverture.FILLE, LICENCE_WINDOW, new WDObjet[]{new WDEntier4(1)});
   }




}
