package fr.pcsoft.wdjava.ui.champs.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.ai.ToolException;
import app.config.DefaultClassResolver;
import app.ui.InternalWindowBuilder;
import app.util.StringUtils;
import ui.style.StyleFilter;
import ui.ChildElement;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDObjetFactory;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ia.chat.WDChatItem;
import fr.pcsoft.wdjava.ia.chat.WDChatItemCollection;
import fr.pcsoft.wdjava.ia.chat.wl.WDIAConversation;
import fr.pcsoft.wdjava.ia.chat.wl.WDIAElementConversation;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeAvecFI;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import logging.Logger;

/**
 * Vue du contrôle de chat IA.
 * <p>
 * Elle affiche deux fenêtres internes : une pour la conversation et une pour saisir la demande
 * qui va être transmise au service du LLM.
 */
public class ChatControlView extends RelativeLayout implements ChatClientImpl.ChatListener {
    /**
     * Indique si la conversation doit montrer le nombre de tokens consommés pour chaque message de la conversation.
     */
    public boolean showTokenUsage;
    /**
     * Horodatage qui indique c'est quand la dernière tool call a eu lieu.
     */
    public long     lastToolCallTime;
    /**
     * Identifiant de la dernière tool call.
     */
    public String   lastToolCall;

    public enum RefreshMode {
        LAST_QUESTION(1),
        KEEP_POSITION(2),
        KEEP_POSITION_RESET(3),
        LAST_QUESTION_RESET(4);

        public int value;

        RefreshMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ChatZone {
        QUESTION(0, "IW_AICHAT_QUESTION_WM"),
        ERROR(1, "IW_AICHAT_ERROR_WM"),
        ITEM_HEADER(2, "IW_AICHAT_HEADER_WM"),
        RESPONSE(3, "IW_AICHAT_RESPONSE_WM"),
        ITEM_FOOTER(4, "IW_AICHAT_FOOTER_WM"),
        TOOLS(5, "IW_AICHAT_TOOL_WM"),
        RESPONDING(6, "IW_AICHAT_RESPONDING_WM"),
        CUSTOM(7, "IW_AICHAT_USER_WM"),
        INPUT(8,"IW_AICHAT_INPUT_WM"),
        CONVERSATION(9,"IW_AICHAT_RESPONSE_AREA"),
        THINKING(10,"IW_AICHAT_THINKING_WM"),
        FOLLOW_UP_QUESTIONS(11, "");

        public final int index;
        public final String lookupName;

        ChatZone(int index, String lookupName) {
            this.index = index;
            this.lookupName = lookupName;
        }

        public int getIndex() {
            return index;
        }

        public String getLookupName() {
            return lookupName;
        }
    }

    // Noms des champs utilisés dans les fenêtres internes de la vue.
    public static final String OPTION_BUTTON_NAME            = "BTN_OPTION";
    public static final String SEND_QUESTION_BUTTON_NAME     = "BTN_ENVOYER_LA_QUESTION";
    public static final String CANCEL_BUTTON_NAME            = "BTN_ANNULER";
    public static final String QUESTION_INPUT_NAME           = "SAI_QUESTION";
    public static final String CONVERSATION_ZONE_NAME        = "ZR_CONVERSATION";

    // Contrôle associé à cette vue.
    public WDChampChatIA    chatControl      = null;
    // Modèle associé à la vue.
    public ChatClientImpl chatModel        = null;
    // Loader utilisé pour charger les fenêtres internes
    public InternalWindowBuilder windowLoader = null;
    // Fenêtre interne qui contient la conversation.
    public WDFenetreInterne       conversationWindow = null;
    // Fenêtre interne qui contient les éléments de la zone de saisie.
    public WDFenetreInterne       inputWindow        = null;
    // Surcharge d'identifiants de zone.
    public Map<ChatZone, String>  elementIdentifiantsModifies  = null;
    // Correspondance nom de fenêtre interne <=> ChatZone.
    public Map<String, ChatZone>  identifiantsFenetresInternes = null;
    // Surcharges de style que l'on doit appliquer aux fenêtres internes au moment de leur chargement.
    public Map<ChatZone, List<StyleFilter>> stylesOverrides = null;

