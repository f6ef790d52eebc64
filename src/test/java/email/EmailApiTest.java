/*
 * Checks how EmailApi hands a message to the device's mail app. Each test puts the Robolectric
 * application into the shared AppContextHolder, makes an activity current through ActivityIntents,
 * calls sendEmailIntent, then reads the intent that activity started back from its shadow. The
 * form with arguments takes the recipient, subject and text directly. The form without arguments
 * reads the static lists and subject of WDVariableEmail, which outlive a single test, so tests
 * clear the lists they check before filling them. A mail app exists only after avecAppMail
 * registers a resolver for a SENDTO mailto: intent.
 */
package email;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.email.WDVariableEmail;

import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.activity.ActivityIntents;
import app.error2.ErrorCodeException;

/**
 * Runs under Robolectric so that the package manager, activities and their shadows exist without a
 * device.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailApiTest {

    /** An e-mail through the device's app: a mailto: intent with the recipient, subject and text. */
    @Test
    public void sendsThroughDeviceMailApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The holder is a shared singleton, so every test sets its context again rather than
        // relying on an earlier test.
        AppContextHolder.instance.context = app;
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The intent is started from this activity, which is why its shadow, not the
        // application's, records it below.
        ActivityIntents.setCurrentActivity(activity);
        EmailApi.sendEmailIntent("jean@exemple.fr", "Commande", "Bonjour");
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        // The URI is the bare scheme; the recipient travels in EXTRA_EMAIL as a one-element array,
        // not in the data string.
        assertEquals("mailto:", sent.getDataString());
        assertArrayEquals(new String[] {"jean@exemple.fr"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Commande", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Bonjour", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The Email variable's message needs a mail app on the device: without one, an error. */
    @Test(expected = ErrorCodeException.class)
    public void variableMessageWithoutMailAppFails() throws Exception {
        // No resolver is registered for mailto: here, so the package manager finds no mail app and
        // the call is expected to throw ErrorCodeException.
        AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
        // The list is not cleared first; the expected failure comes from the missing mail app,
        // whatever the list already holds.
        WDVariableEmail.destinataire.ajoute(new WDChaine("jean@exemple.fr"));
        EmailApi.sendEmailIntent();
    }

    /** A mail app on the device, for mailto:. */
    private static void avecAppMail() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.instance.context = app;
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new android.content.pm.ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "Compose";
        // The registered intent must match what EmailApi resolves, action and data alike, or the
        // lookup would still find nothing.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
    }

    /** The Email variable's message: recipients and copies, blind copies (Cci, then Bcc) in one list, subject. */
    @Test
    public void variableMessageGoesToTheMailApp() throws Exception {
        avecAppMail();
        for (fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple liste : new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple[] {
                WDVariableEmail.destinataire, WDVariableEmail.cc, WDVariableEmail.cci, WDVariableEmail.bcc, WDVariableEmail.attache}) {
            // The lists are static fields, so addresses or attachments left by another test are
            // removed before this test adds its own and checks exact arrays.
            liste.supprimerTout();
        }
        WDVariableEmail.destinataire.ajoute(new WDChaine("jean@exemple.fr"));
        WDVariableEmail.cc.ajoute(new WDChaine("paul@exemple.fr"));
        WDVariableEmail.cci.ajoute(new WDChaine("cci@exemple.fr"));
        WDVariableEmail.bcc.ajoute(new WDChaine("bcc1@exemple.fr"));
        WDVariableEmail.bcc.ajoute(new WDChaine("bcc2@exemple.fr"));
        WDVariableEmail.sujet.setValeur(new WDChaine("Devis"));
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ActivityIntents.setCurrentActivity(activity);
        EmailApi.sendEmailIntent();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertArrayEquals(new String[] {"jean@exemple.fr"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertArrayEquals(new String[] {"paul@exemple.fr"}, sent.getStringArrayExtra(Intent.EXTRA_CC));
        // Both blind-copy lists end in EXTRA_BCC, cci entries first, then bcc entries in the order
        // added: one from cci and two from bcc give three addresses.
        assertArrayEquals(new String[] {"cci@exemple.fr", "bcc1@exemple.fr", "bcc2@exemple.fr"}, sent.getStringArrayExtra(Intent.EXTRA_BCC));
        assertEquals("Devis", sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** Two attachments with no app for several: the message still goes to the mail app, by mailto:. */
    @Test
    public void twoAttachmentsWithoutMultipleSendGoToTheMailApp() throws Exception {
        avecAppMail();
        // Only the attachment list is cleared; this test checks nothing but the intent's data.
        WDVariableEmail.attache.supprimerTout();
        WDVariableEmail.attache.ajoute(new WDChaine("a.txt"));
        WDVariableEmail.attache.ajoute(new WDChaine("b.txt"));
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ActivityIntents.setCurrentActivity(activity);
        EmailApi.sendEmailIntent();
        // Even with two attachments, and no app registered for sending several files, the started
        // intent still carries mailto: data.
        assertEquals("mailto:", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
