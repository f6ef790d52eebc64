package fr.pcsoft.wdjava.contact;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import wdl.collection.SyncRecord;

/**
 * The WL Contact type: a contact of the device, whose rows (phones, e-mails...) are ContactDataOp
 * records; flush writes the operations waiting on it to the contacts provider.
 */
public class WDContact extends SyncRecord {

    @Override
    public void flush() {
        if (pendingOps == null || pendingOps.isEmpty()) {
            return;
        }
        try {
            AppContextHolder.instance.context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, getPendingOps());
        } catch (RemoteException | OperationApplicationException e) {
            throw new IllegalStateException(e);
        } finally {
            clearPendingOps();
        }
    }
}
