/*
 * Keeps in memory the records read from an Android cursor opened for a template record, and edits
 * that list. The constructor calls openCursor and then loadFromCursor, which reads one element per
 * row and closes the cursor even when reading fails. The index-taking operations turn 1-based
 * indices into 0-based ones before touching items. Removing through l or supprimerTout queues a
 * delete operation on the template's pending list for each removed record with a non-negative
 * rowId. items may be null: before a load, when the cursor was null, and after release or
 * supprimerTout.
 */
package wdl.collection;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDConditionParcours;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.config.Tag;
import app.config.ValueConverter;
import app.message.MessageBundles;
import app.util.CollectionUtils;
import app.util.RandomUtils;
import app.wd.collection.RaltaTecBase;
import cursors.CursorColumns;
import app.wd.traversal.Traversal;

/**
 * Collection dont les éléments sont chargés depuis un curseur Android ouvert à partir d'un élément modèle.
 */
public abstract class CursorCollection < T extends  SyncRecord, E extends DataRecord> extends RaltaTecBase {

   /**
    * L'élément servant à ouvrir le curseur et recevant les opérations des éléments supprimés.
    */
   public T template;

   /**
    * Null until a cursor is loaded or an element is inserted; getNbElementTotal then reports 0.
    */
   public ArrayList<E> items = null;

   public CursorCollection(final T template) {
      super();
      this.template = template;
      final Cursor cursor = openCursor(this.template);
      loadFromCursor(cursor);
   }

   public abstract Cursor openCursor(T template);

   /**
    * Instancie un élément à partir de la ligne courante du curseur.
    */
   public abstract E readElement(Cursor cursor);

