/*
 * Checks that WDToolRegistry.forComponent builds a registry named after the control. It reads tool
 * declarations from the raw resource the control names and pairs each declaration's id with a
 * @ToolIA method. An entry whose JSON cannot be parsed is dropped together with its method.
 * description builds that resource's bytes, and the test serves them by putting a ContextWrapper
 * with custom Resources into AppContextHolder. restaurer puts the original context back after each
 * test.
 */
package fr.pcsoft.wdjava.ia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.annotations.MethodParamsInfo;
import fr.pcsoft.wdjava.core.annotations.ParamInfo;
import fr.pcsoft.wdjava.core.annotations.ToolIA;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tools a control declares in its description file (a raw resource) join the registry of the control. */
@RunWith(RobolectricTestRunner.class)
public class WDToolRegistryTest {

    /**
     * The resource id the control reports. The overridden openRawResource serves the built bytes
     * for this id only; every other id goes to the real resources.
     */
    private static final int DESCRIPTION = 0x7f0f0077;

    /** A control as the generated code writes it: its tools, and the resource that declares them. */
    public static class LIB_Devise extends WDLibelle {
        /**
         * Matches the declaration with id 5. It doubles the amount and appends the control's name:
         * 21 gives "42 LIB_Devise".
         */
        @ToolIA(id = 5)
        @MethodParamsInfo({@ParamInfo(index = 0, name = "montant")})
        public WDObjet convertir(WDObjet montant) {
            return new WDChaineU(montant.getInt() * 2 + " " + getName());
        }

        /**
         * The declaration with id 6 is not JSON, so this method must not become a tool.
         */
        @ToolIA(id = 6)
        public WDObjet malDeclare() {
            return null;
        }

        @Override
        public int getIdFichierDescriptionTools() {
            // Tells the registry which raw resource holds this control's declarations.
            return DESCRIPTION;
        }
    }

    /**
     * Captured when each test instance is created, before the test replaces the shared context.
     */
    private final Context contexte = AppContextHolder.instance.context;

    @After
    public void restaurer() {
        // AppContextHolder.instance is shared across tests, so the wrapper with its custom
        // Resources must not stay after this test.
        AppContextHolder.instance.context = contexte;
    }

    /** Four bytes, the count, then each tool's id and its JSON declaration (length with its terminator). */
    private static byte[] description(Object... outils) {
        // Layout: four zero bytes, the tool count as a little-endian int, then for each tool its
        // id as a little-endian long, the length as an int, the UTF-8 JSON and a terminating zero
        // byte.
        ByteArrayOutputStream octets = new ByteArrayOutputStream();
        octets.writeBytes(new byte[4]);
        // Arguments come in id-JSON pairs, so two tools give a count of 2.
        octets.writeBytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(outils.length / 2).array());
        for (int i = 0; i < outils.length; i += 2) {
            byte[] json = ((String) outils[i + 1]).getBytes(StandardCharsets.UTF_8);
            // A 12-byte header: 8 for the id and 4 for the length. The length counts the zero byte
            // written after the JSON, so "{}" is given as 3.
            octets.writeBytes(ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN).putLong((Long) outils[i]).putInt(json.length + 1).array());
            octets.writeBytes(json);
            octets.write(0);
        }
        return octets.toByteArray();
    }

    /** A declaration that can't be read is left out, with the tool it declares; the others are kept. */
    @Test
    public void aControlsDeclaredToolsJoinItsRegistry() throws Exception {
        // Two entries: id 5 with a valid declaration of convertir, and id 6 with text that is not
        // JSON.
        byte[] fichier = description(5L, "{\"name\":\"convertir\",\"description\":\"Double\",\"parameters\":{\"properties\":"
                + "{\"montant\":{\"type\":\"integer\"}},\"required\":[\"montant\"]}}", 6L, "pas du JSON");
        Resources base = RuntimeEnvironment.getApplication().getResources();
        // Built on the application's assets, metrics and configuration, so ids other than
        // DESCRIPTION still resolve.
        Resources ressources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                return id == DESCRIPTION ? new ByteArrayInputStream(fichier) : super.openRawResource(id);
            }
        };
        // The registry reads the resource through the context held by AppContextHolder, so that
        // context is swapped for a wrapper returning the Resources above.
        AppContextHolder.instance.context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Resources getResources() {
                return ressources;
            }
        };
        LIB_Devise libelle = new LIB_Devise();
        // The name becomes the registry's name and prefixes each tool's name, as in
        // "LIB_Devise.convertir".
        libelle.setNom("LIB_Devise");
        WDToolRegistry registre = WDToolRegistry.forComponent(libelle);
        assertEquals("LIB_Devise", registre.getName());
        assertEquals("LIB_Devise.convertir", registre.findTool("convertir").getNom());
        // The text "21" is passed to convertir as the integer its declaration names, doubled to
        // 42, and followed by the control's name.
        assertEquals("42 LIB_Devise", registre.findTool("convertir").execute(new String[] {"montant"}, new String[] {"21"}));
        // The method with id 6 is absent because its declaration could not be read.
        assertNull(registre.findTool("malDeclare"));
    }
}
