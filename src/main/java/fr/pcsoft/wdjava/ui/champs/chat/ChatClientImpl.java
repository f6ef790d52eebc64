package fr.pcsoft.wdjava.ui.champs.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.ai.ToolException;
import logging2.LogTag;
import logging.Logger;
import app.message.MessageBundles;
import app.util.StringUtils;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ia.WDToolCall;
import fr.pcsoft.wdjava.ia.WDToolRegistry;
import fr.pcsoft.wdjava.ia.chat.WDChatActionSendUserMessage;
import fr.pcsoft.wdjava.ia.chat.WDChatClient;
import fr.pcsoft.wdjava.ia.chat.WDChatEngine;
import fr.pcsoft.wdjava.ia.chat.WDChatItem;
import fr.pcsoft.wdjava.ia.chat.WDChatItemCollection;
import fr.pcsoft.wdjava.ia.chat.WDChatWebsiteSearch;
import fr.pcsoft.wdjava.ia.chat.wl.WDIAConversation;
import fr.pcsoft.wdjava.ia.chat.wl.WDIAElementConversation;
import fr.pcsoft.wdjava.ia.chat.wl.WDIAInfoModeleChat;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

/**
 * Implémentation interne faisant le lien entre l'API WLanguage (couche .wl) et le moteur chat IA.
 * <p>
 * Cette classe expose l'API publique en direction de la couche {@code .wl},
 * et gère les interactions avec le module d'IA (via {@link WDChatEngine},{@link WDIAConversation}).
 *
 * <p>Fonctionnalités :
 * <ul>
 *   <li>Gestion de la boucle d'envoi / réponse via le moteur IA.</li>
 *   <li>Stockage de l'historique et création/chargement de {@link WDIAConversation}.</li>
 *   <li>Prise en charge de l'autorisation de l'exécution des tools via {@link #onRequestPermissionToExecuteTool(long)}.</li>
 * </ul>
 */
public final class ChatClientImpl extends WDChatClient {
	/* ---------------------------------------------------------------------
	 * Sous-types et interfaces internes
	 * -------------------------------------------------------------------*/
	/** Interface permettant de décrire une action en attente de traitement dans la boucle principale. */
	private interface PendingAction {
		void execute() throws ToolException;
		void release();
	}

	/** Action interne permettant de traiter la fin de transmission d'une réponse de l'IA. */
	private class EndOfTransmissionAction implements PendingAction {
		@Override
		public void execute() throws ToolException {
			Logger.debug(LogTag.CHATIA, () -> "Fin de transmission. Taille r\u00e9ponse : " + responseBuffer.length() + " caract\u00e8res.");
			// The response is captured before the buffers are cleared. After this, lastResponse is
			// the only copy of the final text. Thinking text lives in streamBuffer and is not part
			// of it.
			lastResponse = responseBuffer.toString();
			responseBuffer.setLength(0);
			streamBuffer.setLength(0);
			requestInProgress = false;
			// La recherche est terminée avec la fin de transmission.
			setWebSearchActive(false);
			// Récupération de l'état d'annulation et réinitialisation du flag.
			final var bCancelRequested = ChatClientImpl.this.cancelRequested;
			// The flag is read and then reset in the same step, so the next request starts
			// uncancelled whatever path this method takes below.
			cancelRequested = false;
			// Sans réponse ni item de réponse : rien à signaler si la demande a été annulée
			// ou si le dernier item de la collection l'indique déjà, sinon on force une erreur interne.
			if (StringUtils.isEmpty(lastResponse) && !hasResponseItem()) {
				// A cancelled request that produced nothing returns here without onStateChanged.
				// cancelRequest has already notified onRequestCancelled.
				if (bCancelRequested)
					return;
				// An error item is only added when the history does not already end on a terminal
				// item. This avoids reporting the same end twice.
				if (!isLastItemTerminal())
					reportError(MessageBundles.getErrorMessage("ERR_IA_PASDEREPONSE"));
			}
			else {
				// Envoi d'un évènement indiquant réponse assistant
				final WDChatItem item = findLastItemOfType(WDChatItem.Role.ASSISTANT);
				if (item != null && listener != null)
					listener.onAssistantResponse(item.createDinoElement());
			}
			if (listener != null)
				listener.onStateChanged(getRequestState());
		}

		@Override
		public void release() {
			// rien à libérer
		}
	}

	/** Action interne pour la gestion de la demande d'autorisation d'exécution d'un tool. */
	private class ToolPermissionAction implements PendingAction {
		private WDToolCall toolCall;

		public ToolPermissionAction(WDToolCall toolCall) {
			this.toolCall = toolCall;
		}

		@Override
		public void execute() throws ToolException {
			responseBuffer.setLength(0);
			// With no listener there is nobody to ask, so the tool is refused for this request
			// only, not for the session.
			if (listener == null) {
				// Si pas de listener, on interdit l'exécution
				engine.allowToolExecution(ToolPermission.FORBIDDEN_ONCE.ordinal());
				return;
			}
			try {
				final String toolId = toolCall.getId();
				Logger.debug(LogTag.CHATIA, "Demande d'autorisation pour le tool : " + toolId);
				if (!listener.requestToolPermission(toolId)) {
					Logger.debug(LogTag.CHATIA, "Ex\u00e9cution du tool refus\u00e9e : " + toolId);
					engine.allowToolExecution(ToolPermission.FORBIDDEN_ONCE.ordinal());
					return;
				}
				Logger.debug(LogTag.CHATIA, "Ex\u00e9cution du tool autoris\u00e9e : " + toolId);
				// The engine receives the enum ordinal, so the declaration order of ToolPermission
				// is the contract: ALLOWED_FOR_SESSION is 0, ALLOWED_ONCE 1, FORBIDDEN_ONCE 2,
				// FORBIDDEN_FOR_SESSION 3. Reordering or inserting constants changes what the
				// engine is told.
				engine.allowToolExecution(ToolPermission.ALLOWED_ONCE.ordinal());
			}
			catch (ToolException e) {
				reportError(e.getMessage());
			}
		}

		@Override
		public void release() {
			if (toolCall != null) {
				toolCall.release();
				// The reference is cleared after release, so a second release() call does nothing.
				toolCall = null;
			}
		}
	}

	/** Action interne permettant de traiter la réception d'un texte depuis le moteur IA. */
	private class TextReceivedAction implements PendingAction {

		private final WDChatItem item;

