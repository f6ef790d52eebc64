/*
 * Starts the application context on an activity, opens a scheme-less address with HtmlText, and
 * reads the started intent back from Robolectric's shadow application.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HtmlTextTest {

    /** An address without a scheme opens in the browser as an http address. */
    @Test
    public void openAddsSchemeAndStartsViewer() {
        AppContextHolder.start(Robolectric.buildActivity(Activity.class).setup().get());
        HtmlText.open("www.exemple.fr/page");
        // The shadow records started activities, so the VIEW intent and its http-prefixed data can
        // be checked without any browser present.
        Intent vue = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, vue.getAction());
        assertEquals("http://www.exemple.fr/page", vue.getDataString());
    }
}
