package fr.pcsoft.wdjava.ia.chat;

import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import logging.Logger;

/**
 * Passed to the native engine as its callback object in jniCreate. The methods below are the
 * events the engine reports back.
 */
public abstract class WDChatClient {

	/**
	 * Appelé au début d'une nouvelle requête utilisateur vers l'IA.
	 */
	public abstract void onRequestStarted();

	/**
	 * Appelé lorsqu'une nouvelle conversation est initialisée.
	 *
	 * @param convId l'identifiant de la conversation créée
	 */
	public abstract void onConversationCreated(long convId);

	/**
	 * Fournit le prompt système utilisé pour initialiser la conversation.
	 *
	 * @return le texte du prompt système
	 */
	public abstract String buildSystemPrompt();

	/**
	 * Retourne l'identifiant du registre d'outils (function calling)
	 * à associer au client.
	 * <p>
	 * Si aucun outil n'est utilisé, retourner 0.
	 *
	 * @return l'identifiant natif du registre de tools, ou 0 si aucun
	 */
	public abstract long getToolRegistry();

	/**
	 * Appelé à chaque réception de texte pendant la génération.
	 */
	public abstract void onTextReceived(long itemID);

	/**
	 * Appelé lorsqu’une erreur survient durant la génération.
	 *
	 * @param errorMsg le message descriptif de l'erreur
	 */
	public abstract void onError(String errorMsg);

	/**
	 * Appelé lorsque la réponse est totalement terminée.
	 */
	public abstract void onEndOfTransmission();

	/**
	 * Appelé pendant une phase de réflexion du modèle.
	 *
	 * @param pensee texte correspondant à la phase de raisonnement
	 */
	public abstract void onThinkingInProgress(long itemID,String pensee);

	/**
	 * Appelé lorsque l’IA démarre une recherche web.
	 */
	public abstract void onWebSearchStarted();

	/**
	 * Appelé lorsqu'un site est parcouru lors d'une recherche web.
	 */
	public abstract void onWebSearchInWebSite(long webSiteName);

	/**
	 * Appelé lorsque les recherches web sont terminées.
	 */
	public abstract void onWebSearchCompleted();

	/**
	 * Appelé lorsqu’un tool demande une autorisation pour s’exécuter.
	 */
	public abstract void onRequestPermissionToExecuteTool(long idFunction);

	/**
	 * Appelé lorsque le moteur s'arrête.
	 */
	public void onEngineStopped() {
	}

	/**
	 * Never throws. When the VM lookup fails, the error is only logged and 0 is returned. Callers
	 * such as WDChatEngine.create and startNewConversation pass that 0 on to native code.
	 */
	public long getVM() {
		long vm;
		try {
			vm = WDJNIHelper.getVM();
		} catch (WDJNIException e) {
			vm = 0;
			Logger.error(e);
		}
		return vm;
	}

}
