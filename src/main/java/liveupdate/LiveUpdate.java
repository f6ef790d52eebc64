/*
 * Checks a remote descriptor for a newer application version, downloads the APK through the system
 * DownloadManager and offers its installation from a notification. checkForUpdate reads the
 * live-update configuration and runs an UpdateChecker, which fetches an UpdateInfo and compares
 * AppVersion values. Only a forced check calls startDownload. The system then broadcasts the
 * finished download to DownloadCompleteReceiver, which registers an InstallReceiver and posts a
 * notification whose action broadcasts ACTION_INSTALL_NEW_VERSION back to that receiver. Both
 * receivers post under the same CHANNEL_ID and NOTIFICATION_ID, so each notification replaces the
 * previous one.
 */
package liveupdate;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import filecopy.FileUtils;
import filecopy.Storage;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import app.platform.ApplicationBase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.error2.ErrorCodeException;
import app.error2.WDBaseException;

import app.share.NetworkUtils;

import compat.AndroidVersion;

import logging.Logger;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DeviceInfo;
import app.util.StreamUtils;
import app.util.StringUtils;

import androidx.core.app.NotificationCompat;

import androidx.core.app.NotificationChannelCompat;

import fr.pcsoft.wdjava.core.utils.WDAppUtils;

import static app.message.MessageBundles.getErrorMessage;
import static app.message.MessageBundles.getUiMessage;

/**
 * Helper gérant la mise à jour de l'application à la volée.
 *
 */
@Deprecated
public class LiveUpdate {
    /**
     * CODE_2, CODE_3 and CODE_4 are passed to UpdateException, where they carry the same values as
     * ERR_NO_INTERNET, ERR_INVALID_URL and ERR_READ_DESCRIPTION and so select those messages.
     */
    public final static int CODE_1 = 1;
    public final static int CODE_2 = 2;
    public final static int CODE_3 = 3;
    public final static int CODE_3_ALT = 3;
    public final static int CODE_4 = 4;
    public final static int CODE_5 = 5;
    public final static int CODE_6 = 6;
    public final static int CODE_7 = 7;
    public final static int CODE_8 = 8;
    public final static int CODE_9 = 9;
    public final static int CODE_10 = 10;
    public final static int CODE_11 = 11;
    public final static int CODE_12 = 12;
    public final static int CODE_14 = 14;

    /**
     * On Android 8 and later, createChannel registers a channel under this ID. Both receivers
     * build their notifications with it.
     */
    public static final String CHANNEL_ID = "wm_liveupdate_channel_id";
    /**
     * Shared by the install-offer and the version-installed notifications, so each one replaces
     * the other. It is also sent in EXTRA_NOTIF_ID so InstallReceiver can cancel it; being
     * non-zero, it passes that receiver's notifId != 0 test.
     */
    public static final int NOTIFICATION_ID = -471231;
    /**
     * This action string links the PendingIntent built in DownloadCompleteReceiver to the
     * IntentFilter that InstallReceiver is registered with.
     */
    public static final String ACTION_INSTALL_NEW_VERSION = "fr.pcsoft.wdandroid.ACTION_INSTALL_NEW_VERSION";
    /**
     * Extra keys written by DownloadCompleteReceiver and read back by InstallReceiver; both sides
     * must use the same strings.
     */
    public static final String EXTRA_APK_URI = "EXTRA_APK_URI";
    public static final String EXTRA_NOTIF_ID = "EXTRA_NOTIF_ID";

    /**
     * Code indiquant qu'une nouvelle version est disponible.
     */
    public static final int RESULT_UPDATE_AVAILABLE = 1;

    /**
     * Code indiquant qu'une version impérative est disponible.
     */
    public static final int RESULT_MANDATORY = 2;

    /**
     * Code indiquant qu'aucune nouvelle version n'est disponible.
     */
    public static final int RESULT_NONE = 3;

