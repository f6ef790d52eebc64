/*
 * Checks that a parameter saved under one key can be read back with a different separator and
 * letter case, and removed using a backslash form of the key. After removal, reading it gives the
 * default and a second removal reports false.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A parameter kept in the preferences (the default storage): saved, read back under any separator and case, removed. */
@RunWith(RobolectricTestRunner.class)
public class WDAPIPersistTest
{
	@Test
	public void parametreSauveReluSupprime()
	{
		AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
		AppContextHolder.instance.setProject(new WDAbstractLanceurTest.Projet());
		WDAPIPersist.sauveParametre("Connexion/Compte", "1");
		assertEquals("1", WDAPIPersist.chargeParametre("connexion.compte", "0").getString());
		assertTrue(WDAPIPersist.supprimeParametre("Connexion\\Compte").getBoolean());
		// Once removed, the lookup falls back to its second argument, "0".
		assertEquals("0", WDAPIPersist.chargeParametre("Connexion/Compte", "0").getString());
		// Removing the same key again returns false, so the result tells whether anything was
		// removed.
		assertFalse(WDAPIPersist.supprimeParametre("Connexion/Compte").getBoolean());
	}
}
