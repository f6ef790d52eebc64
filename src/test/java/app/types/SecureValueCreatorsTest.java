package app.types;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDObjetFactory;
import fr.pcsoft.wdjava.core.types.WDChaineSecrete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDMotDePasseSecurise;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecureValueCreatorsTest {

  /** The factory makes secure values by type through each type's creator: a new value each time. */
  @Test
  public void factoryMakesSecureValuesThroughTheirCreators() {
    assertSame(WDChaineSecrete.FACTORY, WDObjetFactory.getCreator(WDChaineSecrete.class));
    assertTrue(WDObjetFactory.creerInstanceDeClasse(WDChaineSecrete.class) instanceof WDChaineSecrete);
    assertSame(WDMotDePasseSecurise.CREATOR, WDObjetFactory.getCreator(WDMotDePasseSecurise.class));
    WDObjet motDePasse = WDObjetFactory.creerInstanceDeClasse(WDMotDePasseSecurise.class);
    assertNotSame(motDePasse, WDObjetFactory.creerInstanceDeClasse(WDMotDePasseSecurise.class));
    motDePasse.setValeur(new WDChaineU("s3cret"));
    assertTrue(motDePasse.opEgal(new WDChaineU("s3cret"), 0));
    assertFalse(motDePasse.opEgal(new WDChaineU("autre"), 0));
  }

  /** A secret string's text is kept by the native library: it reads back, a copy keeps it once the first is released. */
  @Test
  public void secretStringReadsBackItsText() {
    WDChaineSecrete secret = new WDChaineSecrete("s3cret!");
    assertEquals("s3cret!", new String(secret.readBytes(), StandardCharsets.ISO_8859_1));
    WDChaineSecrete copy = (WDChaineSecrete) secret.getClone();
    secret.release();
    assertArrayEquals(new WDChaineSecrete("s3cret!").readBytes(), copy.readBytes());
  }
}
