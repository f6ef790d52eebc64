/*
 * Appends a message to a caller's buffer, then raises the whole buffer content as an error.
 */
package app.platform;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

public final class ErrorReporter {

  public static void appendError(StringBuilder sb, String message) {
    sb.append(message);
    WDErreurManager.declencherErreur(sb.toString());
  }
}
