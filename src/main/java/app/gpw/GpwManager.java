/*
 * Reads groupware settings from AppConfig, sets up the groupware procedure collection once, and
 * applies access rights to UI elements. ensureInitialized runs at the start of every
 * GpwBridge.execute. It requires a nonzero mode and a loaded groupware project class, may call an
 * init method by reflection, sets the static initialized flag, and then pushes connection and
 * live-update settings through GpwBridge. applyGpwStates walks the rights list for a container and
 * sets a state on each named child, and checkAccess throws when an element is not authorized. Both
 * skip elements that belong to the groupware project itself.
 */
package app.gpw;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import app.platform.ApplicationBase;
import fr.pcsoft.wdjava.core.application.AppConfig;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import java.lang.reflect.Method;

import ui.ChildElement;

import app.util.StringUtils;

import app.config.ValueConverter;

import app.platform.ProjectContextElement;

import app.binding2.ChildrenContainer;

import logging.Logger;

import app.message.MessageBundles;


public class GpwManager implements GpwConstants
{
  public static boolean initialized = false;
  /**
   * Read once when the class loads, so later changes to this setting are not seen.
   */
  public static boolean rightsManagementEnabled = AppConfig.getBoolean(AppConfig.Section.GPW, "gestion_droit", false);

  public static boolean hasGpwEnabled()
  {
    return AppConfig.getInt(AppConfig.Section.GPW, "mode", 0) != 0;
  }

  public static boolean hasLoginMode()
  {
    // The default 4 matches neither login nor collection mode, so a missing setting makes both
    // checks false. Mode 3 counts for both.
    int paramMode = AppConfig.getInt(AppConfig.Section.GPW, "mode", 4);

    return (paramMode == 3) || (paramMode == 1);
  }

  public static boolean hasCollectionMode()
  {
    int paramMode = AppConfig.getInt(AppConfig.Section.GPW, "mode", 4);

    return (paramMode == 3) || (paramMode == 5);
  }

  public static boolean isGroupRightsEnabled()
  {
    return rightsManagementEnabled;
  }

  public static void applyGpwStates(ChildElement group)
  {
    if ((hasGpwEnabled()) && (((ProjectContextElement)group).getProjet() != getProject()))
    {
      try
      {
        Logger.assertInstance(group, ChildrenContainer.class, "L'objet n'est pas un conteneur.");

        WDObjet wdSource = new WDChaine(group.getName());
        WDObjet wdEtat = new WDChaine();

        // Each returned entry has the form "name<TAB>state". The loop keeps calling the procedure
        // until it returns an empty string.
        String droit = GpwBridge.enumerateRights(wdSource, wdEtat).getString();
        while (!StringUtils.isEmpty(droit))
        {
          int index = droit.indexOf("\t");
          // The tab must be neither the first nor the last character. For example "BTN_OK\t2" sets
          // state 2 on BTN_OK, while "\t2", "BTN_OK\t" or text with no tab (index -1) are skipped.
          if ((index > 0) && (index < droit.length() - 1))
          {
            String name = droit.substring(0, index);

            int etat = ValueConverter.parseIntLoose(droit.substring(index + 1));

            // Only direct children are searched, so a name belonging to a nested element is not
            // found.
            ChildElement child = ((ChildrenContainer)group).getFilsDirect(name);
            Logger.assertNotNull(child, "Elément non trouvé.");
            if (child != null)
            {
              child.setGPWState(etat);
            }
          }

          droit = GpwBridge.enumerateRights(wdEtat, wdEtat).getString();
        }
      }
      catch (GpwException error)
      {
        // The failure is reported as a platform error and not rethrown, and the first error ends
        // the loop.
        WDErreurManager.declencherErreur(0, MessageBundles.getErrorMessage("ERREUR_INTERNE_GPW"), error.getMessage());
      }
    }
  }

  public static void checkAccess(ProjectContextElement element) throws GpwException
  {
    // This depends on the gestion_droit setting alone, not on hasGpwEnabled.
    if ((rightsManagementEnabled) && (element.getProjet() != getProject()))
    {
      String id = element.getName();

      if (!GpwBridge.isElementAuthorized(new WDChaine(id), new WDChaine()).getBoolean())
      {
        throw new GpwException(MessageBundles.getErrorMessage("ERR_ACCES_GPW", id), 0);
      }
    }
  }

  public static WDProjet getProject()
  {
    return AppContextHolder.instance.getProjectInstance(getProjectClass());
  }

  public static Class<WDProjet> getProjectClass()
  {
    // The two class names are tried in order. If neither exists, null is returned and the first
    // lookup failure is logged.
    Class projectClass = null;
    try
    {
      projectClass = Class.forName("fr.pcsoft.wdgpu_wm_fr.wdgen.GWDPWDBaaS");
    }
    catch (ClassNotFoundException e)
    {
      try
      {
        projectClass = Class.forName("fr.pcsoft.wdgpu_wm_fr.wdgen.GWDPWDBaaS_US");
      }
      catch (ClassNotFoundException e2)
      {
        Logger.error("Classe du projet de la WDL du groupware non trouvée.", e);
      }
    }

    return projectClass;
  }

