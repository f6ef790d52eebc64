/*
 * Drives the Google Play services Nearby Connections client for the app's script callbacks: one
 * instance advertises, discovers, requests and accepts connections, and sends bytes or files,
 * reporting each outcome by executing WDCallback objects built from Tag arguments. getClient
 * creates the ConnectionsClient on first use and shutdown drops it; the constructor registers
 * shutdown as an application task. A file travels as two payloads, a bytes payload of magicPrefix
 * plus "id:name", then the file, and the PayloadCallback built in accepterConnexion keeps
 * whichever arrives first until both are present. The methods that start or stop client work are
 * synchronized on the instance.
 */
package app.share;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.ConnectionInfo;
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback;
import com.google.android.gms.nearby.connection.ConnectionResolution;
import com.google.android.gms.nearby.connection.ConnectionsClient;
import com.google.android.gms.nearby.connection.ConnectionsStatusCodes;
import com.google.android.gms.nearby.connection.DiscoveredEndpointInfo;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback;
import com.google.android.gms.nearby.connection.Payload;
import com.google.android.gms.nearby.connection.PayloadCallback;
import com.google.android.gms.nearby.connection.PayloadTransferUpdate;
import com.google.android.gms.nearby.connection.Strategy;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.ApplicationTask;
import fr.pcsoft.wdjava.core.application.permission.PermissionManager;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;

import androidx.annotation.NonNull;

import app.activity.ActivityIntents;
import app.config.Tag;
import app.message.MessageBundles;
import app.scheduling.ChartConstants;
import app.util.ArrayUtils;
import app.util.DeviceInfo;
import app.util.Deques;
import app.util.StreamUtils;
import app.util.StringUtils;
import compat.AndroidVersion;
import filecopy.FileUtils;
import logging.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

public class NearbyShare 
{
  // constantes pour les stratégies de connexion
  public static final int STRATEGY_POINT = 1; // Point à point
  public static final int STRATEGY_CLUSTER = 2;
  public static final int STRATEGY_STAR = 3;

  // constantes pour le type de donnée transmises
  public static final int PAYLOAD_BYTES = 1; // données binaires
  public static final int PAYLOAD_FILE = 2; // données fichier
  
  // constantes pour le libellé du résultat de la connexion
  public static final int STATUS_CONNECTED = 1;
  public static final int STATUS_DISCONNECTED = 2;
  public static final int STATUS_FAILED = 3;
  public static final int STATUS_REJECTED = 4;

  // constantes pour le libellé de l'état des fichiers / données transférées
  public static final int TRANSFER_IN_PROGRESS = 1; // transfert en cours
  public static final int TRANSFER_SUCCESS = 2; // transfert réussi
  public static final int TRANSFER_FAILED = 3; // transfert en échec
  public static final int TRANSFER_CANCELED = 4; // transfert annulé
    
  // préfixe des données binaires associant l'identifiant d'un fichier à son nom
  public static final byte[] magicPrefix = "#WX_FILENAME#".getBytes(StandardCharsets.UTF_8);
  
  /**
   * Instance unique de cette classe.<br>
   */
  public static NearbyShare instance = null;
  
  /**
   * Client permettant de partager les fichiers à proximité
   */
  public ConnectionsClient client = null;

  /**
   * Constructeur de la classe.<br>
   */
  public NearbyShare() {
    // Tâche d'arrêt enregistrée auprès de l'application
    AppContextHolder.instance
                     .registerTask(new ApplicationTask(0)
                                  {
                                    @Override
                                    public void execute()
                                    {
                                      // Registering shutdown here stops discovery, advertising and
                                      // every endpoint when the application runs its registered
                                      // tasks, without the caller having to stop them.
                                      shutdown();
                                    }
                                  });
  }
  
  /**
   * Renvoie l'instance unique de la classe.<br>
   * @return l'instance unique.
   */
  public static NearbyShare getInstance()
  {
    // The instance is checked again inside the class lock so that two threads racing on the first
    // call do not each construct one and register two shutdown tasks.
    if(instance == null)
    {
      synchronized(NearbyShare.class)
      {
        if(instance == null) {
          instance = new NearbyShare();
        }
      }
    }
    return instance;
  }

