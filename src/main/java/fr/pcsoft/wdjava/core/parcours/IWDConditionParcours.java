package fr.pcsoft.wdjava.core.parcours;

/**
 * Interface de test permettant de vérifier si un élément déterminé d'une collection vérifie
 * ou non les critères de la condition.<br><br>
 * A utiliser dans le cadre d'un parcours de type {@linkplain IWDParcours}.
 */
public interface IWDConditionParcours
{
	/**
	 * Teste si la valeur courante du parcours vérifie les crtières de la condition.
	 * @param pParcours le parcours configuré.
	 * @return <code>true</code> si la valeur courant vérifie la condition sinon <code>false</code>.
	 */
	boolean estVerifiee(IWDParcours pParcours);

}
