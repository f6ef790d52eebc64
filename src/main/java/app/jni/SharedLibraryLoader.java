/*
 * Loads a native library by name through System.loadLibrary and wraps a link failure in a
 * WDJNIException carrying a message from MessageBundles.
 */
package app.jni;

import app.message.MessageBundles;

import filecopy.FileUtils;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import fr.pcsoft.wdjava.jni.WDJNIException;

public class SharedLibraryLoader implements NativeLibraryLoader {
    public String libName;
    public String path = "";

    public SharedLibraryLoader(String libName) {
        this.libName = libName;
    }

    @Override
    public void init() {
    }

    @Override
    public String getPath() {
        return this.path;
    }

    @Override
    public void load() throws WDJNIException {
        try {
            // The path is built before loading, so it is set even when loading fails; for libName
            // foo it ends in libfoo.so. System.loadLibrary resolves the file from the name alone
            // and does not use this path.
            this.path = FileUtils.getLibraryDirectory(AppContextHolder.instance.context) + "lib" + this.libName + ".so";
            System.loadLibrary(this.libName);
        } catch (UnsatisfiedLinkError e) {
            throw new WDJNIException(MessageBundles.getErrorMessage("#ERR_CHARGEMENT_DLL", this.libName), e.getMessage(), 0);
        }
    }
}
