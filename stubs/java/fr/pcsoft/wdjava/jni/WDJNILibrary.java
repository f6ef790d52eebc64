// Stand-in for the runtime's native library (the .so that WDJNIHelper's functions call into), which
// can't be had: every other function answers nothing, so WDJNIHelper hands its caller the empty value of the
// function's type and the Java side runs on. The standard functions' module (8) is WDModuleSTD, the
// PDF module (37) WDModulePDF, the ZIP module (42) WDModuleZIP; the secret strings (WDChaineSecrete) are
// kept here, each by the id it is handed out under, with the count of its holders, and read back.
package fr.pcsoft.wdjava.jni;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class WDJNILibrary {

    private static final Map<Long, byte[]> SECRETS = new ConcurrentHashMap<>();
    private static final Map<Long, Integer> SECRET_HOLDERS = new ConcurrentHashMap<>();
    private static final AtomicLong LAST_SECRET = new AtomicLong();

    private WDJNILibrary() {
    }

    /** Runs a native function: a module above or the secret strings below do its work; any other answers null. */
    public static Object call(String function, Object[] args) throws WDJNIException {
        if (args == null) args = new Object[0]; // a call with no argument array has no arguments
        if (args.length > 1 && Integer.valueOf(WDModuleSTD.MODULE).equals(args[0])) return WDModuleSTD.call(function, args);
        if (args.length > 1 && Integer.valueOf(WDModulePDF.MODULE).equals(args[0])) return WDModulePDF.call(function, args);
        if (args.length > 1 && Integer.valueOf(WDModuleZIP.MODULE).equals(args[0])) return WDModuleZIP.call(function, args);
        return secret(function, args);
    }

    /** A secret string: kept from its bytes (none: empty) under a new id, held once more, released, read. */
    private static Object secret(String function, Object[] args) {
        byte[] text = args.length == 1 ? SECRETS.get(args[0]) : null;
        switch (function) {
            case "e1":
                long id = LAST_SECRET.incrementAndGet();
                SECRETS.put(id, args.length == 0 || args[0] == null ? new byte[0] : ((byte[]) args[0]).clone());
                SECRET_HOLDERS.put(id, 1);
                return id;
            case "n2":
                SECRET_HOLDERS.computeIfPresent((Long) args[0], (key, holders) -> holders + 1);
                return null;
            case "u9":
                if (SECRET_HOLDERS.computeIfPresent((Long) args[0], (key, holders) -> holders > 1 ? holders - 1 : null) == null) SECRETS.remove(args[0]);
                return null;
            case "e8":
                return text == null ? null : text.clone();
            case "p8":
                return text == null ? null : new String(text, StandardCharsets.ISO_8859_1);
            default:
                return null;
        }
    }
}
