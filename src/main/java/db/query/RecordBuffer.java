package db.query;

import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.WDHF_Fichier;
import logging.Logger;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * Cette classe permet de réaliser le cache des occurrences d'un parcours côté Java.
 * <p>
 * Le buffer indique les positions où une ligne a été supprimée afin de réaliser un parcours
 * en cohérence.
 */
public class RecordBuffer implements AnalysisListener, Cloneable {
    /**
     * Cette classe permet de mémoriser et rappeler les positions dans un résultat de requête.
     * Elle stocke la ligne sur laquelle elle est positionnée et sa position au sein du résultat.
     */
    public class Bookmark {
        /**
         * Holds a reference to the row array, not a copy, so later changes to that array show
         * through the marker.
         */
        public Object[] row;   // Ligne associée au bookmark.
        public int position;     // Position associée au bookmark.

        /**
         * Construit un marqueur de ligne.
         *
         * @param row      Ligne associée au marqueur.
         * @param position Position associée au marqueur.
         */
        public Bookmark(Object[] row, int position) {
            this.row = row;
            this.position = position;
        }

        /**
         * @return La ligne associé au marqueur.
         */
        public Object[] getRow() {
            return row;
        }

        /**
         * @return La position associé au marqueur.
         */
        public int getPosition() {
            return position;
        }
    }

    /**
     * Assigned in the static block, the single place a static final field may get its value.
     */
    public static final float LOAD_FACTOR;
    public Object[] rows = new Object[0];     // Tableau des lignes mémorisées.
    public int position = 0;                    // Position courante dans le parcours du résultat.
    public boolean wrapped = false;           // True si le parcours du résultat est cyclique.
    public AnalysisField owner = null;         // Rubrique propriétaire du buffer.
    public String filterValue = null;           // Valeur du filtre (null si aucun filtre).
    public boolean exactMatch = false;         // True si le filtre doit utiliser une égalité et non un préfixe.
    public boolean ascending = true;           // Sens du parcours.
    public boolean dirty = false;               // Indique si les données ont été modifiées.
    public boolean filtered = false;           // Indique si le parcours s'arrête sur une ligne ne correspondant pas au filtre.
    public HashMap bookmarks = null;         // Table d'association clé <-> marqueur.
    public Object[] currentRow = null;        // Ligne courante.
    public int mode = 0;                        // Mode de parcours du buffer.
    public int[] removedPositions = null;    // Tableau trié des positions où des lignes ont été supprimées.
    public int lastRemovedIndex = -1;          // Index de la dernière position mémorisée dans removedPositions.
    public boolean navigable = true;          // True si le parcours du curseur peut être navigué.
    public boolean forward = false;            // True si l'accès se fait toujours dans un sens unique.
    /**
     * Also the length of removedPositions when it is first created, and the slot count allocated
     * when row 0 is set.
     */
    public int capacity = 50;                  // Capacité courante du tableau (doublée au besoin).
    /**
     * Holds the first bookmark key added; restoreBookmark treats smaller keys as unknown.
     */
    public int keyColumn = -1;                 // Clé du premier marqueur ajouté (-1 si aucun).

    static {
        LOAD_FACTOR = 0.90f;
    }

