package error;

import filecopy.FileUtils;

import app.error2.ExecutionInterrupt;
import app.error2.FocusInterrupt;

import console.ConsoleLog;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.tlm.WDTelemetrie;
import fr.pcsoft.wdjava.ui.dialogue.RuntimeDialogs;

import java.io.FileOutputStream;

import app.report.ErrorReport;

import app.ui2.UiThreadHelper;

import app.util.StringUtils;
import app.util.ResultRunnable;

import app.config.ValueConverter;

import logging.Logger;

/**
 * Gestionnaire des exceptions non interceptées : journalise l'erreur et affiche un rapport.
 */
public class UncaughtExceptionReporter implements Thread.UncaughtExceptionHandler {

    /**
     * Captured when the reporter is created, before install replaces it, so a failure while
     * reporting can still go to the previous handler.
     */
    public Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public static UncaughtExceptionReporter instance;

    /**
     * Retourne l'instance positionnée dans le thread par défaut.
     *
     * @return l'instance définie dans le thread par défaut.
     */
    public static final UncaughtExceptionReporter getInstance() {
        return instance;
    }

    /**
     * Défini le gestionnaire principal du thread par défaut.<br>
     * Sauve le gestionnaire défini par défaut avant de le remplacer par celui-ci.
     */
    public static final void install() {
        // A second call only logs the assertion and keeps the first instance installed.
        Logger.assertNull(instance,
                "L'initialisation de la clase WDUncaughtExceptionHandler a été déjà été effectuée.");
        if (null == instance) {
            instance = new UncaughtExceptionReporter();
            Thread.setDefaultUncaughtExceptionHandler(instance);
        }
    }

    @Override
    public void uncaughtException(Thread pThread, Throwable pThrowable) {
        report(pThrowable, pThread);
    }

    public final void report(Throwable pThrowable, Thread pThread) {
        final AppContextHolder appContext = AppContextHolder.instance;
        appContext.onFatalError();

        // Recherche de la cause première de l'erreur.
        Throwable cause = pThrowable.getCause();
        Throwable rootThrowable = pThrowable;
        // Walks down to the deepest cause. The identity check stops on a Throwable whose cause is
        // itself.
        while (null != cause && cause != rootThrowable) {
            rootThrowable = cause;
            cause = cause.getCause();
        }

        // récupérer le thread de l'erreur.
        final Thread thr;
        // report may be called directly with a null thread; the current thread is then reported.
        if (pThread == null) {
            thr = Thread.currentThread();
        } else {
            thr = pThread;
        }

        // L'erreur a-t-elle été remontée dans le thread de l'interface utilisateur ?
        final boolean isReportInUiThread = UiThreadHelper.isMainThread();

        // Any failure while reporting ends up in the catch below. It is passed to the previous
        // handler with the thread of the original error, or printed if there is none.
        try {
            // Les interruptions ne sont pas signalées.
            if (rootThrowable instanceof ExecutionInterrupt || rootThrowable instanceof FocusInterrupt) {
                // Interrupts are silent: no telemetry, no console output and no report.
                return;
            }

            // Enregistrement de l'erreur pour la télémétrie.
            if (rootThrowable instanceof WDException && WDTelemetrie.p().t()) {
                final WDException wex = (WDException) rootThrowable;
                try {
                    WDTelemetrie.p().e(wex.getCode(),
                            wex.getMessage(), wex.getSystemMessage(),
                            wex.getWLStackTrace(),
                            WDErreurManager.c(wex.getStackTrace()),
                            "", wex.getWLProcessName(), "", 0, 0);

                } catch (WDJNIException wde) {
                    Logger.error("Impossible d'enregistrer l'erreur pour la télémétrie.", wde);
                }
            }

            // Options du rapport d'erreur.
            ErrorReport.Options options = new ErrorReport.Options();
            options.time = System.currentTimeMillis();
            options.appInfo = true;
            options.device = true;
            options.androidInfo = true;
            options.throwable = rootThrowable;
            options.thread = thr;

            // A screenshot is requested only when reporting from the UI thread.
            if (isReportInUiThread) {
                options.screenshot = true;
            }

            // Construction du rapport d'erreur.
            final ErrorReport report = options.build();
            final String reportText = report.toString();

            // Enregistrer l'erreur sur la console !
            ConsoleLog.write(reportText, false);

            // Enregistrer l'erreur dans le fichier de log, si l'application en utilise un.
            final String logPath = AppContextHolder.instance.logPath;
            // With a log path, the report goes to that file and no dialog is shown. Without one,
            // the report dialog is shown on the UI thread.
            if (!StringUtils.isEmpty(logPath)) {
                FileOutputStream fos = null;
                try {
                    // FileOutputStream without append truncates the file, so each report replaces
                    // the previous one.
                    fos = new FileOutputStream(FileUtils.resolvePath(logPath));
                    fos.write(ValueConverter.stringToBytes(reportText));
                    fos.close();
                } catch (Exception e) {
                    Logger.error("Impossible de créer le fichier de log", e);
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                appContext.quit(false);
            } else {
                if (!isReportInUiThread) {
                    // postAndWait blocks this thread until the dialog call has run on the UI
                    // thread.
                    UiThreadHelper.postAndWait(new ResultRunnable.NotifyingResultRunnable<Void>(0) {
                        @Override
                        public Void call() throws Exception {
                            RuntimeDialogs.m().q(report);
                            return null;
                        }
                    });
                } else {
                    RuntimeDialogs.m().q(report);
                }
            }

        } catch (Throwable t) {
            // Déléguer l'erreur au gestionnaire d'origine.
            final Thread.UncaughtExceptionHandler dh = defaultHandler;
            if (dh != null) {
                dh.uncaughtException(thr, t);
            } else {
                t.printStackTrace();
            }
        }

    }

}
