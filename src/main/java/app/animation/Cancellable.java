package app.animation;

/**
 * Interface caractérisant une animation ou tâche pouvant être interrompue.
 */
public interface Cancellable {
    
    /**
     * Retourne la position associée à l'élément animé, par exemple une ligne dans une liste.
     *
     * @return index de position.
     */
    int getPosition();

    /**
     * Vérifie si l'opération a reçu une demande d'annulation.
     *
     * @return vrai si l'opération a été annulée.
     */
    boolean isCancelled();
    
}