    /**
     * Vérifie si une nouvelle version est disponible. Lance son téléchargement si nécessaire.
     *
     * @return Code indiquant le résultat de la vérification.
     * @throws UpdateException Une erreur.
     */
    public static int checkForUpdate(boolean pForcedUpdate) throws UpdateException {
        // When the live-update section is missing or not active, nothing is fetched and the method
        // returns RESULT_NONE.
        if (fr.pcsoft.wdjava.core.application.AppConfig.getBoolean(fr.pcsoft.wdjava.core.application.AppConfig.Section.LIVE_UPDATE, "actif", false)) {
            String url = fr.pcsoft.wdjava.core.application.AppConfig.getString(fr.pcsoft.wdjava.core.application.AppConfig.Section.LIVE_UPDATE, "", "");
            // A null URL from the configuration becomes "" through setUrl, so fetch then builds
            // its URL from the descriptor name alone.
            UpdateOptions options = new UpdateOptions().setUrl(url).setForced(pForcedUpdate);
            UpdateChecker.UpdateResult result = new UpdateChecker(options).check();
            // check() never throws; it stores any UpdateException in the result, and the exception
            // is re-thrown here so callers still see failures as exceptions.
            if (result.error != null) {
                throw result.error;
            } else if (result.updateAvailable) {
                // The download starts only on a forced check; an unforced check just reports
                // availability.
                if (options.forced) {
                    startDownload(result.info);
                }
                // RESULT_MANDATORY takes priority. For example, current 1.0, latest 1.2 and
                // minimum 1.1 gives forceUpdate true and returns 2.
                return result.forceUpdate ? RESULT_MANDATORY : RESULT_UPDATE_AVAILABLE;
            }
        }
        return RESULT_NONE;
    }

    /**
     * Runs a connectivity check and then a version comparison, and gathers the outcome in an
     * UpdateResult instead of throwing.
     */
    public static class UpdateChecker {

        /**
         * Default values describe "no update, no error". An error can leave the flags false or, if
         * evaluate fails after fetching, partly filled.
         */
        public static class UpdateResult {
            public boolean updateAvailable = false;
            public boolean forceUpdate = false;
            public UpdateInfo info = null;
            public UpdateException error = null;
        }

        public UpdateOptions options;

        public UpdateChecker(UpdateOptions options) {
            this.options = options;
        }

        /**
         * Fails fast with the no-internet message before any network call is attempted.
         */
        public void checkConnection() throws UpdateException {
            if (!NetworkUtils.isNetworkConnected()) {
                throw new UpdateException(CODE_2);
            }
        }

        /**
         * Fills pResult in place. info is assigned before the version comparison, so it is set
         * even when parsing the current version then throws.
         */
        public final void evaluate(UpdateResult pResult) throws UpdateException {
            AppContextHolder app = AppContextHolder.instance;
            UpdateInfo info = UpdateInfo.fetch(options.url);
            pResult.info = info;

            // The running version goes through the same parse rules as the remote versions, so
            // both sides compare part by part with the same normalisation.
            final AppVersion currentVersion = AppVersion.parse(app.<ApplicationBase>getProject().getVersionApplication());

            // Strictly older than latest means an update exists; an equal version does not.
            pResult.updateAvailable = (currentVersion.compareTo(info.latestVersion) < 0);
            // An installed version below min_version makes the update mandatory; a version equal
            // to the minimum is accepted.
            pResult.forceUpdate = (currentVersion.compareTo(info.minVersion) < 0);
        }

        /**
         * The order matters: evaluate is reached only when the network check passes. Any
         * UpdateException from either step ends up in result.error.
         */
        public final UpdateResult check() {
            UpdateResult result = new UpdateResult();
            try {
                checkConnection();
                evaluate(result);
            } catch (UpdateException e) {
                result.error = e;
            }
            return result;
        }
    }

    /**
     * Mutable builder-style options; each setter returns this so calls can be chained as in
     * checkForUpdate.
     */
    public static final class UpdateOptions {
        public String url = "";
        public boolean forced = false;

        public UpdateOptions setUrl(String pUrl) {
            // Normalises null to "" so later string concatenation never yields the text "null".
            url = pUrl != null ? pUrl : "";
            return this;
        }

        public UpdateOptions setForced(boolean pForcedUpdate) {
            forced = pForcedUpdate;
            return this;
        }
    }

    /**
     * Remote update descriptor: the latest and minimum versions plus the APK file name, resolved
     * against baseUrl.
     */
    public static final class UpdateInfo {
        public static final String DESCRIPTOR_FILE = "wmupdate.net";
        public static final String KEY_VERSION = "version";
        public static final String KEY_MIN_VERSION = "min_version";
        public static final String KEY_APK = "apk";

        public String baseUrl = null;
        public AppVersion latestVersion = null;
        public AppVersion minVersion = null;
        public String apkName = null;

        public static long lastDownloadId;

