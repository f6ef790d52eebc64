/*
 * Checks that ClipboardUtils reads an empty string from a fresh clipboard and then returns the
 * text written to it, with the Robolectric application as the context.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDChaine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClipboardUtilsTest {

  @Test
  public void textPutOnTheClipboardComesBack() {
    AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
    assertEquals("", ClipboardUtils.getText());
    ClipboardUtils.setText(new WDChaine("EagleLinq"));
    assertEquals("EagleLinq", ClipboardUtils.getText());
  }
}
