package email;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.email.WDVariableEmail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.error2.ErrorCodeException;

@RunWith(RobolectricTestRunner.class)
public class EmailApiTest {

    /** An e-mail through the device's app: a mailto: intent with the recipient, subject and text. */
    @Test
    public void sendsThroughDeviceMailApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.instance.context = app;
        EmailApi.sendEmailIntent("jean@exemple.fr", "Commande", "Bonjour");
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto:", sent.getDataString());
        assertArrayEquals(new String[] {"jean@exemple.fr"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Commande", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Bonjour", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The Email variable's message needs a mail app on the device: without one, an error. */
    @Test(expected = ErrorCodeException.class)
    public void variableMessageWithoutMailAppFails() throws Exception {
        AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
        WDVariableEmail.destinataire.ajoute(new WDChaine("jean@exemple.fr"));
        EmailApi.sendEmailIntent();
    }
}
