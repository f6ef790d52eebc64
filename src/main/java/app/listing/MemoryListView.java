/*
 * Fills a list by appending records in read order and keeps them in memory, so getItem only serves
 * items already loaded. setFocusState appends records from the current cursor in batches sized by
 * m_nQuota and grows that quota when a batch completes fast enough. setLimit and computeRowCount
 * rebuild the list through the abstract updateRows and reindexItems. flushCache is called by
 * refresh, by setLimit, and whenever a fill reaches the end of the data.
 */
package app.listing;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;

import app.binding.AccessTypes;
import app.binding2.BindingList;
import app.binding2.ListControl;
import app.message.MessageBundles;
import app.platform.ErrorReporter;
import app.config.ValueConverter;
import db.query.DataField;
import ui.ChildElement;

public abstract class MemoryListView extends BaseListViewImpl {

    public static final boolean LOGGING_ENABLED = false;

    // -------------------------------------------------------------------------
    // ---- Variables

    public int m_nPerformance = 50;
    /**
     * Fill quota per setFocusState call. The loop loads quota+1 records (quota 4 loads 5), and -1
     * means no limit. The quota doubles (zero grows to one) when a fill takes less than half of
     * m_nPerformance milliseconds.
     */
    public int m_nQuota = 0;

    /**
     * Constructeur
     *
     * @param listView the listControl it handles
     */
    public MemoryListView(BindingList listView) {
        super(listView, 0);
    }

    @Override
    public void updateItem(int index, boolean isSelected, boolean callback) {
    }

    /**
     * Effectue une recherche par Valeur.
     */
    @Override
    public int locate(DataField field, String value, int type, int startPos) {
        return 0;
    }

    /**
     * Select the item following the last loaded record
     */
    public void selectLastMatch() {
        // If mainRubric has no current record, the cursor first moves to the front. The loaded
        // items are then scanned from last to first until one's record id can be returned to with
        // option 0x0002. On a match the cursor steps one record forward; with no match it restarts
        // from the front only if a record was already current. New items are then appended, and
        // the saved position is restored when it was valid.
        if (!isValid()) return;

        boolean hadRecord = (mainRubric.currentRecord != null);
        if (!hadRecord) {
            source._HLitPremierDernier(mainRubric, ascending, true, 0x4000);
        }
        int position = getSource()._HSauvePosition(mainRubric, 0);
        int loop;
        for (loop = itemList.getModelItemCount() - 1; loop >= 0; loop--) {
            int index = getRecordId(loop);
            if ((index >= 0) && (getSource()._HRetourPosition(index, 0x0002))) {
                break;
            }
        }

        if (loop < 0) {
            // Revenir au premier enregistrement
            if (hadRecord) {
                source._HLitPremierDernier(mainRubric, ascending, true, 0x4000);
            }
        } else {
            // Enregistrement suivant
            source._HLitSuivantPrecedent(mainRubric, ascending, true, 1, 0);
        }

        setFocusState(true, true);

        if (position >= 0) {
            getSource()._HRetourPosition(position, 0);
        }
    }

    public void stopLoading() {
    }

    @Override
    public void prepareLoad() {

    }

    @Override
    public Object getItem(int index) {
        // Only loaded items are returned. Any other index reports the 1-based index against the
        // range 1..count through ErrorReporter and returns null, with an extra empty-list message
        // when nothing is loaded.
        final int nItemCount = itemList.getModelItemCount();
        if ((index >= 0) && (index < nItemCount)) {
            return itemList.getItemAt(index);
        }
        if (itemList.getModelItemCount() == 0) {
            ErrorReporter.appendError(new StringBuilder().append(MessageBundles.getErrorMessage("#LISTE_VIDE")).append(
                    "\n"),
                    MessageBundles.getErrorMessage("#INDICE_INVALIDE_CHAMP", itemList.getName(),
                            String.valueOf(ValueConverter.toOneBased(index))));
        }
        ErrorReporter.appendError(new StringBuilder().append(MessageBundles.getErrorMessage("#APPEL_OPERATEUR_CROCHET", itemList.getName())).append(
                "\n"),
                MessageBundles.getErrorMessage("#VALEUR_VALIDE_CHAMP_2",
                        "" + ValueConverter.toOneBased(index), itemList.getName(), "1",
                        String.valueOf(nItemCount)));
        return null;
    }

    @Override
    public void onDetachItems() {

    }

