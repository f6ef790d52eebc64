/*
 * Abstract base for barcode decoders, plus a factory that hands out one shared instance per
 * supported library. Subclasses supply decoding from a display control or from an id, and an
 * ImageAnalysis analyzer for a ScanContext. Callers get an instance through getDefault, which
 * reads the configured library, or through forLibrary.
 */
package app.camera;

import androidx.camera.core.ImageAnalysis;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppConfig;
import fr.pcsoft.wdjava.media.WDCodeBarres;
import logging.Logger;

public abstract class BarcodeDecoder {

    public static final int LIBRARY_PRIMARY = 1;
    public static final int LIBRARY_SECONDARY = 2;

    public BarcodeDecoder() {}

    /**
     * The marker argument is not used.
     */
    public BarcodeDecoder(int marker) {}

    public abstract WDCodeBarres decodeBarcode(WDObjet displayControl) throws AudioException;
    public abstract WDCodeBarres readBarcodeById(int id) throws AudioException;
    public abstract ImageAnalysis.Analyzer createAnalyzer(ScanContext scanContext);

    public static ZxingBarcodeDecoder primaryDecoder;
    public static MlKitBarcodeDecoder secondaryDecoder;

    public static final BarcodeDecoder getDefault() {
        // The setting librairie_scan_code_barres selects the library; when it is absent the
        // default 2 gives LIBRARY_SECONDARY.
        return forLibrary(AppConfig.getInt(AppConfig.Section.APP, "librairie_scan_code_barres", 2));
    }

    /**
     * Creates each decoder on first request and checks the field again inside the class lock, so
     * concurrent first calls build a single instance. Any value other than 1 or 2 logs a warning
     * and returns null, so callers must handle null.
     */
    public static BarcodeDecoder forLibrary(int library) {
        switch (library) {
            case LIBRARY_PRIMARY: {
                if (primaryDecoder == null) {
                    synchronized (BarcodeDecoder.class) {
                        if (primaryDecoder == null) {
                            primaryDecoder = new ZxingBarcodeDecoder(0);
                        }
                    }
                }
                return primaryDecoder;
            }
            case LIBRARY_SECONDARY: {
                if (secondaryDecoder == null) {
                    synchronized (BarcodeDecoder.class) {
                        if (secondaryDecoder == null) {
                            secondaryDecoder = new MlKitBarcodeDecoder(0);
                        }
                    }
                }
                return secondaryDecoder;
            }
        }

        Logger.warn("Librairie de décodage de code barres non supportée.");
        return null;
    }
}
