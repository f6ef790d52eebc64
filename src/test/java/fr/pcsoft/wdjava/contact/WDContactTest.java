/*
 * Registers a content provider under the contacts authority and reads a contact through it. For
 * contact 5 the provider returns a name row, two phone rows and an e-mail row, and the first test
 * builds a contact from that id and reads its properties. The second test changes one phone's
 * number, queues its update on the contact and flushes. It then builds a new contact from the same
 * id to see the value the provider stored. Each test registers its own provider, so a number
 * changed in one test does not carry into the other.
 */
package fr.pcsoft.wdjava.contact;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;

import app.contactdata.PhoneData;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WDContactTest {

    /** The device's contacts: the data rows of contact 5 only; the number of row 4 can be changed. */
    public static class Contacts extends ContentProvider {
        /**
         * Number returned for row 4. update replaces it, and every newly registered provider
         * starts from this value.
         */
        String home = "0145454545";

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] p, String selection, String[] args, String order) {
            // The columns follow the generic data table: each row's kind is its MIME type, and
            // DATA1 to DATA3 carry that kind's values. For the name row these are display, given
            // and family names; for phones and e-mails they are the value and its type.
            MatrixCursor c = new MatrixCursor(new String[] {BaseColumns._ID, Data.MIMETYPE, Data.DATA1, Data.DATA2, Data.DATA3});
            // Any other selection or id gives an empty cursor, so no other contact has data.
            if (selection.equals(Data.CONTACT_ID + "=?") && args[0].equals("5")) {
                c.addRow(new Object[] {1, StructuredName.CONTENT_ITEM_TYPE, "Jean Dupont", "Jean", "Dupont"});
                c.addRow(new Object[] {2, Phone.CONTENT_ITEM_TYPE, "0612345678", Phone.TYPE_MOBILE, null});
                c.addRow(new Object[] {3, Email.CONTENT_ITEM_TYPE, "jean@exemple.fr", Email.TYPE_WORK, null});
                // The field is read at query time, so a query made after update returns the new
                // number.
                c.addRow(new Object[] {4, Phone.CONTENT_ITEM_TYPE, home, Phone.TYPE_HOME, null});
            }
            return c;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues v) {
            return null;
        }

        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        public int update(Uri uri, ContentValues v, String s, String[] a) {
            // Only an update that selects row 4 by _ID changes anything and returns 1; every other
            // update returns 0.
            if (!s.equals(BaseColumns._ID + "=?") || !a[0].equals("4")) {
                return 0;
            }
            home = v.getAsString(Phone.NUMBER);
            return 1;
        }
    }

    /** A contact read by id: its name, its phones and its e-mails. */
    @Test
    public void readsContactById() {
        AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        WDContact contact = new WDContact(5);
        assertEquals(5, contact.i2());
        assertEquals("Jean", contact.getProp(EWDPropriete.PROP_PRENOM).getString());
        assertEquals("Dupont", contact.getProp(EWDPropriete.PROP_NOM).getString());
        IWDCollection phones = (IWDCollection) contact.getProp(EWDPropriete.PROP_TELEPHONE);
        assertEquals(2, phones.getNbElementTotal());
        // Phones keep the provider's row order from index 0, so index 1 is the home phone from row
        // 4 and index 0 is the mobile.
        assertEquals("0145454545", phones.getElementByIndice(1).getProp(EWDPropriete.PROP_NUMERO).getString());
        IWDCollection mails = (IWDCollection) contact.getProp(EWDPropriete.PROP_EMAIL);
        assertEquals("jean@exemple.fr", mails.getElementByIndice(0).getProp(EWDPropriete.PROP_ADRESSE).getString());
        // The e-mail type comes back as the integer stored in DATA2, here Email.TYPE_WORK.
        assertEquals(Email.TYPE_WORK, mails.getElementByIndice(0).getProp(EWDPropriete.PROP_TYPE).getInt());
    }

    /** A number changed on a contact and saved through it is the one the provider then holds. */
    @Test
    public void changedNumberIsSaved() {
        AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        WDContact contact = new WDContact(5);
        // The home phone is cast to its concrete type to reach buildUpdate.
        PhoneData home = (PhoneData) ((IWDCollection) contact.getProp(EWDPropriete.PROP_TELEPHONE)).getElementByIndice(1);
        home.setProp(EWDPropriete.PROP_NUMERO, "0199999999");
        // The built update is added to the contact's pending operations, and flush then applies
        // them. The provider accepts the update, so it must select row 4 by _ID.
        contact.getPendingOps().add(home.buildUpdate().build());
        contact.flush();
        // A fresh contact queries the provider again, so the assertion sees the stored number and
        // not the edited object.
        IWDCollection phones = (IWDCollection) new WDContact(5).getProp(EWDPropriete.PROP_TELEPHONE);
        assertEquals("0199999999", phones.getElementByIndice(1).getProp(EWDPropriete.PROP_NUMERO).getString());
    }
}
