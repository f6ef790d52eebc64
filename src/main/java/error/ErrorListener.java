/*
 * Contract for a listener that exposes an error code and receives non-fatal errors.
 */
package error;

import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;

public interface ErrorListener {
    public int getErrorCode();

    public void onError(WDErreurNonFatale error);
}
