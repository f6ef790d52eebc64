/*
 * Binds an AI chat screen component to two collaborators. modele, a ChatClientImpl, holds the
 * model settings, system prompt and conversation, and sends, cancels and regenerates requests.
 * vue, a ChatControlView, handles user input, hint text, zone styling and attachment options.
 * setPropInternal and getPropInternal route property reads and writes to one of the two, and hand
 * any other property to the base component. Setup runs in order: the constructor builds both,
 * onCreateWindow gives modele a tool registry, and terminerInitialisation starts vue and the
 * conversation; release disposes modele, vue and up to five callbacks, nulling each field.
 */
package fr.pcsoft.wdjava.ui.champs.chat;

import android.view.View;

import fr.pcsoft.wdjava.api.WDAPIChatIA;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ia.WDToolRegistry;
import fr.pcsoft.wdjava.ia.chat.WDChatEngine;
import fr.pcsoft.wdjava.ia.chat.wl.WDIACapaciteChat;
import fr.pcsoft.wdjava.ia.chat.wl.WDIAConversation;
import fr.pcsoft.wdjava.ia.chat.wl.WDIAElementConversation;
import fr.pcsoft.wdjava.ia.chat.wl.WDIAInfoModeleChat;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

import app.activity.ActivityIntents;
import app.ai.ToolException;
import app.style.ViewBackgroundStyle;
import wdl.bridge.WdlAndroidBridge;
import app.color.ColorValue;
import compat.ClassRefs;
import app.binding2.ComponentBase;
import font.StaticFont;
import app.style.Frame;
import logging2.LogTag;
import logging2.Logger;
import app.message.MessageBundles;
import app.platform.ErrorReporter;
import ui.style.ButtonStyle;
import ui.style.TextStyle;
import app.util.StringUtils;

@ClassRefs(classRef = WDAPIChatIA.class)
public class WDChampChatIA extends ComponentBase {
    /**
     * Receives settings, conversation data and send, cancel and regenerate calls; release sets it
     * to null, after which getModel and getModelFrom return null.
     */
    public ChatClientImpl modele;
    /**
     * Returned by creerCompPrincipal as the component's main view, and built in the constructor
     * against the activity current at that moment.
     */
    public ChatControlView vue;
    /**
     * Callback handles created lazily by the setCallbackPCode methods below; each is created at
     * most once per field and disposed in release.
     */
    public WDCallback       receptionCallback    = null;
    public WDCallback       errorCallback        = null;
    public WDCallback       afterResponseCallback= null;
    public WDCallback       beforeSendCallback   = null;
    public WDCallback       ratingCallback       = null;

    public WDChampChatIA() {
        // The base component is built with no parent and a zero argument; the bridge check runs
        // before modele and vue are created, so both are built only after it returns.
        super(null, 0);
        WdlAndroidBridge.checkLoaded();
        modele = new ChatClientImpl();
        vue = new ChatControlView(ActivityIntents.currentActivity,this);
    }

    /**
     * Routes each property write to modele or vue; the conversation and model properties go
     * through the checked converters below, the text properties are stored as strings, and unknown
     * properties go to the base class.
     */
    @Override
    public void setPropInternal(EWDPropriete _propriete,WDObjet _valeur) {
        switch (_propriete) {
            case PROP_CONVERSATION: {
                applyConversation(_valeur);
                break;
            }
            case PROP_MODELE: {
                applyInfoModele(_valeur);
                break;
            }
            case PROP_PROMPTSYSTEME: {
                modele.setSystemPrompt(_valeur.getString());
                break;
            }
            case PROP_LIBELLEASSISTANT: {
                modele.setProviderName(_valeur.getString());
                break;
            }
            case PROP_AUTORISEQUESTIONS: {
                break;
            }
            case PROP_IMAGEASSISTANT: {
                modele.setModelId(_valeur.getString());
                break;
            }
            case PROP_SAISIEUTILISATEUR: {
                // The user input is handed to vue as the object itself, not as a string, unlike
                // the other text properties.
                vue.setUserInput(_valeur);
                break;
            }
            case PROP_INDICATION: {
                vue.setHintText(_valeur.getString());
                break;
            }
            default: {
                super.setPropInternal(_propriete, _valeur);
            }
        }
    }

