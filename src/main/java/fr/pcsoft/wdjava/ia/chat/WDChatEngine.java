/*
 * Wraps a native chat engine reached through a handle and drives it from Java. create passes the
 * client and its VM pointer to native code, and startNewConversation hands the new conversation id
 * to the client through onConversationCreated. A turn builds an action with
 * createSendUserMessageAction, fills it in and passes it to sendUserMessage; allowToolExecution
 * forwards an allow or deny value to the engine. History is read and replaced through the
 * collection returned by getChatHistory. Many methods log native failures and rewrap them as
 * ToolException with code 0; release stops the engine before freeing it.
 */
package fr.pcsoft.wdjava.ia.chat;

import logging2.LogTag;

import logging2.Logger;

import fr.pcsoft.wdjava.ia.chat.wl.WDIAInfoModeleChat;
import fr.pcsoft.wdjava.jni.WDJNIException;

import app.ai.ToolException;

public class WDChatEngine {

	public static final int PRIORITY_LOW      = 0;
	public static final int PRIORITY_HIGH     = 1;

	public static final int MODE_ZERO         = 0;
	public static final int MODE_ONE          = 1;
	public static final int MODE_TWO          = 2;

	public static final int LEVEL_TWO         = 2;
	public static final int STATUS_BUSY       = 1;
	public static final int STATUS_IDLE       = 0;
	public static final int LEVEL_THREE       = 3;

	/**
	 * Provider codes run from 0 to 7, then jump to 0xFF (255) for CUSTOM, so ordinal() matches
	 * value only up to __MAX; value is the code to compare.
	 */
	public enum ProviderType {
		UNDEFINED(0),   // Valeur par défaut / Aucun fournisseur sélectionné
		OPENAI(1),
		ANTHROPIC(2),
		GOOGLE(3),
		OPENROUTER(4),
		MISTRAL(5),
		XAI(6),
		__MAX(7),
		CUSTOM(0xFF);
		public final int value;
		ProviderType(int val) { value = val; }
		public int getValue() { return value; }
		/**
		 * Linear search over values(). Any unknown code, for example 8 or -1, falls back to
		 * UNDEFINED instead of throwing, so an unknown code looks the same as 0.
		 */
		public static ProviderType fromValue(int val) {
			for (ProviderType provider : values()) {
				if (provider.value == val) return provider;
			}
			return UNDEFINED;
		}

		/**
		 * Lists every constant in declaration order and returns a new array on each call.
		 */
		public static ProviderType[] getAllValues() {
			return new ProviderType[] { UNDEFINED, OPENAI, ANTHROPIC, GOOGLE, OPENROUTER, MISTRAL, XAI, __MAX, CUSTOM };
		}
	}

	/**
	 * Native engine pointer. 0 means not created or already released; release checks for it and
	 * startNewConversation guards against it.
	 */
	public long handle = 0;

	public WDChatEngine(long handle) {
		this.handle = handle;
	}


