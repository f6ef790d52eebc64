/*
 * Record base that carries a list of ContentProvider operations pending on this record.
 * getPendingOps creates the list on first use, so callers can always add to it, while
 * clearPendingOps, razVariable and release drop it back to null. A clone gets its own list holding
 * the same operations.
 */
package wdl.collection;

import android.content.ContentProviderOperation;

import fr.pcsoft.wdjava.core.WDObjet;

import records.RecordBase;

import java.util.ArrayList;

public abstract class SyncRecord extends RecordBase{

   /**
    * Les opérations ContentProvider en attente sur cet enregistrement.
    */
   public ArrayList<ContentProviderOperation> pendingOps = null;

   public abstract void flush();

   public final void clearPendingOps() {
      if (pendingOps != null) {
         pendingOps.clear();
         pendingOps = null;
      }
   }

   public ArrayList<ContentProviderOperation> getPendingOps() {
      if (pendingOps == null) {
         pendingOps = new ArrayList<>();
      }
      return pendingOps;
   }

   @Override
   public WDObjet getClone() {
      final SyncRecord clone = (SyncRecord) super.getClone();
      if (pendingOps  != null ) {
         // A new list, so operations added to the clone later do not show up in the original; the
         // operation objects themselves are shared.
         clone.pendingOps = new ArrayList<>(pendingOps);
      }
      return clone;
   }

   @Override
   public void razVariable() {
      // Resetting also drops the inherited template reference along with the pending operations.
      this.template = null;
      clearPendingOps();
   }

   @Override
   public void release() {
      super.release();
      if (pendingOps != null) {
         pendingOps.clear();
         pendingOps = null;
      }
   }

}
