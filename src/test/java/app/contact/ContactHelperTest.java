/*
 * Drives ContactHelper.pickContactId through a Robolectric window activity. The read-contacts
 * permission is granted, the test activity is made current and a test Contacts provider is
 * registered. A task posted to the main looper answers the pick intent with contact id 5. The call
 * then returns 5 and fills the WL contact's name from that provider.
 */
package app.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.contact.WDContactTest;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.ui.activite.WDActiviteResultTest;

import app.activity.ActivityIntents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ContactHelperTest {

    /** The Contacts app picks a contact: its id comes back through the window's activity and fills the WL contact. */
    @Test
    public void aPickedContactFillsTheContact() throws Exception {
        Activity activite = Robolectric.buildActivity(WDActiviteResultTest.Fenetre.Activite.class).setup().get();
        AppContextHolder.start(activite);
        shadowOf(activite.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The pick is expected to start from this activity, whose shadow is inspected below for
        // the started intent.
        ActivityIntents.currentActivity = activite;
        Robolectric.setupContentProvider(WDContactTest.Contacts.class, ContactsContract.AUTHORITY);
        // The answer is posted rather than given now, because the pick intent exists only once
        // pickContactId below has started it.
        new Handler(Looper.getMainLooper()).post(() -> {
            ShadowActivity.IntentForResult choix = shadowOf(activite).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, choix.intent.getAction());
            // The result URI is the contacts content URI with id 5 appended, the id the call is
            // expected to return.
            shadowOf(activite).receiveResult(choix.intent, Activity.RESULT_OK,
                    new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 5)));
        });
        WDContact contact = new WDContact();
        assertEquals(5, ContactHelper.pickContactId(contact));
        // "Dupont" comes from the test provider's row for contact 5.
        assertEquals("Dupont", contact.getProp(EWDPropriete.PROP_NOM).getString());
    }
}