    /**
     * Crée un buffer d'occurrences en indiquant le mode de parcours associé.
     *
     * @param owner Rubrique de pilotage du buffer.
     * @param mode  Mode de parcours.
     */
    public RecordBuffer(AnalysisField owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    /**
     * Crée un buffer d'occurrences en indiquant le mode de parcours associé.
     *
     * @param owner      Rubrique de pilotage du buffer.
     * @param mode       Mode de parcours.
     * @param filter     Valeur du filtre utilisé pour la requête.
     * @param isExact    True si le filtre utilisé correspond à une égalité.
     * @param isFiltered True si le parcours s'arrête sur une ligne ne correspondant pas au filtre.
     */
    public RecordBuffer(AnalysisField owner, int mode, String filter,
                        boolean isExact, boolean isFiltered) {
        this.owner = owner;
        this.mode = mode;
        this.filterValue = filter;
        this.exactMatch = isExact;
        this.filtered = isFiltered;
    }

    /**
     * Recherche la première ligne du buffer.
     *
     * @param cursor Curseur Hyperfile sur lequel réaliser la recherche.
     * @return La première ligne du buffer.
     */
    public Object[] findFirst(WDHF_Fichier cursor) {
        // Skip leading removed positions; isRemoved relies on removedPositions being sorted.
        int index = 0;
        while (isRemoved(index)) index++;

        final Object[] row;
        // A null slot is treated as the end: rows is allocated with capacity slots, so unfilled
        // trailing slots are null. Both flags are set so the cursor reads as out of range and not
        // found.
        if (index < 0 || index >= rows.length || (row = (Object[]) rows[index]) == null) {
            cursor.setHEndehors(true);
            cursor.setHTrouve(false);
            return null;
        }

        cursor.setHEndehors(false);
        position = index;
        boolean found = true;

        if (owner.hasComponents()) { // Tester la valeur de la composante pour rubrique à composantes.
            // For a field with components, the combined value built from the row is compared, not
            // a single column.
            found = matches(WDHF_Manager.q1(owner.dataFile, owner, owner.getComponentValues(row)));
        } else {          // Faire le test sur la colonne associée.
            found = matches(row[owner.columnIndex]);
        }

        cursor.setHTrouve(found);
        // With filtered set, the first non-matching row ends the walk; position has already moved
        // onto it, but currentRow is left unchanged.
        if (filtered && !cursor.getHTrouve()) {
            cursor.setHEndehors(true);
            return null;
        }

        currentRow = row;
        return row;
    }

    /**
     * Recherche la dernière ligne du buffer.
     *
     * @param cursor Curseur Hyperfile sur lequel réaliser la recherche.
     * @return La dernière ligne du buffer.
     */
    public Object[] findLast(WDHF_Fichier cursor) {
        // Start at the last filled slot, then walk down past removed positions; once the index
        // drops below 0 the bounds check reports out of range.
        int index = rows.length - 1;
        while (index >= 0 && rows[index] == null) index--;
        while (isRemoved(index)) index--;

        final Object[] row;
        if (index < 0 || index >= rows.length || (row = (Object[]) rows[index]) == null) {
            cursor.setHEndehors(true);
            cursor.setHTrouve(false);
            return null;
        }
        cursor.setHEndehors(false);
        position = index;
        boolean found = true;

        if (owner.hasComponents()) { // Tester la valeur de la composante pour rubrique à composantes.
            found = matches(WDHF_Manager.q1(owner.dataFile, owner, owner.getComponentValues(row)));
        } else {          // Faire le test sur la colonne associée.
            found = matches(row[owner.columnIndex]);
        }

        cursor.setHTrouve(found);
        if (filtered && !cursor.getHTrouve()) {
            cursor.setHEndehors(true);
            return null;
        }

        currentRow = row;
        return row;
    }


    /**
     * Libère toutes les ressources liées au buffer. Les lignes et la rubrique associées sont libérées.
     */
    public void release() {
        // Slots are cleared before the array is dropped; afterwards rows stays null and isEmpty
        // returns true.
        if (rows != null) {
            for (int i = 0, len = rows.length; i < len; i++) {
                rows[i] = null;
            }
            rows = null;
        }
        owner = null;
        filterValue = null;
        if (bookmarks != null) {
            bookmarks.clear();
            bookmarks = null;
        }
        currentRow = null;
        removedPositions = null;
    }

    /**
     * Place le buffer dans un état initial.
     * Les précédentes lignes mémorisées par le buffer sont supprimées.
     *
     * @param mode Mode de parcours du buffer.
     */
    public void reset(int mode) {
        // Filter, bookmarks, current row and navigable are kept; a released buffer keeps rows
        // null.
        if (rows != null) {
            for (int i = 0, len = rows.length; i < len; i++) {
                rows[i] = null;
            }
            rows = new Object[0];
        }
        removedPositions = null;
        keyColumn = -1;
        position = 0;
        this.mode = mode;
        this.dirty = false;
        this.wrapped = false;
        forward = false;
        ascending = true;
    }

    /**
     * Construit une copie de l'objet. Cette méthode est utilisée pour copier un premier buffer dans
     * second buffer.
     * Grâce à elle, il est possible de réinitialiser le premier buffer sans affecter le second.
     *
     * @param owner Nouvelle rubrique de pilotage du buffer courant.
     * @return Le buffer construit.
     */
    public RecordBuffer copyWithOwner(AnalysisField owner) {
        try {
            // Shallow clone, then the arrays and map are cloned so resetting one buffer does not
            // clear the other's slots; the row arrays held in rows and the Bookmark objects stay
            // shared.
            RecordBuffer copy = (RecordBuffer) super.clone();
            // Sets the owner of this buffer after cloning, so the copy keeps the previous owner.
            this.owner = owner;
            if (rows != null) copy.rows = rows.clone();
            if (bookmarks != null) copy.bookmarks = (HashMap) bookmarks.clone();
            if (currentRow != null) copy.currentRow = currentRow.clone();
            if (removedPositions != null) copy.removedPositions = removedPositions.clone();
            return copy;
        } catch (CloneNotSupportedException ex) {
            Logger.error("Erreur de clonage d'un buffer de parcours.", ex);
            // Cannot occur while the class implements Cloneable; if it did, the caller would get
            // this same buffer back.
            return this;
        }
    }

    /**
     * Retourne l'ensemble des lignes mémorisées dans le buffer.
     *
     * @return L'ensemble des lignes mémorisées.
     */
    public Object[] getRows() {
        return rows;
    }

    /**
     * Lit la prochaine occurrence du buffer.
     *
     * @param cursor Curseur Hyperfile sur lequel réaliser la recherche.
     */
    public Object[] next(WDHF_Fichier cursor) {
        // Each removed slot skipped also advances position, so after the increment below position
        // equals index: from 2 with slot 3 removed, index becomes 4, position 3, then 4.
        int index = position + 1;
        while (isRemoved(index)) {
            index++;
            position++;
        }

        final Object[] row;
        if (index < 0 || index >= rows.length || (row = (Object[]) rows[index]) == null) {
            cursor.setHEndehors(true);
            cursor.setHTrouve(false);
            return null;
        }
        cursor.setHEndehors(false);
        position++;
        boolean found = true;

        if (owner.hasComponents()) { // Tester la valeur de la composante pour rubrique à composantes.
            found = matches(WDHF_Manager.q1(owner.dataFile, owner, owner.getComponentValues(row)));
        } else {          // Faire le test sur la colonne associée.
            found = matches(row[owner.columnIndex]);
        }

        cursor.setHTrouve(found);
        if (filtered && !cursor.getHTrouve()) {
            cursor.setHEndehors(true);
            return null;
        }

        currentRow = row;

        return row;
    }

    /**
     * Lit l'occurrence précédente du buffer.
     *
     * @param cursor Curseur Hyperfile sur lequel réaliser la recherche.
     * @return La ligne recherché s'il elle existe, null sinon.
     */
    public Object[] previous(WDHF_Fichier cursor) {
        // Mirror of next: from 5 with slot 4 removed, index becomes 3, position 4, then 3 after
        // the decrement below.
        int index = position - 1;
        while (isRemoved(index)) {
            index--;
            position--;
        }

        final Object[] row;
        if (index < 0 || index >= rows.length || (row = (Object[]) rows[index]) == null) {
            cursor.setHEndehors(true);
            cursor.setHTrouve(false);
            return null;
        }

        cursor.setHEndehors(false);
        position--;
        boolean found = true;

        if (owner.hasComponents()) { // Tester la valeur de la composante pour rubrique à composantes.
            found = matches(WDHF_Manager.q1(owner.dataFile, owner, owner.getComponentValues(row)));
        } else {          // Faire le test sur la colonne associée.
            found = matches(row[owner.columnIndex]);
        }

        cursor.setHTrouve(found);
        if (filtered && !cursor.getHTrouve()) {
            cursor.setHEndehors(true);
            return null;
        }

        currentRow = row;

        return row;
    }

    /**
     * Avance de n lignes dans le buffer.
     *
     * @param delta  Valeur d'avancement dans le parcours des occurrences du buffer.
     * @param cursor Curseur Hyperfile sur lequel réaliser la recherche.
     * @return La ligne recherché s'il elle existe, null sinon.
     */
    public Object[] skipForward(int delta, WDHF_Fichier cursor) {
        // Removed slots between the current position and the target push the target one further
        // each: from 1 with delta 3 and slot 2 removed, the target moves from 4 to 5.
        int index = position + delta; // Parcourir selon le delta souhaité.

        // Modifier la position si nécessaire en fonction des éléments supprimés entre les deux positions.
        if (removedPositions != null) {
            // Entries past lastRemovedIndex are Integer.MAX_VALUE padding and are not scanned;
            // ascending order lets an already shifted target reach later removed slots.
            for (int i = 0; i <= lastRemovedIndex; i++) {
                int pos = removedPositions[i];
                if (pos > position && pos <= index) {
                    index++;
                }
            }
        }

        final Object[] row;
        if (index < 0 || index >= rows.length || (row = (Object[]) rows[index]) == null) {
            cursor.setHEndehors(true);
            cursor.setHTrouve(false);
            return null;
        }
        cursor.setHEndehors(false);
        // Unlike next, the filter is not checked here; any existing row is reported as found.
        cursor.setHTrouve(true);
        position = index;
        currentRow = row;

        return row;
    }

    /**
     * Recule de n lignes dans le buffer.
     *
     * @param delta  Valeur de recul dans le parcours des occurrences du buffer.
     * @param cursor Curseur Hyperfile sur lequel réaliser la recherche.
     * @return La ligne recherché s'il elle existe, null sinon.
     */
    public Object[] skipBackward(int delta, WDHF_Fichier cursor) {
        int index = position - delta; // Parcourir selon le delta souhaité.

        // Modifier la position si nécessaire en fonction des éléments supprimés entre les deux positions.
        if (removedPositions != null) {
            // Scanned downward so each shift lets the lowered target reach smaller removed slots:
            // from 5 with delta 2 and slot 4 removed, the target moves from 3 to 2.
            for (int i = lastRemovedIndex; i >= 0; i--) {
                int pos = removedPositions[i];
                if (pos < position && pos >= index) {
                    index--;
                }
            }
        }

        final Object[] row;
        if (index < 0 || index >= rows.length || (row = (Object[]) rows[index]) == null) {
            cursor.setHEndehors(true);
            cursor.setHTrouve(false);
            return null;
        }
        cursor.setHEndehors(false);
        cursor.setHTrouve(true);
        position = index;
        currentRow = row;

        return row;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Object[] getCurrentRow() {
        return currentRow;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Indique si l'accès au buffer se fait dans un sens unique.
     *
     * @param forward état de la navigation dans le résultat.
     */
    public void setForward(boolean forward) {
        this.forward = forward;
    }

    /**
     * @return true si l'accès au buffer se fait dans un sens unique, false sinon.
     */
    public boolean isForward() {
        return forward;
    }

    /**
     * @return true si le parcours s'arrête sur une ligne ne correspondant pas au filtre, false sinon.
     */
    public boolean isFiltered() {
        return filtered;
    }

    /**
     * @return Le mode de recherche (exacte ou partielle).
     */
    public boolean isExactMatch() {
        return exactMatch;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getCapacity() {
        return capacity;
    }

    /**
     * @return La valeur du filtre associé ou null si le filtre n'est pas défini.
     */
    public String getFilterValue() {
        return filterValue;
    }

    /**
     * @return true si le buffer est parcouru dans l'ordre ascendant, false sinon.
     */
    public boolean isAscending() {
        return ascending;
    }

    /**
     * @param ascending true si le buffer est parcouru dans l'ordre ascendant, false sinon.
     */
    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    /**
     * @return true si le buffer est vide, false sinon.
     */
    public boolean isEmpty() {
        return rows == null || rows.length == 0;
    }

    /**
     * @return true si les données contenues dans le buffer sont modifiés, false sinon.
     */
    public boolean isDirty() {
        return dirty;
    }

    /**
     * @return true si le parcours du buffer peut être navigué, false sinon.
     */
    public boolean isNavigable() {
        return navigable;
    }

    /**
     * Mémorise la position courante comme étant une ligne supprimée.
     */
    public void markPosition() {
        if (removedPositions == null) {
            // The padding keeps unused slots at the end after sorting, so used entries stay at
            // 0..lastRemovedIndex and binarySearch stays valid. The array starts with capacity
            // entries and grows when full.
            final int[] array = new int[capacity];
            Arrays.fill(array, Integer.MAX_VALUE); // Les cases inutilisées seront en fin après tri.
            removedPositions = array;
            // Restarts the count; reset drops the array without touching lastRemovedIndex, and the
            // skip methods only read it while the array exists.
            lastRemovedIndex = -1;
        }
        if (lastRemovedIndex + 1 >= removedPositions.length) {
            final int oldLength = removedPositions.length;
            removedPositions = Arrays.copyOf(removedPositions, Math.max(1, oldLength * 2));
            Arrays.fill(removedPositions, oldLength, removedPositions.length, Integer.MAX_VALUE);
        }
        removedPositions[++lastRemovedIndex] = position;
        // Sorting after each insert keeps the order isRemoved and the skip methods depend on; a
        // position marked twice is stored twice.
        Arrays.sort(removedPositions);
    }

    /**
     * @return True si le buffer est cyclique, false sinon.
     */
    public boolean isWrapped() {
        return wrapped;
    }

    /**
     * Associe une ligne au buffer.
     * S'il s'agit de la première ligne (position 0), le tableau des lignes est réinitialisé.
     *
     * @param row      Ligne à mémoriser.
     * @param position Position associée à la ligne dans le résultat.
     */
    public void setRow(final Object[] row, int position) {
        // Position 0 starts a new fill and discards previously stored rows.
        if (position == 0) rows = new Object[capacity];
        if (position >= capacity) {
            // Doubles once per call, which covers the next slot when rows are set one after
            // another: with capacity 50, position 50 grows the array to 100 and copies the first
            // 50.
            capacity *= 2; // Accroître la capacité du buffer au fur et à mesure des besoins.
            Object[] temp = new Object[capacity];
            System.arraycopy(rows, 0, temp, 0, rows.length);
            rows = temp;
        }
        rows[position] = row;
    }

    /**
     * Mémorise la ligne et la position courantes sous la clé donnée.
     * La clé du premier marqueur ajouté est conservée.
     *
     * @param bookmark Clé du marqueur.
     */
    public void addBookmark(Integer bookmark) {
        if (bookmarks == null) {
            bookmarks = new HashMap();
        }
        final Object[] row = currentRow == null ? null : currentRow;
        Bookmark bookmarkInfo = new Bookmark(row, position);
        // Only the first key is kept; a later call with a smaller key does not lower it.
        if (keyColumn == -1) keyColumn = bookmark;
        // A repeated key replaces the earlier marker.
        bookmarks.put(bookmark, bookmarkInfo);
    }

    /**
     * Supprime le marqueur dont la clé est indiquée.
     *
     * @param bookmark Clé du marqueur.
     */
    public void removeBookmark(Integer bookmark) {
        if (bookmarks != null) {
            bookmarks.remove(bookmark);
        }
    }

    /**
     * Se positionne sur la ligne d'un enregistrement donné du buffer à partir d'un marqueur
     * préalablement mémorisé.
     *
     * @param bookmark      Clé du marqueur de ligne.
     * @param mode          Mode associé au parcours.
     * @param isNewPosition false si le marqueur doit être supprimé après usage.
     */
    public void restoreBookmark(Integer bookmark, int mode, boolean isNewPosition) {
        // Without any marker the buffer is reset and no row is current.
        if (bookmarks == null) {
            this.reset(mode);
            this.currentRow = null;
            return;
        }
        final Bookmark marker = (Bookmark) bookmarks.get(bookmark);
        // An unknown key, one below the first key, or no first key resets the buffer into
        // forward-only access; a found marker still supplies the current row. Since reset clears
        // keyColumn but keeps bookmarks, every restore after a reset takes this branch.
        if (keyColumn == -1 || bookmark.intValue() < keyColumn || marker == null) {
            this.reset(mode);
            setForward(true);
            if (marker == null || marker.getRow() == null) {
                currentRow = null;
            } else {
                currentRow = marker.getRow();
            }
            if (!isNewPosition) removeBookmark(bookmark);
        } else {
            // Position and row come back from the marker without any check against the current
            // rows or removed positions.
            this.position = marker.getPosition();
            currentRow = marker.getRow();
            if (!isNewPosition) removeBookmark(bookmark);
        }
    }

    /**
     * Mémorise la valeur du filtre.
     *
     * @param filterValue Valeur du filtre.
     */
    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    public void setNavigable(boolean navigable) {
        this.navigable = navigable;
    }

    public void setCurrentRow(Object[] row) {
        this.currentRow = row;
    }

    public void setWrapped(boolean wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Détermine si l'itération associée à la position donnée a été supprimée.
     *
     * @param position Position courante dans le résultat.
     * @return true si la position a été supprimée, false sinon.
     */
    public boolean isRemoved(int position) {
        return removedPositions == null ? false :
                java.util.Arrays.binarySearch(removedPositions, position) >= 0;
    }

    /**
     * Controle si la valeur associée à cette ligne du buffer correspond au filtre de sélection.
     *
     * @param newData Valeur à tester.
     * @return true si le filtre accepte la ligne, false sinon.
     */
    public boolean matches(Object newData) {
        // A null value matches only when no filter is set.
        if (newData == null) return filterValue == null;
        String value = newData.toString();
        // For code 11 a Timestamp is reduced to its "hh:mm:ss" text, for 14 to "yyyy-mm-dd", both
        // in the default time zone.
        switch (owner.type) {
            case 11:
                // Ne comparer que la partie heure.
                if (newData instanceof Timestamp) {
                    value = new java.sql.Time(((Timestamp) newData).getTime()).toString();
                }
                break;
            case 14:
                if (newData instanceof Timestamp) {
                    // Ne comparer que la partie date.
                    value = new java.sql.Date(((Timestamp) newData).getTime()).toString();
                }
                break;
            case 37:
                if (newData instanceof Number) {
                    // intValue truncates, so 0.7 becomes 0 and reads "false", while -1 reads
                    // "true".
                    if (((Number) newData).intValue() == 0) {
                        value = "false";
                    } else {
                        value = "true";
                    }
                }
                break;
        }

        boolean isStringBasedComparison = owner.isText() || owner.isUnicodeText();

        // Pour une rubrique à composantes, la comparaison textuelle n'est utilisée
        // que si toutes les composantes sont textuelles.
        if (owner.hasComponents()) {
            Iterator it = owner.getComponentNames();
            while (it.hasNext()) {
                String componentName = it.next().toString();
                AnalysisField field = (AnalysisField) owner.dataFile.getRubriqueByName(componentName);
                Logger.assertNotNull(field, "Composante non trouv\u00e9e dans le fichier.");
                // Each component overwrites the flag and the loop stops at the first non-text one;
                // an empty component list keeps the owner's own result.
                isStringBasedComparison = field.isText() || field.isUnicodeText();
                if (!isStringBasedComparison) break;
            }
        }

        if (isStringBasedComparison) {
            // Text comparison ignores case: an exact filter "dupont" matches "DUPONT", and a
            // prefix filter "DU" matches "Dupont", both lowercased with French rules.
            return filterValue == null ||
                    (exactMatch ? value.compareToIgnoreCase(filterValue) == 0 :
                    value.toLowerCase(Locale.FRENCH)
                            .startsWith(filterValue.toLowerCase(Locale.FRENCH)));
        } else {
            // Other types compare string forms exactly and ignore exactMatch: a Double 12.0 reads
            // "12.0" and does not match the filter "12".
            return filterValue == null || value.equals(filterValue);
        }
    }
}
