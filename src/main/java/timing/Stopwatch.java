package timing;

/**
 * This class represents a {@link Stopwatch} that helps to calculate the
 * elapsed time (in ms) for whatever operation every developer might need to do.
 * Stopwatch can be {@link #start()}ed, {@link #stop}ped and {@link #reset}.
 * {@link #resume}ing a stopped {@link Stopwatch} should be fine too.
 *
 */

public class Stopwatch {
    /**
     * The elapsed time in ms while stopped, or the reference start time while
     * the {@link Stopwatch} is running.
     */
    public long elapsedMillis = 0;

    /**
     * Flag to store whether the {@link Stopwatch} is running or not.
     */
    public boolean running = false;

    // --------------------------------------------------------------------------

    /**
     * Initializes a new instance of the {@link Stopwatch} class.
     */
    public Stopwatch() {

    }

    /**
     * Initializes a new instance of the {@link Stopwatch} class.
     *
     * @param state the state code to keep
     */
    public Stopwatch(int state) {
        this.state = state;
    }

    /**
     * Initializes a new instance of the {@link Stopwatch} class.
     *
     * @param watch the given instance to copy
     */
    public Stopwatch(Stopwatch watch) {
        state = watch.state;
        elapsedMillis = watch.elapsedMillis;
        running = watch.running;
    }

    public final int getState() {
        return state;
    }

    public long getElapsedMillis() {
        if (running) {
            // While running, the field holds the start time, so this is now minus start: started
            // at 1000 and read at 1250 gives 250.
            return (System.currentTimeMillis() - elapsedMillis);
        } else {
            return elapsedMillis;
        }
    }

    public final boolean isRunning() {
        return running;
    }

    /**
     * Resets the state of the current {@link Stopwatch} to its default
     * settings. This will set the current {@link Stopwatch} to <i>not</i>
     * running.
     */
    public void reset() {
        running = false;
        elapsedMillis = 0;
    }

    /**
     * Starts the {@link #elapsedMillis} counting and sets the {@link Stopwatch}
     * state to running.<br>
     * <br>
     * <b>Note</b>: As this method initializes the watch, be aware that this
     * might lead to a reset. Use {@link #resume} if you really need to continue
     * a stopped {@link Stopwatch}.
     */
    public void start() {
        // Mark as running.
        running = true;

        // Remember the start time.
        elapsedMillis = System.currentTimeMillis();
    }

    /**
     * Re-starts the stopped {@link Stopwatch}. This only changes the state of
     * the current {@link Stopwatch} and does not initialize a new run.
     */
    public void resume() {
        // If already running, return. We don't want to set the elapsed local
        // field twice accidentally.
        if (running) {
            return;
        }

        // If previously stopped, this indicates that we have to resume the
        // stopwatch by simply turning back on its state.
        running = true;

        // Turns the stored duration back into a shifted start time so counting continues from the
        // previous total: stopped at 300 ms and resumed at 5000, the field becomes 4700, and a
        // read at 5100 gives 400.
        elapsedMillis = System.currentTimeMillis() - elapsedMillis;
    }

    /**
     * Stops the {@link Stopwatch} and returns the elapsed time as
     * milliseconds. If watch is already stopped then this method does nothing
     * and is therefore successive calls on stopping a {@link Stopwatch} is
     * prevented.
     *
     * @return elapsed time in milliseconds
     */
    public long stop() {
        // Must be read before running is cleared, because getElapsedMillis interprets the field by
        // that flag; on a stopped watch this returns the same total again.
        elapsedMillis = getElapsedMillis();
        running = false;
        return elapsedMillis;
    }

    /**
     * Field initializers run before any constructor body, so the value passed to Stopwatch(int) is
     * not overwritten by this zero despite the declaration order.
     */
    public int state=0;	// garde un code d'état
}
