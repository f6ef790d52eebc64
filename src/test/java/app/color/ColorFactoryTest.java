package app.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.api.WDAPIDessin_Commun;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.ui.couleur.WDCouleurWL;
import fr.pcsoft.wdjava.ui.couleur.WDPalette;

@RunWith(RobolectricTestRunner.class)
public class ColorFactoryTest {

    /**
     * The app's colours as FEN_001 gives them: a raw code (its background), RVB's result and a
     * Couleur variable set from it (the sale background) all come out as the same opaque ARGB.
     */
    @Test
    public void theAppsColoursBecomeArgb() {
        assertEquals(0xFF434343, ColorFactory.fromInt(-12369085).getArgb());
        assertEquals(0xFF932C08, ColorFactory.fromObject(WDAPIDessin_Commun.rvb(147, 44, 8)).getArgb());
        WDObjet vente = new WDInstance(new WDCouleurWL());
        vente.setValeur(WDAPIDessin_Commun.rvb(147, 44, 8));
        assertEquals(0xFF932C08, ColorFactory.fromObject(vente).getArgb());
    }

    /** A palette's colours are answered by rank through its Couleur property; a colour it lacks raises its error. */
    @Test
    public void paletteColoursByRank() {
        WDObjet couleurs = new WDPalette(new int[] {0xFF932C08, 0xFF434343}).getProp(EWDPropriete.PROP_COULEUR);
        assertEquals(0xFF932C08, ColorFactory.fromObject(couleurs.get(1)).getArgb());
        assertEquals(0xFF434343, ColorFactory.fromObject(couleurs.get(2)).getArgb());
        assertEquals("La couleur <Rouge> n'existe pas dans la palette.", assertThrows(WDException.class, () -> couleurs.get("Rouge")).getMessage());
    }
}