		public TextReceivedAction(WDChatItem item) {
			super();
			this.item = item;
		}

		@Override
		public void execute() throws ToolException {
			// Once cancelRequest or an error has cleared requestInProgress, fragments still
			// arriving are ignored. The state must be REQUEST_IN_PROGRESS for any text to be
			// accumulated.
			if (getRequestState() != RequestState.REQUEST_IN_PROGRESS)
				return;
			// Accumulation du texte
			final String sThinkingContent = item.getThinkingContent();
			final String sContent = item.getContent();
			// The three branches are exclusive and checked in this order. Thinking text goes to
			// streamBuffer. An item with attachments but no text is reported as complete. Anything
			// else is appended to responseBuffer as answer text.
			final var bThinking = !StringUtils.isEmpty(sThinkingContent);
			// Empty content only counts as a complete item when it carries at least one
			// attachment.
			final var bEmptyContent = StringUtils.isEmpty(sContent) && item.getNbAttachment() > 0;
			if (bThinking) {
				setStreaming(true);
				streamBuffer.append(sThinkingContent);
				if (listener != null)
					listener.onStreamingText(streamBuffer.toString());
			}
			// Prise en compte d'un contenu vide s'il y a des pièces jointes
			else if (bEmptyContent) {
				setStreaming(false);
				if (listener != null)
					listener.onItemCompleted(item.createDinoElement());
			}
			else {
				setStreaming(false);
				responseBuffer.append(sContent);
				// Déclencher immédiatement progression.
				if (listener != null)
					listener.onTextDelta(sContent, responseBuffer.toString());
			}
		}

		@Override
		public void release() {
			if (item != null) {
				item.release();
			}
		}
	}

	/** Action interne pour le traitement de la réflexion en cours depuis le moteur IA. */
	private class ThinkingAction implements PendingAction {
		/** Propriétés de la réflexion en cours. */
		private final WDChatItem item;
		/** Texte de la réflexion en cours. */
		private final String sText;

		public ThinkingAction(WDChatItem item, String sText) {
			super();
			this.item = item;
			this.sText = sText;
		}

		@Override
		public void execute() throws ToolException {
			// The text is forwarded as received and is not accumulated. The item is kept only so
			// release() can free it.
			if (item != null && !StringUtils.isEmpty(sText) && listener != null)
				listener.onStreamingText(sText);
		}

		@Override
		public void release() {
			if (item != null) {
				item.release();
			}
		}
	}

	/** Action interne pour la gestion des erreurs reçues du moteur IA. */
	private class ErrorAction implements PendingAction {

		private final String message;

		public ErrorAction(String message) {
			super();
			this.message = message;
		}

		@Override
		public void execute() throws ToolException {
			// The request is ended before reportError runs, so the listener's onErrorReported
			// already sees a state other than REQUEST_IN_PROGRESS.
			responseBuffer.setLength(0);
			streamBuffer.setLength(0);
			setWebSearchActive(false);
			requestInProgress = false;
			reportError(message);
		}

		@Override
		public void release() {
			// rien à libérer
		}
	}

	/** Action interne pour la consultation d'un site lors de la recherche web (titre/url de la page). */
	private class WebsiteSearchAction implements PendingAction {
		private final WDChatWebsiteSearch search;

		public WebsiteSearchAction(WDChatWebsiteSearch search) {
			this.search = search;
		}

		@Override
		public void execute() throws ToolException {
			// Page information is applied only while a search is active. A site notification
			// handled after WebSearchAction(COMPLETED) is ignored.
			if (webSearchActive) {
				// Mise à jour de la page en cours (uniquement lors de la phase de recherche)
				pageTitle = search.getTitle();
				pageUrl = search.getURL();
				favicon = decodeFavicon(search.getFaviconBase64());
				// Déclenchement d'un évènement d'état
				if (listener != null)
					listener.onStateChanged(getRequestState());
			}
		}

		@Override
		public void release() {
			if (search != null)
				search.release();
		}
	}

	/** Action interne pour le lancement/fin de la recherche web. */
	private class WebSearchAction implements PendingAction {
		private final WebSearchState state;

		public WebSearchAction(WebSearchState state) {
			this.state = state;
		}

		@Override
		public void execute() throws ToolException {
			// Recherche en cours/terminée
			setWebSearchActive(state == WebSearchState.STARTED);
			// Déclenchement d'un évènement d'état
			if (listener != null)
				listener.onStateChanged(getRequestState());
		}

		@Override
		public void release() {
			// rien à libérer
		}
	}

	/** Valeur des options du choix des tools employé lors de l'envoi. */
	public enum ToolChoice {
		/**
		 * The engine receives ToolChoice.ordinal(). AUTO must stay 0, REQUIRED 1 and NONE 2.
		 */
		AUTO,
		REQUIRED,
		NONE
	}

	/** États possibles de la demande. */
	public enum RequestState {
		/** Aucune demande envoyée, aucune réponse. */
		EMPTY,
		/** Une demande a été envoyée (attente/flux en cours). */
		REQUEST_IN_PROGRESS,
		/** Une réponse a été reçue complètement. */
		RESPONSE_RECEIVED
	}

	/** États possibles de la recherche web. */
	public enum WebSearchState {
		/** L'IA commence une recherche web. */
		STARTED,
		/** La recherche web est terminée. */
		COMPLETED
	}

	/**
	 * Énumération des actions de permission des tools.
	 * <p>
	 * Les valeurs correspondent à celles utilisées par {@link WDChatEngine#allowToolExecution(int)}.
	 */
	public enum ToolPermission {
		/**
		 * Autoriser ce tool pour toute la session.
		 */
		ALLOWED_FOR_SESSION,

		/**
		 * Autoriser ce tool uniquement pour cette requête.
		 */
		ALLOWED_ONCE,

		/**
		 * Interdire ce tool uniquement pour cette requête.
		 */
		FORBIDDEN_ONCE,

		/**
		 * Interdire ce tool pour toute la session.
		 */
		FORBIDDEN_FOR_SESSION,

		/**
		 * Non défini.
		 */
		UNDEFINED
	}
	/** Interface de callback pour la communication avec la couche WLanguage (.wl). */
	public interface ChatListener {
		/** Déclenché au début d'un envoi (avant la requête). */
		boolean onBeforeSend(WDIAElementConversation request);

		/** Déclenché après l'injection de la requête dans la conversation. */
		void onRequestSent();

		/** Déclenché au début d'une régénération. */
		void onRegenerated();

