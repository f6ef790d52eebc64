/*
 * Exercises the WL parameter functions over PersistenceManager's file modes, 1 with an .xml file
 * and 3 with an .ini file. setPersistenceMode is called again on the same path to stand for a new
 * run, and flush must come first for values to reach the file. Further tests check that a grouped
 * name stays apart from a bare one, and that saving into an existing ISO-8859-1 INI keeps its
 * bytes.
 */
package persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The parameter functions on the file storages (InitParamètre's XML and INI modes): a value saved is read back by the next run's handler. */
@RunWith(RobolectricTestRunner.class)
public class PersistenceManagerTest {

   /**
    * Mode 0 with no file is set back after each test, so the next one does not start on this
    * test's file.
    */
   @After
   public void preferences() {
      PersistenceManager.setPersistenceMode(0, null);
   }

   @Test
   public void fileStoragesKeepAParameterForTheNextRun() throws Exception {
      // The holder gets the application and a project before any parameter call.
      AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
      AppContextHolder.instance.setProject(new WDAbstractLanceurTest.Projet());
      for (int mode : new int[] {1, 3}) {
         // Creating and then deleting the file gives a unique path with no file, so the handler
         // starts from an absent storage.
         File fichier = File.createTempFile("param", mode == 1 ? ".xml" : ".ini");
         fichier.delete();
         PersistenceManager.setPersistenceMode(mode, new WDChaine(fichier.getPath()));
         // The value holds a newline, so a multi-line value must survive the file format and be
         // read back unchanged.
         WDAPIPersist.sauveParametre("Connexion/Compte", "1\n2");
         WDAPIPersist.sauveParametre("Langue", "FR");
         // Without flush the second handler could find the file without these values.
         PersistenceManager.flush();
         // The next run: a new handler on the same file.
         PersistenceManager.setPersistenceMode(mode, new WDChaine(fichier.getPath()));
         assertEquals("1\n2", WDAPIPersist.chargeParametre("Connexion/Compte", "0").getString());
         // Deleting returns true, and the next load falls back to the default "0".
         assertTrue(WDAPIPersist.supprimeParametre("Connexion/Compte").getBoolean());
         assertEquals("0", WDAPIPersist.chargeParametre("Connexion/Compte", "0").getString());
         // Deleting one parameter leaves the other in place.
         assertEquals("FR", WDAPIPersist.chargeParametre("Langue", "").getString());
      }
   }

   @Test
   public void aParameterUnderAGroupIsNotOverwrittenByOneOfTheSameName() throws Exception {
      AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
      AppContextHolder.instance.setProject(new WDAbstractLanceurTest.Projet());
      File fichier = File.createTempFile("param", ".xml");
      fichier.delete();
      // No flush in this test: both values are read back through the same handler.
      PersistenceManager.setPersistenceMode(1, new WDChaine(fichier.getPath()));
      WDAPIPersist.sauveParametre("Connexion/Compte", "1");
      // The bare "Compte" is written after the grouped one and must not replace its value "1".
      WDAPIPersist.sauveParametre("Compte", "2");
      assertEquals("1", WDAPIPersist.chargeParametre("Connexion/Compte", "0").getString());
      assertEquals("2", WDAPIPersist.chargeParametre("Compte", "0").getString());
   }

   @Test
   public void anIniFileNotInUtf8KeepsItsContentOnASave() throws Exception {
      AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
      AppContextHolder.instance.setProject(new WDAbstractLanceurTest.Projet());
      File fichier = File.createTempFile("param", ".ini");
      // In ISO-8859-1, é is a single byte that is not valid UTF-8 on its own.
      Files.write(fichier.toPath(), "[Client]\nNom=Café\n".getBytes(StandardCharsets.ISO_8859_1));
      PersistenceManager.setPersistenceMode(3, new WDChaine(fichier.getPath()));
      WDAPIPersist.sauveParametre("Langue", "FR");
      PersistenceManager.flush();
      // Reading back as ISO-8859-1 still finds "Nom=Café", so the save left the existing line's
      // bytes as they were.
      assertTrue(new String(Files.readAllBytes(fichier.toPath()), StandardCharsets.ISO_8859_1).contains("Nom=Café"));
   }
}
