// Stand-in for the runtime's native library (the .so that WDJNIHelper's functions call into), which
// can't be had: every function answers nothing, so WDJNIHelper hands its caller the empty value of the
// function's type and the Java side runs on. The standard functions' module (8) is WDModuleSTD, the
// PDF module (37) WDModulePDF, the ZIP module (42) WDModuleZIP.
package fr.pcsoft.wdjava.jni;

public final class WDJNILibrary {

    private WDJNILibrary() {
    }

    /** Runs a native function: a module above does its work; any other answers null. */
    public static Object call(String function, Object[] args) throws WDJNIException {
        if (args.length > 1 && Integer.valueOf(WDModuleSTD.MODULE).equals(args[0])) return WDModuleSTD.call(function, args);
        if (args.length > 1 && Integer.valueOf(WDModulePDF.MODULE).equals(args[0])) return WDModulePDF.call(function, args);
        if (args.length > 1 && Integer.valueOf(WDModuleZIP.MODULE).equals(args[0])) return WDModuleZIP.call(function, args);
        return null;
    }
}
