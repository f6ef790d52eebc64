package app.animation;

/**
 * Implémentation de base du timing pour les animations.
 *
 * <p>
 * La durée est bornée entre MIN_DURATION et MAX_DURATION.
 * </p>
 */
public class DefaultTiming implements Timing {
    
    public int duration = DEFAULT_DURATION;
    public int delay = NONE;

    /**
     * Initialise une instance de timing par défaut.
     *
     * @param delay délai.
     * @param duration durée du cycle d'animation (contrainte par les bornes MIN/MAX, 0 pour la durée par défaut).
     */
    public DefaultTiming(final int delay, final int duration) {
        // 0 picks DEFAULT_DURATION before clamping, so a stored duration is always between 20 and
        // 5000, e.g. 10 becomes 20 and 9000 becomes 5000.
        this.duration = clampDuration(duration == 0 ? DEFAULT_DURATION : duration);
        // The delay is stored as given, with no bound, and negative values are kept.
        this.delay = delay;
    }

    /**
     * Borne la durée fournie entre MIN_DURATION et MAX_DURATION ; 0 est conservé.
     *
     * @param duration la durée demandée.
     * @return la durée ajustée.
     */
    public static final int clampDuration(final int duration) {
        // 0 is returned unchanged, unlike every other value below MIN_DURATION.
        if (duration == 0) return duration;
        if (duration < MIN_DURATION) return MIN_DURATION;
        if (duration > MAX_DURATION) return MAX_DURATION;
        return duration;
    }

    @Override
    public int getDelay() {
        return delay;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public void release() {
        // Aucune ressource à libérer.
    }

}