        /**
         * Builds the descriptor URL by appending DESCRIPTOR_FILE to the base, reads the whole body
         * as UTF-8 and parses it as JSON. All three keys must be present, because getString throws
         * JSONException when one is missing.
         */
        public static UpdateInfo fetch(String pBaseUrl) throws UpdateException {
            UpdateInfo info = new UpdateInfo();

            try {
                URL url = new URL(FileUtils.withTrailingSeparator(pBaseUrl) + DESCRIPTOR_FILE);
                String content = StreamUtils.readJoinedLines(url.openStream(), null, StandardCharsets.UTF_8);
                JSONObject json = new JSONObject(content);

                // A version string that fails AppVersion.parse throws UpdateException directly; it
                // is not caught by the handlers below.
                info.latestVersion = AppVersion.parse(json.getString(KEY_VERSION));
                info.minVersion = AppVersion.parse(json.getString(KEY_MIN_VERSION));
                info.apkName = json.getString(KEY_APK);

                Logger.assertOrdered(info.latestVersion, info.minVersion, "Version minimale inférieure à la version courante.");
                // baseUrl is set only once parsing succeeds, so startDownload always has the base
                // used for the descriptor.
                info.baseUrl = pBaseUrl;
            } catch (MalformedURLException e) {
                // MalformedURLException is a subclass of IOException, so this handler must come
                // before the IOException one to report the invalid URL with its text.
                throw new UpdateException(CODE_3, pBaseUrl);
            } catch (IOException | JSONException e) {
                // Network failures and bad or incomplete JSON both map to the description-read
                // error and carry the underlying message.
                throw new UpdateException(CODE_4, e.getMessage());
            }

            return info;
        }

        public final String getApkName() {
            return apkName;
        }

        public final AppVersion getLatestVersion() {
            return latestVersion;
        }

        public final AppVersion getMinVersion() {
            return minVersion;
        }

        public final String getBaseUrl() {
            return baseUrl;
        }
    }

    /**
     * Erreur qu'on a pu rencontrer durant une vérification de nouvelle version de l'appli.
     *
     */
    public static final class UpdateException extends WDBaseException {

        public static final int ERR_UNKNOWN = -1;
        public static final int ERR_INVALID_VERSION = 1;
        public static final int ERR_NO_INTERNET = 2;
        public static final int ERR_INVALID_URL = 3;
        public static final int ERR_READ_DESCRIPTION = 4;
        public static final int ERR_DOWNLOAD = 5;

        public int code;

        /**
         * The message is built before code is stored, from the same code; see buildMessage for how
         * many pArgs each code needs.
         */
        public UpdateException(int code, String... pArgs) {
            super(buildMessage(code, pArgs));
            this.code = code;
        }

        @Override
        public int getCodeErreur() {
            return code;
        }

        /**
         * Codes 1, 3, 4 and 5 read pArgs[0], so callers must pass at least one argument for them.
         * Codes -1 and 2 need none.
         */
        public static String buildMessage(int errorCode, String... pArgs) {
            switch (errorCode) {
                // Breaks out of the switch to the generic unknown-error message below.
                case ERR_UNKNOWN:
                    break;
                case ERR_INVALID_VERSION:
                    return getErrorMessage("ERR_NUMERO_VERSION_INVALIDE", pArgs[0]);
                case ERR_NO_INTERNET:
                    return getErrorMessage("CONNEXION_INTERNET_NON_DISPO");
                case ERR_INVALID_URL:
                    return getErrorMessage("ERR_URL_INVALIDE", pArgs[0]);
                case ERR_READ_DESCRIPTION:
                    return getErrorMessage("ERR_LECTURE_FICHIER_DESCRIPTION_INSTALL", pArgs[0]);
                case ERR_DOWNLOAD:
                    return getErrorMessage("ERR_TELECHARGEMENT_NOUVELLE_VERSION", pArgs[0]);
                // No break: after Logger.fail, control reaches the generic message, so an unlisted
                // code still gets text.
                default:
                    Logger.fail("Code erreur non reconnu.");
            }

            // Reached only for ERR_UNKNOWN and unrecognised codes; every other case returns inside
            // the switch.
            return getErrorMessage("ERREUR_INCONNUE");
        }
    }

    /**
     * Four string parts compared in the order major, minor, patch, revision. Parts are kept as
     * strings so that non-numeric parts can still be compared.
     */
    public static final class AppVersion implements Comparable<AppVersion> {
        public String major;
        public String minor;
        public String revision;
        public String patch;