   /**
    * A null cursor leaves items unchanged, so a template that opens no cursor gives an empty
    * collection.
    */
   public final void loadFromCursor(Cursor cursor) {
      if (cursor != null) {
         try {
            // le nombre de lignes est connu d'avance, ce qui évite de redimensionner l'ArrayList en cours
            // de chargement
            items = new ArrayList<>(cursor.getCount());
            // moveToFirst on an empty cursor leaves it after the last row, so the loop body never
            // runs and items stays an empty list.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
               E record = readElement(cursor);
               items.add(record);
            }

         } finally {
            CursorColumns.close(cursor);
         }
      }
   }

   public final Iterator<E> getIterator() {
      // Returns null, not an empty iterator, when nothing is loaded, so callers must check.
      return items != null ? items.iterator() : null;
   }

   @Override
   public void c(int nIndice, int nIndice2) {
      try {
         // Both indices arrive 1-based; a bad one is reported through its index field, converted
         // back to 1-based for the message.
         CollectionUtils.moveElement(items, ValueConverter.toZeroBased(nIndice), ValueConverter.toZeroBased(nIndice2));
      } catch (CollectionUtils.IndexException exception) {
         // 2304:Erreur : L'indice du tableau est hors bornes.
         WDErreurManager.declencherErreur(2304, MessageBundles.getErrorMessage("INDICE_TABLEAU_INVALIDE", "1", String.valueOf(getNbElementTotal()), String.valueOf(ValueConverter.toOneBased(exception.index))));
      }
   }

   @Override
   public WDObjet F(final WDObjet context, final int flags) {
      // Passing size + 1 makes H1 clamp to the end, so the element is appended; with 3 items it
      // lands at 0-based position 3.
      H1(context, new WDEntier4(getNbElementTotal() + 1), flags);
      return new WDEntier4(0);
   }

   @Override
   public void H1(final WDObjet context, final WDObjet index, final int flags) {
      // Any element of another type reaches the error branch instead of being inserted.
      final E record = context.checkType(getClasseType());
      if (record != null) {
         if (items == null) {
            items = new ArrayList<>();
         }
         // indice en base 1 ramené en base 0 et borné à la taille de la collection
         final int nIndice1 = (int) Math.max(0, Math.min(index.getInt() - 1, getNbElementTotal()));
         // When bit 1 of flags is set the caller's object itself is stored; otherwise a clone is
         // stored, so later changes to the argument do not reach the collection.
         if ((flags & 1) > 0) {
            items.add(nIndice1, record);
         } else {
            items.add(nIndice1, (E) record.getClone());
         }
      } else {
         WDErreurManager.declencherErreur(MessageBundles.getErrorMessage( "#FONCTION_NON_DISPO", context.getNomType()));
      }
   }

   @Override
   public void L() {
      if (items != null) {
         Collections.shuffle(items, RandomUtils.m_cRandom);
      }
   }

   @Override
   public void M1() {
      if (items != null) {
         Collections.reverse(items);
      }
   }


   @Override
   public boolean O0() {
      return true;
   }

   @Override
   public IWDParcours P0(final WDObjet varParcours, final WDObjet index,
                         final WDObjet position, final WDObjet criteres,
                         final IWDConditionParcours conditionParcours, final boolean b,
                         final boolean chevauchement) {
      return new Traversal(this, varParcours, index, position, criteres, conditionParcours, b, chevauchement) {

         @Override
         public void checkVariableType() {
            // The traversal variable must have exactly the element type of this collection.
            if (variable.getTypeVar() != CursorCollection.this.getTypeElement()) {
               WDErreurManager.declencherErreur(
                  MessageBundles.getErrorMessage("#VARIABLE_PARCOURS_INVALIDE",
                     variable.getNomType(), ValueConverter.getTypeName(CursorCollection.this.getTypeElement())));
            }
         }
      };
   }

   @Override
   public int R0(final int index, final WDObjet[] wdObjets) {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
      return 0;
   }

   @Override
   public void razVariable() {

   }

   @Override
   public void release() {
      super.release();
      if (items != null) {
         // Each item is released before the list is dropped; supprimerTout instead queues deletes
         // and does not release.
         for (E item : items) {
            item.release();
         }
         items.clear();
         items = null;
      }
   }

   @Override
   public abstract Class<E> getClasseType();

   @Override
   public void supprimerTout() {
      if (items != null) {
         // Removing from the end keeps the remaining indices valid during the loop.
         int i = items.size() - 1;
         for (; i >= 0; i--) {
            final E record = items.remove(i);
            // Records with a negative rowId are dropped without any delete being queued.
            if (record != null && record.rowId >=0 ) {
               template.getPendingOps().add(record.buildDelete().build());
            }
         }
         items = null;
      }
   }

   @Override
   public int t1(final Tag rang, final int index, final int nNbrElement, final WDObjet[] tabDonnees) {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
      return 0;
   }

   @Override
   public WDObjet x(final String sParamNom, final boolean bIgnoreCasse) {
      // The name is parsed as an integer and used as an index for get.
      return get(ValueConverter.parseIntLoose(sParamNom));
   }

   /**
    * Empties the list without queuing any delete on the template, unlike supprimerTout and l.
    */
   public void clear() {
      if (items != null) {
         items.clear();
      }
   }

   @Override
   public WDObjet getElementByIndice(final long nIndice) {
      // Unlike l and the move and swap operations, this index is already 0-based and must lie in
      // [0, size).
      if (nIndice >= 0 && nIndice < getNbElementTotal()) {
         return items.get((int) nIndice);
      }
      return null;
   }

   @Override
   public long getNbElementTotal() {
      return items != null ? items.size() : 0;
   }

   @Override
   public int l(WDObjet wdindice) {
      // A 1-based index of 1 removes items[0]; the result is always 1.
      int nIndice1 = wdindice.getInt() - 1;
      long nNbElem = getNbElementTotal();
      if (nIndice1 < 0) {
         WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERR_INDICE_SOUS_ELEMENT"));
      }
      if (nIndice1 >= nNbElem) {
         WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERR_INDICE_SOUS_ELEMENT_2", String.valueOf(nIndice1 + 1), String.valueOf(nNbElem)));
      }

      // The removed record gets its delete operation queued on the template, not on itself.
      final E record = items.remove(nIndice1);
      if (record != null && record.rowId >=0 ) {
         template.getPendingOps().add(record.buildDelete().build());
      }
      return 1;
   }

   @Override
   public void n(int nIndice1, int nIndice2) {
      try {
         CollectionUtils.swapElements(items, ValueConverter.toZeroBased(nIndice1), ValueConverter.toZeroBased(nIndice2));
      } catch (CollectionUtils.IndexException exception) {
         // 2304:Erreur : L'indice du tableau est hors bornes.
         WDErreurManager.declencherErreur(2304, MessageBundles.getErrorMessage("INDICE_TABLEAU_INVALIDE", "1", String.valueOf(getNbElementTotal()), String.valueOf(ValueConverter.toOneBased(exception.index))));
      }
   }


   @Override
   public void p0(final int rangListe, final Tag rang) {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
   }
}