  /**
   * Exécutée pour confirmer la connection avec l'appareil distant avec une demande de confirmation si nécessaire.<br>
   * @param endpointId identifiant de point (obtenu dans la closure recherche d'annonceur)
   * @param onPayloadResult closure exécutée lorsque des données ou un fichier sont reçus
   * @param onTransfertUpdateResult closure exécutée sur l'avancement d'un transfert (peut être null)
   *                                (identifiant de point, identifiant du payload, libellé du résultat :<br>
   *                                   {@link #TRANSFER_IN_PROGRESS} = 1 pour un transfert en cours<br>
   *                                   {@link #TRANSFER_SUCCESS} = 2 pour un transfert réussi<br>
   *                                   {@link #TRANSFER_FAILED} = 3 pour un transfert en échec<br>
   *                                   {@link #TRANSFER_CANCELED} = 4 pour un transfert annulé,<br>
   *                                octets transférés, total d'octets à transférer)
   * @param mustConfirm permet de choisir si la confirmation est demandée
   * @param rcvName code de vérification affiché dans la demande de confirmation
   */
  public final synchronized void accepterConnexion(@NonNull String endpointId,
                                                   Tag onPayloadResult,
                                                   Tag onTransfertUpdateResult,
                                                   boolean mustConfirm,
                                                   String rcvName) {
    // With confirmation, nothing is accepted yet: the dialog's buttons later call this method
    // again without confirmation, or reject the endpoint.
    if(mustConfirm) {
      // On demande une confirmation
      Activity activiteEncours = ActivityIntents.getCurrentActivity();

      AlertDialog.Builder builder = new AlertDialog.Builder(activiteEncours);
      builder.setTitle(AppContextHolder.getInstance().getAppName());

      final LinearLayout linearLayout = new LinearLayout(ActivityIntents.getCurrentActivity());
      linearLayout.setOrientation(LinearLayout.VERTICAL);

      final TextView textView1 = new TextView(activiteEncours);
      textView1.setText(MessageBundles.getUiMessage("DIALOGUE_PARTAGE_PROXIMITE_DEMANDE_CNX"));
      textView1.setPadding(textView1.getPaddingLeft(), textView1.getPaddingTop(), textView1.getPaddingRight(), textView1.getPaddingBottom() + ChartConstants.verticalPadding);
      linearLayout.addView(textView1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

      TextView textView2 = new TextView(activiteEncours);
      textView2.setText(MessageBundles.getUiMessage("DIALOGUE_PARTAGE_PROXIMITE_CODE"));
      linearLayout.addView(textView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

      TextView textView3 = new TextView(activiteEncours);
      textView3.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
      textView3.setText(rcvName);
      // The verification code is drawn 1.4 times the default text size, bold and centred, so that
      // both users can compare it at a glance; rcvName is expected to be the authentication digits
      // passed to the initiation callback.
      textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView3.getTextSize()* 1.4f);
      textView3.setTypeface(textView3.getTypeface(), Typeface.BOLD);
      textView3.setPadding(textView3.getPaddingLeft(), textView3.getPaddingTop() + ChartConstants.verticalPadding, textView3.getPaddingRight(), textView3.getPaddingBottom() + ChartConstants.verticalPadding);
      linearLayout.addView(textView3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

      TextView textView4 = new TextView(activiteEncours);
      textView4.setText(MessageBundles.getUiMessage("DIALOGUE_PARTAGE_PROXIMITE_VERIF_CODE"));
      linearLayout.addView(textView4, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

      builder.setView(linearLayout);

      linearLayout.setPadding(ChartConstants.horizontalPadding,
                              ChartConstants.verticalPadding,
                              ChartConstants.horizontalPadding,
                              ChartConstants.verticalPadding);

      // One listener serves both buttons and the cancel path: only BUTTON_POSITIVE accepts, every
      // other value rejects the endpoint.
      DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
          if (which == DialogInterface.BUTTON_POSITIVE) {
            // Passing false for mustConfirm sends this second call to the accepting branch, so the
            // dialog is not shown twice.
            accepterConnexion(endpointId, onPayloadResult, onTransfertUpdateResult, false, null);
          } else {
            rejectEndpoint(endpointId);
          }
        }
      };
      // Dismissing the dialog without a button is handled as a refusal through onDialogCancel, so
      // the endpoint never stays pending.
      builder.setOnCancelListener(dialog -> onDialogCancel(listener, dialog));
      builder.setPositiveButton(MessageBundles.getUiMessage("ACCEPTER"), listener);
      builder.setNegativeButton(MessageBundles.getUiMessage("REFUSER"), listener);

      builder.show();
    } else {
      // The transfer callback is optional: with a null Tag, no progress callback is created and
      // updates only drive the file handling.
      final WDCallback callbackOnPayloadResult = WDCallback.create(onPayloadResult, -1, 1);
      final WDCallback callbackOnTransfertUpdateResult = onTransfertUpdateResult != null ?
                                                            WDCallback.create(onTransfertUpdateResult, -1, 1):
                                                              null;
      // A new PayloadCallback, with its own maps, is created for each accepted connection, so file
      // ids and names are matched only within that endpoint's payloads.
      getClient().acceptConnection(endpointId, new PayloadCallback() {
        // Holds file payloads announced by onPayloadReceived whose transfer has not yet reported
        // SUCCESS.
        public final HashMap<Long, Payload> fichiersEnCours = new HashMap<>();
        // Holds file payloads whose transfer succeeded and which are waiting for their name, or
        // for the copy.
        public final HashMap<Long, Payload> fichiersRecus = new HashMap<>();
        // Maps a file payload id to the name sent in the prefixed bytes payload.
        public final HashMap<Long, String> fichiersRecusNom = new HashMap<>();

        /**
         * Copie le fichier reçu dans le dossier approprié si une entrée existe dans #fichiersRecusNom
         * pour cet ID.<br>
         * 
         * @param payloadId identifiant du fichier dans #fichiersRecus
         */
        @TargetApi(29)
        public final void copierFichierRecu(long payloadId) {
          // Runs after either half of a file arrives; it does the work only once both the finished
          // payload and its name are present, then removes both entries so the file is handled
          // once.
          Payload p = fichiersRecus.get(payloadId);
          String nomFichierDestination = fichiersRecusNom.get(payloadId);
          File fichierSource = null;
          File fichierDestination = null;

          if (p != null && !StringUtils.isEmpty(nomFichierDestination)) {
            fichiersRecus.remove(payloadId);
            fichiersRecusNom.remove(payloadId);

            // On Android 10 and later without legacy external storage, the received file is read
            // through its content Uri and copied into the app's work directory; otherwise the
            // received file is renamed inside its own folder.
            if(DeviceInfo.isVersionAtLeast(AndroidVersion.ApiLevel.ANDROID10) &&
               !Environment.isExternalStorageLegacy()) {
              // On lit le fichier reçu via son Uri puis on le copie dans le dossier de travail
              // de l'application avec le nom souhaité
              AppContextHolder app = AppContextHolder.getInstance();
              ContentResolver cResolver = app.context.getContentResolver();
              Uri uriFichierReception = null;
              InputStream inputStream = null;
              Payload.File pf = p.asFile();

              if (pf != null) {
                uriFichierReception = pf.asUri();
                if (uriFichierReception != null) {
                  try {
                    inputStream = cResolver.openInputStream(uriFichierReception);
                    if (inputStream != null) {
                      fichierDestination = new File(app.getWorkDirectory(), nomFichierDestination);
                      // A name whose canonical path leaves the work directory, for example one
                      // containing "../", is refused: the destination becomes null and no callback
                      // is executed for the file.
                      if (estDansDossier(new File(app.getWorkDirectory(), "."), fichierDestination)) {
                        StreamUtils.copyToFile(inputStream, fichierDestination);
                      } else {
                        fichierDestination = null;
                      }
                    }
                  } catch (IOException ioe) {
                    Logger.error("Erreur lors de la copie du fichier re\u00e7u", ioe);
                    // A partial copy left by a failed write is deleted and the destination
                    // cleared, so the callback below is skipped.
                    if (fichierDestination != null) {
                      fichierDestination.delete();
                      fichierDestination = null;
                    }
                  } finally {
                    // The received Uri is deleted whether the copy worked or not, so the received
                    // file does not remain where the content provider stored it.
                    cResolver.delete(uriFichierReception, null, null);
                  }
                }
              }
            } else {
              // On renomme le fichier reçu dans son dossier
              Payload.File pf = p.asFile();

              if (pf != null) {
                // The rename target is checked against the source's own folder, with the same
                // rejection of names that leave that folder.
                fichierSource = pf.asJavaFile();
                fichierDestination = new File(fichierSource.getParentFile(), nomFichierDestination);
                if (estDansDossier(new File(fichierSource.getParentFile(), "."), fichierDestination)) {
                  fichierSource.renameTo(fichierDestination);
                } else {
                  fichierDestination = null;
                }
              }
            }
          }

          // The callback gets endpoint id, payload id, PAYLOAD_FILE and the absolute path, and
          // only when the destination file exists; a failed rename or copy reports nothing here.
          if (fichierDestination != null &&
              fichierDestination.exists()) {
            // On appelle la closure sur le fichier transféré en indiquant que c'est un fichier et qu'il
            // est prêt à l'emploi
            callbackOnPayloadResult.execute(new WDObjet[]{WDCallback.fromString(endpointId),
                                            WDCallback.fromLong(payloadId),
                                            WDCallback.fromInt(PAYLOAD_FILE),
                                            WDCallback.fromString(fichierDestination.getAbsolutePath())});
          }
        }

        @Override
        public void onPayloadReceived(@NonNull String endpointId, @NonNull Payload payload) {
          // BYTES payloads arrive complete here, while FILE payloads are only announced and finish
          // in onPayloadTransferUpdate.
          if(payload.getType() == Payload.Type.BYTES) {
            byte[] bytes = payload.asBytes();
            if(bytes != null) {
              long l = payload.getId();

              // Bytes that begin with magicPrefix carry "fileId:name" for a file payload, not user
              // data, and are never passed to the payload callback.
              if(ArrayUtils.indexOf(bytes, getMagicPrefix()) == 0) {
                // Données d'association entre l'identifiant du fichier et son nom
                String infosNomFichier = new String(bytes, getMagicPrefix().length , bytes.length-getMagicPrefix().length, StandardCharsets.UTF_8);
                String[] aInfosNomFichier = StringUtils.split(infosNomFichier, ":");

                // The text before the colon must be a decimal payload id; Long.parseLong throws
                // NumberFormatException when it is not.
                long fileId = Long.parseLong(aInfosNomFichier[0]);
                fichiersRecusNom.put(fileId, aInfosNomFichier[1]);
                // Trying the copy here covers the case where the file transfer finished before its
                // name arrived; otherwise the SUCCESS update triggers it later.
                copierFichierRecu(fileId);
              } else {
                // Plain bytes are reported at once with endpoint id, payload id, PAYLOAD_BYTES and
                // the bytes.
                callbackOnPayloadResult.execute(new WDObjet[]{WDCallback.fromString(endpointId),
                                                WDCallback.fromLong(l),
                                                WDCallback.fromInt(PAYLOAD_BYTES),
                                                WDCallback.fromBytes(bytes)});
              }
            }
          }
          else
          if(payload.getType() == Payload.Type.FILE) {
            // The file is not usable yet; it waits here until a SUCCESS update for the same
            // payload id.
            fichiersEnCours.put(payload.getId(), payload);
          }
        }

        @Override
        public void onPayloadTransferUpdate(@NonNull String endpointId, @NonNull PayloadTransferUpdate update) {
          long payloadId = update.getPayloadId();
          // A status code other than the four mapped below is reported as TRANSFER_FAILED.
          int status = TRANSFER_FAILED;
          switch(update.getStatus()) {
            case PayloadTransferUpdate.Status.SUCCESS:
              status = TRANSFER_SUCCESS;
              break;

            case PayloadTransferUpdate.Status.IN_PROGRESS:
              status = TRANSFER_IN_PROGRESS;
              break;

            case PayloadTransferUpdate.Status.FAILURE:
              status = TRANSFER_FAILED;
              break;

            case PayloadTransferUpdate.Status.CANCELED:
              status = TRANSFER_CANCELED;
              break;
          }


          // Updates also arrive for bytes payloads; only ids found in fichiersEnCours and typed
          // FILE move on to the copy step.
          if(update.getStatus() == PayloadTransferUpdate.Status.SUCCESS) {
            Payload payload = fichiersEnCours.remove(payloadId);
            if(payload != null) {
              if(payload.getType() == Payload.Type.FILE) {
                fichiersRecus.put(payloadId, payload);
                copierFichierRecu(payloadId);
              }
            }
          }

          // Appelle si demandé (le null est accepté) le callback sur le fichier en cours de transfert
          if(callbackOnTransfertUpdateResult != null) {
            // Called for every update, with endpoint id, payload id, the mapped status, bytes
            // transferred and total bytes.
            callbackOnTransfertUpdateResult.execute(new WDObjet[]{WDCallback.fromString(endpointId),
                                                    WDCallback.fromLong(payloadId),
                                                    WDCallback.fromInt(status),
                                                    WDCallback.fromLong(update.getBytesTransferred()),
                                                    WDCallback.fromLong(update.getTotalBytes())});
          }
        }
      });
    }
  }

  /**
   * Tente d'envoyer un fichier à un correspondant.<br>
   * 
   * @param endpointIds une liste d'identifiants de points (obtenu dans la closure recherche d'annonceur)
   * @param filePath chemin du fichier à envoyer
   * @param onPayloadResult closure appelée avec le succès de l'envoi et l'identifiant du payload
   */
  public final synchronized void envoyerFichier(List<String> endpointIds,
                                                String filePath,
                                                Tag onPayloadResult) {
    // The callback receives true and the file payload id on success, or false with 0 on failure.
    final WDCallback callback = WDCallback.create(onPayloadResult, -1, 1);
    final Payload filePayload;
    try {
      filePayload = Payload.fromFile(new File(filePath));
      // The name payload joins magicPrefix with "payloadId:name", where the name comes from
      // FileUtils.truncateName on the path; the receiver splits on the colon, parsing the part
      // before it as the id.
      Payload filenamePayload = Payload.fromBytes(WDChaine.concatBytes(magicPrefix, (filePayload.getId() + ":" + FileUtils.truncateName(filePath, 12)).getBytes(StandardCharsets.UTF_8)));
      // The name payload is sent before the file, but the receiver copes with either arrival
      // order.
      getClient().sendPayload(endpointIds, filenamePayload);
      getClient().sendPayload(endpointIds, filePayload).addOnSuccessListener(v -> onFileSent(callback, filePayload, v))
                  .addOnFailureListener(e -> onFileSendFailure(callback, e));
    } catch(FileNotFoundException fnfe) {
      // A missing file is reported through WDErreurManager and a false result, and neither payload
      // is sent.
      WDErreurManager.memoriserErreur(WDAppelContexte.getContexte(), MessageBundles.getErrorMessage("FICHIER_INTROUVABLE"));
      callback.execute(new WDObjet[]{WDCallback.fromBoolean(false)});
    }
  }

  /**
   * Tente d'envoyer un ensemble d'octets à un correspondant.<br>
   * 
   * @param endpointIds une liste d'identifiants de points (obtenu dans la closure recherche d'annonceur)
   * @param payload octets à envoyer
   * @param onPayloadResult closure appelée avec le succès de l'envoi et l'identifiant du payload
   */
  public final synchronized void envoyerOctets(List<String> endpointIds,
                                               byte[] payload,
                                               Tag onPayloadResult) {
    final WDCallback callback = WDCallback.create(onPayloadResult, -1, 1);
    final Payload bytesPayload = Payload.fromBytes(payload);
    // Only the sending of the bytes is reported; the callback receives true and the payload id, or
    // false with 0 after the failure message is stored.
    getClient().sendPayload(endpointIds, bytesPayload).addOnSuccessListener(v -> onBytesSent(callback, bytesPayload, v))
                .addOnFailureListener(e -> onBytesSendFailure(callback, e));
  }


  public final String getAppPackageName() { return AppContextHolder.instance.context.getPackageName(); }

  public static byte[] getMagicPrefix() { return magicPrefix; }

  /**
   * Tests containment by comparing canonical paths, which resolves "." and ".." before comparing.
   */
  private static boolean estDansDossier(File dossier, File fichier) {
    try {
      String cheminDossier = dossier.getCanonicalPath();
      String cheminFichier = fichier.getCanonicalPath();
      // The trailing separator stops a sibling with the same prefix from matching: a folder
      // /a/work must not contain /a/workother/f.
      if (!cheminDossier.endsWith(File.separator)) {
        cheminDossier = cheminDossier + File.separator;
      }
      return cheminFichier.startsWith(cheminDossier);
    } catch (IOException ioe) {
      // A path that cannot be resolved counts as outside, so the file is refused.
      return false;
    }
  }

  /**
   * Lance la publication de l'appareil comme <b>annonceur</b> pour le partage de fichier.<br>
   */
  public final synchronized void startAdvertising(int strategy, 
                                                   String serviceId, 
                                                   Tag onStartSuccessResult,
                                                   Tag onInitiateConnectionResult,
                                                   Tag onResultOfConnectionResult) {
    final WDCallback callbackOnStartSuccessResult = WDCallback.create(onStartSuccessResult, -1, 1);
    final WDCallback callbackOnInitiateConnectionResult = WDCallback.create(onInitiateConnectionResult, -1, 1);
    final WDCallback callbackOnResultOfConnectionResult = WDCallback.create(onResultOfConnectionResult, -1, 1);

    // On missing permissions, checkPermissions has already executed the start callback with false,
    // so advertising is not started.
    if(!checkPermissions(callbackOnStartSuccessResult)) {
      return;
    }

    // An unknown strategy constant makes toStrategy raise an error and return null.
    AdvertisingOptions advertisingOptions = new AdvertisingOptions.Builder().setStrategy(toStrategy(strategy)).build();
    getClient().startAdvertising(
            serviceId, getAppPackageName(), new ConnectionLifecycleCallback() {
              @Override
              public void onConnectionInitiated(@NonNull final String endpointId, @NonNull ConnectionInfo connectionInfo) {
                // The initiation callback receives endpoint id, remote name and authentication
                // digits; the script is expected to follow with accepterConnexion or
                // rejectEndpoint.
                callbackOnInitiateConnectionResult.execute(new WDObjet[]{WDCallback.fromString(endpointId),
                                                           WDCallback.fromString(connectionInfo.getEndpointName()),
                                                           WDCallback.fromString(connectionInfo.getAuthenticationDigits())});
              }

              @Override
              public void onConnectionResult(@NonNull String endpointId, @NonNull ConnectionResolution result) {
                int r = STATUS_CONNECTED;
                final Status s = result.getStatus();

                // A successful status gives STATUS_CONNECTED; a rejection gives STATUS_REJECTED;
                // any other code gives STATUS_FAILED and stores the status message as the current
                // error.
                if(!s.isSuccess()) {
                  switch(s.getStatusCode()) {
                    case ConnectionsStatusCodes.STATUS_CONNECTION_REJECTED: {
                      r = STATUS_REJECTED;
                      break;
                    }
                    default: {
                      r = STATUS_FAILED;
                      WDErreurManager.memoriserErreur(WDAppelContexte.getContexte(), s.getStatusMessage());
                      break;
                    }
                  }
                }
                callbackOnResultOfConnectionResult.execute(new WDObjet[]{WDCallback.fromString(endpointId),
                                                           WDCallback.fromInt(r)});
              }

              @Override
              public void onDisconnected(@NonNull String endpointId) {
                // The connection-result callback also reports disconnections, with
                // STATUS_DISCONNECTED in place of a connection status.
                callbackOnResultOfConnectionResult.execute(new WDObjet[]{WDCallback.fromString(endpointId),
                                                           WDCallback.fromInt(STATUS_DISCONNECTED)});
              }
            }, advertisingOptions)
            .addOnSuccessListener(v -> onAdvertiseSuccess(callbackOnStartSuccessResult, v))
            .addOnFailureListener(e -> onAdvertiseFailure(callbackOnStartSuccessResult, e));
  }

  public static void onAdvertiseSuccess(WDCallback callback, Void v)
  {
    // The start callback receives true once the client reports that advertising has started.
    callback.execute(new WDObjet[]{WDCallback.fromBoolean(true)});
  }

  public static void onAdvertiseFailure(WDCallback callback, Exception e)
  {
    // The failure message is stored before the callback runs with false, so the script can read
    // the error inside it.
    WDErreurManager.memoriserErreur(WDAppelContexte.getContexte(), e.getMessage());
    callback.execute(new WDObjet[]{WDCallback.fromBoolean(false)});
  }

  /**
   * Lance la détection de l'appareil comme <b>chercheur</b> d'annonceurs pour le partage de fichier.<br>
   */
  public final synchronized void startDiscovery(int strategy,
                                                 Tag onSearchingEndpointsResult,
                                                 Tag onEndpointFoundResult) {
    final WDCallback callbackOnSearchingEndpointsResult = WDCallback.create(onSearchingEndpointsResult, -1, 1);
    final WDCallback callbackOnEndpointFoundResult = WDCallback.create(onEndpointFoundResult, -1, 1);

    if(!checkPermissions(callbackOnSearchingEndpointsResult)) {
      return;
    }
    DiscoveryOptions discoveryOptions = new DiscoveryOptions.Builder().setStrategy(toStrategy(strategy)).build();
    getClient().startDiscovery(getAppPackageName(), new EndpointDiscoveryCallback() {
          // Keeps each found endpoint's name so onEndpointLost, which only gets an id, can report
          // the name too.
          public final HashMap<String, String> identifiantsATE = new HashMap<>();

          @Override
          public void onEndpointFound(@NonNull final String endpointId, @NonNull DiscoveredEndpointInfo discoveredEndpointInfo) {
            String nomATE = discoveredEndpointInfo.getEndpointName();
            identifiantsATE.put(endpointId, nomATE);
            callbackOnEndpointFoundResult.execute(new WDObjet[]{WDCallback.fromBoolean(true),
                                                  WDCallback.fromString(endpointId),
                                                  WDCallback.fromString(discoveredEndpointInfo.getEndpointName())});
          }

          @Override
          public void onEndpointLost(@NonNull String endpointId) {
            String nomATE = identifiantsATE.get(endpointId);
            Logger.debug(nomATE, "Nom de l'appareil non trouv\u00e9 pour l'identifiant "+endpointId);
            // Loss of an endpoint whose name was never recorded or is empty is not reported;
            // otherwise the same callback receives false, the id and the name.
            if(!StringUtils.isEmpty(nomATE)) {
              callbackOnEndpointFoundResult.execute(new WDObjet[]{WDCallback.fromBoolean(false),
                                                    WDCallback.fromString(endpointId),
                                                    WDCallback.fromString(nomATE)});
            }
          }
        }, discoveryOptions)
      .addOnSuccessListener(v -> onDiscoverySuccess(callbackOnSearchingEndpointsResult, v))
        .addOnFailureListener(e -> onDiscoverFailure(callbackOnSearchingEndpointsResult, e));
  }

  public final synchronized void stopAdvertising() {
    getClient().stopAdvertising();
  }

  public final Strategy toStrategy(int strategy)
  {
    switch (strategy) {
      case STRATEGY_POINT:
        return Strategy.P2P_POINT_TO_POINT;

      case STRATEGY_CLUSTER:
        return Strategy.P2P_CLUSTER;
      case STRATEGY_STAR:
        return Strategy.P2P_STAR;
    }
    // Strategy values other than 1, 2 or 3 raise the CONSTANTE_INVALIDE_2 error with the value as
    // text.
    WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("CONSTANTE_INVALIDE_2", String.valueOf(strategy)));

    return null;
  }

