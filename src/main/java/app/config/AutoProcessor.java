/*
 * Declares runAutoProc, a single hook that takes no arguments and returns nothing.
 */
package app.config;

public interface AutoProcessor {
    void runAutoProc();
}
