/*
 * Declares a tagged contract that supplies a callback for an integer id.
 */
package app.platform;

import fr.pcsoft.wdjava.core.WDCallback;
import app.config.Tag;

public interface CallbackProvider extends Tag {

  WDCallback getCallback(int id);
}