		/** Déclenché à la réception de la réponse assistant. */
		void onAssistantResponse(WDIAElementConversation item);

		/** Déclenché à l'arrêt d'une demande. */
		void onRequestCancelled();

		/** Déclenché à l'ajout d'un item complet (ex. pièces jointes sans contenu texte). */
		void onItemCompleted(WDIAElementConversation item);

		/**
		 * Déclenché lors de l'émission d'un fragment de texte (génération streaming).
		 *
		 * @param fragment fragment de texte émis.
		 * @param fullText texte complet accumulé jusqu'à présent.
		 */
		void onTextDelta(String fragment, String fullText);

		/**
		 * Demande d'autorisation d'exécution d'un tool à l'interface WLanguage.
		 *
		 * @param toolId identifiant du tool.
		 */
		boolean requestToolPermission(String toolId);

		/** Changement d'état (EMPTY / REQUEST_IN_PROGRESS / RESPONSE_RECEIVED). */
		void onStateChanged(RequestState state);

		/** Déclenché lors de la réception d'une erreur. */
		void onErrorReported(String message);

		/** Déclenché lors du chargement d'une conversation IA. */
		void onConversationLoaded();

		/** Déclenché lorsqu'un paramètre (modèle/fournisseur) est modifié. */
		void onSettingsChanged();

		/** Déclenché lors de la réception du texte de la réponse en cours de génération. */
		void onStreamingText(String sText);
	}

	/* ---------------------------------------------------------------------
	 * État interne
	 * -------------------------------------------------------------------*/

	/** Prompt système. */
	private String systemPrompt;
	/** Conversation IA (propriétaire/partagée). */
	private WDIAConversation conversation;
	/** Informations du modèle IA sélectionné. */
	private WDIAInfoModeleChat modelInfo;
	/** Moteur chat IA. */
	private WDChatEngine engine;
	/** Dernière erreur survenue (si présente). */
	private ToolException lastError;
	/** Indique si l'implémentation est active (conversation initialisée). */
	private boolean active;
	/** Indique si le streaming du texte de la réponse assistant est en cours. */
	private boolean streamingText;
	/** Indique si les propositions de follow-up sont activées. */
	private boolean followUpEnabled;
	/** Dernier texte saisi par l'utilisateur. */
	private String lastUserText;
	/** Buffer d'accumulation du texte de réponse final. */
	private StringBuilder responseBuffer;
	/** Buffer d'accumulation du texte de réponse streamé. */
	private StringBuilder streamBuffer;
	/** Dernier texte de réponse reçu (conservé après fin de transmission). */
	private String lastResponse;
	/** Indique si une demande est en cours (attente / flux). */
	private boolean requestInProgress;
	/** Écouteur pour les opérations WLanguage. */
	private ChatListener listener;
	/** Indique si une demande a été annulée. */
	private boolean cancelRequested;
	/** Registre des tools associé au chat (optionnel). */
	private volatile WDToolRegistry toolRegistry;

	/* ---------------------------------------------------------------------
	 * Propriétés liées aux fournisseurs (modèle / provider)
	 * -------------------------------------------------------------------*/
	/** Identifiant du modèle sélectionné. "0" par défaut. */
	private String modelId = "0";
	/** Nom du provider actif. Vide par défaut. */
	private String providerName = "";

	/**
	 * Récupère l'identifiant clé du modèle sélectionné.
	 *
	 * @return clé du modèle (ex: "0" pour défaut).
	 */
	public String getModelId() {
		return modelId;
	}

	/**
	 * Active/désactive une demande à l'IA pour générer des follow-up questions.
	 * <p>Si l'option est activée, l'IA inclura dans sa réponse des questions éventuelles
	 * suggérées pour la poursuite du dialogue.
	 *
	 * @param enabled actif, sinon false
	 */
	private void setFollowUpEnabled(boolean enabled) {
		// The flag is recorded before the engine call, so it stays true even if the engine rejects
		// the change.
		followUpEnabled = enabled;
		try {
			engine.setFollowUpEnabled(enabled);
		}
		catch (ToolException e) {
			Logger.error(LogTag.CHATIA,
					"Erreur lors de l'activation des follow-up questions : " + e.getMessage());
		}
	}

	/**
	 * Indique si le fournisseur du modèle IA supporte l'option follow-up questions.
	 *
	 * @param type type de provider (défini par le moteur).
	 * @return actif, sinon false
	 */
	private boolean supportsFollowUp(WDChatEngine.ProviderType type) {
		// Non supporté pour les providers CUSTOM et OPENROUTER.
		return type != WDChatEngine.ProviderType.CUSTOM
				&& type != WDChatEngine.ProviderType.OPENROUTER;
	}

	/** La demande d'activation des follow-up a été transmise au moteur. */
	boolean isFollowUpEnabled() {
		return followUpEnabled;
	}

	/**
	 * Récupère le nom du provider actif.
	 *
	 * @return nom du provider.
	 */
	public String getProviderName() {
		return providerName;
	}

	/**
	 * Récupère l'instance du moteur IA.
	 *
	 * @return le moteur IA.
	 */
	private WDChatEngine getEngine() {
		return engine;
	}

	/** Handler associé au thread principal (obtenu à la création de l'instance). */
	private final Handler handler;

	/** Actions postées et pas encore traitées. */
	private final ConcurrentLinkedQueue<PendingAction> pendingActions = new ConcurrentLinkedQueue<>();

	/**
	 * Récupère le handle du gestionnaire de tools associé (s'il existe).
	 *
	 * @return handle du gestionnaire de tools associé, sinon 0.
	 */
	@Override
	public long getToolRegistry() {
		// The volatile field is read once into a local. A concurrent setToolRegistry cannot swap
		// or null it between the null check and getHandle().
		final WDToolRegistry registry = toolRegistry;
		if (registry != null) {
			try {
				return registry.getNativeHandle();
			}
			catch (ToolException e) {
				reportError(e.getMessage());
				return 0L;
			}
		}
		return 0L;
	}

	/**
	 * Définit le gestionnaire de tools associé (l'ancien est libéré).
	 *
	 * @param registry nouveau gestionnaire de tools.
	 */
	public void setToolRegistry(WDToolRegistry registry) {
		if (toolRegistry != null) {
			toolRegistry.releaseAll();
		}
		toolRegistry = registry;
	}