    @Override
    public int computeRowCount(boolean poolPosition, boolean forceHighPriority) {
        // Invalidate measure cache of list item view
        itemList.invalidateDrawCache();

        // Rechercher la position relative dans la liste.
        int nPosRel = findRelativePosition(poolPosition);
        // A negative relative position displays the list with listeAffiche(1) and is returned
        // unchanged; otherwise the list is rebuilt from that index and the index is returned.
        if (nPosRel < 0) {
            ((ListControl) itemList).listeAffiche(1);
            return nPosRel;
        }

        // Setup the list for scrolling
        setLimit(nPosRel);
        return nPosRel;
    }

    @Override
    public void refresh() {
        // Unlike the direct-access view, refresh does not call removeItems.
        flushCache();
        scrollPosition = 0;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void connectTo(String whatToConnect) {
        if (whatToConnect.equalsIgnoreCase("P")) {
            setLimit(getFirstIndex());
        } else if (whatToConnect.equalsIgnoreCase("*")) {
            // Here "*" skips the base flush and calls computeRowCount directly; "P" behaves as in
            // the base class, and all other values go to the base class.
            computeRowCount(true, true);
        } else {
            super.connectTo(whatToConnect);
        }
    }

    @Override
    public void setFocusState(boolean isFirst, boolean isForward) {
        WDContexte context = WDAppelContexte.getContexte();
        // Always paired with t0() in finally.
        context.D(1159, (ChildElement) itemList);

        try {
            boolean endeHorsVisible = source.getHEndehors();
            if (!endeHorsVisible) {
                // Initialiser les limites
                long t = System.currentTimeMillis();
                int nLoop = 0;
                do {
                    // Remplir la liste tant que le quota n'est pas atteint
                    if ((nLoop <= m_nQuota) || (m_nQuota == -1)) {
                        if (!source.getHEndehors()) {
                            // Inserer l'element dans la liste
                            int position = savePosition();
                            bindItem(itemList.getModelItemCount(), position);

                            // Enregistrement suivant
                            nLoop++;
                            // Each appended record is followed by a step forward in the ascending
                            // direction.
                            source._HLitSuivantPrecedent(mainRubric, ascending, true, 1, 0);
                            continue;
                        }
                        endeHorsVisible = true;
                    }

                    // Double the quota when loading was fast enough (no limit, -1, stays)
                    if (m_nQuota != -1 && (System.currentTimeMillis() - t) < m_nPerformance / 2) {
                        m_nQuota = (m_nQuota == 0) ? 1 : m_nQuota * 2;
                    }
                    break;
                } while (true);
            }

            // Reaching the end of the data, either at entry or during the fill, flushes the cache.
            if (endeHorsVisible) {
                flushCache();
            }
        } finally {
            context.t0();
        }
    }

    @Override
    public void onScroll(int index, int count) {
    }

    @Override
    public AccessTypes.StorageMode getStorageMode() {
        return AccessTypes.StorageMode.MEMORY;
    }

    @Override
    public boolean openFile(String documentName) throws WDException {
        final boolean result = super.openFile(documentName);
        // A failed open clears every loaded item.
        if (!result) {
            removeItems(itemList.getModelItemCount(), true);
            return false;
        }
        return true;
    }

    @Override
    public void setLimit(int lNewIndex) {
        // The order is: invalidate the draw cache, flushCache, the base flush that shrinks the
        // selection, trim, reload, then position. With 30 loaded items and index 10,
        // removeItems(20, false) is called before reload.
        if (!(source == null || mainRubric == null)) {
            // Invalidate measure cache of list item view
            itemList.invalidateDrawCache();

            // Recuperer le cache
            flushCache();

            // Declarer dommage
            flush();

            if (lNewIndex >= 0) {
                // Calculer l'index de debut de liste
                int lSizeBottom = itemList.getModelItemCount() - lNewIndex;

                // Set valid entries at the bottom
                removeItems(lSizeBottom, false);

                // Creer l'etat
                reload();

                // Position in the screen to the current selection
                if ((lNewIndex >= 0) && (lNewIndex < itemList.getItemCount())) {
                    ((ListControl) itemList).getPosition(lNewIndex + 1);
                }
            }
        }
    }

    @Override
    public boolean setMainRubric(String rubriqueName) {
        final boolean result = super.setMainRubric(rubriqueName);
        // A failed key change clears every loaded item.
        if (!result) {
            removeItems(itemList.getModelItemCount(), true);
            return false;
        }
        return true;
    }

    @Override
    public void reload() {
        // updateRows runs before reindexItems; setLimit relies on this pair to rebuild the list
        // after trimming.
        updateRows();
        reindexItems();
    }

    @Override
    public boolean searchObject(WDObjet obj) {
        return false;
    }

    /**
     * Called by refresh, by setLimit before it flushes, and by setFocusState once the data runs
     * out.
     */
    public abstract void flushCache();

    public abstract void updateRows();

    public abstract void reindexItems();

}
