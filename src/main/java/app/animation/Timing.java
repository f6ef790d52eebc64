package app.animation;

/**
 * Définit le timing d'une animation : durée et délai.
 *
 * <p>
 * Toutes les valeurs temporelles sont exprimées en millisecondes.
 * </p>
 */
public interface Timing {

    /** Durée minimale autorisée pour une animation (20ms). */
    public static final int MIN_DURATION = 0x14;
    /** Durée maximale autorisée pour une animation (5s). */
    public static final int MAX_DURATION = 0x1388;
    /** Durée par défaut d'une animation si aucune valeur n'est précisée (300ms). */
    public static final int DEFAULT_DURATION = 0x0000012C;    
    /** Délai entre deux images (16ms). */
    static final int FRAME_DELAY = 0x00000010;
    /** Constante représentant l'absence d'animation ou de délai. */
    static final int NONE = 0x00000000;
    /** Première durée au-delà de MIN_DURATION (21ms). */
    static final int MIN_DURATION_EXCLUSIVE = 21;

    /**
     * Retourne la durée configurée pour le cycle d'animation.
     *
     * @return durée en millisecondes.
     */
    int getDuration();

    /**
     * Indique le délai à appliquer.
     *
     * @return délai en millisecondes.
     */
    int getDelay();

    /**
     * Libère les ressources et supprime les références aux objets de l'interface graphique.
     */
    void release();
    
}