	/* ---------------------------------------------------------------------
	 * Instance & Cycle de Vie
	 * -------------------------------------------------------------------*/
	/**
	 * Crée une nouvelle instance de l'implementation.
	 * <p>Initialise le handler sur le Looper principal afin d'exécuter
	 * les actions dans le thread principal.
	 */
	public ChatClientImpl() {
		super();
		// Engine callbacks may arrive on any thread. Each one is wrapped in a PendingAction and
		// run here on the main looper, so fields such as the buffers, requestInProgress and
		// cancelRequested are only read and written on the main thread, in the order the callbacks
		// were posted.
		handler = new Handler(Looper.getMainLooper(), ChatClientImpl.this::handleMessage);
	}

	/** Réinitialise l'état volatile (hors conversation). */
	private void resetState() {
		// Actions still queued from the previous conversation are dropped here without being
		// executed. Fragments or an end of transmission from the old request therefore never reach
		// the new state.
		dropPendingActions();
		active = false;
		lastError = null;
		lastUserText = null;
		responseBuffer = new StringBuilder();
		streamBuffer = new StringBuilder();
		lastResponse = null;
		requestInProgress = false;
		cancelRequested = false;
		webSearchActive = false;
		pageTitle = null;
		pageUrl = null;
		favicon = null;
	}

	/**
	 * Initialise un client de conversation IA.
	 */
	public void initConversation() {
		Logger.info(LogTag.CHATIA, "Initialisation de la conversation.");
		// Réinitialise l'état volatile.
		resetState();
		try {
			// Création du moteur si absent.
			if (engine == null) {
				// The engine is created once and kept across calls. Follow-up is switched off only
				// at creation, not on every init.
				engine = WDChatEngine.create(this);
				// Désactivation du follow-up au niveau du moteur.
				engine.setFollowUpEnabled(false);
			}
			// Vérification des informations du modèle IA.
			Logger.assertNotNull(modelInfo, "Les informations du mod\u00e8le IA n'ont pas \u00e9t\u00e9 fournies.");
			// Without model info the method returns with active false and no lastError, so isReady
			// reports no error for this case.
			if (modelInfo == null) {
				Logger.error(LogTag.CHATIA, "Informations du mod\u00e8le IA non fournies.");
				return;
			}
			// Initialisation de la conversation dans le moteur de chat.
			engine.startNewConversation(this);
			// Vérification des informations de connexion au service IA.
			if (supportsFollowUp(modelInfo.getProviderType()) && !modelInfo.isConfigured() ||
					WDChatEngine.ProviderType.UNDEFINED == modelInfo.getProviderType())
				throw new ToolException(MessageBundles.getErrorMessage("ERR_CHATIA_IAINFOMODELE_VIDE"), 0);
			// The check above groups as (supportsFollowUp && !isConfigured) || UNDEFINED.
			// Providers without follow-up support (CUSTOM, OPENROUTER) therefore skip the
			// isConfigured test, while an UNDEFINED provider always fails.
			Logger.debug(LogTag.CHATIA, () -> "Fournisseur : " + modelInfo.getProviderType());
			// Applique le modèle.
			if (engine.applyModel(modelInfo)) {
				// L'implémentation est dès lors active.
				active = true;
				Logger.info(LogTag.CHATIA, "Conversation initialis\u00e9e avec succ\u00e8s.");
			}
		}
		catch (ToolException e) {
			// L'erreur est mémorisée et signalée par isReady()
			Logger.error(LogTag.CHATIA, "Erreur lors de l'initialisation de la conversation : " + e.getMessage());
			// active stays false here. The failure surfaces later through isReady(), not through
			// an exception.
			lastError = e;
		}
	}

	/**
	 * Vérifie que le client est prêt (moteur et conversation disponibles, aucune erreur d'initialisation).
	 *
	 * @return vrai en cas de succès.
	 */
	public boolean isReady() {
		// Every call made while an init error is stored adds another error item to the history and
		// fires onErrorReported again.
		if (lastError != null) {
			// Signale l'erreur d'initialisation
			reportError(lastError.getMessage());
			return false;
		}
		return engine != null && conversation != null;
	}

	/**
	 * Récupère la dernière erreur survenue lors de l'initialisation.
	 *
	 * @return Dernière erreur (null si aucune).
	 */
	public ToolException getLastError() {
		return lastError;
	}

	/**
	 * Indique si la génération de texte est en cours via le streaming du moteur de chat IA.
	 * <p>
	 * Si oui, le texte de la réponse assistant est reçu par l'évènement {@link ChatListener#onStreamingText(String)}.
	 *
	 * @return vrai si la génération de texte est en cours.
	 */
	public boolean isStreamingText() {
		// The flag alone is not enough. Once the request is no longer in progress this returns
		// false, even if streamingText was left set.
		return getRequestState() == RequestState.REQUEST_IN_PROGRESS && streamingText;
	}

	/**
	 * Met à jour l'indicateur de streaming ; notifie un changement d'état à la fin du streaming.
	 *
	 * @param streaming vrai si le streaming est en cours.
	 */
	private void setStreaming(boolean streaming) {
		// Only the true-to-false transition notifies the listener, so the end of streaming is
		// signalled once. Switching streaming on stays silent.
		if (streamingText && !streaming) {
			streamingText = false;
			if (listener != null)
				listener.onStateChanged(getRequestState());
			return;
		}
		streamingText = streaming;
	}

	/* ---------------------------------------------------------------------
	 * Nettoyage / Libération
	 * -------------------------------------------------------------------*/

	public void dispose() {
		dropPendingActions();
		active = false;
		listener = null;
		systemPrompt = null;
		if (conversation != null) {
			conversation.release();
			conversation = null;
		}
		if (engine != null) {
			engine.release();
			engine = null;
		}
		if (modelInfo != null) {
			// Only internal model info is released. Model info flagged otherwise is left to
			// whoever supplied it. The same rule is applied in setModelInfo.
			if (modelInfo.isInternal())
				modelInfo.release();
			modelInfo = null;
		}
		if (toolRegistry != null) {
			toolRegistry.releaseAll();
			toolRegistry = null;
		}
		streamBuffer = null;
		responseBuffer = null;
	}

	/** Appelé à l'arrêt du moteur de chat IA. */
	@Override
	public void onEngineStopped() {
		Logger.warning(LogTag.CHATIA, "Le moteur de chat IA s'est arr\u00eat\u00e9.");
		active = false;
		// The reference is dropped without calling release(). The next initConversation creates a
		// new engine, because it only creates one when the field is null.
		engine = null;
	}

