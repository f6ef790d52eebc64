package fr.pcsoft.wdjava.ia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.ai.FunctionDeclaration2;
import app.ai.ToolException;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.annotations.MethodParamsInfo;
import fr.pcsoft.wdjava.core.annotations.ParamInfo;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tool that an AI model calls: its text arguments typed by its declaration, passed by name. */
@RunWith(RobolectricTestRunner.class)
public class WDCallbackToolTest {

    @MethodParamsInfo({@ParamInfo(index = 0, name = "montant"), @ParamInfo(index = 1, name = "taux")})
    public static WDObjet convertir(WDObjet montant, WDObjet taux) {
        return new WDChaineU(montant.getInt() + " x " + (taux == null ? "1" : taux.getString()));
    }

    private static WDCallbackTool outil() throws Exception {
        FunctionDeclaration2 declaration = FunctionDeclaration2.fromJson("{\"name\":\"convertir\",\"description\":\"Convertit\","
                + "\"parameters\":{\"properties\":{\"montant\":{\"type\":\"integer\"},\"taux\":{\"type\":\"number\"}},\"required\":[\"montant\"]}}", 1);
        return new WDCallbackTool("TEST.convertir", WDCallbackToolTest.class.getMethod("convertir", WDObjet.class, WDObjet.class), null, declaration);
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