    /**
     * Constructeur de la vue.
     *
     * @param pContext Le contexte de l'activité dans laquelle la vue va être utilisée.
     */
    public ChatControlView(Context pContext, WDChampChatIA pChatControl) {
        super(pContext);

        // On mémorise le contrôle associé à la vue et le modèle de données à utiliser.
        chatControl = pChatControl;
        chatModel   = pChatControl.getModel();
        // On s'enregistre auprès du modèle de données pour être notifié des évènements permettant
        // de mettre à jour la vue.
        chatModel.setListener(this);
    }

    /**
     * Initialise et affiche le contrôle de chat.
     */
    public void init() {
        // On initialise le loader de fenêtre interne qui va charger les fenêtres additionnelles que
        // l'on souhaite afficher, ici dans notre contrôle de chat.
        windowLoader = new InternalWindowBuilder();
        windowLoader.parentWindow = (WDAbstractFenetre) chatControl.getFenetreMere();
        windowLoader.resolver = DefaultClassResolver.INSTANCE;
        windowLoader.autoAnchoring = true;
        // On affiche les fenêtres additionnelles.
        setupInputWindow();
        setupConversationWindow();
    }

    /**
     * Retourne le champ de saisie de la question dans la fenêtre interne de la zone de saisie.
     *
     * @return Le champ de saisie de la question ou null si non trouvé.
     */
    private WDObjet getQuestionInputControl() {
        return (WDObjet) inputWindow.getFils(QUESTION_INPUT_NAME);
    }

    /**
     * Retourne true si l'on doit montrer le nombre de tokens consommés pour chaque message de la conversation.
     */
    public final boolean isShowTokenUsage() {
        return showTokenUsage;
    }

    /**
     * Libère les ressources occupées par la vue.
     */
    public void release() {
        // The view stops listening to the model before releasing it.
        if (chatModel != null) {
            chatModel.setListener(null);
        }
        chatModel = null;
        windowLoader = null;
        if (elementIdentifiantsModifies != null) {
            elementIdentifiantsModifies.clear();
            elementIdentifiantsModifies = null;
        }
        conversationWindow = null;
        inputWindow        = null;
        if (identifiantsFenetresInternes != null) {
            identifiantsFenetresInternes.clear();
            identifiantsFenetresInternes = null;
        }
    }

    public void updateAttachmentOptions() {
        if (inputWindow != null) {
            inputWindow.invoquerMethode("MajOptionsAttachement");
        }
    }

    /**
     * Appelées quand la conversation a été rechargée.
     */
    @Override
    public void onConversationLoaded() {
        refreshView(RefreshMode.LAST_QUESTION_RESET);
    }

    /**
     * Appelée quand la dernière question a été régénérée.
     */
    @Override
    public void onRegenerated() {
        refreshView(RefreshMode.KEEP_POSITION);
    }

    /**
     * Appelée à la réception d'une réponse de l'assistant.
     * @param element L'élément de conversation de la réponse.
     */
    @Override
    public void onAssistantResponse(WDIAElementConversation element) {
        chatControl.appelPCode(343, element);
    }

    /**
     * Transmet à la fenêtre interne de la conversation l'élément dont l'image est en construction.
     * @param element L'élément de conversation concerné.
     */
    @Override
    public void onItemCompleted(WDIAElementConversation element) {
        conversationWindow.invoquerMethode("ImageEnConstruction", element);
    }

    @Override
    public void onSettingsChanged() {
        refreshView(RefreshMode.KEEP_POSITION_RESET);
    }

    @Override
    public void onRequestSent() {
        // The input is cleared before the refresh, so the input window redraws with an empty
        // question.
        clearUserInput();
        refreshView(RefreshMode.LAST_QUESTION);
    }

