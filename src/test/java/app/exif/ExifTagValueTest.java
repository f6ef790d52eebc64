/*
 * Checks that an ExifTagValue reads as the value it wraps, and reports empty through PROP_VIDE
 * only when it was built with null.
 */
package app.exif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaine;
import org.junit.Test;

public class ExifTagValueTest {

  @Test
  public void tagValueReadsAsItsValueAndAMissingOneAsEmpty() {
    // The tag is looked up from its number here, while the empty case below uses the MAKE constant
    // directly.
    ExifTagValue make = new ExifTagValue(ExifTag.findByTag(0x10F), new WDChaine("Canon"));
    assertEquals("Canon", make.getString());
    assertFalse(make.getProp(EWDPropriete.PROP_VIDE).getBoolean());

    ExifTagValue none = new ExifTagValue(ExifTag.MAKE, null);
    // A null value reads as an empty string and does not throw.
    assertEquals("", none.getString());
    assertTrue(none.getProp(EWDPropriete.PROP_VIDE).getBoolean());
  }
}
