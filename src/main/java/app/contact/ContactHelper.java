package app.contact;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

import result.ErreurResultat;

import app.activity.ActivityIntents;
import app.util.AsyncOperation;
import app.util.StringUtils;
import app.config.Tag;
import app.message.MessageBundles;
import app.contact.ContactHelper.ContactIntentTask.ContactAction;

/**
 * Outils d'aide aux fonctions relatives aux contacts de l'agenda.
 */
public class ContactHelper
{
  /**
   * Constructeur.
   */
  public ContactHelper()
  {
  }

  /**
   * Constructeur.
   *
   * @param i
   *          Valeur non utilisée.
   */
  public ContactHelper(int i)
  {
  }

  /**
   * Sélection d'un contact dans l'application "Contact" du périphérique
   *
   * @param pContact
   *          Contact WLangage à renseigner avec les informations du contact.
   * @return l'Id du contact sélectionné.
   * @throws ContactException
   *           En cas d'erreur.
   */
  public static long pickContactId(WDContact pContact)
    throws ContactException
  {
    // SELECT opens the contact picker on the whole Contacts table, not on a single contact.
    ContactIntentTask task = new ContactIntentTask(ActivityIntents.currentActivity,
        ContactAction.SELECT, android.provider.ContactsContract.Contacts.CONTENT_URI);

    try
    {
      task.start();
      // task.result is read right after start(). The code takes the selected id from it here, and
      // a negative id leaves pContact untouched.
      long idContact = task.result.longValue();
      if (idContact >= 0 && pContact != null)
        pContact.x2(idContact, true);
      return idContact;
    }
    catch (Exception e)
    {
      // A ContactException is rethrown as is so that its error code survives. Any other exception
      // is wrapped with its message only, so its code becomes 0.
      if (e instanceof ContactException)
        throw (ContactException)e;
      throw new ContactException(e.getMessage());
    }
  }

