/*
 * Lists the classes in the app's own code file whose fully qualified names contain the given text,
 * loading each with Class.forName, which also initializes it. Classes that fail to load are logged
 * and skipped. An I/O error is logged, leaving an empty or partial list.
 */
package app.util;

import dalvik.system.DexFile;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import logging.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class DexClassFinder {

    public static List<Class<?>> findClassesContaining(String name) {
        List<Class<?>> classes = new ArrayList<>();

        try {
            String path = AppContextHolder.instance.context.getPackageCodePath();

            DexFile df = new DexFile(path);
            try {
                for (Enumeration<String> entries = df.entries(); entries.hasMoreElements(); ) {

                    String className = entries.nextElement();

                    if (className.contains(name)) {
                        try {
                            classes.add(Class.forName(className));
                        } catch (ClassNotFoundException e) {
                            Logger.logException(e);
                        } catch (LinkageError e) {
                            // A LinkageError is wrapped in an Exception for the logger, and the
                            // scan goes on.
                            Logger.logException(new Exception(e));
                        }
                    }
                }
            } finally {
                // Closed even when something uncaught escapes the loop.
                df.close();
            }
        } catch (IOException e) {
            Logger.logException(e);
        }

        return classes;
    }

}
