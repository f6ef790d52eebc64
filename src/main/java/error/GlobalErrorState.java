package error;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;

/**
 * Provides access to WLanguage's global error state.
 */
public class GlobalErrorState {
    /**
     * These fields are static, so one error state is shared by the whole process.
     */
    public static String message = "";
    public static String detail = "";
    public static String source = "";
    public static boolean active = false;

    /**
     * Returns the global error message, set by {@link #raiseError(String)}.
     * @return The string containing the global error message.
     */
    public static String getMessage() {
        return message;
    }

    /**
     * Raises an error with the specified message.
     * @param message The error message.
     */
    public static void raiseError(String message) {
        // The ErreurDetectee flag is set before the message is stored and the error is handed to
        // the call context. reset clears the same flag.
        WDObjet.ErreurDetectee.setValeur(true);
        GlobalErrorState.message=message;
        WDAppelContexte.getContexte().c0(new WDErreurNonFatale(message,""),false);
    }

    /**
     * Clears the global error state.
     */
    public static void reset() {
        // Restores the empty-string initial values rather than null.
        message = "";
        detail = "";
        source = "";
        active = false;
        WDObjet.ErreurDetectee.setValeur(false);
    }

    public static void setActive(boolean active) {
        GlobalErrorState.active = active;
    }

    public static String getDetail() {
        return detail;
    }

    public static void setDetail(String detail) {
        GlobalErrorState.detail = detail;
    }

    public static String getSource() {
        return source;
    }

    public static void setSource(String source) {
        GlobalErrorState.source = source;
    }

    public static boolean isActive() {
        return active;
    }
}