    /**
     * Appelée lors d'une tool call. L'affichage est rafraîchi, sauf si une tool call vient d'avoir
     * lieu ou si c'est la même que la précédente.
     * @param actionID Identifiant de la tool call.
     * @return Toujours true.
     */
    @Override
    public boolean requestToolPermission(String actionID) {
        // Despite its name, this flag means "skip the refresh". The method returns true whatever
        // it ends up as.
        boolean permissionAccordee = false;

        try {
            // On regarde si la réponse compte plus de 10 éléments et si une tool call a eu lieu
            // il y a moins de 2 secondes.
            permissionAccordee = chatModel.getTrailingResponseSize() > 10
                                 && this.lastToolCallTime > 0L
                                 && System.currentTimeMillis() - this.lastToolCallTime < 2000L;
        }
        catch (ToolException pException) {
            // The flag stays false after an error, so the refresh still happens unless the id
            // matches the previous one.
            Logger.error("Erreur lors du comptage des tool calls", pException);
        }
        // Même tool call que la précédente : pas de rafraîchissement.
        if (!permissionAccordee && actionID != null && actionID.equals(this.lastToolCall)) {
            permissionAccordee = true;
        }

        // Sinon, on rafraichit l'affichage.
        if (!permissionAccordee) {
            refreshView(RefreshMode.KEEP_POSITION);
            // On mémorise l'heure et l'identifiant de la tool call.
            this.lastToolCallTime = System.currentTimeMillis();
            this.lastToolCall = actionID;
        }

        return true;
    }

    /**
     * Indique que le chat est sur le point d'envoyer une requête au serveur d'IA.
     * <p>
     *     La méthode retourne <code>true</code> si l'envoi de la demande doit être effectué,
     *     <code>false</code> si l'envoi doit être interrompu par ce que l'utilisateur a annulé l'opération.
     * </p>
     *
     * @param prCurrentItem Élément de conversation qui représente la demande qui va être envoyée.
     *
     * @return <code>true</code> si l'envoi doit être effectué, <code>false</code> le message ne
     * doit pas être envoyé.
     */
    @Override
    public boolean onBeforeSend(WDIAElementConversation prCurrentItem) {
        WDObjet wdObjet = chatControl.appelPCode(341, prCurrentItem);

        // Only an explicit false cancels the send. A null or void result from the event lets the
        // request go out.
        return wdObjet == null || wdObjet.isVoid() || wdObjet.getBoolean();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Vérifions que le loader a bien été initialisé.
        if (windowLoader == null) {
            // Si le loader n'a pas été initialisé, on lève une exception car cela ne devrait jamais
            // arriver.
            throw new IllegalStateException("La vue WDChatControlView n'a pas été initialisée correctement. "
                                            + "Le loader de fenêtres internes est null.");
        }
    }

    @Override
    public void onTextDelta(String rTextDelta, String rReponse) {
        // Appel de l'événement associé au texte reçu.
        chatControl.appelPCode(342,
                WDCallback.fromString(rTextDelta));
        // On met à jour seulement la réponse en cours.
        conversationWindow.invoquerMethode("ReponseEnConstruction", WDCallback.fromString(rReponse));
    }

    @Override
    public void onStreamingText(String rReasoning) {
        // On met à jour seulement le raisonnement.
        conversationWindow.invoquerMethode("RaisonnementEnConstruction", WDCallback.fromString(rReasoning));
    }

    /**
     * Appelée quand l'état de la requête change.
     */
    @Override
    public void onStateChanged(ChatClientImpl.RequestState prState) {
        refreshView(RefreshMode.KEEP_POSITION);
    }

    @Override
    public void onErrorReported(String pMessage) {
        // The event is raised before the refresh, so it runs while the view still shows the
        // previous state.
        chatControl.appelPCode(344, WDCallback.fromString(pMessage));
        refreshView(RefreshMode.LAST_QUESTION);
    }