	/* ---------------------------------------------------------------------
	 * Gestion de l'écouteur WLanguage
	 * -------------------------------------------------------------------*/

	public void setListener(ChatListener listener) {
		this.listener = listener;
	}

	/* ---------------------------------------------------------------------
	 * Accès aux informations et à l'historique
	 * -------------------------------------------------------------------*/

	public WDIAInfoModeleChat getModelInfo() {
		return modelInfo;
	}

	/**
	 * Définit les informations du modèle IA.
	 *
	 * @param modelInfo les informations du modèle IA.
	 * @param redemarreConv actif, sinon false.
	 */
	public void setModelInfo(WDIAInfoModeleChat modelInfo, boolean redemarreConv) {
		Logger.debug(LogTag.CHATIA, "Modification des informations du mod\u00e8le IA (r\u00e9initialisation conversation : " + redemarreConv + ").");
		if (this.modelInfo != null && this.modelInfo != modelInfo && this.modelInfo.isInternal())
			this.modelInfo.release();
		this.modelInfo = modelInfo;
		if (redemarreConv)
			initConversation();
	}

	public WDIAConversation getConversation() {
		return conversation;
	}

	/** Appelé par le moteur à la création d'une conversation : remplace la conversation courante. */
	@Override
	public void onConversationCreated(long lConversationHandle) {
		// The previous conversation is released before it is replaced. References obtained earlier
		// from getConversation point to a released object.
		if (conversation != null) {
			conversation.release();
		}
		conversation = new WDIAConversation(lConversationHandle);
	}

	@Override
	public String buildSystemPrompt() {
		return systemPrompt;
	}

	public String getSystemPrompt() {
		return systemPrompt;
	}

	public void setSystemPrompt(String systemPrompt) {
		this.systemPrompt = systemPrompt;
	}

	public String getPageTitle() {
		return pageTitle;
	}

	public String getPageUrl() {
		return pageUrl;
	}

	public WDImage getFavicon() {
		return favicon;
	}

	/** Titre de la page actuellement recherchée (lors de la recherche web). */
	private String pageTitle;
	/** URL de la page actuellement recherchée (lors de la recherche web). */
	private String pageUrl;
	/** Favicon de la page actuellement recherchée (lors de la recherche web). */
	private WDImage favicon;

	/**
	 * Définit un nouveau modèle.
	 * <p>
	 * Les changements de modèle et de provider ne déclenchent pas automatiquement une
	 * réinitialisation de la conversation. Il faut appeler {@link #initConversation()}
	 * après la modification des paramètres.
	 *
	 * @param modelId nouveau modèle.
	 */
	public void setModelId(String modelId) {
		// The listener is notified only on an actual change. The conversation is not restarted, so
		// initConversation must be called for the change to apply.
		if (!this.modelId.equals(modelId)) {
			this.modelId = modelId;
			// Notifier le listener qu'un paramètre a changé
			if (listener != null) {
				listener.onSettingsChanged();
			}
		}
	}

	/**
	 * Définit un nouveau fournisseur.
	 *
	 * @param nomFournisseur nouveau fournisseur.
	 */
	public void setProviderName(String nomFournisseur) {
		if (!providerName.equals(nomFournisseur)) {
			providerName = nomFournisseur;
			// Notifier le listener qu'un paramètre a changé
			if (listener != null) {
				listener.onSettingsChanged();
			}
		}
	}

	/* ---------------------------------------------------------------------
	 * Gestion de la conversation
	 * -------------------------------------------------------------------*/

	/**
	 * Charge une conversation {@link WDIAConversation}.
	 *
	 * @param newConversation conversation à charger.
	 */
	public void loadConversation(WDIAConversation newConversation) {
		// This is an identity check. Reloading the same instance is a no-op, but an equal copy is
		// reloaded.
		if (conversation == newConversation)
			return;
		Logger.info(LogTag.CHATIA, "Chargement d'une conversation existante.");
		try {
			// Charge la conversation JSON dans le moteur
			final String jsonConv = WDChatItemCollection.fromConversation(newConversation).serializeToJson(true);
			// The conversation is replaced only after the engine accepted the history. On failure
			// the current conversation stays in place.
			engine.setHistoryText(jsonConv);
			conversation = newConversation;
			Logger.debug(LogTag.CHATIA, "Conversation charg\u00e9e avec succ\u00e8s.");
			// Notifier le listener après le chargement réussi
			if (listener != null) {
				listener.onConversationLoaded();
			}
		}
		catch (ToolException e) {
			Logger.error(LogTag.CHATIA, "Erreur lors du chargement de la conversation : " + e.getMessage());
			reportError(e.getMessage());
		}
	}