  /**
   * Démarre l'application de création d'un contact dans l'application "Contact" du
   * périphérique.
   *
   * @param pContact
   *          Contact à créer.
   * @param pCallback
   *          Procédure callback à appeler à la fin de l'opération.
   * @return l'Id du contact nouvellement créé ou bien -1 si "pCallback" n'est pas null.
   * @throws ContactException
   *           En cas d'erreur.
   */
  public static long createContact(final WDContact pContact, Tag pCallback)
    throws ContactException
  {
    // A callback is built only when the tag is non-null and its text is non-empty. Otherwise the
    // call runs synchronously.
    WDCallback callback = pCallback != null && !StringUtils.isEmpty(pCallback.toString())
        ? WDCallback.create(pCallback, -1, 1) : null;

    ContactIntentTask task = new ContactIntentTask(ActivityIntents.currentActivity,
        ContactAction.CREATE, android.provider.ContactsContract.Contacts.CONTENT_URI)
    {
      @Override
      public void addExtras(Intent pIntent)
      {
        // Calls super first so that the "finishActivityOnSaveCompleted" extra is always set before
        // the contact fields.
        super.addExtras(pIntent);
        pIntent.putExtra("full_mode", true);

        if (pContact != null)
        {
          WDObjet firstname = pContact.getProp(EWDPropriete.PROP_PRENOM);
          WDObjet lastname = pContact.getProp(EWDPropriete.PROP_NOM);
          String strFirstname = firstname.getString();
          String strLastname = lastname.getString();

          // Builds the display name from whatever parts exist. "Jean" and "Dupont" give "Jean
          // Dupont", and if one part is empty the other is used alone.
          if (!StringUtils.isEmpty(strFirstname) && !StringUtils.isEmpty(strLastname))
            pIntent.putExtra(ContactsContract.Intents.Insert.NAME, strFirstname + " " + strLastname);
          else if (!StringUtils.isEmpty(strLastname))
            pIntent.putExtra(ContactsContract.Intents.Insert.NAME, strLastname);
          else if (!StringUtils.isEmpty(strFirstname))
            pIntent.putExtra(ContactsContract.Intents.Insert.NAME, strFirstname);

          IWDCollection lstTel = (IWDCollection)pContact.getProp(EWDPropriete.PROP_TELEPHONE);
          // Insert supports only three phone slots. Indexes above 2 fall through the switch and
          // are dropped, and only the first number is flagged primary.
          for (int i = 0; i < lstTel.getNbElementTotal(); i++)
          {
            switch (i)
            {
              case 0:
                pIntent.putExtra(ContactsContract.Intents.Insert.PHONE,
                    lstTel.getElementByIndice(i).getProp(EWDPropriete.PROP_NUMERO).getString());
                pIntent.putExtra(ContactsContract.Intents.Insert.PHONE_ISPRIMARY, true);
                break;
              case 1:
                pIntent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE,
                    lstTel.getElementByIndice(i).getProp(EWDPropriete.PROP_NUMERO).getString());
                break;
              case 2:
                pIntent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE,
                    lstTel.getElementByIndice(i).getProp(EWDPropriete.PROP_NUMERO).getString());
                break;
            }
          }

          IWDCollection lstMail = (IWDCollection)pContact.getProp(EWDPropriete.PROP_EMAIL);
          // Emails follow the same rule as phones: three slots at most, with the first flagged
          // primary.
          for (int i = 0; i < lstMail.getNbElementTotal(); i++)
          {
            switch (i)
            {
              case 0:
                pIntent.putExtra(ContactsContract.Intents.Insert.EMAIL,
                    lstMail.getElementByIndice(i).getProp(EWDPropriete.PROP_ADRESSE).getString());
                pIntent.putExtra(ContactsContract.Intents.Insert.EMAIL_ISPRIMARY, true);
                break;
              case 1:
                pIntent.putExtra(ContactsContract.Intents.Insert.SECONDARY_EMAIL,
                    lstMail.getElementByIndice(i).getProp(EWDPropriete.PROP_ADRESSE).getString());
                break;
              case 2:
                pIntent.putExtra(ContactsContract.Intents.Insert.TERTIARY_EMAIL,
                    lstMail.getElementByIndice(i).getProp(EWDPropriete.PROP_ADRESSE).getString());
                break;
            }
          }
        }
      }
    };

    // In asynchronous mode the method returns -1 at once, and the id reaches the callback through
    // markDone instead.
    if (callback != null)
    {
      task.setCallback(callback);
      return -1;
    }
    else
    {
      try
      {
        task.start();
        long idContact = task.result.longValue();
        if (idContact >= 0 && pContact != null)
          pContact.x2(idContact, true);
        return idContact;
      }
      catch (Exception e)
      {
        if (e instanceof ContactException)
          throw (ContactException)e;
        throw new ContactException(e.getMessage());
      }
    }
  }

  /**
   * Permet de visualiser un contact de l'agenda via l'application "Contact" du périphérique.
   *
   * @param pUriContact
   *          URI du contact.
   * @throws ContactException
   *           En cas d'erreur.
   */
  public static void viewContact(Uri pUriContact)
    throws ContactException
  {
    Intent intent = new Intent(Intent.ACTION_VIEW, pUriContact);
    ActivityIntents.startIntent(intent, null);
  }

  /**
   * Sélection d'un contact dans l'application "Contact" du périphérique en asynchrone.
   *
   * @param pCallback
   *          Procédure callback à appeler à la fin de l'opération.
   * @throws ContactException
   *           En cas d'erreur.
   */
  public static void pickContactWithCallback(Tag pCallback)
    throws ContactException
  {
    WDCallback callback = WDCallback.create(pCallback, -1, 1);
    new ContactIntentTask(ActivityIntents.currentActivity, ContactAction.SELECT,
        android.provider.ContactsContract.Contacts.CONTENT_URI).setCallback(callback);
  }

  /**
   * Permet d'éditer un contact stocké dans l'application "Contact" du périphérique.
   *
   * @param pContact
   *          Contact a éditer.
   * @param pCallback
   *          Procédure callback à appeler à la fin de l'opération.
   * @throws ContactException
   *           En cas d'erreur.
   */
  public static void editContact(WDContact pContact, Tag pCallback)
    throws ContactException
  {
    WDCallback callback = pCallback != null && !StringUtils.isEmpty(pCallback.toString())
        ? WDCallback.create(pCallback, -1, 1) : null;
    // A null pContact throws NullPointerException here, outside the try, so it is not turned into
    // a ContactException.
    long idContact = pContact.i2();

    Uri uriContact = ContentUris
        .withAppendedId(android.provider.ContactsContract.Contacts.CONTENT_URI, idContact);
    AsyncOperation<Long> task = new ContactIntentTask(ActivityIntents.currentActivity, ContactAction.EDIT, uriContact);
    if (callback != null)
      task.setCallback(callback);
    else
    {
      try
      {
        task.start();
      }
      catch (Exception e)
      {
        if (e instanceof ContactException)
          throw (ContactException)e;
        throw new ContactException(e.getMessage());
      }
    }
  }

  /**
   * Tache asynchrone d'obtention d'une action d'application Android liée à l'agenda des contacts.
   */
  public static class ContactIntentTask
    extends AsyncOperation<Long>
  {
    /**
     * Activité sous laquelle démarrer l'intent.
     */
    public Activity activity;
    /**
     * Action à réaliser.
     */
    public ContactAction action;

    /**
     * Uri du contact.
     */
    public Uri uri;

    /**
     * Constructeur.
     *
     * @param pActivity
     *          Activité sous laquelle tourne l'action.
     * @param pAction
     *          Action à réaliser.
     * @param pUriContact
     *          Uri du contact.
     */
    public ContactIntentTask(Activity pActivity, ContactAction pAction, Uri pUriContact)
    {
      activity = pActivity;
      action = pAction;
      uri = pUriContact;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void execute()
    {
      if (action == ContactAction.EDIT)
      {
        // parseId gives -1 when the URI has no trailing id segment. The task then fails as a
        // nonexistent contact before any permission check.
        long idContact = ContentUris.parseId(uri);
        if (idContact < 0)
        {
          fail(new ContactException(MessageBundles.getErrorMessage("ERR_CONTACT_INEXISTANT")));
          return;
        }
      }

      // On vérifie les autorisations système
      try
      {
        // Edit and create need write access, while select needs only read access. A refused
        // permission is reported with code 101791 and no intent is launched.
        if (action == ContactAction.EDIT || action == ContactAction.CREATE)
          fr.pcsoft.wdjava.core.application.permission.PermissionManager.d(Manifest.permission.WRITE_CONTACTS);
        else if (action == ContactAction.SELECT)
          fr.pcsoft.wdjava.core.application.permission.PermissionManager.d(Manifest.permission.READ_CONTACTS);
      }
      catch (fr.pcsoft.wdjava.core.application.permission.PermissionManager.MissingPermissionException e)
      {
        setException(new ContactException(101791, e.getMessage()));
        return;
      }

      Intent intent = new Intent(action.getIntentAction(), uri);
      addExtras(intent);

      // Results come back as a broadcast, not through onActivityResult. The receiver matches the
      // action's name and unregisters itself in finally, so it handles a single result.
      BroadcastReceiver mReceiver = new BroadcastReceiver()
      {

        @Override
        public void onReceive(Context pContext, Intent pIntent)
        {
          try
          {
            // Any result other than RESULT_OK, including a missing extra, is treated as a user
            // cancellation.
            if (pIntent.getIntExtra("WM_CODE_RETOUR_ACTIVITY", 0) == Activity.RESULT_OK)
            {
              // If the "id_contact" extra is missing, the task succeeds with -1.
              ContactIntentTask.this.succeed(
                  pIntent.getLongExtra("id_contact", -1));
            }
            else
            {
              ContactIntentTask.this.fail(new ContactException(MessageBundles.getErrorMessage("ACTION_ANNULEE_UTILISATEUR")));
            }
          }
          finally
          {
            activity.unregisterReceiver(this);
          }
        }
      };

      activity.startActivityForResult(intent, action.getRequestCode());
      fr.pcsoft.wdjava.core.application.AppContextHolder.registerReceiver(activity, mReceiver, new IntentFilter(action.getActionName()), 1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void markDone()
    {
      // On notifie que l'opération est bien terminée (c.a.d. que le résultat est prêt).
      done = true;

      // On appelle la callback si tache asynchrone
      WDCallback callback = (async ? getCallback() : null);
      if (callback != null)
      {
        boolean isOk = !hasException();
        // On success the callback receives a contact loaded from the result id. On failure it
        // receives an empty contact together with the stored exception.
        WDObjet err = isOk ? new WDInstance(new WDContact(result.longValue()))
            : new ErreurResultat(new WDContact(), getException());
        callback.execute(new WDObjet[] { new WDBooleen(isOk), err });
      }
    }

    /**
     * Ajout les extras liés à l'action à réaliser.
     *
     * @param pIntent
     *          Intent à initialiser.
     */
    public void addExtras(Intent pIntent)
    {
      // On indique que l'on souhaite exécuter un intent qui lance une activité permettant de
      // sauvegarder le contact créé et que l'activité devra être fermée au terminée.
      if (action == ContactAction.CREATE || action == ContactAction.SELECT || action == ContactAction.EDIT)
        pIntent.putExtra("finishActivityOnSaveCompleted", true);
    }

    /**
     * Liste les actions possible sur l'agenda des contacts.
     */
    public enum ContactAction
    {
      /**
       * Édition d'un contact.
       */
      EDIT("fr.pcsoft.wdandroid.ACTION_EDIT_CONTACT", Intent.ACTION_EDIT, 0x1004),
      /**
       * Sélection d'un contact.
       */
      SELECT("fr.pcsoft.wdandroid.ACTION_SELECT_CONTACT", Intent.ACTION_PICK, 0x1005),
      /**
       * Création d'un contact.
       */
      CREATE("fr.pcsoft.wdandroid.ACTION_SELECT_CONTACT", Intent.ACTION_INSERT, 0x1005);

      /**
       * Nom de l'action.
       */
      public String actionName;
      /**
       * Nom de l'action de l'intent associé à l'action.
       */
      public String intentAction;
      /**
       * Code de la requête.
       */
      public int requestCode;

      /**
       * Constructeur.
       *
       * @param pName
       *          Nom de l'action.
       * @param pAction
       *          Nom de l'action de l'intent associé à l'action.
       * @param pRequestCode
       *          Code de la requête.
       */
      ContactAction(String pName, String pAction, int pRequestCode)
      {
        actionName = pName;
        intentAction = pAction;
        requestCode = pRequestCode;
      }

      /**
       * Retourne le nom de l'action attendue au retour de l'application Contact.
       *
       * @return le nom de l'action.
       */
      public final String getActionName()
      {
        return actionName;
      }

      /**
       * Retourne le nom de l'action de l'intent associé à l'action.
       *
       * @return le nom de l'action de l'intent associé à l'action.
       */
      public final String getIntentAction()
      {
        return intentAction;
      }

      /**
       * Retourne le code de la requête associée à la l'action.
       *
       * @return le code de la requête associée à la l'action.
       */
      public final int getRequestCode()
      {
        return requestCode;
      }
    }
  }

}