    @Override
    public void onRequestCancelled() {
        refreshView(RefreshMode.KEEP_POSITION);
    }

    /**
     * Met à jour la propriété "valeur" du champ de saisie de la question utilisateur.
     *
     * @param pValeur La nouvelle valeur à définir.
     */
    public final void setUserInput(WDObjet pValeur) {
        WDObjet wdObjet = getQuestionInputControl();
        if (wdObjet != null) {
            wdObjet.setValeur(pValeur);
        }
    }

    /**
     * Retourne le texte saisi par l'utilisateur dans la zone de saisie de la question.
     *
     * @return Un objet variant contenant le texte saisi par l'utilisateur.
     */
    public final WDObjet getUserInput() {
        WDObjet wdObjet = getQuestionInputControl();
        // Falls back to an empty string when the input window has no question field.
        return wdObjet != null ? wdObjet.getValeur() : new WDChaine();
    }

    /**
     * Définit le retour (positif ou négatif) sur la réponse courante puis appelle l'événement associé.
     * @param pValeur True pour un retour positif, False pour un retour négatif.
     */
    public final void setResponseFeedback(boolean pValeur) {
        WDIAElementConversation rQuestion = getTargetQuestion();
        WDIAElementConversation rReponse  = getTargetResponse();
        if (rQuestion != null && rReponse != null) {

            try {
                if (pValeur) {
                    rReponse.setPositiveFeedback();
                } else {
                    rReponse.setNegativeFeedback();
                }
            }
            catch (ToolException pException) {
                Logger.error("Erreur lors de la définition du feedback de la réponse", pException);
                // When setting the feedback fails, the event is not raised.
                return;
            }

            // Event parameters are, in order: the feedback value, the question, and the response.
            WDObjet[] rParamList = new WDObjet[3];
            rParamList[0] = WDCallback.fromBoolean(pValeur);
            rParamList[1] = rQuestion;
            rParamList[2] = rReponse;

            chatControl.appelPCode(345, rParamList);
        }
        else {
            Logger.assertTrue(false,"Impossible de récupérer la question ou la réponse.");
        }
    }

    /**
     * Retourne le texte indicatif affiché dans le champ de saisie de la question.
     *
     * @return Une chaîne contenant le texte indicatif à afficher dans le champ de saisie de la
     * question.
     */
    public final WDObjet getHintText() {
        WDObjet rIndication;
        WDObjet rWDObjet;

        rWDObjet  = getQuestionInputControl();
        if (rWDObjet != null) {
            rIndication = rWDObjet.getProp(EWDPropriete.PROP_INDICATION);
        }
        else {
            // Falls back to an empty string when the question field cannot be found.
            rIndication = new WDChaine();
        }

        return rIndication;
    }

    /**
     * Définit le texte indicatif à afficher dans le champ de saisie de la question.
     *
     * @param pValeur La chaîne contenant le texte indicatif à afficher dans le champ de saisie de
     *                la question.
     */
    public void setHintText(String pValeur) {
        WDObjet wdObjet = getQuestionInputControl();
        if (wdObjet != null) {
            wdObjet.setProp(EWDPropriete.PROP_INDICATION, pValeur);
        }
    }

    /**
     * Appelée pour définir si l'on doit afficher ou masque le nombre de token de la conversation.
     * @param pAfficher True si l'on doit afficher le nombre de token, False sinon.
     */
    public final void setShowTokenUsage(boolean pAfficher) {
        showTokenUsage = pAfficher;
    }

    /**
     * Met à jour l'affichage en appelant la méthode UpdateUI de toutes les fenêtres internes
     * utilisées par la vue.
     */
    public final void refreshView(RefreshMode pRefreshMode) {
        // Si la conversation n'existe pas, on ne fait rien.
        WDIAConversation rConversation = chatModel.getConversation();
        // Nothing is refreshed until the model holds a conversation.
        if (rConversation == null) return;

        // On met à jour l'affichage de la conversation
        WDObjet rParamList = buildUpdateObject(pRefreshMode);
        // Both windows receive the same parameter object built from a single snapshot of the model
        // state.
        inputWindow.updateUI_WL(rConversation, rParamList);
        conversationWindow.updateUI_WL(rConversation, rParamList);
    }

