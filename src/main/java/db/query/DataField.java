package db.query;

/**
 * Interface permettant de gérer une rubrique de fichier de données.
 */
public interface DataField {
    /**
     * @return La longueur de la rubrique.
     */
    int getLength();

    /**
     * @return true si la rubrique peut être nulle, false sinon.
     */
    boolean isNullable();

    /**
     * @return true si la rubrique est une clé, false sinon.
     */
    boolean isKey();

    /**
     * @return true si la rubrique est une rubrique calculée, false sinon.
     */
    boolean isComputed();

    /**
     * @return Le libellé de la rubrique.
     */
    String getLabel();

    /**
     * @return true si la rubrique est indexée, false sinon.
     */
    boolean isIndexed();

    /**
     * @return true si la rubrique est en lecture seule, false sinon.
     */
    boolean isReadOnly();
}