        /**
         * The parameters come in the order major, minor, patch, revision, which differs from the
         * field order; parse and toString follow this parameter order.
         */
        public AppVersion(String pMajor, String pMinor, String pPatch, String pRevision) {
            major = pMajor;
            minor = pMinor;
            revision = pRevision;
            patch = pPatch;
        }

        /**
         * Lit la version de l'appli à partir d'une chaine de caractères.
         *
         * @param pVersion Une description textuelle de la version de l'appli (ex : 1.0.0.0 ou 1.0.0).
         * @return Un objet nouvellement construit représentant la version de l'appli.
         * @throws UpdateException L'exception lancée en cas d'erreur de lecture.
         */
        public static AppVersion parse(String pVersion) throws UpdateException {
            // Removes every character other than letters, digits, "?", "!" and ".", lower-cases
            // the rest and splits on dots. A null pVersion throws NullPointerException from
            // replaceAll, not UpdateException.
            String[] versions = StringUtils.split(pVersion.replaceAll("[^0-9A-Za-z?!.]", "").toLowerCase(Locale.FRENCH), ".");

            // One to four parts are accepted; "1.2.3.4.5" fails with the invalid-version message
            // quoting the raw input.
            if (versions == null || versions.length < 1 || versions.length > 4) {
                throw new UpdateException(UpdateException.ERR_INVALID_VERSION, pVersion);
            }

            String major = versions[0];
            String minor = versions.length > 1 ? versions[1] : "0";
            String patch = versions.length > 2 ? versions[2] : "0";
            String revision = versions.length > 3 ? versions[3] : "0";

            return new AppVersion(major, minor, patch, revision);
        }

        /**
         * Returns a negative, zero or positive value like compareTo. Numeric parsing makes "2"
         * lower than "10", whereas string order would place "10" first.
         */
        public final int comparePart(String pPart, String pOtherPart) {
            // Si on peut convertir les deux chaines de caractères en entier, on fait une comparaison classique,
            // sinon on fait une comparaison lexicographique.
            try {
                // Succeeds only when both parts are integers. If either is not (e.g. "1a" against
                // "1"), both are compared as strings, and "1a" sorts after "1".
                return Integer.parseInt(pPart) - Integer.parseInt(pOtherPart);
            } catch (NumberFormatException e) {
                return pPart.compareTo(pOtherPart);
            }
        }

        @Override
        public final int compareTo(AppVersion pOther) {
            int comparison = comparePart(major, pOther.major);
            if (comparison == 0) {
                comparison = comparePart(minor, pOther.minor);
                if (comparison == 0) {
                    comparison = comparePart(patch, pOther.patch);
                    if (comparison == 0) {
                        comparison = comparePart(revision, pOther.revision);
                    }
                }
            }
            return comparison;
        }

        @Override
        public final boolean equals(@Nullable Object o) {
            if (o instanceof AppVersion) {
                return this.compareTo((AppVersion) o) == 0;
            }
            return false;
        }

        @NonNull
        @Override
        public final String toString() {
            // Always prints all four parts in major.minor.patch.revision order, defaults included.
            return StringUtils.format("%1.%2.%3.%4", major, minor, patch, revision);
        }

        public final String getMajor() {
            return major;
        }

        public final String getMinor() {
            return minor;
        }

        public final String getRevision() {
            return revision;
        }

        public final String getPatch() {
            return patch;
        }
    }

    /**
     * Handles two broadcasts: the package-replaced event, which announces the installed version,
     * and the ACTION_INSTALL_NEW_VERSION intent sent from the download notification.
     */
    public static final class InstallReceiver extends BroadcastReceiver {
        public InstallReceiver() {
        }

