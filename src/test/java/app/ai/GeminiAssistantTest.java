package app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.annotations.MethodParamsInfo;
import fr.pcsoft.wdjava.core.annotations.ParamInfo;
import fr.pcsoft.wdjava.core.annotations.ToolIA;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.WDProcedureInterne;
import fr.pcsoft.wdjava.core.types.WDProcedure;
import fr.pcsoft.wdjava.ia.WDToolRegistry;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A prompt to the model (a local server in the Gemini API's place) runs the WL procedure the model calls as a tool. */
@RunWith(RobolectricTestRunner.class)
public class GeminiAssistantTest {
    static final BlockingQueue<Object> recus = new ArrayBlockingQueue<>(4);
    private HttpServer serveur;
    /** The tool the model calls, or the HTTP status it fails with. */
    private volatile String outilAppele = "meteo";
    private volatile int statut = 200;

    @ToolIA(id = 7)
    @MethodParamsInfo({@ParamInfo(index = 0, name = "ville")})
    public static void meteo(WDObjet ville) {
        recus.add(ville.getString());
    }

    @Before
    public void demarrer() throws Exception {
        recus.clear();
        serveur = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        serveur.createContext("/v1beta/models/gemini-2.5-flash:generateContent", echange -> {
            String requete = new String(echange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // the model calls a tool with the city the prompt names, when it was declared the tool "meteo"
            String appel = requete.contains("\"name\":\"meteo\"") && requete.contains("Quel temps à Lyon ?")
                    ? "{\"functionCall\":{\"name\":\"" + outilAppele + "\",\"args\":{\"ville\":\"Lyon\"}}}" : "{\"text\":\"?\"}";
            byte[] reponse = ("{\"candidates\":[{\"content\":{\"parts\":[" + appel + "]}}]}").getBytes(StandardCharsets.UTF_8);
            echange.sendResponseHeaders(statut, reponse.length);
            echange.getResponseBody().write(reponse);
            echange.close();
        });
        serveur.start();
        System.setProperty("firebase.ai.url", "http://localhost:" + serveur.getAddress().getPort());
        // the tool a collection of procedures declares, in the application's registry
        WDToolRegistry.collectTools(GeminiAssistantTest.class, null, "COL_Meteo", Map.of(7L, ToolDeclaration.fromJson(
                "{\"name\":\"meteo\",\"description\":\"Météo d'une ville\",\"parameters\":{\"properties\":{\"ville\":{\"type\":\"string\"}},\"required\":[\"ville\"]}}", 7)),
                AppContextHolder.instance.getToolRegistry().tools);
    }

    @After
    public void arreter() {
        serveur.stop(0);
    }

    private static void demander() {
        GeminiAssistant.getInstance().sendRequest("Quel temps à Lyon ?", new WDProcedure(new WDProcedureInterne() {
            public String getNom() {
                return "PROC_Fin";
            }

            public void executer_void(WDObjet... parametres) {
                recus.add(parametres[0].getBoolean());
            }
        }));
    }

    @Test
    public void theModelsCallRunsTheProcedure() throws Exception {
        demander();
        assertEquals("Lyon", recus.poll(10, TimeUnit.SECONDS));
        assertTrue((Boolean) recus.poll(10, TimeUnit.SECONDS));
    }

    /** A call of an unknown tool runs nothing, and a failed request too: the procedure gets false. */
    @Test
    public void noToolRunGivesFalse() throws Exception {
        outilAppele = "inconnu";
        demander();
        assertFalse((Boolean) recus.poll(10, TimeUnit.SECONDS));
        outilAppele = "meteo";
        statut = 500;
        demander();
        assertFalse((Boolean) recus.poll(10, TimeUnit.SECONDS));
        assertNull(recus.poll(200, TimeUnit.MILLISECONDS));
    }

    /** A second prompt still finds the application's tools. */
    @Test
    public void aSecondRequestRunsTheProcedureToo() throws Exception {
        demander();
        assertEquals("Lyon", recus.poll(10, TimeUnit.SECONDS));
        assertTrue((Boolean) recus.poll(10, TimeUnit.SECONDS));
        Thread.sleep(200); // the first request has let go of the registry
        demander();
        assertEquals("Lyon", recus.poll(10, TimeUnit.SECONDS));
    }
}