    /**
     * Mirrors setPropInternal: the conversation comes back as a clone rather than the live object,
     * the model info comes back with a change listener attached, and string and boolean values are
     * wrapped in new WDChaine and WDBooleen objects on each read.
     */
    @Override
    public WDObjet getPropInternal(EWDPropriete _propriete) {
        switch (_propriete) {
            case PROP_CONVERSATION: {
                return getConversationCopy();
            }
            case PROP_MODELE: {
                return getModelInfo();
            }
            case PROP_PROMPTSYSTEME: {
                return new WDChaine(modele.getSystemPrompt());
            }
            case PROP_LIBELLEASSISTANT: {
                return new WDChaine(modele.getProviderName());
            }
            case PROP_AUTORISEQUESTIONS: {
                return new WDBooleen(modele.isFollowUpEnabled());
            }
            case PROP_IMAGEASSISTANT: {
                return new WDChaine(modele.getModelId());
            }
            case PROP_SAISIEUTILISATEUR: {
                return vue.getUserInput();
            }
            case PROP_INDICATION: {
                return vue.getHintText();
            }
            default: {
                return super.getPropInternal(_propriete);
            }
        }
    }

    /**
     * Calls the base class first, then builds a tool registry for this component and hands it to
     * modele, so each component instance gets its own registry.
     */
    @Override
    public void onCreateWindow() {
        super.onCreateWindow();
        WDToolRegistry registre = WDToolRegistry.forComponent(this);
        modele.setToolRegistry(registre);
    }

    /**
     * Left empty so the base class color handling does not apply to this component.
     */
    @Override
    public void appliquerCouleur(ColorValue _color) {
    }

    /**
     * Left empty for the same reason, so transparency is not applied either.
     */
    @Override
    public void appliquerTransparent() {
    }

    /**
     * Dispatches the three action ids this component handles to vue: copy the conversation, or set
     * response feedback to true or to false; any other id goes to the base class.
     */
    @Override
    public void executeFAA(int _idFAA) {
        switch (_idFAA) {
            case 32260:
                vue.copyConversation();
                break;
            case 32261:
                vue.setResponseFeedback(true);
                break;
            case 32262:
                vue.setResponseFeedback(false);
                break;
            default: {
                super.executeFAA(_idFAA);
            }
        }
    }

    /**
     * Maps five event ids to the trt methods below, each of which returns null here; any other id
     * falls through to the base class.
     */
    @Override
    protected void executerTraitement(int _idTrt) {
        switch (_idTrt) {
            case 341 -> trtAvantEnvoiDemande();
            case 342 -> trtReceptionReponseEnCours();
            case 343 -> trtApresReceptionReponse();
            case 344 -> trtErreurReponse();
            case 345 -> trtNotationReponse();
            default -> super.executerTraitement(_idTrt);
        }
    }

    /**
     * The component itself never takes focus.
     */
    @Override
    public boolean isChampFocusable() {
        return false;
    }

    /**
     * The component is never evaluable, in line with getValeur refusing to return a value.
     */
    @Override
    public boolean isEvaluable() {
        return false;
    }

    @Override
    public String getNomType() {
        return MessageBundles.getTypeMessage("CHAMP_CHAT_IA");
    }

    /**
     * Calls run in order: base setup, then vue.init, then the conversation is started on modele,
     * and attachment options are refreshed last, once both exist.
     */
    @Override
    public void terminerInitialisation() {
        super.terminerInitialisation();
        Logger.info(LogTag.CHATIA, "Initialisation du champ Chat IA.");

        vue.init();
        modele.initConversation();
        vue.updateAttachmentOptions();
        Logger.debug(LogTag.CHATIA, "Champ Chat IA initialisé.");
    }