    public final WDObjet buildUpdateObject(RefreshMode pRefreshMode) {
        WDObjet rParamList;

        rParamList = WDObjetFactory.creerValeurParDefaut(31);
        // Mode de défilement de la conversation.
        rParamList.get("scroll").setValeur(pRefreshMode.value);
        // Indique si un raisonnement est en cours.
        rParamList.get("raisonnementEnCours").setValeur(chatModel.isStreamingText());
        // Si une recherche web est en cours, on transmet ses informations.
        boolean rechercheWebEnCours = chatModel.isWebSearchActive();
        rParamList.get("rechercheWebEnCours").setValeur(rechercheWebEnCours);
        boolean image = false;
        if (rechercheWebEnCours) {
            rParamList.get("rechercheWebTitre").setValeur(chatModel.getPageTitle());
            rParamList.get("rechercheWebUrl").setValeur(chatModel.getPageUrl());
            WDImage rFavicon = chatModel.getFavicon();
            // The favicon flag stays false when no web search is active or when the search has no
            // favicon. In that case the favicon field is left at its default.
            image = (rFavicon != null);
            if (image) {
                rParamList.get("rechercheWebFavicon").setValeur(rFavicon);
            }
        }
        rParamList.get("rechercheWebFavIconExiste").setValeur(image);
        //  Faut-il montrer le nombre de token utilisé pour la conversation ?
        rParamList.get("afficheNombreToken").setValeur(showTokenUsage);
        return rParamList;
    }

    /**
     * Copie dans le presse-papier les réponses de l'assistant qui suivent la question ciblée,
     * jusqu'à la question suivante.
     */
    public void copyConversation() {
        WDIAElementConversation rQuestion = getTargetQuestion();
        WDIAElementConversation rReponse  = getTargetResponse();
        if (rQuestion != null && rReponse != null) {
            StringBuilder buffer = new StringBuilder();

            // Assistant items are joined with a blank line between them. For example, "A" and "B"
            // give "A\n\nB". Items with other roles are left out.
            visitResponses(rQuestion,
                    (element) -> appendAssistantContent(buffer, element));

            // S'il n'y a aucun contenu, on copie celui de la réponse ciblée.
            String contenu = buffer.toString();
            // When no assistant item follows the question, the target response's own content is
            // used instead.
            if (StringUtils.isEmpty(contenu)) {
                try {
                    WDChatItem item = rReponse.getChatItem();
                    if (item != null) {
                        contenu = item.getContent();
                    }
                }
                catch (ToolException pException) {
                    Logger.error("Erreur lors de la récupération du contenu de la réponse", pException);
                }
            }
            // On copie le contenu dans le presse-papier seulement s'il n'est pas vide.
            if (!StringUtils.isEmpty(contenu)) {
                ClipboardManager clipboardManager = (ClipboardManager) this.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    // The clip gets an empty label. Nothing is copied when the content is empty.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("", contenu));
                }
            }
        }
        else {
            Logger.assertTrue(false, "Impossible de récupérer la question ou la réponse.");
        }
    }

    /**
     * Retourne la question courante à laquelle l'IA répond.
     * @return La question courante ou null si non trouvée.
     */
    public final WDIAElementConversation getTargetQuestion() {
        WDObjet wdObjet = conversationWindow.invoquerMethode("elementConversationQuestion");

        // Returns null when the window's result is not a conversation element, which the callers
        // check.
        return wdObjet.checkType(WDIAElementConversation.class);
    }

    /**
     * Retourne la réponse courante de l'IA.
     * @return La réponse courante de l'IA ou null si non trouvée.
     */
    public final WDIAElementConversation getTargetResponse() {
        return conversationWindow.invoquerMethode("elementConversationReponse").checkType(WDIAElementConversation.class);
    }