	/**
	 * The client goes to native code together with its VM pointer. UnsatisfiedLinkError is caught
	 * as well, so a missing native library surfaces as a ToolException rather than an Error.
	 */
	public static WDChatEngine create(WDChatClient client) throws ToolException {
		LogTag tag = LogTag.CHATIA;
		Logger.info(tag, "Création du moteur de chat IA.");
		try {
			long h = jniCreate(client.getVM(),client);
			Logger.debug(tag, "Moteur de chat IA créé avec succès.");
			return new WDChatEngine(h);
		} catch (WDJNIException | UnsatisfiedLinkError e) {
			Logger.error(LogTag.CHATIA, "Échec de la création du moteur de chat IA : " + e.getMessage());
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public long getHandle() {
		return handle;
	}


	/**
	 * Stops the engine, then frees it. A native failure is logged to both loggers and is not
	 * propagated, and the finally block still zeroes the handle, so a second call does nothing.
	 */
	public void release() {
		if (handle != 0) {
			Logger.info(LogTag.CHATIA, "Libération du moteur de chat IA.");
			try {
				stopEngine();
				jniRelease(handle);
			} catch (WDJNIException e) {
				Logger.error(LogTag.CHATIA, "Erreur lors de la libération du moteur de chat IA.", e);
				logging.Logger.error("Erreur lors de la libération du WDChatEngine JNI", e);
			} finally {
				handle = 0;
			}
		}
	}

	/**
	 * Throws WDJNIException unwrapped; release relies on catching it.
	 */
	public final void stopEngine ( ) throws WDJNIException {
		jniStopEngine(handle);
	}


	/**
	 * Retourne le texte de l'historique de la conversation, ou null s'il n'existe pas.
	 */
	public String getText(boolean b) throws ToolException {
		// Returns null when the engine reports no history (native handle 0); the flag is passed
		// unchanged to serializeToJson.
		WDChatItemCollection itemCollection = getChatHistory();
		return itemCollection==null?null:itemCollection.serializeToJson(b);
	}

	public static String getApiKey ( WDIAInfoModeleChat modele ) throws ToolException {
		Logger.debug(LogTag.CHATIA, "Récupération de la clé API du modèle IA.");
		try {
			// Static because the key is read through the model's own handle, not through this
			// engine.
			return jniGetApiKey(modele.handle);
		} catch (WDJNIException e) {
			Logger.error(LogTag.CHATIA, "Échec de la récupération de la clé API du modèle IA : " + e.getMessage());
			throw new ToolException(e.getMessage(), 0);
		}
	}

	/**
	 * Autorise ou refuse l'exécution d'un outil
	 */
	public void allowToolExecution(int iAllow) throws ToolException {
		Logger.debug(LogTag.CHATIA, "Réponse à la demande d'exécution de tool : " + iAllow);
		try {
			jniAllowToolExecution(handle, iAllow);
		} catch (WDJNIException e) {
			Logger.error(LogTag.CHATIA, "Échec de la réponse d'autorisation de tool : " + e.getMessage());
			throw new ToolException(e.getMessage(), 0);
		}
	}

	/**
	 * Active ou désactive la fonctionnalité de follow-up
	 */
	public final void setFollowUpEnabled(boolean b) throws ToolException {
		Logger.debug(LogTag.CHATIA, (b ? "Activation" : "Désactivation") + " de la fonctionnalité de follow-up.");
		try {
			jniEnableFollowUp(handle, b);
		} catch (WDJNIException e) {
			Logger.error(LogTag.CHATIA, "Échec de la modification de l'état de la fonctionnalité de follow-up : " + e.getMessage());
			throw new ToolException(e.getMessage(), 0);
		}
	}

	/**
	 * Demande d'annulation de la requête en cours.
	 *
	 * @throws ToolException
	 */
	public void cancelCurrentRequest( ) throws ToolException {
		Logger.info(LogTag.CHATIA, "Annulation de la requête en cours.");
		try {
			jniCancelCurrentRequest(handle);
		} catch (WDJNIException e) {
			Logger.error(LogTag.CHATIA, "Échec de l'annulation de la requête : " + e.getMessage());
			throw new ToolException(e.getMessage(), 0);
		}
	}

	/**
	 * Demande au moteur de régénérer la demande d'identifiant {@link WDChatItem#getItemId}.
	 *
	 * @param itemId
	 * @return résultat renvoyé par le moteur
	 * @throws ToolException
	 */
	public boolean retryRequest( long itemId ) throws ToolException {
		Logger.info(LogTag.CHATIA, "Regénération de la demande (ID="+itemId+").");
		try {
			// itemId is the id that WDChatItem.getItemId returns, not a native item handle; the
			// boolean result comes straight from the engine.
			return jniRetryRequest(handle, itemId);
		} catch (WDJNIException e) {
			Logger.error(LogTag.CHATIA, "Échec de la regénération de la demande : " + e.getMessage());
			throw new ToolException(e.getMessage(), 0);
		}
	}

	/**
	 * Instancie une nouvelle conversation avec l'IA et la transmet au client
	 * via {@link WDChatClient#onConversationCreated(long)}.
	 */
	public void startNewConversation(WDChatClient chat) throws ToolException {
		Logger.debug(LogTag.CHATIA, "Création d'une nouvelle conversation IA.");
		// Checks for a zero handle through checkState before any native call is made.
		logging.Logger.checkState(handle != 0, "Le chat engine n'a pas été initialisé ou a été libéré.");
		try {
			// Same native call as createDinoConversation. The client is notified only once the id
			// is obtained, so a native failure means onConversationCreated is never called.
			long convId = jniCreateConversationDino(handle,chat.getVM());
			chat.onConversationCreated(convId);
		} catch (WDJNIException e) {
			Logger.error(LogTag.CHATIA, "Échec de la création de la conversation : " + e.getMessage());
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public final long createDinoConversation( long vmID ) throws WDJNIException {
		return jniCreateConversationDino(handle,vmID);

	}

	public void sendUserMessage( WDChatActionSendUserMessage iFullJSON ) throws ToolException {
		// A null action is ignored: nothing is logged and nothing is sent.
		if ( iFullJSON == null ) {
			return;
		}

		Logger.info(LogTag.CHATIA, "Envoi d'un message utilisateur au modèle IA.");
		try {
			// Only the action's handle crosses to native code; this method does not release the
			// action.
			jniSendUserMessage(handle , iFullJSON.getHandle());
		} catch (WDJNIException e) {
			Logger.error(LogTag.CHATIA, "Échec de l'envoi du message utilisateur : " + e.getMessage());
			throw new ToolException(e.getMessage(), 0);
		}
	}

	/**
	 * Associe un modèle IA au moteur de chat.
	 *
	 * @param modele
	 * @return false si le modèle n'a pas pu être appliqué
	 */
	public boolean applyModel(WDIAInfoModeleChat modele) throws ToolException {
		LogTag tag = LogTag.CHATIA;
		Logger.debug(tag, "Application du modèle IA au moteur de chat.");
		try {
			long modeleDino = modele.handle;
			// A native status of 0 means the model was applied. Any other status gives false and a
			// warning; for example, a return of 1 yields false.
			boolean resultat = setModelFromDino ( modeleDino) == 0;
			if ( !resultat ) {
				Logger.warning(tag, "Le modèle IA n'a pas pu être appliqué (moteur occupé).");
			}
			return resultat;
		} catch (WDJNIException e) {
			Logger.error(LogTag.CHATIA, "Échec de l'application du modèle IA : " + e.getMessage());
			throw new ToolException(e.getMessage(), 0);
		}

	}

	/**
	 * Returns the raw native status without logging or wrapping; applyModel reads 0 as success.
	 */
	public final int setModelFromDino( long dinoModel ) throws WDJNIException {
		return jniSetModelFromDino(handle,dinoModel);
	}

	/**
	 * Same contract as setModelFromDino, but the model is given as a JSON string instead of a
	 * handle.
	 */
	public final int setModelFromJSON( String modeleJSON ) throws WDJNIException {
		return jniSetModelFromJSON(handle,modeleJSON);
	}


	public WDChatActionSendUserMessage createSendUserMessageAction() throws ToolException {
		try {
			// A zero handle from native code makes this method return null. The returned action's
			// release is left to the caller.
			long handleWDChatActionSendUserMessage = jniCreateSendUserMessageAction(handle);
			if ( handleWDChatActionSendUserMessage != 0) {
				return new WDChatActionSendUserMessage(handleWDChatActionSendUserMessage);
			}
		} catch (WDJNIException e) {
			throw new ToolException ( e.getMessage(), 0);
		}
		return null;
	}

	/**
	 * Retourne l'historique de la conversation, ou null s'il n'existe pas.
	 */
	public final WDChatItemCollection getChatHistory() throws ToolException {
		try {
			long h = jniGetChatHistory(handle);
			// A zero handle means no history and yields null; each call wraps the handle in a new
			// collection object.
			return h == 0 ? null : new WDChatItemCollection(h);
		} catch (WDJNIException e) {
			throw new ToolException ( e.getMessage(), 0);
		}
	}

	/**
	 * Adapte l'historique
	 */
	public void setHistoryText(String iJSON) throws ToolException {
		WDChatItemCollection icol = getChatHistory();
		// Without an existing history, the JSON is dropped silently instead of creating a new
		// history.
		if ( icol == null ) {
			return;
		}
		icol.deserializeFromJson(iJSON);
	}

	/**
	 * Est-ce que le chat IA traite une requête
	 */
	public final boolean isRequestPending( ) throws WDJNIException {
		// Lets WDJNIException through unwrapped, like stopEngine.
		return jniIsRequestPending(handle);
	}

	/**************************** NATIVE ***************************/

	private static native long jniCreate(long pVM, WDChatClient iCallback) throws WDJNIException;
	private static native void jniRelease(long handle) throws WDJNIException;

	private static native void jniSendUserMessage(long handle,long iFullJSON) throws WDJNIException;
	private static native void jniCancelCurrentRequest(long handle)  throws WDJNIException;
	private static native void jniAllowToolExecution(long iConv, int iAllow) throws WDJNIException;
	private static native void jniStopEngine( long iConv ) throws WDJNIException;

	private static native long jniCreateConversationDino(long handle, long vmID) throws WDJNIException;
	private static native int jniSetModelFromDino(long handle, long pTDModelChat) throws WDJNIException;
	private static native int jniSetModelFromJSON(long handle, String localJSON) throws WDJNIException;
	private static native String jniGetApiKey(long iModel) throws WDJNIException;


	private static native void jniEnableFollowUp(long iConv, boolean b) throws WDJNIException;
	private static native long jniCreateSendUserMessageAction(long iConv) throws WDJNIException;
	private static native long jniGetChatHistory(long iConv) throws WDJNIException;
	private static native boolean jniIsRequestPending(long handle) throws WDJNIException;
	private static native boolean jniRetryRequest(long iConv, long jRequestID) throws WDJNIException;


}