  public final boolean checkPermissions(WDCallback callback) {
    try {
      // Capacity 6 fits the longest list: 2 location permissions, 3 Bluetooth ones from Android 12
      // and 1 Wi-Fi one from Android 13.
      Deques.StringDeque permissions = new Deques.StringDeque(6);
      permissions.addLast("android.permission.ACCESS_COARSE_LOCATION");
      permissions.addLast("android.permission.ACCESS_FINE_LOCATION");
      if(DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.ANDROID12.apiLevel)) {
        permissions.addLast("android.permission.BLUETOOTH_ADVERTISE");
        permissions.addLast("android.permission.BLUETOOTH_SCAN");
        permissions.addLast("android.permission.BLUETOOTH_CONNECT");
      }

      if(DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.ANDROID13.apiLevel)) {
        permissions.addLast("android.permission.NEARBY_WIFI_DEVICES");
      }

      // A MissingPermissionException from PermissionManager.d stores its message, executes the
      // callback with false and makes the method return false.
      PermissionManager.d(permissions.toArray());
    } catch (PermissionManager.MissingPermissionException pe) {
      WDErreurManager.memoriserErreur(WDAppelContexte.getContexte(), pe.getMessage());
      callback.execute(new WDObjet[]{WDCallback.fromBoolean(false)});
      return false;
    }


    return true;
  }

  public static void onDiscoverySuccess(WDCallback callback, Void v)
  {
    callback.execute(new WDObjet[]{WDCallback.fromBoolean(true)});
  }

  public static void onDiscoverFailure(WDCallback callback, Exception e)
  {
    WDErreurManager.memoriserErreur(WDAppelContexte.getContexte(), e.getMessage());
    callback.execute(new WDObjet[]{WDCallback.fromBoolean(false)});
  }

  public final synchronized void stopDiscovery() {
    getClient().stopDiscovery();
  }

  public final synchronized void shutdown() {
    // Calling shutdown twice is harmless: the second call finds no client and does nothing.
    if(client != null)
    {
      client.stopDiscovery();
      client.stopAdvertising();
      client.stopAllEndpoints();
      // Clearing the field makes the next getClient call create a new client.
      client = null;
    }
  }

  public final ConnectionsClient getClient() {
    // Created from the application context on first use; callers reach it only through this
    // method.
    if(client == null) {
      client = Nearby.getConnectionsClient(AppContextHolder.getInstance().context);
    }
    return client;
  }

  /**
   * Tente de se connecter à l'appareil distant par son identifiant de point.<br>
   */
  public final synchronized void requestConnection(String endpointId,
                                                    String rcvName,
                                                    Tag onInitiateConnectionResult,
                                                    Tag onResultOfConnectionResult) {
    final WDCallback callbackOnInitiateConnectionResult = WDCallback.create(onInitiateConnectionResult, -1, 1);
    final WDCallback callbackOnResultOfConnectionResult = WDCallback.create(onResultOfConnectionResult, -1, 1);

    // rcvName is sent as this device's endpoint name; results come back through the same status
    // mapping as in advertising.
    getClient().requestConnection(
            rcvName, endpointId, new ConnectionLifecycleCallback() {
              @Override
              public void onConnectionInitiated(@NonNull String endpointId, @NonNull ConnectionInfo connectionInfo) {
                callbackOnInitiateConnectionResult.execute(new WDObjet[]{WDCallback.fromString(endpointId),
                        WDCallback.fromString(connectionInfo.getEndpointName()),
                        WDCallback.fromString(connectionInfo.getAuthenticationDigits())});
              }

              @Override
              public void onConnectionResult(@NonNull String endpointId, @NonNull ConnectionResolution result) {
                int r = STATUS_CONNECTED;
                Status status = result.getStatus();

                if (!status.isSuccess()) {
                  switch (status.getStatusCode()) {
                    case ConnectionsStatusCodes.STATUS_CONNECTION_REJECTED: {
                      r = STATUS_REJECTED;
                      break;
                    }

                    default: {
                      r = STATUS_FAILED;
                      WDErreurManager.memoriserErreur(WDAppelContexte.getContexte(), status.getStatusMessage());
                      break;
                    }
                  }
                }

                callbackOnResultOfConnectionResult.execute(new WDObjet[]{WDCallback.fromString(endpointId),
                                                           WDCallback.fromInt(r)});
              }

              @Override
              public void onDisconnected(@NonNull String endpointId) {
                callbackOnResultOfConnectionResult.execute(new WDObjet[]{WDCallback.fromString(endpointId),
                        WDCallback.fromInt(STATUS_DISCONNECTED)});
              }
            })
            .addOnFailureListener(e -> onConnectFailure(callbackOnResultOfConnectionResult, endpointId, e));
  }

  /**
   * A connection request that fails at once is reported like a failed connection, with the
   * endpoint id and STATUS_FAILED.
   */
  public static void onConnectFailure(WDCallback callback, String endpointId, Exception e)
  {
    WDErreurManager.memoriserErreur(WDAppelContexte.getContexte(), e.getMessage());
    callback.execute(new WDObjet[]{WDCallback.fromString(endpointId), WDCallback.fromInt(STATUS_FAILED)});
  }

  public final synchronized void rejectEndpoint(String endpointId) {
    getClient().rejectConnection(endpointId);
  }

  public final synchronized void disconnect(String endpointId) {
    getClient().disconnectFromEndpoint(endpointId);
  }

  public static void onDialogCancel(DialogInterface.OnClickListener listener, DialogInterface dialog)
  {
    // Cancelling counts as pressing the negative button, which rejects the endpoint.
    listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
  }

  public static void onBytesSent(WDCallback callback, Payload payload, Void v)
  {
    callback.execute(new WDObjet[]{WDCallback.fromBoolean(true), WDCallback.fromLong(payload.getId())});
  }

  public static void onBytesSendFailure(WDCallback callback, Exception e)
  {
    WDErreurManager.memoriserErreur(WDAppelContexte.getContexte(), e.getMessage());
    // On failure the second value is int 0 instead of a payload id, after the message is stored as
    // the current error.
    callback.execute(new WDObjet[]{WDCallback.fromBoolean(false), WDCallback.fromInt(0)});
  }

  public static void onFileSent(WDCallback callback, Payload payload, Void v)
  {
    callback.execute(new WDObjet[]{WDCallback.fromBoolean(true), WDCallback.fromLong(payload.getId())});
  }

  public static void onFileSendFailure(WDCallback callback, Exception e)
  {
    WDErreurManager.memoriserErreur(WDAppelContexte.getContexte(), e.getMessage());
    callback.execute(new WDObjet[]{WDCallback.fromBoolean(false), WDCallback.fromInt(0)});
  }
}
