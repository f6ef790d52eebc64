package db.query;

import fr.pcsoft.wdjava.core.parcours.IWDParcours;

import java.util.Iterator;

import records.BaseRecordSource;

/**
 * Interface permettant de gérer les informations d'un fichier.
 */
public interface DataFile extends BaseRecordSource {
    /**
     * @return Le nom logique du fichier.
     */
    String getNomLogiqueFichier();

    /**
     * Crée le parcours associé au fichier.
     *
     * @param library Option de création du parcours.
     * @return Le parcours associé au fichier.
     */
    IWDParcours creerParcours(boolean library);

    /**
     * Retourne la rubrique portant le nom donné.
     *
     * @param name Nom de la rubrique pour lequel on souhaite connaître la description.
     * @return La description de la rubrique.
     */
    <T extends DataField> T getRubriqueByName(String name);

    /**
     * Retourne un itérateur sur les rubriques du fichier.
     *
     * @return Un itérateur sur les rubriques.
     */
    Iterator<? extends DataField> getRubriqueIterator();
}