        /**
         * Any intent with a non-null action, including an unrecognised one, reaches the unregister
         * call at the end of this method.
         */
        @Override
        public void onReceive(Context pContext, Intent idIntent) {
            String action = idIntent.getAction();
            // A null action returns at once, before unregisterReceiver, so the receiver stays
            // registered.
            if (action == null) {
                return;
            }

            // Sent after the package has been updated; the notification reports the running
            // version name.
            if (action.equals(Intent.ACTION_PACKAGE_REPLACED)) {
                NotificationManager manager = (NotificationManager) pContext.getSystemService(Context.NOTIFICATION_SERVICE);
                Intent launchIntent = pContext.getPackageManager().getLaunchIntentForPackage(pContext.getPackageName());
                // Called before building so the channel exists on Android 8+ when the notification
                // is posted.
                String channelId = ensureChannel(manager);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(pContext, channelId);
                builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(getUiMessage("NOUVELLE_VERSION_INSTALLEE"));
                builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(getUiMessage("VERSION", AppContextHolder.instance.getPackageInfo().versionName));
                builder.mNotification.icon = pContext.getApplicationInfo().icon;
                // Auto-cancel removes the notification on tap, and only-alert-once keeps updates
                // to the same ID silent.
                builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
                // Tapping the notification opens the app's launch activity.
                builder.mContentIntent = AppContextHolder.createPendingIntent(pContext, 0, launchIntent, 0, true);

                // Uses the shared NOTIFICATION_ID, replacing any install-offer notification still
                // shown.
                manager.notify(NOTIFICATION_ID, builder.build());
            } else if (action.equals(ACTION_INSTALL_NEW_VERSION)) {
                // On récupère l'URI du fichier APK à installer.
                Uri uri = idIntent.getParcelableExtra(EXTRA_APK_URI);
                // A missing URI skips the whole install block, including removal of the download.
                Logger.assertNotNull(uri, "Uri du fichier APK à installer non renseignée.");

                if (uri != null) {
                    // 0 is the default when no notification ID was sent, and it means there is
                    // nothing to cancel.
                    int notifId = idIntent.getIntExtra(EXTRA_NOTIF_ID, 0);
                    // Cancelling and closing the system dialogs removes the panel the user tapped
                    // before the next step starts.
                    if (notifId != 0) {
                        // User has clicked on the notification, so we cancel it and close it's containing panel
                        NotificationManager notificationManager = (NotificationManager) pContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(notifId);
                        // ACTION_CLOSE_SYSTEM_DIALOGS collapses the notification shade.
                        pContext.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                    }

                    // An ErrorCodeException from WDAppUtils.b is shown to the user as a long toast
                    // instead of propagating.
                    try {
                        // On lance l'installation de la nouvelle version de l'application.
                        WDAppUtils.b(uri);
                    } catch (ErrorCodeException e) {
                        Toast.makeText(pContext, e.getMessage(), Toast.LENGTH_LONG).show();
                    } finally {
                        // In the finally block, so the download entry is removed whether or not
                        // the call above succeeds. -1 is the default when the extra is absent.
                        long downloadId = idIntent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                        // Only positive IDs are removed, so a missing or zero ID is skipped.
                        if (downloadId > 0) {
                            DownloadManager manager = (DownloadManager) pContext.getSystemService(Context.DOWNLOAD_SERVICE);
                            manager.remove(downloadId);
                        }
                    }
                }
            }

            // une fois l'opération terminée, inutile de garder le receiver dans les attentes
            pContext.unregisterReceiver(this);
        }
    }

    /**
     * Handles the DownloadManager completion broadcast: it turns the download status into a
     * message and posts a notification with an install action.
     */
    public static final class DownloadCompleteReceiver extends BroadcastReceiver {
        /**
         * Static so that each new completion replaces the InstallReceiver registered by an earlier
         * one instead of piling up registrations.
         */
        private static InstallReceiver sInstallReceiver = null;

