/*
 * Sends a user prompt to a Gemini model through Firebase AI and runs the tools the model asks for.
 * The tools come from a tool registry and are declared to the model as function declarations,
 * together with a system prompt that demands function calls. The model and its registry are shared
 * state guarded by the instance lock. They are built lazily by the first request and dropped when
 * the model name changes or a request comes from a component the registry does not match. The
 * registry is reference-counted: the built model holds one reference until resetModel, and each
 * request holds one until its response callback finishes.
 */
package app.ai;

import android.os.AsyncTask;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.ai.FirebaseAI;
import com.google.firebase.ai.java.GenerativeModelFutures;
import com.google.firebase.ai.type.Content;
import com.google.firebase.ai.type.FunctionCallPart;
import com.google.firebase.ai.type.FunctionDeclaration;
import com.google.firebase.ai.type.GenerateContentResponse;
import com.google.firebase.ai.type.GenerativeBackend;
import com.google.firebase.ai.type.Tool;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ia.WDCallbackTool;
import fr.pcsoft.wdjava.ia.WDToolRegistry;

import app.config.Tag;
import app.message.MessageBundles;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.stream.Collectors;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

import ui.ChildElement;

public class GeminiAssistant {
  /**
   * Sent as the system instruction when the model is built. In French, it tells the model to
   * always answer by calling a function and to pass only the parameters the user stated or that
   * have a documented default.
   */
  public static final String SYSTEM_PROMPT =
      """
      Tu es un assistant qui DOIT appeler des fonctions pour répondre aux requêtes utilisateur.

      # PROCESSUS OBLIGATOIRE

      Étape 1 : ANALYSE
      - Lis attentivement la question de l'utilisateur
      - Identifie quelle fonction utiliser

      Étape 2 : EXTRACTION DES PARAMÈTRES
      Pour CHAQUE paramètre de la fonction :

      a) Si le paramètre est REQUIS :
         - Cherche sa valeur dans la question de l'utilisateur
         - Si ABSENT → N'APPELLE PAS la fonction
         - Si PRÉSENT → Note la valeur exacte

      b) Si le paramètre est OPTIONNEL :
         - Vérifie : Est-il mentionné dans la question de l'utilisateur ? OUI/NON
         - Vérifie : A-t-il une valeur par défaut documentée ? OUI/NON
         - Si OUI à l'une des questions → Inclure le paramètre
         - Si NON aux deux questions → NE PAS inclure le paramètre

      Étape 3 : APPEL DE FONCTION
      - Appelle la fonction avec UNIQUEMENT les paramètres identifiés à l'étape 2
      - N'ajoute AUCUN paramètre supplémentaire

      # RÈGLES ABSOLUES

      TU DOIS :
      - Extraire EXACTEMENT ce qui est dit, rien de plus

      TU NE DOIS JAMAIS :
      - Répondre sans appeler de fonction si une fonction existe pour cette tâche
      - Inventer des valeurs pour des paramètres non mentionnés
      - Ajouter des paramètres optionnels non mentionnés sans valeur par défaut
      MAINTENANT, APPLIQUE CE PROCESSUS À CHAQUE REQUÊTE.""";
  /**
   * Used whenever setModelName receives an empty name.
   */
  public static final String DEFAULT_MODEL = "gemini-2.5-flash";
  /**
   * Volatile so that getInstance's unlocked first check never sees a partly constructed instance.
   */
  public static volatile GeminiAssistant m_instance;
  /**
   * Read by initModel when the model is built; changing it through setModelName also drops the
   * current model.
   */
  public String m_modelName = DEFAULT_MODEL;
  /**
   * Null until initModel builds it; resetModel sets it back to null so that the next sendRequest
   * rebuilds it.
   */
  public GenerativeModelFutures m_model = null;

  /**
   * Registry whose tools were declared to m_model; it holds one acquired reference for as long as
   * that model exists.
   */
  public WDToolRegistry m_toolRegistry = null;

  /**
   * Delegates to the tool's R(); initModel applies the same method reference to every registry
   * tool.
   */
  public static FunctionDeclaration toFunctionDeclaration(WDCallbackTool tool) {
    return tool.R();
  }

  /**
   * Double-checked locking: the lock is taken only while no instance exists yet.
   */
  public static GeminiAssistant getInstance() {
    if (m_instance == null) {
      synchronized (GeminiAssistant.class) {
        if (m_instance == null) {
          m_instance = new GeminiAssistant();
        }
      }
    }
    return m_instance;
  }

