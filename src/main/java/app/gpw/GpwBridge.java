/*
 * Forwards calls to procedures of a groupware procedure collection, looked up by name, and returns
 * their results as platform objects. Every call goes through execute, which makes sure GpwManager
 * is initialized, fetches the collection once and caches it in baasCollection, turns the name into
 * an identifier with the "fWD_" prefix, and finds a callback by name and argument count. Most
 * wrappers then call checkLastError, which asks the collection for its last error code and message
 * and throws GpwException if either is set. When that check runs in a finally block, its exception
 * replaces the wrapper's return value or any exception already in flight. The list methods parse
 * delimited text into user or OAuth parameter objects.
 */
package app.gpw;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.AppConfig;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.gpw.WDGPWOAuthParametres;
import fr.pcsoft.wdjava.gpw.WDGPWUtilisateur;

import java.util.LinkedList;
import java.util.List;

import logging.Logger;

import app.message.MessageBundles;

import app.util.StringUtils;

import app.config.ValueConverter;

import app.platform.ApplicationBase;

public class GpwBridge
{
  /**
   * Set by execute the first time the project supplies the collection, then reused by every later
   * call. While it is null, each execute tries the lookup again.
   */
  public static WDCollProc baasCollection;

  public static WDObjet getUserByName(WDObjet login) throws GpwException
  {
    try
    {
      String userName = execute("sRechercheUtilisateur", 0, new WDObjet[]{login}).getString();

      // An empty result gives a user object with no name instead of null, so callers always get an
      // object back.
      return !StringUtils.isEmpty(userName) ? new WDGPWUtilisateur(userName) : new WDGPWUtilisateur();
    }
    finally
    {
      checkLastError();
    }
  }

  public static List<WDGPWOAuthParametres> getOAuthProviders() throws GpwException
  {
    List providers = new LinkedList();

    // The procedure returns how many providers there are. Each provider is then read by a 1-based
    // index; a count of zero or less gives an empty list.
    int total = execute("nInitParcoursProvider", 0).getInt();
    checkLastError();

    for (int i = 1; i <= total; i++)
    {
      String data = execute("sGetInfoProvider", 0, new WDObjet[]{new WDEntier4(i)}).getString();
      // The check runs after each fetch, so an error reported mid-way throws and the providers
      // already collected are discarded.
      checkLastError();

      String[] values = StringUtils.splitRecords(data);
      // Records with fewer than five fields are skipped without error, and any fields after the
      // fifth are ignored.
      if ((values != null) && (values.length >= 5))
      {
        // Field order is a long, an int, then three strings, in the order the constructor expects.
        providers.add(new WDGPWOAuthParametres(ValueConverter.parseLongLoose(values[0]), ValueConverter.parseIntLoose(values[1]), values[2], values[3], values[4]));
      }
    }

    return providers;
  }

  public static List<WDGPWUtilisateur> listUsers() throws GpwException
  {
    List users = new LinkedList();
    String data = execute("sRecupListeUtilisateur", 0).getString();

    checkLastError();

    // Each record becomes one user, and each record is split again into fields.
    String[] lines = StringUtils.splitRecords(data);
    for (int i = 0; i < lines.length; i++)
    {
      WDGPWUtilisateur user = new WDGPWUtilisateur();

      String[] values = StringUtils.splitFields(lines[i]);
      // Fields are mapped by position: 0 login, 1 active, 2 email, 3 last name, 4 first name, 5
      // supervisor, 6 two-factor flag. A short record leaves its remaining properties unset, and
      // fields past index 6 are ignored.
      for (int j = 0; j < values.length; j++)
      {
        switch (j)
        {
        case 0:
          user.setProp(EWDPropriete.PROP_LOGIN, values[j]);
          break;
        case 1:
          user.setProp(EWDPropriete.PROP_ACTIVE, ValueConverter.parseBoolean(values[j]));
          break;
        case 2:
          user.setProp(EWDPropriete.PROP_EMAIL, values[j]);
          break;
        case 3:
          user.setProp(EWDPropriete.PROP_NOM, values[j]);
          break;
        case 4:
          user.setProp(EWDPropriete.PROP_PRENOM, values[j]);
          break;
        case 5:
          user.setProp(EWDPropriete.PROP_SUPERVISEUR, ValueConverter.parseBoolean(values[j]));
          break;
        case 6:
          user.setProp(EWDPropriete.PROP_DOUBLEAUTHENTIFICATION, ValueConverter.parseBoolean(values[j]));
        }
      }

      users.add(user);
    }

    return users;
  }

  public static WDObjet isRightsManagementActive() throws GpwException
  {
    try
    {
      return execute("bGestionDroitActive", 0);
    }
    finally
    {
      checkLastError();
    }
  }