        /**
         * The download ID comes from the broadcast; the row it selects supplies the status and, on
         * failure, the reason.
         */
        @TargetApi(Build.VERSION_CODES.O)
        @Override
        public void onReceive(Context pContext, Intent pIntent) {
            // On affiche une notification permettant d'installer la nouvelle version de l'application.
            DownloadManager manager = (DownloadManager) pContext.getSystemService(Context.DOWNLOAD_SERVICE);
            // -1 stands for a missing extra; the query then matches no row and nothing is posted.
            long downloadId = pIntent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            Logger.assertNotEqual(downloadId, 0L, "Téléchargement non trouvé.");

            // On récupère des informations sur l'état du téléchargement.
            Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
            // The finally block closes the cursor on every path, including the early return for
            // other statuses.
            try {
                // An empty cursor, e.g. a download already removed, skips the notification
                // entirely.
                if (cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    Logger.assertTrue(status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED, "Téléchargement non terminé.");

                    String message = "";
                    // Only success and failure produce a message; any other status returns without
                    // a notification.
                    switch (status) {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            // Téléchargement terminé, on affiche une notification invitant l'utilisateur à le lancer.
                            message = getUiMessage("TELECHARGEMENT_NOUVELLE_VERSION_APPLICATION");
                            break;
                        case DownloadManager.STATUS_FAILED:
                            // The DownloadManager reason code is mapped to a message key passed as
                            // the argument of the failure message.
                            int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                            String key;
                            switch (reason) {
                                case DownloadManager.ERROR_CANNOT_RESUME:
                                    // Impossible de reprendre le téléchargement.
                                    key = "ERROR_CANNOT_RESUME";
                                    break;
                                case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                                    // Carte SD non trouvée.
                                    key = "ERROR_DEVICE_NOT_FOUND";
                                    break;
                                case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                                    // Spécification de l'API: "Cause: The requested destination file already existed."
                                    key = "ERROR_FILE_ALREADY_EXISTS";
                                    break;
                                case DownloadManager.ERROR_FILE_ERROR:
                                    // Erreur d'accès au fichier.
                                    key = "ERROR_FILE_ERROR";
                                    break;
                                case DownloadManager.ERROR_HTTP_DATA_ERROR:
                                    // Erreur du protocole http, le téléchargement ne peut pas s'effectuer
                                    key = "ERROR_HTTP_DATA_ERROR";
                                    break;
                                case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                                    // Espace insuffisant sur la carte SD, téléchargement impossible
                                    key = "ERROR_INSUFFICIENT_SPACE";
                                    break;
                                case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                                    // Le nombre de redirections a été dépassé (déterminé par android)
                                    key = "ERROR_TOO_MANY_REDIRECTS";
                                    break;
                                case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                                    // Pas de code HTTP traité parmi tous ceux renvoyés par le serveur
                                    key = "ERROR_UNHANDLED_HTTP_CODE";
                                    break;
                                // No break: after Logger.fail, control falls into the
                                // ERROR_UNKNOWN case, so an unlisted reason still gets a key.
                                default:
                                    // Impossible de déterminer la raison de l'erreur
                                    Logger.fail("Code erreur non reconnu.");
                                case DownloadManager.ERROR_UNKNOWN:
                                    key = "ERROR_UNKNOWN";
                                    break;
                            }

                            message = getUiMessage("ECHEC_TELECHARGEMENT_NOUVELLE_VERSION_APPLICATION", key);
                            break;
                        // Pending, running or paused downloads end here; the return still runs the
                        // finally that closes the cursor.
                        default:
                            return;
                    }

                    NotificationManager notificationManager = (NotificationManager) pContext.getSystemService(Context.NOTIFICATION_SERVICE);

                    // On crée un intent pour lancer l'installation du package.
                    Intent installIntent = new Intent();
                    // The action must match the IntentFilter used when registering InstallReceiver
                    // below, or the tap reaches no receiver.
                    installIntent.setAction(ACTION_INSTALL_NEW_VERSION);
                    // Resolves the local URI of the downloaded file from its ID; this is the URI
                    // InstallReceiver reads back.
                    installIntent.putExtra(EXTRA_APK_URI, manager.getUriForDownloadedFile(downloadId));
                    // Tells InstallReceiver which notification to cancel when the action is
                    // tapped.
                    installIntent.putExtra(EXTRA_NOTIF_ID, NOTIFICATION_ID);

                    // Cet intent spécifique (PendingIntent) représente un intent qui peut s'executer à tout moment par une autre application.
                    // On associe à l'intent un ID de téléchargement afin de pouvoir retrouver ce téléchargement
                    // de manière unique et ainsi pourvoir supprimer son contenu une fois l'installation lancée.
                    // On associe ainsi l'ID du téléchargement à l'intent, ce qui rend cet intent unique.
                    installIntent.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId);
                    // FLAG_CANCEL_CURRENT drops any earlier matching PendingIntent, so the
                    // notification always carries this download's extras.
                    PendingIntent installPendingIntent =
                            AppContextHolder.createPendingIntent(pContext, 0, installIntent, PendingIntent.FLAG_CANCEL_CURRENT, true);

                    // On enregistre un BroadcastReceiver permettant de capter une action d'un intent (ACTION_INSTALL_NEW_VERSION)
                    // provenant du PendingIntent ci-dessus, et ainsi lancer l'installation.
                    if (sInstallReceiver != null) {
                        // InstallReceiver unregisters itself after handling an intent, so the
                        // earlier one may already be gone. The IllegalArgumentException thrown in
                        // that case is ignored on purpose.
                        try {
                            AppContextHolder.instance.context.unregisterReceiver(sInstallReceiver);
                        } catch (IllegalArgumentException e) {
                            // Receiver déjà désenregistré.
                        }
                    }
                    // A fresh receiver is registered on the application context so that it
                    // outlives this broadcast's context.
                    sInstallReceiver = new InstallReceiver();
                    AppContextHolder.registerReceiver(AppContextHolder.instance.context, sInstallReceiver, new IntentFilter(ACTION_INSTALL_NEW_VERSION), 1);

                    // On crée une notification invitant l'utilisateur à installer la nouvelle version.
                    ApplicationInfo appInfo = pContext.getApplicationInfo();

                    // The channel must exist before posting on Android 8+.
                    String channelId = ensureChannel(notificationManager);
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(pContext, channelId);
                    mBuilder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(message);
                    mBuilder.mNotification.icon = appInfo.icon;
                    // The install action fires installPendingIntent, which broadcasts
                    // ACTION_INSTALL_NEW_VERSION to the receiver registered above.
                    mBuilder.addAction(0, getUiMessage("INSTALLER"), installPendingIntent);

                    // Posted under the shared ID, so a newer completion replaces the previous
                    // offer instead of adding a second one.
                    notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
                }
            } finally {
                // Runs on every path out of the try, including the early return.
                cursor.close();
            }
        }
    }

    /**
     * Wraps createChannel so callers get a channel ID they can pass to NotificationCompat.Builder
     * on any API level.
     */
    public static String ensureChannel(NotificationManager pNotificationManager) {
        createChannel(pNotificationManager);
        return CHANNEL_ID;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static String createChannel(NotificationManager pNotificationManager) {
        // Channels exist only from Android 8. Earlier versions skip creation, and the returned ID
        // goes unused there.
        if (DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.OREO.apiLevel)) {
            ChannelCompat.prepare();
            NotificationChannel channel = NotificationChannelCompat.Api26Impl.createNotificationChannel(CHANNEL_ID, getUiMessage("NOTIF_CATEGORIE_TELECHARGEMENT_NOUVELLE_VERSION"), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(true);
            // Creating a channel whose ID already exists does not add a second one, so calling
            // this before each notification is allowed.
            pNotificationManager.createNotificationChannel(channel);
        }

        // Returned on every API level so the builder call site stays the same.
        return CHANNEL_ID;
    }

    /**
     * Enqueues the APK download into the app's external cache and shows a short toast; completion
     * is reported later through the DownloadManager broadcast.
     */
    public static void startDownload(UpdateInfo pUpdateInfo) throws UpdateException {
        AppContextHolder app = AppContextHolder.instance;

        try {
            String apkName = pUpdateInfo.getApkName();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(FileUtils.withTrailingSeparator(pUpdateInfo.getBaseUrl()) + apkName));

            request.setTitle(getUiMessage("TELECHARGEMENT_NOUVELLE_VERSION", app.getAppName()));
            // The file name comes from the remote descriptor, so it is checked before use as a
            // destination.
            File destination = new File(Storage.getExternalCacheDir(0), apkName);
            // The canonical base path resolves symbolic links and "..", so both sides of the
            // startsWith test below use the same form.
            String basePath = new File(Storage.getExternalCacheDir(0), "").getCanonicalPath();
            // The resolved destination must lie inside the cache directory; a name like "../x.apk"
            // resolves outside it, fails the prefix test and is rejected with the name as message.
            if (!destination.getCanonicalPath().startsWith(basePath + File.separator)) {
                throw new IOException(apkName);
            }
            // An explicit file URI places the download in the checked location instead of the
            // DownloadManager default.
            request.setDestinationUri(Uri.fromFile(destination));
            // The system notification stays visible while the download runs.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            // On lance le téléchargement.
            DownloadManager manager = (DownloadManager) app.context.getSystemService(Context.DOWNLOAD_SERVICE);
            // The ID returned by enqueue is not kept; DownloadCompleteReceiver recovers it from
            // the completion broadcast.
            manager.enqueue(request);

            Toast.makeText(app.context, getUiMessage("TELECHARGEMENT_EN_COURS"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Every failure in this method, the path check included, is reported as ERR_DOWNLOAD
            // with the underlying message as argument.
            throw new UpdateException(UpdateException.ERR_DOWNLOAD, e.getMessage());
        }
    }
}
