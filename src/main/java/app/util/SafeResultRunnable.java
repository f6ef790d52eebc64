/*
 * Runs call() like ResultRunnable but recovers once from running out of memory.
 */
package app.util;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import app.message.MessageBundles;

import logging.Logger;

public abstract class SafeResultRunnable<T> extends ResultRunnable<T> {

    public SafeResultRunnable() {
    }

    // The argument is not used.
    public SafeResultRunnable(int i) {
    }

    /**
     * Runs without the memory retry; run uses it for the second attempt.
     */
    public void runUnguarded() {
        super.run();
    }

    @Override
    public void run() {
        try {
            super.run();
        } catch (OutOfMemoryError ex) {
            AppContextHolder.instance.onLowMemory();
            Logger.logError("Détection d'un dépassement mémoire, déclencement du ramasse-miettes.", ex);
            System.gc();
            try {
                runUnguarded();
            } catch (OutOfMemoryError ex2) {
                WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#PLUS_DE_MEMOIRE"));
            }
        }
    }

}