  public static WDObjet getUserInfo(int session) throws GpwException
  {
    try
    {
      // Value 6 asks for the complete record, which the procedure writes into a user instance
      // passed in a WDInstance wrapper. Any other value returns the procedure's own result; for
      // example 2 returns whatever RecupInfoUtilisateur gives for 2.
      if (session == 6)
      {
        WDGPWUtilisateur user = new WDGPWUtilisateur();
        execute("RecupInfoUtilisateurComplet", 0, new WDObjet[]{new WDInstance(user)});

        return user;
      }

      return execute("RecupInfoUtilisateur", 0, new WDObjet[]{new WDEntier4(session)});
    }
    finally
    {
      checkLastError();
    }
  }

  public static WDObjet isBiometricCheckActive(WDObjet autorisationProp) throws GpwException
  {
    try
    {
      return execute("bActiveVerifBiometrique", 0, new WDObjet[]{autorisationProp});
    }
    finally
    {
      checkLastError();
    }
  }

  public static WDObjet openLogin(WDObjet retourWdLogin, int modeProduction) throws GpwException
  {
    try
    {
      // Only 0 is resolved here: it becomes 1 in test mode or when the DEBUG flag gpw.test_db is
      // set, and 2 otherwise. Any nonzero value is passed on unchanged. GpwManager uses the same
      // condition to add the "_TEST" suffix to the application id.
      if (modeProduction == 0)
      {
        if ((AppContextHolder.instance.isTestMode()) ||
          (AppConfig.getBoolean(AppConfig.Section.DEBUG, "gpw.test_db", false)))
        {
          modeProduction = 1;
        }
        else
        {
          modeProduction = 2;
        }
      }
      return execute("nOuvreLogin", 2, new WDObjet[] { retourWdLogin, new WDEntier4(modeProduction) });
    }
    finally
    {
      checkLastError();
    }
  }

  public static WDObjet addUserToGroup(WDObjet user, WDObjet groupName) throws GpwException
  {
    try
    {
      return execute("bAjouteUtilisateurDansGroupe", 0, new WDObjet[]{user, groupName});
    }
    finally
    {
      checkLastError();
    }
  }

  public static WDObjet authLogin(WDObjet user, WDObjet retourBool, WDObjet erreurW905) throws GpwException
  {
    try
    {
      return execute("bufAuthLogin", 2, new WDObjet[]{user, retourBool, erreurW905});
    }
    finally
    {
      checkLastError();
    }
  }

  public static WDObjet connectedLogin(WDObjet erreurWM905, WDObjet erreurTrouveW, WDObjet loginUtilisateurG, WDObjet passwordUtilisateurG, WDGPWUtilisateur gpwUser) throws GpwException
  {
    try
    {
      return execute("bufLoginConnecte", 0, new WDObjet[] { erreurWM905, erreurTrouveW, loginUtilisateurG, passwordUtilisateurG, gpwUser });
    }
    finally
    {
      checkLastError();
    }
  }

  public static WDObjet authConnected(WDObjet messageErreurM, WDObjet erreurTrouveW, WDGPWUtilisateur gpwUser) throws GpwException
  {
    try
    {
      return execute("bufAuthConnecte", 2, new WDObjet[]{messageErreurM, erreurTrouveW, gpwUser});
    }
    finally
    {
      checkLastError();
    }
  }

  public static WDObjet authTokenConnected(WDObjet messageErreurM, WDGPWUtilisateur gpwUser) throws GpwException
  {
    try
    {
      return execute("bufAuthTokenConnecte", 2, new WDObjet[]{messageErreurM, gpwUser});
    }
    finally
    {
      checkLastError();
    }
  }

  public static WDObjet addUser(WDGPWUtilisateur gpwUser) throws GpwException
  {
    try
    {
      return execute("nAjouteUtilisateur", 0, new WDObjet[]{gpwUser});
    }
    finally
    {
      checkLastError();
    }
  }

  public static WDObjet execute(String name, int returnValueOption, WDObjet... args) throws GpwException
  {
    // This throws GpwException if groupware cannot be initialized, so no procedure runs before
    // setup. GpwManager sets its flag before it calls back into this method, so the nested call
    // does not loop.
    GpwManager.ensureInitialized();

    if (baasCollection == null)
    {
      ApplicationBase project = GpwManager.getProject();
      if (project != null)
      {
        // If the project is null, the collection stays null and the lookup below fails with the
        // internal error.
        baasCollection = project.getCollectionByName(GpwConstants.COL_BAAS);
      }
    }

    String fName = ValueConverter.toIdentifier(name, "fWD_");

    // The lookup matches on argument count as well as name, so the args array must have exactly as
    // many entries as the procedure has parameters.
    WDCallback function = baasCollection != null ? WDCallback.lookup(baasCollection, fName, args.length) : null;
    if (function == null)
    {
      throw new GpwException(MessageBundles.getErrorMessage("ERREUR_INTERNE_GPW"), 0);
    }

    return function.execute(returnValueOption, args);
  }