    @Override
    public void applyState(int _state) {
        super.applyState(_state);
    }

    public WDObjet trtAvantEnvoiDemande() {
        return null;
    }

    public WDObjet trtReceptionReponseEnCours() {
        return null;
    }

    public WDObjet trtApresReceptionReponse() {
        return null;
    }

    /**
     * The component has no value: reading it raises an error through the error manager and returns
     * null.
     */
    @Override
    public WDObjet getValeur() {
        WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("NO_VALEUR", getNomType()));
        return null;
    }

    /**
     * Writing a value is refused: it reports an error built from the request message, a line break
     * and the type line naming this component, and changes nothing.
     */
    @Override
    public void setValeur(WDObjet _value) {
        ErrorReporter.appendError(new StringBuilder().append(MessageBundles.getErrorMessage("DEMANDE_VALEUR_3", getNomType())).append("\n").append(MessageBundles.getErrorMessage("TYPE", getName(), getNomType())).append(" "), MessageBundles.getErrorMessage("AFFECTATION_INTERDITE_2"));
    }

    public WDObjet trtErreurReponse() {
        return null;
    }

    public WDObjet trtNotationReponse() {
        return null;
    }

    /**
     * Base release runs first, then modele, vue and each callback are disposed if present and set
     * to null, so a second call skips every field and repeats only the base call.
     */
    @Override
    public void release() {
        Logger.debug(LogTag.CHATIA, "Libération du champ Chat IA.");
        super.release();
        if (modele != null) {
            modele.dispose();
            modele = null;
        }
        if (vue != null) {
            vue.release();
            vue = null;
        }

        if (receptionCallback != null) {
            receptionCallback.dispose();
            receptionCallback = null;
        }
        if (errorCallback != null) {
            errorCallback.dispose();
            errorCallback = null;
        }
        if (afterResponseCallback != null) {
            afterResponseCallback.dispose();
            afterResponseCallback = null;
        }
        if (beforeSendCallback != null) {
            beforeSendCallback.dispose();
            beforeSendCallback = null;
        }
        if (ratingCallback != null) {
            ratingCallback.dispose();
            ratingCallback = null;
        }
    }

    /**
     * Returns the vue built in the constructor rather than creating a view from the given context,
     * which goes unused.
     */
    @Override
    protected View creerCompPrincipal(android.content.Context _contexte) {
        return vue;
    }

    /**
     * Both the main view and the container view are vue itself, with no separate wrapper.
     */
    @Override
    public View getCompPrincipal() {
        return getView();
    }

    @Override
    public View getCompConteneur() {
        return getView();
    }

    /**
     * Static helpers used by the listener in getModelInfo to reach the view and the model of the
     * enclosing instance.
     */
    public static ChatControlView getViewFrom(WDChampChatIA _champ) {
        return _champ.getView();
    }

    public static ChatClientImpl getModelFrom(WDChampChatIA _champ) {
        return _champ.getModel();
    }

    /** R\u00e9cup\u00e8re la vue du champ. */
    public final ChatControlView getView() {
        return vue;
    }

    /** R\u00e9cup\u00e8re le mod\u00e8le du champ. */
    public final ChatClientImpl getModel() {
        return modele;
    }

    /**
     * Ignored, with only a warning logged, while modele is not ready. A conversation item is sent
     * as it stands; any other object is sent as its string value through sendUserText.
     */
    public final void sendUserRequest(WDObjet _item) throws ToolException {
        if (!modele.isReady()) {
            Logger.warning(LogTag.CHATIA, "Envoi de la requête ignoré : le modèle n'est pas prêt.");
            return;
        }
        // checkType yields null when _item is not a conversation item, which selects the text path
        // below.
        WDIAElementConversation loRequest = _item.checkType(WDIAElementConversation.class);
        if (loRequest != null) {
            Logger.debug(LogTag.CHATIA, "Envoi d'une requête de type iaElementConversation.");
            modele.sendRequest(loRequest);
            return;
        }
        Logger.debug(LogTag.CHATIA, "Envoi d'une requête texte.");
        modele.sendUserText(_item.getString());
    }

    /**
     * Unlike the other request methods, nothing is logged when modele is not ready.
     */
    public final void stopUserRequest() throws ToolException {
        if (!modele.isReady()) {
            return;
        }
        Logger.debug(LogTag.CHATIA, "Arrêt de la demande utilisateur.");
        modele.cancelRequest();
    }

    /**
     * The request id is passed straight to modele and is only logged here.
     */
    public final void retryUserRequest(long _requestIdAsLong) throws ToolException {
        if (!modele.isReady()) {
            Logger.warning(LogTag.CHATIA, "Regénération ignorée : le modèle n'est pas prêt.");
            return;
        }
        Logger.debug(LogTag.CHATIA, "Regénération de la demande (ID=" + _requestIdAsLong + ").");
        modele.regenerateRequest(_requestIdAsLong);
    }

    /**
     * A pending error from modele is rethrown before anything is saved, so the JSON is produced
     * only when getLastError is null. Unlike loading, this does not check isReady; the string
     * comes from getEngineDetails called with true.
     */
    public String saveConversationToJSON() throws ToolException {
        ToolException loError=modele.getLastError();
        if(loError!=null) {
            Logger.error(LogTag.CHATIA, "Sauvegarde JSON impossible : erreur en attente.");
            throw loError;
        }
        Logger.debug(LogTag.CHATIA, "Sauvegarde de la conversation au format JSON.");
        return modele.getEngineDetails(true);
    }

    /**
     * Skipped with a warning when modele is not ready, which leaves the current conversation
     * unchanged.
     */
    public void loadConversationFromJSON(String _strJson) throws ToolException {
        if (!modele.isReady()) {
            Logger.warning(LogTag.CHATIA, "Chargement JSON ignoré : le modèle n'est pas prêt.");
            return;
        }
        Logger.debug(LogTag.CHATIA, "Chargement d'une conversation depuis JSON.");
        modele.loadConversationJson(_strJson);
    }

    /**
     * Builds one button style from the five frames and text color for the two names listed, and
     * registers it on the input zone.
     */
    public void setStyleBoutonsPrincipaux(Frame _fraNormal, Frame _fraSurvol, Frame _fraAppuye, Frame _fraIndispo, ColorValue _colText) {
        ButtonStyle boutonsPrincipaux = new ButtonStyle.ButtonStyleBuilder(new String[]{"BTN_ENVOYER_LA_QUESTION","BTN_ANNULER"}).normalFrame(_fraNormal).hoverFrame(_fraSurvol).pressedFrame(_fraAppuye).disabledFrame(_fraIndispo).textColor(_colText).build();
        vue.addStyleOverride(ChatControlView.ChatZone.INPUT, boutonsPrincipaux);
    }
    /**
     * Same build as setStyleBoutonsPrincipaux, but each name carries a minus prefix, passed
     * through as it stands; this style also goes to the input zone.
     */
    public void setStyleBoutonsSecondaires(Frame _fraNormal, Frame _fraSurvol, Frame _fraAppuye, Frame _fraIndispo, ColorValue _colText) {
        ButtonStyle boutonsSecondaires = new ButtonStyle.ButtonStyleBuilder(new String[]{"-BTN_ENVOYER_LA_QUESTION","-BTN_ANNULER"}).normalFrame(_fraNormal).hoverFrame(_fraSurvol).pressedFrame(_fraAppuye).disabledFrame(_fraIndispo).textColor(_colText).build();
        vue.addStyleOverride(ChatControlView.ChatZone.INPUT, boutonsSecondaires);
    }

    /**
     * Each text style here targets simple entry fields, lists no names, and takes its background
     * color from the frame, so _frame must not be null.
     */
    public void setStyleQuestion(Frame _frame, ColorValue _couleurTexte, StaticFont _police) {
        TextStyle styleQuestion = new TextStyle.TextStyleBuilder(new String[0]).targetClass(WDChampSaisieSimple.class).textProperties(new ViewBackgroundStyle(_frame, _police, _couleurTexte, _frame.getBackgroundColor())).build();
        vue.addStyleOverride(ChatControlView.ChatZone.QUESTION, styleQuestion);
    }

    /**
     * Same build as setStyleQuestion, registered on the response zone.
     */
    public void setStyleReponse(Frame _frame, ColorValue _couleurTexte, StaticFont _police) {
        TextStyle styleQuestion = new TextStyle.TextStyleBuilder(new String[0]).targetClass(WDChampSaisieSimple.class).textProperties(new ViewBackgroundStyle(_frame, _police, _couleurTexte, _frame.getBackgroundColor())).build();
        vue.addStyleOverride(ChatControlView.ChatZone.RESPONSE, styleQuestion);
    }

    /**
     * Same build again, registered on the input zone alongside any button styles added there.
     */
    public void setStyleZoneSaisie(Frame _frame, ColorValue _couleurTexte, StaticFont _police) {
        TextStyle styleQuestion = new TextStyle.TextStyleBuilder(new String[0]).targetClass(WDChampSaisieSimple.class).textProperties(new ViewBackgroundStyle(_frame, _police, _couleurTexte, _frame.getBackgroundColor())).build();
        vue.addStyleOverride(ChatControlView.ChatZone.INPUT, styleQuestion);
    }

    /**
     * Targets label controls rather than entry fields, and registers on the tools zone.
     */
    public void setStyleTool(Frame _frame, ColorValue _couleurTexte, StaticFont _police) {
        TextStyle styleTools = new TextStyle.TextStyleBuilder(new String[0]).targetClass(WDLibelle.class).textProperties(new ViewBackgroundStyle(_frame, _police, _couleurTexte, _frame.getBackgroundColor())).build();
        vue.addStyleOverride(ChatControlView.ChatZone.TOOLS, styleTools);
    }

    /**
     * Returns an empty string when modele has no model info; otherwise it passes the provider
     * number and the key from WDChatEngine to the native helper and returns that result. A native
     * failure is rethrown as a ToolException with the same message and code 0.
     */
    public final String getChatModelList() throws ToolException {
        String strResultat="";
        WDIAInfoModeleChat loModeleInfo = modele.getModelInfo();
        if (loModeleInfo != null) {
            try {
                return WDJNIHelper.i5(83, 6, loModeleInfo.getProp(EWDPropriete.PROP_PROVIDER).getInt(), new WDChaine(WDChatEngine.getApiKey(loModeleInfo)));
            } catch (WDJNIException e) {
                throw new ToolException(e.getMessage(), 0);
            }
        }
        return strResultat;
    }

    /**
     * Raises a conversion error when the argument is not model info. The model info is passed to
     * modele with true, unlike setInfoModeleIA, which passes false, and attachment options are
     * then refreshed.
     */
    private void applyInfoModele(WDObjet arg) {
        WDIAInfoModeleChat loModel = arg.checkType(WDIAInfoModeleChat.class);
        if (loModel == null) {
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("CONVERSION_IMPOSSIBLE", arg.getNomType(), MessageBundles.getTypeMessage("IA_INFO_MODELE")));
        }

        Logger.debug(LogTag.CHATIA, "Modification du modèle IA depuis une propriété WLangage.");
        modele.setModelInfo(loModel,true);
        vue.updateAttachmentOptions();
    }

    /**
     * Same type check as applyInfoModele, for a conversation, followed by a load into modele; no
     * view refresh is done here.
     */
    private void applyConversation(WDObjet arg) {
        WDIAConversation lConversation=arg.checkType(WDIAConversation.class);
        if(lConversation==null) {
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("CONVERSION_IMPOSSIBLE", arg.getNomType(), MessageBundles.getTypeMessage("IA_CONVERSATION")));
        }
        modele.loadConversation(lConversation);
    }

    /**
     * Returns a clone from getClone, so the property never hands out modele's own conversation
     * object.
     */
    public final WDIAConversation getConversationCopy() {
        return (WDIAConversation) modele.getConversation().getClone();
    }

    /**
     * Attaches a listener the first time the model info is read, and only when none is set, so
     * repeated reads keep the same one. Returns null when modele holds no model info.
     */
    public final WDIAInfoModeleChat getModelInfo() {
        WDIAInfoModeleChat loModele = modele.getModelInfo();
        if(loModele!=null && loModele.propertyListener==null) {
            loModele.propertyListener = new WDIAInfoModeleChat.PropertyListener() {
                @Override
                public void onPropertyChanged(EWDPropriete _eProp) {
                    // Checked first because release sets vue and modele to null, and the listener
                    // can still fire afterwards.
                    if(isReleased()) {
                        return;
                    }
                    // A capabilities change only refreshes attachment options; any other property
                    // change restarts the conversation on modele.
                    if (_eProp == EWDPropriete.PROP_CAPACITES) {
                        getViewFrom(WDChampChatIA.this).updateAttachmentOptions();
                        return;
                    }
                    getModelFrom(WDChampChatIA.this).initConversation();
                }
            };
        }
        return loModele;
    }

    /**
     * Builds a fresh model info from the five settings, marks it internal and installs it with
     * false; unlike the property path, no attachment refresh follows.
     */
    public final void setInfoModeleIA(int _provider, String _strKeyApi, String _strNomModele, String _strAdresseServeur, int _protocole) {
        WDIAInfoModeleChat loModele = new WDIAInfoModeleChat();
        loModele.setProp(EWDPropriete.PROP_PROVIDER, _provider);
        loModele.setProp(EWDPropriete.PROP_CLEAPI, _strKeyApi);
        loModele.setProp(EWDPropriete.PROP_NOM, _strNomModele);
        loModele.setProp(EWDPropriete.PROP_ADRESSE, _strAdresseServeur);
        loModele.setProp(EWDPropriete.PROP_PROTOCOLE, _protocole);
        loModele.setInternal(true);
        modele.setModelInfo(loModele,false);
    }

    /**
     * Writes each flag to the active property of its capability, and the reasoning level to the
     * level property, in place on the current model info; modele must already hold model info.
     */
    public final void setCapacitesModele(boolean _bRechercheWeb, boolean _bImagesGeneration, boolean _bImagesAnalyse, boolean _bDocument, int _nRaisonnement) {
        WDIAInfoModeleChat loModele = modele.getModelInfo();
        WDIACapaciteChat loCapacites = (WDIACapaciteChat) loModele.getProp(EWDPropriete.PROP_CAPACITES);
        loCapacites.getProp(EWDPropriete.PROP_RECHERCHEWEB).setProp(EWDPropriete.PROP_ACTIVE, _bRechercheWeb);
        loCapacites.getProp(EWDPropriete.PROP_GENERATIONIMAGE).setProp(EWDPropriete.PROP_ACTIVE, _bImagesGeneration);
        loCapacites.getProp(EWDPropriete.PROP_ANALYSEIMAGE).setProp(EWDPropriete.PROP_ACTIVE, _bImagesAnalyse);
        loCapacites.getProp(EWDPropriete.PROP_ANALYSEDOCUMENT).setProp(EWDPropriete.PROP_ACTIVE, _bDocument);
        loCapacites.getProp(EWDPropriete.PROP_RAISONNEMENT).setProp(EWDPropriete.PROP_NIVEAU, _nRaisonnement);
    }

    /**
     * Creates the callback on first use only, so later calls keep the first procedure even when a
     * different name is passed; every call installs it on the current call context.
     */
    public final void setCallbackPCodeReceptionReponseEnCours(String _strNomProc) {
        if (receptionCallback == null) {
            receptionCallback = WDCallback.create(_strNomProc, -1, null, 0);
        }
        WDAppelContexte.getContexte().getCurrentCall().callback = receptionCallback;
    }

    /**
     * Same create-once-then-install pattern, for the callback run after a response.
     */
    public final void setCallbackPCodeApresReceptionReponse(String _strNomProc) {
        if (afterResponseCallback == null) {
            afterResponseCallback = WDCallback.create(_strNomProc, -1, null, 0);
        }
        WDAppelContexte.getContexte().getCurrentCall().callback = afterResponseCallback;
    }

    /**
     * Same pattern, for the response error callback.
     */
    public final void setCallbackPCodeErreurReponse(String _strNomProc) {
        if (errorCallback == null) {
            errorCallback = WDCallback.create(_strNomProc, -1, null, 0);
        }
        WDAppelContexte.getContexte().getCurrentCall().callback = errorCallback;
    }

    /**
     * Same pattern, for the response rating callback.
     */
    public final void setCallbackPCodeNotationReponse(String _strNomProc) {
        if (ratingCallback == null) {
            ratingCallback = WDCallback.create(_strNomProc, -1, null, 0);
        }
        WDAppelContexte.getContexte().getCurrentCall().callback = ratingCallback;
    }

    /**
     * Same pattern, for the callback run before a request is sent.
     */
    public final void setCallbackPCodeAvantEnvoiDemande(String _strNomProc) {
        if (beforeSendCallback == null) {
            beforeSendCallback = WDCallback.create(_strNomProc, -1, null, 0);
        }
        WDAppelContexte.getContexte().getCurrentCall().callback = beforeSendCallback;
    }

    /**
     * The null check lets this run after release, when it then does nothing.
     */
    public final void setPromptSysteme(String _strPrompt) {
        if (modele != null) {
            modele.setSystemPrompt(_strPrompt);
        }
    }

    /**
     * Each template name that StringUtils.isEmpty does not report as empty overrides the id of its
     * zone on vue; the others leave that zone as is, so callers pass only the ones they change.
     */
    public void setFenetreInterneElementConversation(String gabaritQuestion, String gabaritThinking, String gabaritHeader, String gabaritTool, String gabaritReponse, String gabaritFooter, String gabaritInput, String gabaritError,String gabaritCustom) {
        if (!StringUtils.isEmpty(gabaritQuestion)) {
            vue.setZoneIdOverride(ChatControlView.ChatZone.QUESTION, gabaritQuestion);
        }
        if (!StringUtils.isEmpty(gabaritThinking)) {
            vue.setZoneIdOverride(ChatControlView.ChatZone.THINKING, gabaritThinking);
        }
        if (!StringUtils.isEmpty(gabaritHeader)) {
            vue.setZoneIdOverride(ChatControlView.ChatZone.ITEM_HEADER, gabaritHeader);
        }
        if (!StringUtils.isEmpty(gabaritTool)) {
            vue.setZoneIdOverride(ChatControlView.ChatZone.TOOLS, gabaritTool);
        }
        if (!StringUtils.isEmpty(gabaritReponse)) {
            vue.setZoneIdOverride(ChatControlView.ChatZone.RESPONSE, gabaritReponse);
        }
        if (!StringUtils.isEmpty(gabaritFooter)) {
            vue.setZoneIdOverride(ChatControlView.ChatZone.ITEM_FOOTER, gabaritFooter);
        }
        if (!StringUtils.isEmpty(gabaritInput)) {
            vue.setZoneIdOverride(ChatControlView.ChatZone.INPUT, gabaritInput);
        }
        if (!StringUtils.isEmpty(gabaritError)) {
            vue.setZoneIdOverride(ChatControlView.ChatZone.ERROR, gabaritError);
        }
        if (!StringUtils.isEmpty(gabaritCustom)) {
            vue.setZoneIdOverride(ChatControlView.ChatZone.CUSTOM, gabaritCustom);
        }
    }

    /**
     * The flag goes straight to vue, which decides how token usage is shown.
     */
    public void setAfficherNombreTokensUtilises(boolean _bAfficher) {
        vue.setShowTokenUsage(_bAfficher);
    }
}