  /**
   * An empty name falls back to DEFAULT_MODEL. The same name returns early, so the built model and
   * its registry reference are kept; for example, setModelName("") while the default is set does
   * nothing. Any other name resets the model, so the next request builds it with the new name.
   */
  public final synchronized void setModelName(String modelName) {
    if (StringUtils.isEmpty(modelName)) {
      modelName = DEFAULT_MODEL;
    }
    if (!StringUtils.isEmpty(m_modelName)) {
      if (modelName.equals(m_modelName)) {
        return;
      }
    }

    m_modelName = modelName;
    resetModel();
  }

  /**
   * Returns at once. The callback later receives a boolean, true when at least one requested tool
   * ran. On a synchronous failure the callback is instead told false on the calling thread.
   */
  public final void sendRequest(String prompt, Tag tag) {
    WDCallback callback = WDCallback.create(tag, -1, true);
    try {
      GenerativeModelFutures model;
      WDToolRegistry toolRegistry;

      synchronized (this) {
        if (m_toolRegistry != null) {
          // Tools are declared to the model when it is built, so the registry must belong to the
          // calling component. A request from another component, or from no component while the
          // registry has a name, discards the model and its registry.
          ChildElement component = WDAppelContexte.getContexte().J0();
          // rebuild the model when the calling component no longer matches the tool registry
          if ((component == null && m_toolRegistry.hasName()) ||
              (component != null && !m_toolRegistry.getName().equals(component.getFullName(false)))) {
            resetModel();
          }
        }
        if (m_model == null) {
          initModel();
        }

        // Copied to locals under the lock so that this request keeps a consistent model and
        // registry even if another thread resets the fields afterwards.
        model = m_model;
        toolRegistry = m_toolRegistry;

        // This acquire() is matched by exactly one releaseRef(): in ResponseCallback once the future completes,
        // or in the catch below if queuing fails.
        toolRegistry.acquire();
      }

      // If initModel() throws, acquire() above has not run, so no releaseRef() is owed and the outer catch
      // reports the error.
      try {
        Content content = new Content.Builder().addText(prompt).build();
        // Returns a future without blocking; the reply is handled by ResponseCallback.
        ListenableFuture<GenerateContentResponse> response = model.generateContent(content);

        FutureCallback<GenerateContentResponse> responseCallback = new ResponseCallback(toolRegistry, callback);

        // Tool execution and the result callback run on AsyncTask's thread pool, not on the
        // caller's thread.
        Futures.addCallback(response, responseCallback, AsyncTask.THREAD_POOL_EXECUTOR);
      } catch (Throwable t) {
        // The request's reference is released here because ResponseCallback will never run. The
        // rethrow reaches the outer catch for a RuntimeException, while an Error passes on to the
        // caller.
        toolRegistry.releaseRef();
        throw t;
      }
    } catch (RuntimeException e) {
      // The message is recorded on the calling context before the callback reports failure.
      WDErreurManager.memoriserErreur(WDAppelContexte.getContexte(), e.getMessage());
      callback.execute(2, new WDObjet[]{WDCallback.fromBoolean(false)});
    }
  }

  /**
   * sendRequest calls this inside its synchronized block. The calling component's registry is used
   * if there is a component, otherwise the application-wide one. Every registry tool goes into a
   * single Tool passed to the model. On failure the method throws and leaves both m_model and
   * m_toolRegistry null.
   */
  public final void initModel() {
    ChildElement component = WDAppelContexte.getContexte().J0();
    if (component != null) {
      m_toolRegistry = WDToolRegistry.forComponent(component);
    } else {
      m_toolRegistry = fr.pcsoft.wdjava.core.application.AppContextHolder.instance.getToolRegistry();
    }

    // Matched by the releaseRef() in resetModel(), or by the one in the catch below if building fails.
    m_toolRegistry.acquire();
    try {
      Content systemInstruction =
          new Content.Builder().addText(SYSTEM_PROMPT).build();

      // The model name is read from m_modelName at build time, so a later setModelName takes
      // effect only through resetModel and a rebuild.
      m_model = GenerativeModelFutures.from(
          FirebaseAI.getInstance(GenerativeBackend.googleAI()).generativeModel(m_modelName, null,  null,
              SingletonLists.of(Tool.functionDeclarations(
                  m_toolRegistry.getTools().stream().map(WDCallbackTool::R)
                      .collect(Collectors.toCollection(ArrayList::new)))), null, systemInstruction));

    } catch (RuntimeException e) {
      // Undoes the acquire above, so a failed build leaves no reference held.
      m_toolRegistry.releaseRef();
      m_toolRegistry = null;
      throw e;
    }
  }

