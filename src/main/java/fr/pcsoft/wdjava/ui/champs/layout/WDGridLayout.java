package fr.pcsoft.wdjava.ui.champs.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.ui.utils.WDUIUtilsExt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import app.util.StreamUtils;

import app.config.BitUtils;

import app.binding2.BorderedView;
import app.binding2.Control;
import app.binding2.GridCellParams;
import app.binding2.MinSizeLayout;

import logging.Logger;

public class WDGridLayout extends ViewGroup {
    public static final Log LOG = LogFactory.getLog(WDGridLayout.class);

    public final List<CellSpec> rows = new ArrayList<>(0);
    public final List<CellSpec> columns = new ArrayList<>(0);
    public int horizontalSpacing = 0;
    public int verticalSpacing = 0;

    public boolean layoutPending = false;

    public WDGridLayout(Context context) {
        super(context);
    }

    /**
     * Calcul de la mise en page de la grille.
     * @param infosMiseEnPage Les données de mise en page, préalablement sérialisées dans le
     *                        tableau de bytes fourni par serialiserInfosMiseEnPage().
     * @return L'ensemble des valeurs calculées sous la forme d'un tableau de 6 * nbEnfants
     * entiers.
     * @throws WDJNIException En cas d'erreur d'appel.
     */
    public int[] calculMiseEnPageGrille(byte[] infosMiseEnPage) throws WDJNIException {
        try {
            return jniCalculMiseEnPageGrille(infosMiseEnPage);
        } catch (UnsatisfiedLinkError e) {
            // A missing native library surfaces as WDJNIException instead of an Error.
            throw new WDJNIException("jniCalculMiseEnPageFlexBox", e);
        }
    }

    private int getHorizontalPadding() {
        return getPaddingLeft() + getPaddingRight();
    }

    private int getVerticalPadding() {
        return getPaddingTop() + getPaddingBottom();
    }