	/**
	 * Charge une conversation {@link WDChatItemCollection} en tant que JSON.
	 *
	 * @param conversationJson la conversation (collection d'items) au format JSON.
	 */
	public void loadConversationJson(String conversationJson) throws ToolException {
		Logger.info(LogTag.CHATIA, "Chargement d'une conversation depuis JSON.");
		try {
			// Charge la conversation JSON dans le moteur
			engine.setHistoryText(conversationJson);
		}
		catch (ToolException e) {
			Logger.error(LogTag.CHATIA, "\u00c9chec du chargement de la conversation JSON : " + e.getMessage());
			// The engine's message is used as the key for the error text. The error is raised here
			// rather than rethrown, and onConversationLoaded is not fired.
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage(e.getMessage()));
			return;
		}
		// Notifier le listener après le chargement réussi
		if (listener != null) {
			listener.onConversationLoaded();
		}
	}

	/* ---------------------------------------------------------------------
	 * États logiques de la requête / réponse
	 * -------------------------------------------------------------------*/

	/**
	 * Indique si une recherche web est en cours.
	 * Les propriétés {@link #getPageTitle()} et {@link #getPageUrl()} sont alors renseignées.
	 *
	 * @return vrai si une recherche est en cours.
	 */
	public boolean isWebSearchActive() {
		return webSearchActive;
	}

	/** Indique si une recherche web est en cours. */
	private boolean webSearchActive;

	/**
	 * Met à jour l'état de la recherche web ; à la fin de la recherche, les informations de page sont effacées.
	 *
	 * @param searchActive vrai si une recherche web est en cours.
	 */
	private void setWebSearchActive(boolean searchActive) {
		// Page title, URL and favicon are cleared only on the active-to-inactive transition.
		// Repeating false leaves nothing to clear.
		if (webSearchActive != searchActive) {
			webSearchActive = searchActive;
			if (!searchActive) {
				pageTitle = null;
				pageUrl = null;
				favicon = null;
			}
		}
	}

	/* ---------------------------------------------------------------------
	 * Envoi / Annulation / Régénération
	 * -------------------------------------------------------------------*/

	/**
	 * Envoie un texte utilisateur au moteur IA (API WL).
	 *
	 * @param text texte utilisateur à envoyer au moteur IA.
	 */
	public void sendUserText(String text) throws ToolException {
		final WDChatItem item = new WDChatItem();
		item.setRole(WDChatItem.Role.USER);
		item.setContent(text);
		sendRequest(item.createDinoElement());
	}

	/**
	 * Envoie une requête utilisateur au moteur IA.
	 * <p>
	 * Un indicateur interne {@code requestInProgress} est activé tant que la réponse
	 * n'a pas été reçue intégralement
	 * (lors de l'appel au callback de fin de transmission {@link #onEndOfTransmission()}).
	 *
	 * @param request la requête utilisateur.
	 */
	public void sendRequest(WDIAElementConversation request) throws ToolException {
		// Si la conversation n'est pas active, on ignore la demande.
		if (!active) {
			Logger.warning(LogTag.CHATIA, "Envoi de la requ\u00eate ignor\u00e9 : conversation non active.");
			return;
		}
		Logger.info(LogTag.CHATIA, "Pr\u00e9paration de l'envoi d'une requ\u00eate utilisateur.");
		// If onBeforeSend returns false, the request is dropped before any buffer, flag or engine
		// state is touched.
		final var item = request.getChatItem();
		// Notifier le listener et proposer l'annulation de l'envoi
		if (listener != null && !listener.onBeforeSend(request)) {
			Logger.debug(LogTag.CHATIA, "Envoi de la requ\u00eate annul\u00e9 par le traitement 'Avant envoi'.");
			return;
		}
		// Récupération du contenu caché s'il y en a un
		final String contentPrefix = item.getHiddenContent(WDChatItem.HiddenContentType.PREFIX);
		final String contentSuffix = item.getHiddenContent(WDChatItem.HiddenContentType.SUFFIX);
		// Réinitialise le buffer de réponse pour un nouveau cycle
		responseBuffer.setLength(0);
		// Mémorise le texte utilisateur
		lastUserText = item.getContent();
		// Marque la requête comme en cours
		requestInProgress = true;
		try {
			// Création de l'action d'envoi du message
			final WDChatActionSendUserMessage action = engine.createSendUserMessageAction();
			// Préfixe caché optionnel
			if (!StringUtils.isEmpty(contentPrefix))
				action.setHiddenPrefix(contentPrefix);
			// Définition du contenu utilisateur final
			action.setUserMessage(item.getContent());
			// Suffixe caché optionnel
			if (!StringUtils.isEmpty(contentSuffix))
				action.setHiddenSuffix(contentSuffix);
			// Choix automatique des tools
			action.setToolChoice(ToolChoice.AUTO.ordinal());
			// On garde une référence dans l'élément de conversation
			request.setSendAction(action);
			// lastUserText holds only the visible content. The hidden prefix and suffix are attached
			// to the action alone and are set only when non-empty.
			engine.sendUserMessage(action);
		}
		catch (ToolException e) {
			requestInProgress = false;
			throw e;
		}
		// Notifier le listener que la requête a été envoyée
		if (listener != null)
			listener.onRequestSent();
	}

	/**
	 * Lance une régénération d'une demande utilisateur (la dernière si l'identifiant vaut -1).
	 * <p>Déclenche une erreur si l'identifiant fourni ne correspond à aucune demande utilisateur.
	 */
	public void regenerateRequest(long lElementId) throws ToolException {
		// Si la conversation n'est pas active, on ignore la demande.
		if (!active) {
			Logger.warning(LogTag.CHATIA, "Reg\u00e9n\u00e9ration ignor\u00e9e : conversation non active.");
			return;
		}
		Logger.info(LogTag.CHATIA, "Reg\u00e9n\u00e9ration d'une demande utilisateur (ID=" + lElementId + ").");
		// Récupération de la collection d'items dans le moteur de conversation
		final var chatHistory = engine.getChatHistory();
		// Nothing to regenerate. requestInProgress and lastUserText are left unchanged.
		if (chatHistory == null || chatHistory.getItemCount() == 0)
			return;
		// Récupère l'item source : par ID si fourni, sinon le dernier USER
		WDChatItem userItem;
		// -1 selects the most recent USER item. Any other value must match a USER item's id.
		if (lElementId == -1)
			userItem = findLastItemOfType(WDChatItem.Role.USER);
		else
			userItem = findItemByTypeAndId(WDChatItem.Role.USER, lElementId);
		if (userItem == null) {
			// A missing item is only an error for an explicit id. With -1 the call silently does
			// nothing. An empty history also returns silently before any lookup, even for an
			// explicit id.
			if (lElementId != -1)
				// L'identifiant ne correspond à aucune demande utilisateur.
				throw new ToolException(MessageBundles.getErrorMessage("ERR_IA_REGEN_ID_INVALIDE"), 0);
			return;
		}
		// Récupère l'ID de l'item
		final long chatItemId = userItem.getItemId();
		// Mise à jour des flags internes du client
		requestInProgress = true;
		// Mémorise le texte utilisateur
		lastUserText = userItem.getContent();
		userItem.release();
		// Déclenche l'appel à la régénération
		try {
			engine.retryRequest(chatItemId);
		}
		catch (ToolException e) {
			requestInProgress = false;
			throw e;
		}
		// Notifier le listener que la régénération a été lancée
		if (listener != null)
			listener.onRegenerated();
	}

	/**
	 * Annule la demande en cours (si activité).
	 */
	public void cancelRequest() throws ToolException {
		if (!active || !requestInProgress)
			return;
		Logger.info(LogTag.CHATIA, "Arr\u00eat de la demande en cours.");
		// Demande l'arrêt de l'ensemble du traitement en cours.
		cancelRequested = true;
		// cancelRequested is set before the engine is told to stop. The end of transmission that
		// follows then sees the cancel and stays silent when no answer was produced.
		engine.cancelCurrentRequest();
		// Clearing this right away makes TextReceivedAction ignore fragments still in flight.
		requestInProgress = false;
		// Notifier le listener que la requête a été annulée
		if (listener != null)
			listener.onRequestCancelled();
	}

	/**
	 * Récupère l'état de la demande avec réponse en cours ou reçue.
	 *
	 * @return état en cours.
	 */
	public RequestState getRequestState() {
		// EMPTY takes precedence over requestInProgress. A request whose user content is empty
		// therefore reports EMPTY, and TextReceivedAction ignores its text.
		if (StringUtils.isEmpty(lastUserText))
			return RequestState.EMPTY;
		if (requestInProgress)
			return RequestState.REQUEST_IN_PROGRESS;
		return RequestState.RESPONSE_RECEIVED;
	}

	/* ---------------------------------------------------------------------
	 * Accès au texte du moteur
	 * -------------------------------------------------------------------*/

	/** Texte fourni par le moteur IA. */
	public String getEngineDetails(boolean bOptionReflexionActive) throws ToolException {
		return engine.getText(bOptionReflexionActive);
	}

	/* ---------------------------------------------------------------------
	 * Utilitaires internes (historique / parcours)
	 * -------------------------------------------------------------------*/

	/**
	 * Récupère la collection chat d'items.
	 * @return la collection chat d'items. Null si pas de moteur.
	 */
	public WDChatItemCollection getChatHistory() throws ToolException {
		if (engine == null)
			return null;
		return engine.getChatHistory();
	}

	/* ---------------------------------------------------------------------
	 * Gestion des erreurs
	 * -------------------------------------------------------------------*/

	/**
	 * Traite et notifie une erreur via l'écouteur éventuel.
	 * <p>Un item d'erreur est ajouté à la collection.</p>
	 *
	 * @param message message de l'erreur.
	 */
	private void reportError(String message) {
		Logger.error(LogTag.CHATIA, "Traitement d'une erreur IA : " + message);
		try {
			// Création d'un item d'erreur
			final WDChatItem errorItem = WDChatItem.createFromError(message);
			// The listener is notified only when an error item could be created. The item is added
			// to the history only when an engine and a history exist.
			if (errorItem != null) {
				// Ajout à la collection
				final var chatHistory = engine != null ? engine.getChatHistory() : null;
				if (chatHistory != null)
					chatHistory.addItem(errorItem);
				// Propagation au listener
				if (listener != null)
					listener.onErrorReported(message);
			}
		}
		catch (ToolException e) {
			// Failures while reporting are handed to WDErreurManager and never rethrown, so
			// callers inside action handlers are not interrupted.
			WDErreurManager.traiterErreur(e);
		}
	}

	/* ---------------------------------------------------------------------
	 * Callbacks du moteur
	 * -------------------------------------------------------------------*/

	/** Action pour la gestion de la demande d'autorisation d'exécution d'un tool. */
	@Override
	public void onRequestPermissionToExecuteTool(long toolId) {
		Logger.debug(LogTag.CHATIA, "Demande d'ex\u00e9cution d'un tool re\u00e7ue du moteur de chat IA.");
		postAction(new ToolPermissionAction(new WDToolCall(toolId)));
	}

	/** Action appelée lors du lancement de la recherche web */
	@Override
	public void onWebSearchStarted() {
		Logger.debug(LogTag.CHATIA, "D\u00e9but de recherche web re\u00e7ue du moteur de chat IA.");
		postAction(new WebSearchAction(WebSearchState.STARTED));
	}

	/** Action appelée à la fin de recherche web */
	@Override
	public void onWebSearchCompleted() {
		Logger.debug(LogTag.CHATIA, "Fin de recherche web re\u00e7ue du moteur de chat IA.");
		postAction(new WebSearchAction(WebSearchState.COMPLETED));
	}

	/** Action appelée si une réflexion est en cours. */
	@Override
	public void onThinkingInProgress(long lItemId, String sThinking) {
		Logger.debug(LogTag.CHATIA, "R\u00e9flexion en cours re\u00e7ue du moteur de chat IA.");
		// The new wrapper belongs to the action and is released after the action runs.
		postAction(new ThinkingAction(new WDChatItem(lItemId), sThinking));
	}

	/** Action appelée si une recherche de site est en cours. */
	@Override
	public void onWebSearchInWebSite(long lOccId) {
		Logger.debug(LogTag.CHATIA, "Recherche web dans un site sp\u00e9cifique re\u00e7ue du moteur de chat IA.");
		// Propriété pour une recherche web dans un site
		final var websiteSearch = new WDChatWebsiteSearch(lOccId);
		postAction(new WebsiteSearchAction(websiteSearch));
	}

	/** Action appelée à la réception d'un texte de l'IA. */
	@Override
	public void onTextReceived(long lItemId) {
		Logger.debug(LogTag.CHATIA, "Texte re\u00e7u du moteur de chat IA.");
		postAction(new TextReceivedAction(new WDChatItem(lItemId)));
	}

	/** Action appelée à la fin de transmission de la réponse de l'IA */
	@Override
	public void onEndOfTransmission() {
		Logger.debug(LogTag.CHATIA, "Fin de transmission re\u00e7ue du moteur de chat IA.");
		postAction(new EndOfTransmissionAction());
	}

	/** Début d'une requête vers l'IA : l'état est déjà tenu par sendRequest / regenerateRequest. */
	@Override
	public void onRequestStarted() {
		Logger.debug(LogTag.CHATIA, "D\u00e9but de la requ\u00eate au moteur de chat IA.");
	}

	/** Action appelée lorsque une erreur a été déclenchée. */
	@Override
	public void onError(String sError) {
		Logger.error(LogTag.CHATIA, "Erreur re\u00e7ue du moteur de chat IA : " + sError);
		postAction(new ErrorAction(sError));
	}

	/**
	 * Poste une action dans le handler associé à la boucle principale.
	 *
	 * @param action instance de l'action.
	 */
	private void postAction(PendingAction action) {
		// Messages are queued in FIFO order. For example, an end-of-transmission posted after the
		// last text fragment is always handled after that fragment.
		pendingActions.add(action);
		handler.sendMessage(handler.obtainMessage(0, action));
	}

	/** Retire les actions en attente, libère leurs ressources et refuse les tools non traités. */
	private void dropPendingActions() {
		handler.removeCallbacksAndMessages(null);
		PendingAction action;
		while ((action = pendingActions.poll()) != null) {
			if (action instanceof ToolPermissionAction && engine != null) {
				try {
					engine.allowToolExecution(ToolPermission.FORBIDDEN_ONCE.ordinal());
				}
				catch (ToolException e) {
					Logger.error(LogTag.CHATIA, "Erreur lors du refus du tool : " + e.getMessage());
				}
			}
			action.release();
		}
	}

	/**
	 * Handler : exécute l'action dans le contexte de la boucle principale.
	 *
	 * @param msg message obtenu de la boucle principale.
	 * @return {@code true} si traité.
	 */
	private boolean handleMessage(Message msg) {
		final PendingAction action = (PendingAction) msg.obj;
		if (action == null || !pendingActions.remove(action))
			return false;
		try {
			action.execute();
		}
		catch (ToolException e) {
			// Signale l'erreur
			reportError(e.getMessage());
		}
		finally {
			// release() runs in finally, so the wrappers an action owns (tool call, chat item,
			// website search) are released once, even when execute() throws or returns early.
			action.release();
		}
		return true;
	}

	/**
	 * Indique si le dernier item de la collection est de type assistant, tool ou UI.
	 *
	 * @return true si une réponse est présente, sinon false.
	 */
	private boolean hasResponseItem() throws ToolException {
		if (engine == null)
			return false;
		final var chatHistory = engine.getChatHistory();
		if (chatHistory == null)
			return false;
		// Récupère l'ID du dernier élément dans la collection.
		final long lLastItemId = chatHistory.getLastItemHandle();
		// A zero handle means the history has no last item, which counts as no response.
		if (lLastItemId == 0)
			return false;
		final var role = WDChatItem.getRoleById(lLastItemId);
		return role == WDChatItem.Role.ASSISTANT ||
				role == WDChatItem.Role.TOOL ||
				role == WDChatItem.Role.UI;
	}

	/**
	 * Indique si le dernier item de la collection est un item terminal.
	 *
	 * @return true si le dernier item est terminal, sinon false.
	 */
	private boolean isLastItemTerminal() throws ToolException {
		if (engine == null)
			return false;
		final var chatHistory = engine.getChatHistory();
		if (chatHistory == null)
			return false;
		final long lLastItemId = chatHistory.getLastItemHandle();
		if (lLastItemId == 0)
			return false;
		return WDChatItem.isTerminalById(lLastItemId);
	}

	/**
	 * Retourne le total des appels de tools des items assistant/tool présents en fin de collection.
	 * <p>Le parcours s'arrête au premier item d'un autre type.</p>
	 *
	 * @return le nombre d'appels de tools.
	 */
	public int getTrailingResponseSize() throws ToolException {
		if (engine == null)
			return 0;
		final var chatHistory = engine.getChatHistory();
		if (chatHistory == null)
			return 0;
		final int nbItems = chatHistory.getItemCount();
		int nb = 0;
		// The scan runs backwards and stops at the first item that is neither ASSISTANT nor TOOL.
		// For example, with USER, ASSISTANT (2 calls), TOOL (0), ASSISTANT (1), the result is 3.
		for (int i = nbItems - 1; i >= 0; i--) {
			final long lId = chatHistory.getItemHandle(i);
			// A zero handle ends the scan. findLastItemOfType skips such entries instead.
			if (lId == 0)
				break;
			final var role = WDChatItem.getRoleById(lId);
			final boolean isAssistant = (role == WDChatItem.Role.ASSISTANT);
			final boolean isTool = (role == WDChatItem.Role.TOOL);
			if (!isAssistant && !isTool)
				break;
			nb += WDChatItem.getNbToolCallsById(lId);
		}
		return nb;
	}

	/* ---------------------------------------------------------------------
	 * Recherche d'items
	 * -------------------------------------------------------------------*/

	/**
	 * Recherche le dernier item du type demandé.
	 *
	 * @param type type de l'item recherché.
	 * @return le dernier item correspondant, sinon null.
	 */
	private WDChatItem findLastItemOfType(WDChatItem.Role type) throws ToolException {
		if (engine == null)
			return null;
		final var chatHistory = engine.getChatHistory();
		if (chatHistory == null)
			return null;
		for (int iIndex = chatHistory.getItemCount() - 1; iIndex >= 0; --iIndex) {
			final long lItemRawHandle = chatHistory.getItemHandle(iIndex);
			// Zero handles are skipped and the search continues towards the start of the
			// collection. The returned wrapper is not part of the collection.
			if (lItemRawHandle != 0) {
				if (WDChatItem.getRoleById(lItemRawHandle) == type) {
					// Création d'un item associé (non ajouté à la collection)
					return new WDChatItem(lItemRawHandle);
				}
			}
		}
		return null;
	}

	/**
	 * Recherche un item par rôle et identifiant d'élément.
	 *
	 * @param type         type de l'item recherché.
	 * @param lElementId   identifiant de l'élément à rechercher.
	 * @return l'item correspondant sinon null.
	 */
	public WDChatItem findItemByTypeAndId(WDChatItem.Role type, long lElementId) throws ToolException {
		if (engine == null)
			return null;
		final var chatHistory = engine.getChatHistory();
		if (chatHistory == null)
			return null;
		for (int iIndex = chatHistory.getItemCount() - 1; iIndex >= 0; --iIndex) {
			final long lItemHandle = chatHistory.getItemHandle(iIndex);
			// Matches on WDChatItem.getId, not on the raw handle. Both the role and the id must
			// agree.
			if (lItemHandle != 0 &&
					WDChatItem.getRoleById(lItemHandle) == type && WDChatItem.getId(lItemHandle) == lElementId) {
				// Création d'un item associé (non ajouté à la collection)
				return new WDChatItem(lItemHandle);
			}
		}
		return null;
	}

	/**
	 * Décode un favicon encodé en base64.
	 *
	 * @param content contenu encodé en base64.
	 * @return l'image, null si vide ou erreur.
	 */
	private static WDImage decodeFavicon(String content) {
		if(StringUtils.isEmpty(content)) {
			return null;
		}
		try {
			// Base64.decode throws IllegalArgumentException on malformed input. It is caught
			// below, and the result is null instead of an error.
			final byte[] data = Base64.decode(content, Base64.DEFAULT);
			// decodeByteArray returns null when the bytes are not a decodable image, which also
			// yields null.
			final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			if (bitmap != null) {
				return new WDImage(bitmap);
			}
		}
		catch (Exception e) {
			Logger.error("Erreur lors du d\u00e9codage du favicon base64", e);
		}
		return null;
	}
}
