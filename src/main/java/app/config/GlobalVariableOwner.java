/*
 * Looks up global variables by name and, by default, wraps an added variable in a
 * ReactiveVariableRef only when flags has FLAG_GLOBAL set; otherwise the variable is returned
 * unchanged.
 */
package app.config;

import fr.pcsoft.wdjava.core.WDObjet;

import app.platform.ReactiveVariableRef;

public interface GlobalVariableOwner {
    public static final int FLAG_GLOBAL = 1;

    WDObjet findGlobalVar(String name);

    long getVariableOwnerId();

    default WDObjet ajouterVariableGlobale(String name, WDObjet variable, int mode, int flags) {
        if ((flags & 1) <= 0) {
            return variable;
        }
        return new ReactiveVariableRef(this, variable, mode);
    }
}