    /**
     * Efface le contenu de la zone de saisie de la question utilisateur.
     */
    public final void clearUserInput() {
        WDObjet rWDChaine = new WDChaineU("", 0);
        setUserInput(rWDChaine);
    }

    /**
     * Charge et initialise la fenêtre interne utilisée pour la saisie de la demande.
     */
    public final void setupInputWindow() {
        WDFenetreInterne rFI;
        View      rVue;
        LayoutParams  layoutParams;

        rFI = createInnerWindow(ChatZone.INPUT, chatControl);
        // On mémorise la fenêtre interne.
        inputWindow = rFI;
        Logger.assertNotNull(rFI,"Impossible de charger la fenêtre interne de la zone de saisie.");
        if (rFI != null) {
            // On récupère la vue correspondant a la fenêtre interne et on l'ajoute comme vue fille
            // de notre vue.
            rVue = rFI.getCompConteneur();
            // The zone index becomes the Android view id so the conversation view can be placed
            // above it.
            rVue.setId(ChatZone.INPUT.getIndex());
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                                            LayoutParams.WRAP_CONTENT);
            // The input window sits at the bottom with its own height, and the conversation fills
            // the space above it.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Ajout de la vue à la conversation avec les paramètres appropriés.
            this.addView(rVue, layoutParams);
        }
    }

    /**
     * La méthode appelée pour modifier l'identifiant d'une zone de l'IHM pour une zone donnée.
     * @param pZoneName   Le nom de la zone dont on souhaite modifier l'identifiant.
     * @param pNewZoneID  Le nouvel identifiant à associer à la zone.
     */
    public void setZoneIdOverride(ChatZone pZoneName, String pNewZoneID) {
        if (elementIdentifiantsModifies == null) {
            elementIdentifiantsModifies = new HashMap<>();
        }
        // A second override for the same zone replaces the first.
        elementIdentifiantsModifies.put(pZoneName, pNewZoneID);
    }

    /**
     * La méthode appelée pour ajouter une surcharge de style à appliquer à la fenêtre
     * interne associée à la zone passée en paramètre.
     * <p>
     *     La surcharge va s'appliquer au moment du chargement de la fenêtre interne.
     * </p>
     * @param zone   Le nom de la zone dont on souhaite modifier la surcharge de style.
     * @param filter Le filtre à appliquer à la fenêtre chargée.
     */
    public void addStyleOverride(ChatZone zone, StyleFilter filter) {
        if (stylesOverrides == null) {
            stylesOverrides = new HashMap<>();
        }
        List<StyleFilter> list = stylesOverrides.get(zone);
        if (list == null) {
            list = new ArrayList<>();
            stylesOverrides.put(zone, list);
        }
        // Filters accumulate per zone in insertion order. Adding the same filter twice applies it
        // twice.
        list.add(filter);
    }

    /**
     * Retourne l'identifiant logique de la zone passée en paramètre (en prenant en compte la
     * redéfinition faite via la méthode <code>setZoneIdOverride()</code> de la vue.
     * @param  zone     Le nom de la zone dont on souhaite récupérer l'identifiant.
     * @return String   L'identifiant logique (par défaut ou redéfini) de la zone donnée.
     */
    public final String getZoneId(ChatZone zone) {
        String rIdentifiantAUtiliser = zone.lookupName;
        if (elementIdentifiantsModifies != null) {
            String rIdentifiant =
                    elementIdentifiantsModifies.get(zone);
            // A null or empty override falls back to the zone's default lookup name.
            if (!StringUtils.isEmpty(rIdentifiant)) {
                rIdentifiantAUtiliser = rIdentifiant;
            }
        }

        return rIdentifiantAUtiliser;
    }

    public final WDFenetreInterne createInnerWindow(ChatZone pZone, WDObjet... pParams) {
        WDFenetreInterne rFI;
        Logger.assertNotNull(windowLoader, "Le loader de fenêtres internes n'a pas été initialisé.");
        // On cherche si l'utilisateur n'as pas modifié l'identifiant de la fenêtre dans la vue.
        String            rIdAUtiliser = getZoneId(pZone);
        List<StyleFilter> rFilter      = null;
        if (stylesOverrides != null) {
            rFilter = stylesOverrides.get(pZone);
        }
        // The loader is shared, so filters are added just for this build and cleared right after
        // it. Otherwise they would carry over to the next window.
        if (rFilter != null) {
            for (StyleFilter rSO : rFilter) {
                windowLoader.addStyleOverride(rSO);
            }
        }
        rFI =
                windowLoader.build(rIdAUtiliser, null, pParams);
        // S'il n'y a toujours pas de fenêtre, on essaye de charger la fenêtre associée au
        // nom de la zone.
        if (rFI == null && !StringUtils.isEmpty(pZone.lookupName)) {
            rFI =
                    windowLoader.build(pZone.lookupName, null, pParams);
        }

        // Cleared whenever a list exists for the zone, even an empty one.
        if (rFilter != null) {
            windowLoader.clearStyleOverrides();
        }

        return rFI;
    }

    /**
     * Charge et initialise la fenêtre interne qui affiche le contenu de la conversation.
     */
    public final void setupConversationWindow() {
        WDFenetreInterne rFI;
        View      rVue;
        
        // Chargement de la fenêtre interne de la conversation.
        rFI = createInnerWindow(ChatZone.CONVERSATION, chatControl);
        conversationWindow = rFI;
        if (rFI == null) {
            throw new IllegalStateException("Impossible de charger la fenêtre interne de la " +
                                            "zone de conversation.");
        }
        // Récupération de la zone répétée dans la fenêtre interne (dont l'identifiant bien
        // spécifique est : ZR_CONVERSATION).
        WDObjet rFils = (WDObjet) conversationWindow.getFils(CONVERSATION_ZONE_NAME);
        Logger.assertNotNull(rFils, "Impossible de trouver la fenêtre interne de la zone de conversation.");
        // On ajoute un gestionnaire d'événement pour pouvoir appliquer la surcharge de style sur les
        // fenêtres internes qui vont être chargées dans les zones de la zone de conversation.
        if (rFils instanceof WDZoneRepeteeAvecFI) {
            ((WDZoneRepeteeAvecFI) rFils).setIWLoadListener(new WDZoneRepeteeAvecFI.IWLoadListener() {
                @Override
                public void onIWLoaded(WDFenetreInterne fenetreInterne) {
                    // The loaded window's name is resolved through the map filled at the end of
                    // setupConversationWindow. Overrides added later with addStyleOverride are
                    // still applied, because stylesOverrides is read at each load.
                    ChatZone zone = (ChatZone) getZoneMap(ChatControlView.this).get(fenetreInterne.getNomFenetre());
                    Logger.assertNotNull(zone, "Une fenêtre interne a été chargée dans la zone répétée de " +
                                                 "la conversation mais elle ne correspond à aucun " +
                                                 "élément de la vue.");
                    if (zone != null) {
                        List<StyleFilter> rFilter  = null;
                        Map<ChatZone, List<StyleFilter>> rStyles = ChatControlView.this.stylesOverrides;
                        if (rStyles != null) {
                            rFilter = rStyles.get(zone);
                        }
                        if (rFilter != null && !rFilter.isEmpty()) {
                            fenetreInterne.applyStyleOverrides(rFilter);
                        }
                    }
                }
            });
        }

        rVue = conversationWindow.getCompConteneur();
        rVue.setId(ChatZone.CONVERSATION.getIndex());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                                                          LayoutParams.MATCH_PARENT);
        // Relies on the input view already carrying id 8 (INPUT index), which is why init sets up
        // the input window first.
        layoutParams.addRule(RelativeLayout.ABOVE, ChatZone.INPUT.getIndex());

        this.addView(rVue, layoutParams);

        identifiantsFenetresInternes = new HashMap<>();
        StringBuilder rListeFIs = new StringBuilder();
        // Builds one CRLF-separated line per ChatZone in declaration order, so a line's position
        // equals the zone's ordinal. With 12 zones there are 11 separators.
        for (ChatZone zone : ChatZone.values()) {
            if (zone.ordinal() > 0) {
                rListeFIs.append("\r\n");
            }
            // FOLLOW_UP_QUESTIONS has no window name. It contributes an empty line to keep the
            // positions aligned and is left out of the name-to-zone map.
            if (zone == ChatZone.FOLLOW_UP_QUESTIONS) {
                rListeFIs.append("");
            }
            else {
                // Overrides are read here, so setZoneIdOverride must be called before this window
                // is set up to affect the map. If two zones resolve to the same name, the later
                // zone replaces the earlier one.
                String lookupName = getZoneId(zone);
                identifiantsFenetresInternes.put(lookupName, zone);
                rListeFIs.append(lookupName);
            }
        }
        conversationWindow.invoquerMethode("fWD_setTableauNomFI", new WDChaineU(rListeFIs.toString(), 0));
    }

    public static Map getStyleMap(ChatControlView pChatControlView) {
        return pChatControlView.stylesOverrides;
    }

    public static Map getZoneMap(ChatControlView pChatControlView) {
        return pChatControlView.identifiantsFenetresInternes;
    }

    public static void appendAssistantContent(StringBuilder pBuffer, WDChatItem pElement) {
        try {
            // Items whose role cannot be read are logged and skipped, and the buffer is left
            // unchanged.
            if (pElement.getRole() == WDChatItem.Role.ASSISTANT) {
                String contenu = pElement.getContent();
                // The separator goes only between two appended items, never before the first one.
                if (pBuffer.length() > 0) {
                    pBuffer.append("\n\n");
                }
                pBuffer.append(contenu);
            }
        }
        catch (ToolException pException) {
            Logger.error("Erreur lors de la récupération du contenu", pException);
        }
    }

    /**
     * Visite les éléments qui suivent une question donnée dans l'historique, jusqu'à la question
     * utilisateur suivante, et applique le consumer donné à chacun.
     *
     * @param pTargetQuestion La question utilisateur à partir de laquelle visiter les éléments.
     * @param pConsumer       Le consumer à appliquer à chaque élément trouvé.
     */
    public void visitResponses(WDIAElementConversation pTargetQuestion, Consumer<WDChatItem> pConsumer) {
        try {
            WDChatItemCollection rResponses = chatModel.getChatHistory();
            if (rResponses == null) {
                return;
            }
            long cible = pTargetQuestion.getItemId();
            Logger.assertTrue(pTargetQuestion.getRoleValue() == WDChatItem.Role.USER.value, "L'élément passé n'est pas une question utilisateur.");
            int     nombreElements = rResponses.getItemCount();
            boolean found          = false;
            // Zero handles are skipped, and the target question itself is never passed to the
            // consumer.
            for (int index = 0; index < nombreElements; index++) {
                long rElement = rResponses.getItemHandle(index);
                if (rElement == 0L) continue;
                // Items are ignored until the target question's id is seen. After that, every item
                // is passed to the consumer until the next user item ends the walk.
                if (!found) {
                    found = WDChatItem.getId(rElement) == cible;
                }
                else if (WDChatItem.getRoleById(rElement) == WDChatItem.Role.USER) {
                    break;
                }
                else {
                    pConsumer.accept(new WDChatItem(rElement));
                }
            }
            // Reached with found still false when the target id is absent.
            Logger.assertTrue(found,"La question n'a pas été trouvée dans l'historique.");
        }
        catch (ToolException pException) {
            Logger.error("Erreur lors de la visite des réponses", pException);
        }
    }
}
