package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.WDObjet;

import progress.ProgressControl;

/**
 * The progress control handed to a native function, which shows its progress on it.
 */
public class WDJaugeJNI {

    public final ProgressControl gauge;

    public WDJaugeJNI(ProgressControl gauge) {
        this.gauge = gauge;
    }

    /** The progress control a WL value holds, or none. */
    public static WDJaugeJNI create(WDObjet gauge) {
        return new WDJaugeJNI(gauge.checkType(ProgressControl.class));
    }
}
