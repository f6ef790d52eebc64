package fr.pcsoft.wdjava.core.application;

/**
 * A hook registered on the application context ({@link AppContextHolder#registerTask}): execute runs
 * when the application ends, onLowMemory when the system runs short of memory.
 */
public abstract class ApplicationTask {

    /** Options given at creation (0 at every call). */
    public final int options;

    public ApplicationTask(int options) {
        this.options = options;
    }

    public void execute() {
    }

    public void onLowMemory() {
    }
}