  /**
   * Releases only the model's own reference. Requests in flight keep the references they took in
   * sendRequest, so the registry stays acquired until their callbacks finish. A second call finds
   * the field null and releases nothing.
   */
  public final void resetModel() {
    m_model = null;
    if (m_toolRegistry != null) {
      m_toolRegistry.releaseRef();
      m_toolRegistry = null;
    }
  }

  /**
   * Carries the registry and callback captured when the request was sent. Each completion path
   * ends with exactly one releaseRef in a finally block.
   */
  public static class ResponseCallback implements FutureCallback<GenerateContentResponse> {
    public final WDToolRegistry m_toolRegistry;
    public final WDCallback m_callback;

    public ResponseCallback(WDToolRegistry toolRegistry, WDCallback callback) {
      m_toolRegistry = toolRegistry;
      m_callback = callback;
    }

    /**
     * Converts one JSON argument according to its declared type name; a missing name gives null.
     * "number" and "double" both read a double, and "float" is widened to double. For example,
     * arguments {"count": 3} with name "count" and type "integer" give fromInt(3). An unknown type
     * throws IllegalArgumentException, which is not a ToolException, so the exception leaves
     * onSuccess and only the finally block runs.
     */
    public static WDObjet readArgument(Map<String, JsonElement> arguments, String name, String type) {
      if (arguments.containsKey(name)) {
        JsonElement element = arguments.get(name);
        return switch (type) {
          case "string" -> WDCallback.fromString(JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(element)));
          case "number", "double" -> WDCallback.fromDouble(JsonElementKt.getDouble(JsonElementKt.getJsonPrimitive(element)));
          case "float" -> WDCallback.fromDouble(JsonElementKt.getFloat(JsonElementKt.getJsonPrimitive(element)));
          case "integer" -> WDCallback.fromInt(JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(element)));
          case "long" -> WDCallback.fromLong(JsonElementKt.getLong(JsonElementKt.getJsonPrimitive(element)));
          case "boolean" -> WDCallback.fromBoolean(JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive(element)));
          default -> throw new IllegalArgumentException(MessageBundles.getErrorMessage("IA_TOOL_TYPE_PARAM_NON_SUPPORTE", name));
        };
      }
      return null;
    }

    @Override
    public void onSuccess(GenerateContentResponse result) {
      // True when at least one function call reached a known tool and ran without a ToolException.
      // For example, an unknown name followed by a successful call still gives true.
      boolean isExecuted = false;
      try {
        for (FunctionCallPart functionCall : result.getFunctionCalls()) {
          // Calls naming an unknown tool are skipped; an error is recorded only if no call ran at
          // all.
          WDCallbackTool tool = m_toolRegistry.findTool(functionCall.getName());
          if (tool != null) {
            try {
              Map<String, JsonElement> args = functionCall.getArgs();
              // The tool pulls each parameter on demand by name and type, and readArgument
              // resolves it against this call's arguments.
              tool.execute((name, type) -> readArgument(args, name, type));
              isExecuted = true;
            } catch (ToolException ex) {
              WDErreurManager.memoriserErreur(WDAppelContexte.getContexte(), ex);
            }
          }
        }
        if (!isExecuted) {
          WDErreurManager.memoriserErreur(WDAppelContexte.getContexte(), MessageBundles.getErrorMessage("IA_TOOL_NON_TROUVE"));
        }
        // Reached once per response, whatever the number of function calls, including zero.
        m_callback.execute(2, new WDObjet[]{WDCallback.fromBoolean(isExecuted)});
      } finally {
        // Runs even if a tool or the callback throws, so the request's reference is always
        // returned.
        m_toolRegistry.releaseRef();
      }
    }

    @Override
    public void onFailure(Throwable t) {
      try {
        // A null throwable is recorded with an empty message.
        WDErreurManager.memoriserErreur(WDAppelContexte.getContexte(), t != null ? t.getMessage() : "");
        m_callback.execute(2, new WDObjet[]{WDCallback.fromBoolean(false)});
      } finally {
        m_toolRegistry.releaseRef();
      }
    }
  }
}