  public static WDObjet callDefault(String name, WDObjet... args) throws GpwException
  {
    // Unlike the named wrappers, this does not call checkLastError, so errors the procedure
    // reports are not raised here.
    return execute(name, 0, args);
  }

  public static WDObjet isBiometricVerifActive() throws GpwException
  {
    try
    {
      return execute("bVerifBiometriqueActive", 0);
    }
    finally
    {
      checkLastError();
    }
  }

  public static WDObjet resetPassword(WDObjet login) throws GpwException
  {
    try
    {
      return execute("nReinitialisationMotDePasse", 0, new WDObjet[]{login});
    }
    finally
    {
      checkLastError();
    }
  }

  public static WDObjet changeAppParameter(WDObjet parameter, WDObjet value) throws GpwException
  {
    try
    {
      // When live update is off, answers come from fixed local values and the collection procedure
      // is not called. Parameter 1 gives "0", 2 gives "LOCAL", 10 gives the project's application
      // version, 11 and 12 give "", and 15 to 17 give "0". The value argument is ignored in this
      // branch.
      if (!AppConfig.getBoolean(AppConfig.Section.LIVE_UPDATE, "actif", false))
      {
        switch (parameter.getInt())
        {
        case 1:
          return new WDChaine("0");
        case 2:
          return new WDChaine("LOCAL");
        case 10:
          return new WDChaine(AppContextHolder.instance.<ApplicationBase>getProject().getVersionApplication());
        case 11:
        case 12:
          return new WDChaine("");
        case 15:
        case 16:
        case 17:
          return new WDChaine("0");
        default:
          // Unknown parameters only log a warning and then fall out of the switch to the
          // empty-string result below.
          Logger.warning("");
        }

        return new WDChaine("");
      }

      return execute("bAppliChangeParametre", 0, new WDObjet[]{parameter, value});
    }
    finally
    {
      // This runs on both branches, so even the local answers query the collection's error state
      // and can throw.
      checkLastError();
    }
  }

  public static WDObjet tokenConnected(WDObjet messageErreurM, WDGPWUtilisateur gpwUser) throws GpwException
  {
    try
    {
      return execute("bufTokenConnecte", 2, new WDObjet[]{messageErreurM, gpwUser});
    }
    finally
    {
      checkLastError();
    }
  }

  public static WDObjet getAppInfoVersion(WDObjet versionList) throws GpwException
  {
    try
    {
      return execute("sAppliInfoVersion", 0, new WDObjet[]{versionList});
    }
    finally
    {
      checkLastError();
    }
  }

  public static WDObjet isElementAuthorized(WDObjet elementCourant, WDObjet identifiant) throws GpwException
  {
    try
    {
      return execute("bAutoriseElement", 0, new WDObjet[]{elementCourant, identifiant});
    }
    finally
    {
      checkLastError();
    }
  }

  public static void logout() throws GpwException
  {
    try
    {
      execute("deconnecteUtilisateur", 0);
    }
    finally
    {
      checkLastError();
    }
  }

  public static WDObjet hasAppUpdate() throws GpwException
  {
    try
    {
      return execute("nAppliMAJDisponible", 0);
    }
    finally
    {
      checkLastError();
    }
  }

  public static WDObjet getAppParameter(WDObjet parameter) throws GpwException
  {
    try
    {
      return execute("sAppliParametre", 0, new WDObjet[]{parameter});
    }
    finally
    {
      checkLastError();
    }
  }

  public static WDObjet enumerateRights(WDObjet windowName, WDObjet status) throws GpwException
  {
    try
    {
      return execute("sEnumereDroit", 0, new WDObjet[]{windowName, status});
    }
    finally
    {
      checkLastError();
    }
  }

  public static WDObjet getAppVersionList() throws GpwException
  {
    try
    {
      // An empty array makes the lookup search for the zero-argument form of the procedure.
      return execute("sAppliListeVersion", 0, new WDObjet[0]);
    }
    finally
    {
      checkLastError();
    }
  }

  public static WDObjet getUrl(WDObjet baas) throws GpwException
  {
    try
    {
      return execute("sGetURL", 0, new WDObjet[]{baas});
    }
    finally
    {
      checkLastError();
    }
  }

  public static WDObjet getDownloadUrl(WDObjet baas) throws GpwException
  {
    try
    {
      return execute("sGetURLDownload", 0, new WDObjet[]{baas});
    }
    finally
    {
      checkLastError();
    }
  }

  public static void checkLastError() throws GpwException
  {
    // The code and the message are fetched through execute, so they are subject to the same
    // initialization and lookup rules as any other call.
    int errorCode = execute("nGetLastError", 0, new WDObjet[0]).getInt();

    String message = execute("sGetLastError", 0, new WDObjet[0]).getString();

    // Either condition alone is enough: code 0 with a non-empty message still throws, and so does
    // a nonzero code with an empty message.
    if ((errorCode != 0) || (!StringUtils.isEmpty(message)))
    {
      throw new GpwException(errorCode, message);
    }
  }
}
