/*
 * Enum with two values for choosing between weak and strong references.
 */
package app.config;

public enum ReferenceStrength {
    WEAK,
    STRONG;

    ReferenceStrength() {
    }
}
