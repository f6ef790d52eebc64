package fr.pcsoft.wdjava.ia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import app.ai.ToolDeclaration;
import app.ai.ToolException;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.annotations.MethodParamsInfo;
import fr.pcsoft.wdjava.core.annotations.ParamInfo;
import fr.pcsoft.wdjava.core.annotations.ToolIA;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tools that an AI model calls: collected from their methods, their text arguments typed by their declaration, passed by name. */
@RunWith(RobolectricTestRunner.class)
public class WDCallbackToolTest {

    @ToolIA(id = 1)
    @MethodParamsInfo({@ParamInfo(index = 0, name = "montant"), @ParamInfo(index = 1, name = "taux")})
    public static WDObjet convertir(WDObjet montant, WDObjet taux) {
        return new WDChaineU(montant.getInt() + " x " + (taux == null ? "1" : taux.getString()));
    }

    @ToolIA(id = 9)
    public static WDObjet sansDeclaration() {
        return null;
    }

    private static ToolDeclaration declaration() throws Exception {
        return ToolDeclaration.fromJson("{\"name\":\"convertir\",\"description\":\"Convertit\","
                + "\"parameters\":{\"properties\":{\"montant\":{\"type\":\"integer\"},\"taux\":{\"type\":\"number\"}},\"required\":[\"montant\"]}}", 1);
    }

    private static WDCallbackTool outil() throws Exception {
        return new WDCallbackTool("TEST.convertir", WDCallbackToolTest.class.getMethod("convertir", WDObjet.class, WDObjet.class), null, declaration());
    }

    /** The @ToolIA methods of a collection become tools by their declaration's id; one without a declaration is left out. */
    @Test
    public void aCollectionsToolsAreCollected() throws Exception {
        WDToolRegistry registre = new WDToolRegistry("");
        WDToolRegistry.collectTools(WDCallbackToolTest.class, null, "COL_Test", Map.of(1L, declaration()), registre.tools);
        assertEquals(1, registre.getTools().size());
        assertEquals("COL_Test.convertir", registre.findTool("convertir").getNom());
        assertEquals("2 x 1", registre.findTool("convertir").execute(new String[] {"montant"}, new String[] {"2"}));
        // a second tool of the same name is not added
        assertFalse(WDToolRegistry.addIfAbsent(registre.tools, outil()));
    }

    @Test
    public void runsWithTypedNamedArguments() throws Exception {
        assertEquals("12 x 1.5", outil().execute(new String[] {"taux", "montant"}, new String[] {"1.5", "12"}));
    }

    /** A missing optional argument is left unset; a missing required one stops the call; mismatched lists give "". */
    @Test
    public void missingArguments() throws Exception {
        assertEquals("3 x 1", outil().execute(new String[] {"montant"}, new String[] {"3"}));
        assertThrows(ToolException.class, () -> outil().execute(new String[] {"taux"}, new String[] {"2"}));
        assertEquals("", outil().execute(new String[] {"montant", "taux"}, new String[] {"3"}));
    }
}
