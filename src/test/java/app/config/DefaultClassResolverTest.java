/*
 * Loads the generated project class into the app context. It then asks the resolver to turn an
 * element name plus a class prefix into a generated class, including a name in another case and a
 * name with no class.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.quaveren.eaglelinq.wdgen.GWDFFEN_001;
import com.quaveren.eaglelinq.wdgen.GWDFIFI_Menu;
import com.quaveren.eaglelinq.wdgen.GWDPIB_Folio_Mobile;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class DefaultClassResolverTest {

    /** With the app's project loaded, an element's name finds its class there (an internal window's in any spelling). */
    @Test
    public void findsTheClassOfAnElementOfALoadedProject() {
        // The project is loaded before the lookups, which search the loaded project.
        AppContextHolder.instance.loadProject(GWDPIB_Folio_Mobile.class);
        // The lowercase "fi_menu" with prefix "GWDFI" still finds GWDFIFI_Menu.
        assertEquals(GWDFIFI_Menu.class, DefaultClassResolver.INSTANCE.findClass("fi_menu", "GWDFI"));
        assertEquals(GWDFFEN_001.class, DefaultClassResolver.INSTANCE.findClass("FEN_001", "GWDF"));
        // A name with no generated class gives null, not an exception.
        assertNull(DefaultClassResolver.INSTANCE.findClass("FI_Inconnue", "GWDFI"));
    }
}
