/*
 * Contract for a native library loader: init, load, and report the file path.
 */
package app.jni;

import app.error2.WDBaseException;

public interface NativeLibraryLoader {
    String getPath();

    void init();

    void load() throws WDBaseException;
}