  public static void ensureInitialized() throws GpwException
  {
    if (!initialized)
    {
      if (hasGpwEnabled())
      {
        Class projectClass = getProjectClass();
        // If the class is missing or the project is not loaded, the flag stays false and the throw
        // below fires. Setup is then retried on the next call.
        if ((projectClass != null) && (AppContextHolder.instance.isProjectLoaded(projectClass)))
        {
          if (hasCollectionMode())
          {
            WDCollProc groupware = AppContextHolder.instance.<ApplicationBase>getProject().getCollectionByName("COL_GPU_WM");
            if (groupware != null)
            {
              try
              {
                Method init = groupware.getClass().getMethod("init", new Class[0]);
                init.setAccessible(true);
                // A null target means init is called as a static method. Any failure is printed
                // and setup carries on.
                init.invoke(null, new Object[0]);
              }
              catch (Exception e)
              {
                e.printStackTrace();
              }
            }
          }

          // The flag is set before the setParametre call because GpwBridge.execute calls this
          // method again; with the flag still false, that call would recurse back here.
          initialized = true;

          String urlWS = AppConfig.getString(AppConfig.Section.GPW, "url_ws", "");

          String login = AppConfig.getString(AppConfig.Section.GPW, "login", "");
          String password = AppConfig.getString(AppConfig.Section.GPW, "mdp", "");
          // Empty values, and every value in test mode, are passed on unchanged.
          if ((!StringUtils.isEmpty(password)) && (!AppContextHolder.instance.isTestMode()))
          {
            password = WDContexte.compact(password);
          }

          String tokenWS = AppConfig.getString(AppConfig.Section.GPW, "token", "");
          if ((!StringUtils.isEmpty(tokenWS)) && (!AppContextHolder.instance.isTestMode()))
          {
            tokenWS = WDContexte.compact(tokenWS);
          }

          String guidApp = AppConfig.getString(AppConfig.Section.GPW, "guid_app", "");
          // Example: an id of "ABC" becomes "ABC_TEST" in test mode or when gpw.test_db is set.
          if ((AppContextHolder.instance.isTestMode()) || (AppConfig.getBoolean(AppConfig.Section.DEBUG, "gpw.test_db", false)))
          {
            guidApp = StringUtils.concat(guidApp, "_TEST");
          }

          boolean sharedDb = AppConfig.getBoolean(AppConfig.Section.GPW, "db_partagee", true);
          int connectionMode = AppConfig.getInt(AppConfig.Section.GPW, "mode_connexion_utilisateur", 1);
          int connectionLimit = AppConfig.getInt(AppConfig.Section.GPW, "limite_connexion_auto", 0);
          boolean registerEnabled = AppConfig.getBoolean(AppConfig.Section.GPW, "autorise_inscription", false);
          boolean defaultWindowEnabled = AppConfig.getBoolean(AppConfig.Section.GPW, "autorise_ouverture_par_defaut", true);
          boolean googleLoginEnabled = AppConfig.getBoolean(AppConfig.Section.GPW, "autorise_cnx_avec_google", false);

          // The procedure is found by argument count, so these 14 values must stay in this exact
          // order. The 12th and 13th are always false.
          GpwBridge.execute("setParametre", 0, new WDObjet[] { new WDChaine(urlWS), new WDChaine(login), new WDChaine(password), new WDChaine(tokenWS), new WDChaine(guidApp), new WDBooleen(sharedDb), new WDEntier4(connectionMode), new WDEntier4(connectionLimit), new WDBooleen(registerEnabled), new WDBooleen(rightsManagementEnabled), new WDBooleen(defaultWindowEnabled), new WDBooleen(false), new WDBooleen(false), new WDBooleen(googleLoginEnabled) });

          if (AppConfig.getBoolean(AppConfig.Section.LIVE_UPDATE, "actif", false))
          {
            int modeAffichageMaj = AppConfig.getInt(AppConfig.Section.LIVE_UPDATE, "mode_affichage_maj", 0);
            boolean showError = AppConfig.getBoolean(AppConfig.Section.LIVE_UPDATE, "affiche_erreur", false);
            boolean avertissementAuto = AppConfig.getBoolean(AppConfig.Section.LIVE_UPDATE, "verif_auto", false);
            boolean lookupOnWifi = AppConfig.getBoolean(AppConfig.Section.LIVE_UPDATE, "wifi_uniquement", false);

            GpwBridge.execute("SetParametreLiveUpdate", 0, new WDObjet[] { new WDEntier4(modeAffichageMaj), new WDBooleen(showError), new WDBooleen(avertissementAuto), new WDBooleen(lookupOnWifi) });
          }
        }
      }

      // Reached when the mode is 0, the project class is missing, or its project is not loaded.
      if (!initialized)
      {
        throw new GpwException(MessageBundles.getErrorMessage("ERR_GPW_NON_INITIALISE"), 0);
      }
    }
  }
}