    /**
     * Méthode qui récupère les informations nécessaires à la description de la grille dans un
     * unique tableau de bytes.<br>
     * Il contient les informations sur les lignes, les colonnes, la grille et les enfants.
     * @param nbEnfants Le nombre d'enfants inclus dans le layout.
     * @param pMesurer Si vrai, tous les enfants sont inclus et leurs tailles sont celles des
     *                 lignes et colonnes ; sinon seuls les enfants visibles sont inclus.
     * @return Le tableau de bytes contenant toutes les informations sérialisées.
     */
    public final byte[] serialiserInfosMiseEnPage(int nbEnfants, boolean pMesurer) {
        final int nbLignes = getRowCount();
        final int nbColonnes = getColumnCount();

        // Taille des données relatives aux lignes et colonnes (18 octets pour chaque ligne/colonne)
        final int TAILLE_DONNEES_ROW_COL = 4 + (18 * nbLignes) + 4 + (18 * nbColonnes);
        // Taille réservée aux données relatives à la grille (taille utile et espacements)
        final int TAILLE_DONNEES_GRID = (4 * 6);
        // Taille des données relatives aux enfants (6 entiers de 4 octets par enfant)
        final int TAILLE_DONNEES_CHILDREN = 4 + (nbEnfants * ((4 * 5) + 4));
        // Taille finale du tableau de bytes
        final int TAILLE_TABLEAU = TAILLE_DONNEES_ROW_COL + TAILLE_DONNEES_GRID + TAILLE_DONNEES_CHILDREN;
        // On prépare le tableau pour contenir ces données.
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream(TAILLE_TABLEAU);
        StreamUtils.TypedOutputStream dataOutputStream = null;
        try {
            dataOutputStream = new StreamUtils.TypedOutputStream(outputStream, TAILLE_TABLEAU, 1);

            // On commence par ajouter les informations liées aux lignes
            dataOutputStream.writeInt(nbLignes);
            for (final CellSpec row : rows) {
                // Alignement
                dataOutputStream.writeByte(row.anchorMode);
                dataOutputStream.writeInt(row.size);
                dataOutputStream.writeInt(row.anchorRate);
                dataOutputStream.writeInt(row.minSize);
                dataOutputStream.writeInt(row.maxSize);
                dataOutputStream.writeByte(row.visible ? 1 : 0);
            }

            // On ajoute ensuite les informations liées aux colonnes
            dataOutputStream.writeInt(nbColonnes);
            for (final CellSpec column : columns) {
                // Alignement
                dataOutputStream.writeByte(column.anchorMode);
                dataOutputStream.writeInt(column.size);
                dataOutputStream.writeInt(column.anchorRate);
                dataOutputStream.writeInt(column.minSize);
                dataOutputStream.writeInt(column.maxSize);
                dataOutputStream.writeByte(column.visible ? 1 : 0);
            }

            // On rajoute les infos de la grille qui sont la taille de la zone utile et les
            // espacements horizontaux et verticaux
            dataOutputStream.writeInt(WDUIUtilsExt.getViewWidth(this) - getHorizontalPadding());
            dataOutputStream.writeInt(WDUIUtilsExt.getViewHeight(this) - getVerticalPadding());
            dataOutputStream.writeInt(horizontalSpacing);
            dataOutputStream.writeInt(verticalSpacing);

            // Récupère les flags calcul utile pour la largeur et la hauteur.
            byte calculUtile = 0;
            boolean calculUtileLargeur = false;
            boolean calculUtileHauteur = false;
            try {
                final byte[] flagsBuffer = new byte[TAILLE_TABLEAU];
                System.arraycopy(outputStream.toByteArray(), 0, flagsBuffer, 0, outputStream.size());
                // The native call sees only the row, column and grid data written so far; the rest
                // of this buffer of TAILLE_TABLEAU bytes stays zero because the child section has
                // not been written yet.
                calculUtile = getCalculUtileTailleAuContenu(flagsBuffer);
                // Bit 0 asks for child widths and bit 1 for child heights. For example, 3 sends
                // both, while 2 sends heights only and writes 0 for every width.
                calculUtileLargeur = (calculUtile & (1 << 0)) != 0;
                calculUtileHauteur = (calculUtile & (1 << 1)) != 0;
            }
            catch (WDJNIException e) {
                Logger.logException(e);
            }

            // Enfin on ajoute les informations sur chaque enfant.
            // Les données attendues sont : 4 entiers de 32 bits correspondant à la ligne, la
            // colonne et aux deux étendues, puis 2 entiers de 32 bits correspondant à la largeur
            // et à la hauteur initiales.
            dataOutputStream.writeInt(nbEnfants);
            // This loop must skip the same children as the reading loops in onMeasure and
            // onAttachedToWindow. Each result is read back by position, six ints per child, in
            // this order.
            for (int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);
                // Outside measuring mode, only VISIBLE children are written. nbEnfants must then
                // equal the visible count, or the child count in the header will not match the
                // entries.
                if (!pMesurer) {
                    if (child.getVisibility() != View.VISIBLE) {
                        // L'enfant n'est pas visible, on ne l'inclut pas dans le layout.
                        continue;
                    }
                }
                final Control borderedView = WDUIUtilsExt.getControl(child, false, null);
                final GridLayoutParams childParams = (GridLayoutParams) child.getLayoutParams();

                dataOutputStream.writeInt(GridLayoutParams.getRow(childParams));
                dataOutputStream.writeInt(childParams.column);
                dataOutputStream.writeInt(childParams.rowSpan);
                dataOutputStream.writeInt(childParams.columnSpan);
                // Les tailles ne sont transmises que si le calcul utile les demande.
                if (calculUtileLargeur) {
                    int largeurEnfant;
                    if (pMesurer) {
                        // In measuring mode the width comes from the offset of the child's column.
                        // childParams.column must be a valid index into columns, or List.get
                        // throws.
                        largeurEnfant = columns.get(childParams.column).size;
                    }
                    else if ((borderedView != null) && BitUtils.isBitSet(borderedView.getAnchorOptions(), 8)) {
                        // Clamps the preferred width between the minimum and maximum, then shifts
                        // it by the measured-minus-reference gap. For example, with min 50,
                        // preferred 80, max 120, measuredWidth 200 and anchorRefWidth 150, the
                        // result is 80 + 50 = 130.
                        largeurEnfant = Math.max(borderedView.getMinimumWidth(), borderedView.getPreferredWidth());
                        largeurEnfant = Math.min(largeurEnfant, borderedView.getMaximumWidth());

                        // On ajoute à la taille calculée pour le contrôle l'écart entre la
                        // largeur mesurée et la largeur de référence de l'ancrage.
                        largeurEnfant += childParams.measuredWidth - borderedView.getAnchorRefWidth();
                    }
                    else {
                        largeurEnfant = childParams.measuredWidth;
                    }
                    dataOutputStream.writeInt(largeurEnfant);
                }
                else {
                    dataOutputStream.writeInt(0);
                }
                if (calculUtileHauteur) {
                    int hauteurEnfant;
                    if (pMesurer) {
                        // childParams.row must be a valid index into rows here, or List.get
                        // throws.
                        hauteurEnfant = rows.get(childParams.row).size;
                    }
                    else if ((borderedView != null) && BitUtils.isBitSet(borderedView.getAnchorOptions(), 7)) {
                        // Same clamp-then-shift as for the width, driven by bit 7 instead of bit
                        // 8.
                        hauteurEnfant = Math.max(borderedView.getMinimumHeight(), borderedView.getPreferredHeight());
                        hauteurEnfant = Math.min(hauteurEnfant, borderedView.getMaximumHeight());

                        // De même que pour la largeur, on tient compte de l'écart avec la hauteur de référence
                        hauteurEnfant += childParams.measuredHeight - borderedView.getAnchorRefHeight();
                    }
                    else {
                        hauteurEnfant = childParams.measuredHeight;
                    }
                    dataOutputStream.writeInt(hauteurEnfant);
                }
                else {
                    dataOutputStream.writeInt(0);
                }
            }
        }
        catch (IOException e) {
            Logger.logException(e);
        }
        finally {
            StreamUtils.closeQuietly(dataOutputStream);
        }
        // Compares the written byte count with the expected size. A mismatch is only reported; the
        // array is still returned.
        Logger.assertEquals(outputStream.size(), (TAILLE_TABLEAU - TAILLE_DONNEES_GRID + (4 * 4) + 4 + 4), "Taille des données sérialisées incorrectes.");
        return outputStream.toByteArray();
    }

    private static native byte jniGetCalculUtileTailleAuContenu(byte[] infosGrille) throws WDJNIException;

    /** The content-size flags of the grid, as calculMiseEnPageGrille calls the native code. */
    private static byte getCalculUtileTailleAuContenu(byte[] infosGrille) throws WDJNIException {
        try {
            return jniGetCalculUtileTailleAuContenu(infosGrille);
        } catch (UnsatisfiedLinkError e) {
            throw new WDJNIException("jniGetCalculUtileTailleAuContenu", e);
        }
    }

    /**
     * Calcul de la mise en page de la grille.
     * @param infosMiseEnPage Données obtenues en appelant la fonction serialiserInfosMiseEnPage().
     * @return Un tableau de taille 6 * nbEnfants qui contient dans l'ordre les union(tailleColonne, taillerLigne) pour chaque enfant (i tel que 0 <= i < nbEnfant).
     * @throws WDJNIException En cas de problème d'appel côté JNI.
     */
    private static native int[] jniCalculMiseEnPageGrille(byte[] infosMiseEnPage) throws WDJNIException;

    public GridCellView createCell(Context pContext) {
        return new GridCellView(pContext, 0);
    }

    public final int getColumnCount() {
        return columns.size();
    }

    public final int getRowCount() {
        return rows.size();
    }

    /**
     * Returns null instead of throwing for an out-of-range index.
     */
    public final CellSpec getRow(int index) {
        if ((index >= 0) && (index < rows.size()))
            return rows.get(index);
        return null;
    }

    /**
     * Returns null instead of throwing for an out-of-range index.
     */
    public final CellSpec getColumn(int index) {
        if ((index >= 0) && (index < columns.size()))
            return columns.get(index);
        return null;
    }

    public int getBaselineOffset() { return 0; }
    public int getDefaultGravity() { return 0; }

    public int insertRow(int pRow, CellSpec pRowSpec, boolean pOwned) {
        // Ensure the row index is within bounds.
        if (pRow < 0) {
            pRow = 0;
        } else if (pRow > rows.size()) {
            pRow = rows.size();
        }
        if (pRowSpec == null) {
            pRowSpec = new CellSpec();
        }
        pRowSpec.owned = pOwned;
        rows.add(pRow, pRowSpec);
        // Increment the row coordinate of all views in rows >= pRow.
        if (pOwned) {
            for (int i = 0; i < getChildCount(); ++i) {
                GridLayoutParams lp = (GridLayoutParams) getChildAt(i).getLayoutParams();
                int r = lp.row;
                if (r >= pRow) {
                    lp.setCell(r + 1, lp.column);
                }
            }
        }
        // When detached, no relayout is requested; onAttachedToWindow computes the layout on
        // attach.
        if (isAttachedToWindow())
            requestLayout();
        return pRow;
    }

    public int insertColumn(int pColumn, CellSpec pCellType, boolean pOwned) {
        // Ensure the column index is within bounds.
        if (pColumn < 0) {
            pColumn = 0;
        } else if (pColumn > columns.size()) {
            pColumn = columns.size();
        }
        // Ensure the spec type is set.
        if (pCellType == null) {
            pCellType = new CellSpec();
        }
        pCellType.owned = pOwned;
        columns.add(pColumn, pCellType);
        // Increment the col coordinate of all views in columns >= pColumn.
        if (pOwned) {
            for (int i = 0; i < getChildCount(); ++i) {
                GridLayoutParams lp = (GridLayoutParams) getChildAt(i).getLayoutParams();
                int c = lp.column;
                if (c >= pColumn) {
                    lp.setCell(lp.row, c + 1);
                }
            }
        }
        if (isAttachedToWindow())
            requestLayout();
        return pColumn;
    }

    public final void removeRow(int pRow) {
        // Ensure the row index is within bounds and the row is owned.
        if ((pRow >= 0) && (pRow < rows.size()) && rows.get(pRow).owned ) {
            // Remove child views in row pRow
            for (int i = getChildCount() - 1; i >= 0; --i) {
                View childView = getChildAt(i);
                // Only cell children are removed or renumbered; other children keep their
                // coordinates.
                if (!(childView instanceof WDCellule.CellMarker)) {
                    continue;
                }
                GridLayoutParams childLayoutParams = (GridLayoutParams) childView.getLayoutParams();
                int r = GridLayoutParams.getRow(childLayoutParams);
                if (r == pRow) {
                    final BorderedView borderedView = WDUIUtilsExt.getControl(childView, false, null);
                    if (borderedView != null) {
                        // The control is destroyed before its view is detached.
                        borderedView.destroy();
                    }
                    removeViewAt(i);
                }
                else if (r > pRow) {
                    // Children below the removed row move up one row so indexes stay contiguous.
                    childLayoutParams.setCell(r - 1, childLayoutParams.column);
                }
            }
            // The row spec is dropped only after the children have been updated.
            rows.remove(pRow);
            if (isAttachedToWindow())
                requestLayout();
        }
    }

    public final void removeColumn(int pColumn) {
        // Ensure the column index is within bounds and the column is owned.
        if ((pColumn >= 0) && (pColumn < columns.size()) && columns.get(pColumn).owned ) {
            // Remove child views in column pColumn
            for (int i = getChildCount() - 1; i >= 0; --i) {
                View childView = getChildAt(i);
                if (!(childView instanceof WDCellule.CellMarker)) {
                    continue;
                }
                GridLayoutParams childLayoutParams = (GridLayoutParams) childView.getLayoutParams();
                int c = GridLayoutParams.getColumn(childLayoutParams);
                if (c == pColumn) {
                    final BorderedView borderedView = WDUIUtilsExt.getControl(childView, false, null);
                    if (borderedView != null) {
                        borderedView.destroy();
                    }
                    removeViewAt(i);
                }
                else if (c > pColumn) {
                    int r = childLayoutParams.row;
                    childLayoutParams.setCell(r, c - 1);
                }
            }
            // The column spec is dropped only after the children have been renumbered.
            columns.remove(pColumn);
            if (isAttachedToWindow())
                requestLayout();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // La vue est attachée à la fenêtre : on calcule la mise en page initiale de la grille.
        final int nbEnfants = getChildCount();
        try {
            // All children are serialized in measuring mode, so sizes come from the row and column
            // offsets rather than from the controls.
            final byte[] layoutInfos = serialiserInfosMiseEnPage(nbEnfants, true);
            int[] infosCalcul = calculMiseEnPageGrille(layoutInfos);

            int itr = 0;
            for (int i = 0; i < nbEnfants; i++) {
                final View child = getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) {
                    // Les enfants invisibles sont ignorés du layout.
                    continue;
                }
                // On récupère les tailles transmises par le calcul natif
                final int hauteurColonne = infosCalcul[(i * 6) + 4];
                final int largeurLigne = infosCalcul[(i * 6) + 5];

                // On applique ces tailles sur le LayoutParams de l'enfant.
                final GridLayoutParams lp = (GridLayoutParams) child.getLayoutParams();
                // Only the reference sizes are stored here; offsets are computed later in
                // onMeasure.
                GridLayoutParams.setMeasuredWidth(lp, hauteurColonne);
                GridLayoutParams.setMeasuredHeight(lp, largeurLigne);

                itr++;
            }
        }
        catch (WDJNIException e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Sets layoutPending before measuring so onMeasure recomputes every child offset and size
        // before the children are placed below.
        if (changed) {
            // Le layout a changé : on force une nouvelle mesure aux dimensions exactes.
            layoutPending = true;
            // EXACTLY pins the measure to the bounds just assigned, so the native layout works on
            // the final size.
            measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        }
        final int padLeft = getPaddingLeft();
        final int padTop = getPaddingTop();
        for (int i = 0, size = getChildCount(); i < size; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                // Les vues invisibles sont ignorées.
                continue;
            }
            final GridLayoutParams lp = (GridLayoutParams) child.getLayoutParams();
            // On commence par placer l'enfant selon les offsets issus du calcul de mise en page.
            int left = padLeft + GridLayoutParams.getOffsetX(lp);
            int top = padTop + lp.getY();
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            child.layout(left, top, left + childWidth, top + childHeight);

            final Control childControl = WDUIUtilsExt.getControl(child, false, null);
            if (childControl != null) {
                // Ancre le contrôle selon l'écart entre sa taille mesurée et sa taille de référence
                int diffWidth = (childWidth - lp.measuredWidth);
                int diffHeight = (childHeight - lp.measuredHeight);
                childControl.ancrer(
                        diffWidth,
                        diffHeight,
                        0,
                        0,
                        15);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Requests 1000 px: an UNSPECIFIED spec yields 1000, AT_MOST yields the smaller of 1000
        // and the limit, and EXACTLY yields the given size.
        final int measuredWidth = resolveSizeAndState(1000, widthMeasureSpec, 0);
        final int measuredHeight = resolveSizeAndState(1000, heightMeasureSpec, 0);
        setMeasuredDimension(measuredWidth, measuredHeight);

        if (layoutPending) {
            // On effectue la mesure puisque le layout a été changé.
            try {
                final int nbEnfants = getChildCount();
                final byte[] layoutInfos = serialiserInfosMiseEnPage(WDUIUtilsExt.getVisibleChildCount(this), false);
                int[] infosCalcul = calculMiseEnPageGrille(layoutInfos);

                int itr = 0;
                // On applique les valeurs calculées à chaque enfant, à savoir les mesures
                // souhaitées ainsi que leurs positions.
                for (int i = 0; i < nbEnfants; i++) {
                    final View child = getChildAt(i);
                    if (child.getVisibility() != View.VISIBLE) {
                        // Les enfants invisibles sont ignorés du layout.
                        continue;
                    }
                    // On récupère les dimensions (offset et taille) transmises par le calcul natif
                    final int xOffset = infosCalcul[(itr * 6) + 0];
                    final int yOffset = infosCalcul[(itr * 6) + 1];
                    final int xOffsetPadding = infosCalcul[(itr * 6) + 2];
                    final int yOffsetPadding = infosCalcul[(itr * 6) + 3];
                    final int hauteurColonne = infosCalcul[(itr * 6) + 4];
                    final int largeurLigne = infosCalcul[(itr * 6) + 5];

                    // On applique toutes les informations sur le LayoutParams de l'enfant.
                    final GridLayoutParams lp = (GridLayoutParams) child.getLayoutParams();
                    GridLayoutParams.setOffsetX(lp, xOffsetPadding);
                    lp.offsetY = yOffsetPadding;
                    lp.width = hauteurColonne;
                    lp.height = largeurLigne;

                    itr++;
                }
                // Cleared only when the native call succeeds. After a WDJNIException the flag
                // stays true, so the next measure pass tries again.
                layoutPending = false;
            } catch (WDJNIException e) {
                Logger.logException(e);
            }
        }
        // Runs after lp.width and lp.height have been updated, so children are measured with the
        // sizes just computed.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void requestLayout() {
        // Setting the flag after super.requestLayout() makes the next onMeasure run the native
        // grid computation again.
        super.requestLayout();
        layoutPending = true;
    }

    public void setSpacing(int pX, int pY) {
        horizontalSpacing = pX;
        verticalSpacing = pY;
        if (isAttachedToWindow())
            requestLayout();
    }

    /**
     * Holds the cell coordinates and spans plus the offsets and sizes filled in by the grid
     * computation. width and height start as MATCH_PARENT and are overwritten in onMeasure.
     */
    public static class GridLayoutParams extends ViewGroup.LayoutParams implements GridCellParams {
        public int offsetX = 0;
        public int offsetY = 0;
        public int row;
        public int column;
        public int rowSpan;
        public int columnSpan;
        public int measuredWidth;
        public int measuredHeight;

        public GridLayoutParams(int row, int column, int rowSpan, int columnSpan) {
            super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.row = row;
            this.column = column;
            this.rowSpan = rowSpan;
            this.columnSpan = columnSpan;
            measuredWidth = 0;
            measuredHeight = 0;
        }

        /**
         * The static setters return the value they store.
         */
        public static int setMeasuredWidth(GridLayoutParams p, int w) {
            p.measuredWidth = w;
            return w;
        }

        public static int setMeasuredHeight(GridLayoutParams p, int w) {
            p.measuredHeight = w;
            return w;
        }

        public static int setOffsetX(GridLayoutParams p, int x) {
            p.offsetX = x;
            return x;
        }

        public static int setOffsetY(GridLayoutParams p, int y) {
            p.offsetY = y;
            return y;
        }

        public static int getRow(GridLayoutParams p) {
            return p.row;
        }

        public static int getColumn(GridLayoutParams p) {
            return p.column;
        }

        public static int getOffsetX(GridLayoutParams p) {
            return p.offsetX;
        }

        public static int getOffsetY(GridLayoutParams p) {
            return p.offsetY;
        }

        public static int getMeasuredWidth(GridLayoutParams p) {
            return p.measuredWidth;
        }

        public static int getMeasuredHeight(GridLayoutParams p) {
            return p.measuredHeight;
        }

        @Override
        public int getX() {
            return offsetX;
        }

        public final void setCell(int pRow, int pColumn) {
            row = pRow;
            column = pColumn;
        }

        public final int getColumnIndex() {
            return column;
        }

        public final int getRowIndex() {
            return row;
        }

        @Override
        public void setPosition(int x, int y) {
            offsetX = x;
            offsetY = y;
        }

        @Override
        public int getY() {
            return offsetY;
        }
    }

    /**
     * Describes one row or one column of the grid.
     */
    public static class CellSpec {
        public static final int ALIGN_START = 0;
        public static final int ALIGN_CENTER = 1;
        public static final int ALIGN_END = 2;

        public int anchorMode;
        public int size;
        public int anchorRate;
        public int minSize;
        public int maxSize;
        public boolean visible;

        /**
         * Only owned specs shift children when inserted and can be removed.
         */
        public boolean owned;

        /**
         * Defaults are centered anchoring (ALIGN_CENTER), an anchor rate of 1, no size limit, visible and
         * not owned.
         */
        public CellSpec() {
            anchorMode = 1;
            size = 0;
            anchorRate = 1;
            minSize = 0;
            maxSize = Integer.MAX_VALUE;
            visible = true;
            owned = false;
        }
    }

    public static class GridCellView extends MinSizeLayout implements WDCellule.CellMarker {
        public GridCellView(Context pContext) {
            super(pContext, 0);
        }

        public GridCellView(Context pContext, int pStyle) {
            super(pContext, 0);
        }
    }
}
