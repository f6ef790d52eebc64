/*
 * Builds a grid control whose cells are views placed in a WDGridLayout, with one WDCelluleGrille
 * object kept per cell in a list that parallels the layout's children. Rows and columns are not
 * stored objects: GridLine holds only a zero-based index and an orientation, and reads or writes
 * the matching CellSpec in the layout on each access, converting between pixels and the control's
 * display unit. GridRows and GridColumns expose those lines as read-only collections through
 * PROP_LIGNEGRILLE and PROP_COLONNEGRILLE, while get(int) on the grid returns a column. The layout
 * must exist before any cell is built, because each cell asks it for its view. After release the
 * layout reference is null, so no line, collection or cell may be used afterwards.
 */
package fr.pcsoft.wdjava.ui.champs.layout;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDConditionParcours;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDChampWL;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.activity.ActivityIntents;
import app.binding2.BorderedView;
import app.binding2.Control;
import app.binding2.FieldComponent;
import app.wd.collection.RaltaTecBase;
import app.config.Tag;
import app.config.ValueConverter;
import flexbox.FlexBox;
import app.wd.traversal.Traversal;
import logging.Logger;
import app.message.MessageBundles;
import app.scheduling.ChartConstants;
import ui.ChildControl;
import app.util.StringUtils;
import zml.ZoneMultiligne;

public class WDChampGrille
  extends FlexBox
{
  /**
   * Cells in insertion order; each entry's view is a child of gridLayout until its line is
   * removed, and entries whose view lost that parent are dropped by oublierCellulesRetirees.
   */
  public List<WDCelluleGrille> cellules;
  /**
   * Created on first read of PROP_COLONNEGRILLE and reused until release.
   */
  public GridColumns colonnes;
  /**
   * Created on first read of PROP_LIGNEGRILLE and reused until release.
   */
  public GridRows lignes;
  /**
   * The single layout view of the control; built in the constructor and returned by both
   * getCompPrincipal and creerCompPrincipal.
   */
  public WDGridLayout gridLayout;
  
  public WDChampGrille()
  {
    this.colonnes = null;
    this.lignes = null;
    this.cellules = new ArrayList<>();
    // Built here, before any cell, since the WDCelluleGrille constructor calls createCell on this
    // layout.
    this.gridLayout = new WDGridLayout(ActivityIntents.currentActivity);
  }
  
  /**
   * Keeps the list and the layout in step; the cell's layout params should already be set, as the
   * insert methods call setParamCellule before this.
   */
  public void ajouterCellule(WDCelluleGrille paramCellule)
  {
    this.cellules.add(paramCellule);
    this.gridLayout.addView(paramCellule.getCellView());
  }
  
  /**
   * Linear scan over zero-based anchor positions: only a cell whose own row and column equal the
   * pair matches, so a position covered by a spanning cell anchored elsewhere gives null. The
   * first match in insertion order wins.
   */
  public final WDCelluleGrille getCellule(int paramRow, int paramColumn)
  {
    Iterator<WDCelluleGrille> localIterator = this.cellules.iterator();
    while (localIterator.hasNext())
    {
      WDCelluleGrille localCellule = localIterator.next();
      ViewGroup.LayoutParams localLayoutParams = localCellule.getCellView().getLayoutParams();
      // A cell whose params were never set by setParamCellule has no grid position and is skipped.
      if ((localLayoutParams instanceof WDGridLayout.GridLayoutParams))
      {
        WDGridLayout.GridLayoutParams localGridLayoutParams = (WDGridLayout.GridLayoutParams)localLayoutParams;
        if ((localGridLayoutParams.row == paramRow) && (localGridLayoutParams.column == paramColumn)) {
          return localCellule;
        }
      }
    }
    return null;
  }
  
  /**
   * Uses the current column count as index, so the column goes after the last one; with 4 columns
   * the insert index is 4.
   */
  public final GridLine addDynamicColumn()
  {
    return insertDynamicColumn(this.gridLayout.getColumnCount());
  }
  
  public final GridLine addDynamicRow()
  {
    return insertDynamicRow(this.gridLayout.getRowCount());
  }
  
  /**
   * Inserts the column first, then creates one 1x1 cell per existing row in the index the layout
   * returned. With 3 rows and index 1 this adds cells at (0,1), (1,1) and (2,1).
   */
  public final GridLine insertDynamicColumn(int paramIndex)
  {
    int i = this.gridLayout.insertColumn(paramIndex, null, true);
    for (int j = 0; j < this.gridLayout.getRowCount(); j++)
    {
      WDCelluleGrille localCellule = new WDCelluleGrille();
      // Each new cell gets the grid's parent window before its position is set and it joins the
      // grid.
      localCellule.setFenetre(getFenetreMere());
      localCellule.setParamCellule(j, i, 1, 1);
      ajouterCellule(localCellule);
    }
    return new GridLine(i, true);
  }
  
  /**
   * Same steps as insertDynamicColumn with rows and columns swapped: one 1x1 cell per existing
   * column at the returned row index.
   */
  public final GridLine insertDynamicRow(int paramIndex)
  {
    int i = this.gridLayout.insertRow(paramIndex, null, true);
    for (int j = 0; j < this.gridLayout.getColumnCount(); j++)
    {
      WDCelluleGrille localCellule = new WDCelluleGrille();
      localCellule.setFenetre(getFenetreMere());
      localCellule.setParamCellule(i, j, 1, 1);
      ajouterCellule(localCellule);
    }
    return new GridLine(i, false);
  }
  
  /**
   * Appends a column described in dp, converted to pixels, without creating any cells, unlike
   * insertDynamicColumn. Size goes through toPixels while min and max pass the display metrics
   * explicitly.
   */
  public final void ajouterColonne(int paramAnchorMode, int paramSize, int paramAnchorRate, int paramMinSize, int paramMaxSize)
  {
    WDGridLayout.CellSpec localCellSpec = new WDGridLayout.CellSpec();
    localCellSpec.anchorMode = paramAnchorMode;
    localCellSpec.size = ChartConstants.toPixels(paramSize, ChartConstants.DP);
    localCellSpec.anchorRate = paramAnchorRate;
    DisplayMetrics localDisplayMetrics = ChartConstants.displayMetrics;
    localCellSpec.minSize = ChartConstants.toPixelsWithMetrics(paramMinSize, ChartConstants.DP, localDisplayMetrics);
    localCellSpec.maxSize = ChartConstants.toPixelsWithMetrics(paramMaxSize, ChartConstants.DP, localDisplayMetrics);
    this.gridLayout.insertColumn(this.gridLayout.getColumnCount(), localCellSpec, false);
  }
  
  /**
   * Row counterpart of ajouterColonne: appends a dp-based row spec and creates no cells.
   */
  public final void ajouterLigne(int paramAnchorMode, int paramSize, int paramAnchorRate, int paramMinSize, int paramMaxSize)
  {
    WDGridLayout.CellSpec localCellSpec = new WDGridLayout.CellSpec();
    localCellSpec.anchorMode = paramAnchorMode;
    localCellSpec.size = ChartConstants.toPixels(paramSize, ChartConstants.DP);
    localCellSpec.anchorRate = paramAnchorRate;
    DisplayMetrics localDisplayMetrics = ChartConstants.displayMetrics;
    localCellSpec.minSize = ChartConstants.toPixelsWithMetrics(paramMinSize, ChartConstants.DP, localDisplayMetrics);
    localCellSpec.maxSize = ChartConstants.toPixelsWithMetrics(paramMaxSize, ChartConstants.DP, localDisplayMetrics);
    this.gridLayout.insertRow(this.gridLayout.getRowCount(), localCellSpec, false);
  }
  
  /**
   * The layout removes the column; the cell list is then pruned so it no longer holds cells whose
   * views left the layout.
   */
  public final void removeColumn(int paramIndex)
  {
    this.gridLayout.removeColumn(paramIndex);
    oublierCellulesRetirees();
  }
  
  /**
   * Row counterpart of removeColumn; the prune step must follow the layout removal, since it tests
   * each view's parent.
   */
  public final void removeRow(int paramIndex)
  {
    this.gridLayout.removeRow(paramIndex);
    oublierCellulesRetirees();
  }
  
  /**
   * The layout took the views of the removed line's cells out: those cells leave the grid too.
   */
  private void oublierCellulesRetirees()
  {
    Iterator<WDCelluleGrille> localIterator = this.cellules.iterator();
    while (localIterator.hasNext())
    {
      WDCelluleGrille localCellule = localIterator.next();
      // A view no longer parented by the layout marks a cell of the removed line.
      if (localCellule.getCellView().getParent() != this.gridLayout)
      {
        // Removing through the iterator avoids a ConcurrentModificationException while scanning
        // the list.
        localIterator.remove();
        // Released only after leaving the list, so no released cell stays reachable from the grid.
        localCellule.release();
      }
    }
  }
  
  /**
   * Only the spacing reaches the layout here; the row and column counts are not read.
   */
  public final void setParamGrille(int paramRowCount, int paramColumnCount, int paramSpacingX, int paramSpacingY)
  {
    this.gridLayout.setSpacing(paramSpacingX, paramSpacingY);
  }
  
  @Override
  public final View getCompPrincipal()
  {
    return this.gridLayout;
  }

  /**
   * Returns the layout built in the constructor rather than making a new view, so both component
   * getters share one instance.
   */
  @Override
  protected View creerCompPrincipal(android.content.Context paramContext)
  {
    return this.gridLayout;
  }

  /**
   * Its controls show in the views of its cells (WDCelluleGrille.ajouterChamp), none in its own.
   */
  @Override
  public ViewGroup getVue()
  {
    return null;
  }
  
  @Override
  public void installerChamp(BorderedView paramComposant) {}
  
  @Override
  public void adapterHauteurPourZML(ZoneMultiligne paramZone, int paramHauteur) {}
  
  @Override
  public void appliquerAncrage(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5) {}
  
  @Override
  public int measureContentHeight()
  {
    return 0;
  }
  
  @Override
  public int measureContentWidth()
  {
    return 0;
  }
  
  /**
   * After the parent handles the change, the layout is asked to measure again so lines and cells
   * re-flow around the shown or hidden control.
   */
  @Override
  public void onVisibilityChanged(Control paramControl, boolean paramBoolean)
  {
    super.onVisibilityChanged(paramControl, paramBoolean);
    this.gridLayout.requestLayout();
  }
  
  /**
   * Takes a one-based column index in 1..columnCount and returns a new column GridLine with the
   * zero-based index. With 3 columns, get(2) gives GridLine(1, true); get(0) or get(4) raises
   * INDICE_INVALIDE with the valid range 1 to 3.
   */
  @Override
  public WDObjet get(int paramIndex)
  {
    int i = this.gridLayout.getColumnCount();
    if ((paramIndex < 1) || (paramIndex > i))
    {
      WDErreurManager.declencherErreur(0, MessageBundles.getErrorMessage("INDICE_INVALIDE", String.valueOf(paramIndex)), MessageBundles.getErrorMessage("VALEUR_VALIDE_CHAMP", getName(), String.valueOf(1), String.valueOf(i)));
    }
    return new GridLine(ValueConverter.toZeroBased(paramIndex), true);
  }
  
  /**
   * Line collections are made lazily and cached, so repeated reads return the same GridRows or
   * GridColumns object.
   */
  @Override
  public WDObjet getPropInternal(EWDPropriete paramEWDPropriete)
  {
    switch (paramEWDPropriete)
    {
    case PROP_LIGNEGRILLE: 
      if (this.lignes == null) {
        this.lignes = new GridRows();
      }
      return this.lignes;
    case PROP_COLONNEGRILLE: 
      if (this.colonnes == null) {
        this.colonnes = new GridColumns();
      }
      return this.colonnes;
    default: 
      return super.getPropInternal(paramEWDPropriete);
    }
  }
  
  /**
   * Both line collections are read-only as properties: assigning either raises
   * PROPRIETE_LECTURE_SEULE; other properties go to the parent.
   */
  @Override
  public void setPropInternal(EWDPropriete paramEWDPropriete, WDObjet paramWDObjet)
  {
    switch (paramEWDPropriete)
    {
    case PROP_LIGNEGRILLE: 
    case PROP_COLONNEGRILLE: 
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("PROPRIETE_LECTURE_SEULE", paramEWDPropriete.getNom()));
      break;
    default: 
      super.setPropInternal(paramEWDPropriete, paramWDObjet);
    }
  }
  
  @Override
  public String getNomType()
  {
    return MessageBundles.getTypeMessage("CHAMP_GRILLE");
  }
  
  /**
   * The parent is released first; then the layout reference is dropped, each cell is released, and
   * the list is cleared and nulled. The cached line collections are released last.
   */
  @Override
  public void release()
  {
    super.release();
    // From here on getGridLayout returns null, so any later call on a GridLine, GridRows,
    // GridColumns or new cell fails with a NullPointerException.
    this.gridLayout = null;
    if (this.cellules != null)
    {
      Iterator<WDCelluleGrille> localIterator = this.cellules.iterator();
      while (localIterator.hasNext())
      {
        WDCelluleGrille localCellule = localIterator.next();
        localCellule.release();
      }
      this.cellules.clear();
      this.cellules = null;
    }
    if (this.lignes != null)
    {
      this.lignes.release();
      this.lignes = null;
    }
    if (this.colonnes != null)
    {
      this.colonnes.release();
      this.colonnes = null;
    }
  }
  
  @Override
  public boolean isIncludeBorderPadding()
  {
    return true;
  }
  
  /**
   * Static accessors through which the inner classes reach the grid's layout and cell list.
   */
  public static WDGridLayout getGridLayout(WDChampGrille paramGrille)
  {
    return paramGrille.gridLayout;
  }
  
  public static List getCellules(WDChampGrille paramGrille)
  {
    return paramGrille.cellules;
  }
  
  /**
   * Static form of getCellule with zero-based row and column; null when no cell is anchored there.
   */
  public static WDCelluleGrille findCelluleOf(WDChampGrille paramGrille, int paramRow, int paramColumn)
  {
    return paramGrille.getCellule(paramRow, paramColumn);
  }
  
  /**
   * A view of one row or column by zero-based index; it looks up its CellSpec on every call, so
   * after lines are inserted or removed it follows whatever line now sits at that index.
   */
  public class GridLine
    extends ChildControl
  {
    public int index;
    public boolean isColumn;
    
    public GridLine(int paramIndex, boolean paramIsColumn)
    {
      this.index = paramIndex;
      this.isColumn = paramIsColumn;
    }
    
    /**
     * Reads one layout setting of the line's CellSpec, converting sizes from pixels to the grid's
     * display unit. Width only answers for a column and height only for a row; the other
     * orientation falls through to an empty WDEntier4, as does a missing spec.
     */
    private WDObjet lirePropriete(EWDPropriete paramEWDPropriete)
    {
      WDGridLayout.CellSpec localCellSpec = getLineParams();
      if (localCellSpec != null) {
        switch (paramEWDPropriete)
        {
        case PROP_LARGEUR: 
          if (this.isColumn) {
            return new WDEntier4(ChartConstants.fromPixels(localCellSpec.size, ChartConstants.PIXEL, WDChampGrille.this.getDisplayUnit()));
          }
          break;
        case PROP_HAUTEUR: 
          if (!this.isColumn) {
            return new WDEntier4(ChartConstants.fromPixels(localCellSpec.size, ChartConstants.PIXEL, WDChampGrille.this.getDisplayUnit()));
          }
          break;
        case PROP_MODEANCRAGE: 
          return new WDEntier4(localCellSpec.anchorMode);
        // Minimum width and minimum height read the same minSize field, whatever the orientation;
        // the same holds for the maximum and for both anchor rates.
        case PROP_LARGEURMIN: 
          return new WDEntier4(ChartConstants.fromPixels(localCellSpec.minSize, ChartConstants.PIXEL, WDChampGrille.this.getDisplayUnit()));
        case PROP_HAUTEURMIN: 
          return new WDEntier4(ChartConstants.fromPixels(localCellSpec.minSize, ChartConstants.PIXEL, WDChampGrille.this.getDisplayUnit()));
        case PROP_LARGEURMAX: 
          return new WDEntier4(ChartConstants.fromPixels(localCellSpec.maxSize, ChartConstants.PIXEL, WDChampGrille.this.getDisplayUnit()));
        case PROP_HAUTEURMAX: 
          return new WDEntier4(ChartConstants.fromPixels(localCellSpec.maxSize, ChartConstants.PIXEL, WDChampGrille.this.getDisplayUnit()));
        case PROP_TAUXANCRAGELARGEUR: 
          return new WDEntier4(localCellSpec.anchorRate);
        case PROP_TAUXANCRAGEHAUTEUR: 
          return new WDEntier4(localCellSpec.anchorRate);
        case PROP_VISIBLE: 
          return new WDBooleen(localCellSpec.visible);
        default: 
          // An unexpected property is only logged and yields the default WDEntier4 below.
          Logger.error("La propriété ne correspond pas à une paramètres de mise en pages de ligne/colonne de grille");
        }
      }
      return new WDEntier4();
    }
    
    /**
     * Writes one CellSpec field, converting sizes from the display unit to pixels, then asks the
     * layout to re-measure. Unlike reading, width and height both set size regardless of
     * orientation.
     */
    private void ecrirePropriete(EWDPropriete paramEWDPropriete, WDObjet paramWDObjet)
    {
      WDGridLayout.CellSpec localCellSpec = getLineParams();
      if (localCellSpec != null)
      {
        switch (paramEWDPropriete)
        {
        case PROP_LARGEUR: 
          localCellSpec.size = ChartConstants.toPixels(paramWDObjet.getInt(), WDChampGrille.this.getDisplayUnit());
          break;
        case PROP_HAUTEUR: 
          localCellSpec.size = ChartConstants.toPixels(paramWDObjet.getInt(), WDChampGrille.this.getDisplayUnit());
          break;
        case PROP_MODEANCRAGE: 
          localCellSpec.anchorMode = paramWDObjet.getInt();
          break;
        case PROP_LARGEURMIN: 
          localCellSpec.minSize = ChartConstants.toPixels(paramWDObjet.getInt(), WDChampGrille.this.getDisplayUnit());
          break;
        case PROP_HAUTEURMIN: 
          localCellSpec.minSize = ChartConstants.toPixels(paramWDObjet.getInt(), WDChampGrille.this.getDisplayUnit());
          break;
        case PROP_LARGEURMAX: 
          localCellSpec.maxSize = ChartConstants.toPixels(paramWDObjet.getInt(), WDChampGrille.this.getDisplayUnit());
          break;
        case PROP_HAUTEURMAX: 
          localCellSpec.maxSize = ChartConstants.toPixels(paramWDObjet.getInt(), WDChampGrille.this.getDisplayUnit());
          break;
        case PROP_TAUXANCRAGELARGEUR: 
          localCellSpec.anchorRate = paramWDObjet.getInt();
          break;
        case PROP_TAUXANCRAGEHAUTEUR: 
          localCellSpec.anchorRate = paramWDObjet.getInt();
          break;
        case PROP_VISIBLE: 
          localCellSpec.visible = paramWDObjet.getBoolean();
          break;
        default: 
          Logger.error("La propriété ne correspond pas à une paramètres de mise en pages de ligne/colonne de grille");
          // Returns before requestLayout, so an unrecognised property neither changes the spec nor
          // triggers a layout pass.
          return;
        }
        // The spec is changed in place, so a new layout pass is needed for the change to show.
        WDChampGrille.getGridLayout(WDChampGrille.this).requestLayout();
      }
    }
    
    /**
     * Measures the line from the first cell anchored in it with a span of 1 in that direction,
     * returning that cell's layout-params width for a column or height for a row. Spanning cells
     * are skipped as their size covers several lines; with no such cell the result is 0.
     */
    private int getTaille()
    {
      Iterator localIterator = WDChampGrille.getCellules(WDChampGrille.this).iterator();
      while (localIterator.hasNext())
      {
        WDCelluleGrille localCellule = (WDCelluleGrille)localIterator.next();
        ViewGroup.LayoutParams localLayoutParams = localCellule.getCellView().getLayoutParams();
        if ((localLayoutParams instanceof WDGridLayout.GridLayoutParams))
        {
          WDGridLayout.GridLayoutParams localGridLayoutParams = (WDGridLayout.GridLayoutParams)localLayoutParams;
          if (this.isColumn)
          {
            if ((localGridLayoutParams.column == this.index) && (localGridLayoutParams.columnSpan == 1)) {
              return localGridLayoutParams.width;
            }
          }
          else if ((localGridLayoutParams.row == this.index) && (localGridLayoutParams.rowSpan == 1)) {
            return localGridLayoutParams.height;
          }
        }
      }
      return 0;
    }
    
    @Override
    public String getNomType()
    {
      return MessageBundles.getTypeMessage("OBJET_INTERNE");
    }
    
    /**
     * Width and height are read from the cells through getTaille and converted to the display
     * unit, while writes go to the CellSpec size, so a written size may read back differently. The
     * other layout properties come from the spec.
     */
    @Override
    public WDObjet getPropInternal(EWDPropriete paramEWDPropriete)
    {
      switch (paramEWDPropriete)
      {
      case PROP_LARGEUR: 
      case PROP_HAUTEUR: 
        return new WDEntier4(ChartConstants.fromPixels(getTaille(), ChartConstants.PIXEL, WDChampGrille.this.getDisplayUnit()));
      case PROP_MODEANCRAGE: 
      case PROP_LARGEURMIN: 
      case PROP_HAUTEURMIN: 
      case PROP_LARGEURMAX: 
      case PROP_HAUTEURMAX: 
      case PROP_TAUXANCRAGELARGEUR: 
      case PROP_TAUXANCRAGEHAUTEUR: 
      case PROP_VISIBLE: 
        return lirePropriete(paramEWDPropriete);
      default: 
        return super.getPropInternal(paramEWDPropriete);
      }
    }
    
    @Override
    public void setPropInternal(EWDPropriete paramEWDPropriete, WDObjet paramWDObjet)
    {
      switch (paramEWDPropriete)
      {
      case PROP_LARGEUR: 
      case PROP_HAUTEUR: 
      case PROP_MODEANCRAGE: 
      case PROP_LARGEURMIN: 
      case PROP_HAUTEURMIN: 
      case PROP_LARGEURMAX: 
      case PROP_HAUTEURMAX: 
      case PROP_TAUXANCRAGELARGEUR: 
      case PROP_TAUXANCRAGEHAUTEUR: 
      case PROP_VISIBLE: 
        ecrirePropriete(paramEWDPropriete, paramWDObjet);
        break;
      default: 
        super.setPropInternal(paramEWDPropriete, paramWDObjet);
      }
    }
    
    /**
     * Lines always report visible and ignore setVisible; their visibility is kept in the CellSpec
     * through PROP_VISIBLE.
     */
    @Override
    public boolean isVisible()
    {
      return true;
    }
    
    @Override
    public void applyState(int paramState) {}
    
    @Override
    public void setVisible(boolean paramBoolean) {}
    
    /**
     * A line carries no value: reading one raises NO_VALEUR and gives null.
     */
    @Override
    public WDObjet getValeur()
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("NO_VALEUR", getNomType()));
      return null;
    }
    
    @Override
    public void setValeur(WDObjet paramWDObjet) {}
    
    @Override
    public boolean isGroupable()
    {
      return false;
    }
    
    @Override
    public void release()
    {
      super.release();
    }
    
    /**
     * Picks the column or row spec from the layout by the stored index.
     */
    public final WDGridLayout.CellSpec getLineParams()
    {
      if (this.isColumn) {
        return WDChampGrille.getGridLayout(WDChampGrille.this).getColumn(this.index);
      }
      return WDChampGrille.getGridLayout(WDChampGrille.this).getRow(this.index);
    }
    
    /**
     * Takes a one-based index along the line: for a column it is the row, for a row it is the
     * column. A column at index 2 with get(1) looks up the cell at (0,2); if none is anchored
     * there, INDICE_INVALIDE is raised with the range 1 to the row count for a column, or 1 to the
     * column count for a row.
     */
    @Override
    public WDObjet get(int paramIndex)
    {
      WDCelluleGrille localCellule = this.isColumn ? WDChampGrille.this.getCellule(ValueConverter.toZeroBased(paramIndex), this.index) : WDChampGrille.this.getCellule(this.index, ValueConverter.toZeroBased(paramIndex));
      if (localCellule == null)
      {
        WDErreurManager.declencherErreur(0, MessageBundles.getErrorMessage("INDICE_INVALIDE", String.valueOf(paramIndex)), MessageBundles.getErrorMessage("VALEUR_VALIDE_CHAMP", getName(), String.valueOf(1), String.valueOf(this.isColumn ? WDChampGrille.getGridLayout(WDChampGrille.this).getRowCount() : WDChampGrille.getGridLayout(WDChampGrille.this).getColumnCount())));
        return null;
      }
      return localCellule;
    }
  }
  
  /**
   * Read-only collection of the grid's rows, sized live from the layout's row count; each element
   * access builds a new GridLine.
   */
  public class GridRows
    extends RaltaTecBase
  {
    public GridRows()
    {
      super(0);
    }
    
    /**
     * Zero-based lookup: with 3 rows, indices 0 to 2 give a row GridLine and any other value gives
     * null.
     */
    @Override
    public WDObjet getElementByIndice(long paramLong)
    {
      int i = WDChampGrille.getGridLayout(WDChampGrille.this).getRowCount();
      if ((paramLong < 0L) || (paramLong >= i)) {
        return null;
      }
      return new GridLine((int)paramLong, false);
    }
    
    @Override
    public Class getClasseType()
    {
      return WDChampWL.class;
    }
    
    @Override
    public boolean O0()
    {
      return true;
    }
    
    @Override
    public long getNbElementTotal()
    {
      return WDChampGrille.getGridLayout(WDChampGrille.this).getRowCount();
    }
    
    /**
     * Builds a traversal over this collection whose loop variable must pass checkType against
     * WDChampWL, otherwise VARIABLE_PARCOURS_INVALIDE is raised naming the variable's type and the
     * element type.
     */
    @Override
    public IWDParcours P0(WDObjet paramWDObjet1, WDObjet paramWDObjet2, WDObjet paramWDObjet3, WDObjet paramWDObjet4, IWDConditionParcours paramIWDConditionParcours, boolean paramBoolean1, boolean paramBoolean2)
    {
      return new Traversal(this, paramWDObjet1, paramWDObjet2, paramWDObjet3, paramWDObjet4, paramIWDConditionParcours, paramBoolean1, paramBoolean2)
      {
        @Override
        public void checkVariableType()
        {
          if (this.variable.checkType(WDChampWL.class) == null) {
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("VARIABLE_PARCOURS_INVALIDE", new String[] { this.variable.getNomType(), ValueConverter.getTypeName(GridRows.this.getTypeElement()) }));
          }
        }
      };
    }
    
    @Override
    public int getTypeElement()
    {
      return 138;
    }
    
    @Override
    public WDObjet Y()
    {
      return new WDChampWL(null);
    }
    
    @Override
    public WDObjet x(String paramString, boolean paramBoolean)
    {
      return null;
    }
    
    @Override
    public void razVariable() {}
    
    /**
     * These modifying operations are refused: each raises FONCTION_NON_DISPO and returns 0 or null
     * where a result is required.
     */
    @Override
    public void n(int paramInt1, int paramInt2)
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
    }
    
    @Override
    public WDObjet F(WDObjet paramWDObjet, int paramInt)
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
      return null;
    }
    
    @Override
    public int t1(Tag paramTag, int paramInt1, int paramInt2, WDObjet[] paramArrayOfWDObjet)
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
      return 0;
    }
    
    @Override
    public int R0(int paramInt, WDObjet[] paramArrayOfWDObjet)
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
      return 0;
    }
    
    @Override
    public void c(int paramInt1, int paramInt2)
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
    }
    
    @Override
    public void p0(int paramInt, Tag paramTag)
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
    }
    
    @Override
    public void H1(WDObjet paramWDObjet1, WDObjet paramWDObjet2, int paramInt)
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
    }
    
    @Override
    public int l(WDObjet paramWDObjet)
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
      return 0;
    }
    
    @Override
    public void L()
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
    }
    
    @Override
    public void M1()
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
    }
    
    @Override
    public void supprimerTout()
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
    }
  }
  
  /**
   * Column counterpart of GridRows, sized live from the layout's column count and likewise
   * refusing every change to its content.
   */
  public class GridColumns
    extends RaltaTecBase
  {
    public GridColumns()
    {
      super(0);
    }
    
    /**
     * Zero-based lookup: with 4 columns, indices 0 to 3 give a column GridLine and any other value
     * gives null.
     */
    @Override
    public WDObjet getElementByIndice(long paramLong)
    {
      int i = WDChampGrille.getGridLayout(WDChampGrille.this).getColumnCount();
      if ((paramLong < 0L) || (paramLong >= i)) {
        return null;
      }
      return new GridLine((int)paramLong, true);
    }
    
    @Override
    public Class getClasseType()
    {
      return WDChampWL.class;
    }
    
    @Override
    public boolean O0()
    {
      return true;
    }
    
    @Override
    public long getNbElementTotal()
    {
      return WDChampGrille.getGridLayout(WDChampGrille.this).getColumnCount();
    }
    
    /**
     * Same traversal as GridRows, with the loop variable checked against WDChampWL.
     */
    @Override
    public IWDParcours P0(WDObjet paramWDObjet1, WDObjet paramWDObjet2, WDObjet paramWDObjet3, WDObjet paramWDObjet4, IWDConditionParcours paramIWDConditionParcours, boolean paramBoolean1, boolean paramBoolean2)
    {
      return new Traversal(this, paramWDObjet1, paramWDObjet2, paramWDObjet3, paramWDObjet4, paramIWDConditionParcours, paramBoolean1, paramBoolean2)
      {
        @Override
        public void checkVariableType()
        {
          if (this.variable.checkType(WDChampWL.class) == null) {
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("VARIABLE_PARCOURS_INVALIDE", new String[] { this.variable.getNomType(), ValueConverter.getTypeName(GridColumns.this.getTypeElement()) }));
          }
        }
      };
    }
    
    @Override
    public int getTypeElement()
    {
      return 138;
    }
    
    @Override
    public WDObjet Y()
    {
      return new WDChampWL(null);
    }
    
    @Override
    public WDObjet x(String paramString, boolean paramBoolean)
    {
      return null;
    }
    
    @Override
    public void razVariable() {}
    
    /**
     * These modifying operations are refused exactly as in GridRows, each raising
     * FONCTION_NON_DISPO.
     */
    @Override
    public void n(int paramInt1, int paramInt2)
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
    }
    
    @Override
    public WDObjet F(WDObjet paramWDObjet, int paramInt)
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
      return null;
    }
    
    @Override
    public int t1(Tag paramTag, int paramInt1, int paramInt2, WDObjet[] paramArrayOfWDObjet)
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
      return 0;
    }
    
    @Override
    public int R0(int paramInt, WDObjet[] paramArrayOfWDObjet)
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
      return 0;
    }
    
    @Override
    public void c(int paramInt1, int paramInt2)
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
    }
    
    @Override
    public void p0(int paramInt, Tag paramTag)
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
    }
    
    @Override
    public void H1(WDObjet paramWDObjet1, WDObjet paramWDObjet2, int paramInt)
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
    }
    
    @Override
    public int l(WDObjet paramWDObjet)
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
      return 0;
    }
    
    @Override
    public void L()
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
    }
    
    @Override
    public void M1()
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
    }
    
    @Override
    public void supprimerTout()
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("FONCTION_NON_DISPO", getNomType()));
    }
  }
  
  /**
   * One grid cell: owns a view made by the layout, holds its position and spans in that view's
   * layout params, and hosts the controls placed in it.
   */
  public class WDCelluleGrille
    extends ChildControl
  {
    /**
     * Its layout params carry the cell's position and spans once setParamCellule has run; before
     * that they are not GridLayoutParams and the cell has no position.
     */
    public ViewGroup cellView;
    
    /**
     * Needs a live layout, so a cell can be built only before the grid is released; the new view
     * is not added to the layout until ajouterCellule.
     */
    public WDCelluleGrille()
    {
      this.typeChamp = 152;
      this.cellView = WDChampGrille.getGridLayout(WDChampGrille.this).createCell(WDChampGrille.getGridLayout(WDChampGrille.this).getContext());
    }
    
    /**
     * Returns the row or column span from the view's params, or an empty WDEntier4 when the cell
     * has no grid params yet or the property is not a span.
     */
    private WDObjet lirePropriete(EWDPropriete paramEWDPropriete)
    {
      ViewGroup.LayoutParams localLayoutParams = this.cellView.getLayoutParams();
      if ((localLayoutParams instanceof WDGridLayout.GridLayoutParams)) {
        switch (paramEWDPropriete)
        {
        case PROP_NOMBRELIGNE: 
          return new WDEntier4(((WDGridLayout.GridLayoutParams)localLayoutParams).rowSpan);
        case PROP_NOMBRECOLONNE: 
          return new WDEntier4(((WDGridLayout.GridLayoutParams)localLayoutParams).columnSpan);
        default: 
          Logger.error("La propriété ne correspond pas à une paramètres de mise en pages de ligne/colonne de grille");
        }
      }
      return new WDEntier4();
    }
    
    /**
     * Changes the span on the existing params object in place, with no range check on the value,
     * then asks the layout to re-measure; without grid params nothing happens.
     */
    private void ecrirePropriete(EWDPropriete paramEWDPropriete, WDObjet paramWDObjet)
    {
      ViewGroup.LayoutParams localLayoutParams = this.cellView.getLayoutParams();
      if ((localLayoutParams instanceof WDGridLayout.GridLayoutParams))
      {
        switch (paramEWDPropriete)
        {
        case PROP_NOMBRELIGNE: 
          ((WDGridLayout.GridLayoutParams)localLayoutParams).rowSpan = paramWDObjet.getInt();
          break;
        case PROP_NOMBRECOLONNE: 
          ((WDGridLayout.GridLayoutParams)localLayoutParams).columnSpan = paramWDObjet.getInt();
          break;
        default: 
          Logger.error("La propriété ne correspond pas à une paramètres de mise en pages de cellule de grille");
          // Returns before requestLayout, so an unexpected property leaves the layout untouched.
          return;
        }
        WDChampGrille.getGridLayout(WDChampGrille.this).requestLayout();
      }
    }
    
    /**
     * The control is registered with the grid by its name, so it belongs to the grid, while its
     * container view is placed inside this cell's view.
     */
    public final void ajouterChamp(BorderedView paramChamp)
    {
      WDChampGrille.this.ajouter(paramChamp.getName(), paramChamp);
      this.cellView.addView(paramChamp.getCompConteneur());
    }
    
    public final View getCellView()
    {
      return this.cellView;
    }
    
    /**
     * Builds the name from the grid's name and the cell's one-based row and column: a cell at row
     * 0, column 2 of grid G is named G[1,3]. Without grid params both positions stay -1 before
     * conversion.
     */
    @Override
    public String getName()
    {
      ViewGroup.LayoutParams localLayoutParams = this.cellView.getLayoutParams();
      int i = -1;
      int j = -1;
      if ((localLayoutParams instanceof WDGridLayout.GridLayoutParams))
      {
        WDGridLayout.GridLayoutParams localGridLayoutParams = (WDGridLayout.GridLayoutParams)localLayoutParams;
        i = localGridLayoutParams.row;
        j = localGridLayoutParams.column;
      }
      return StringUtils.format("%1[%2,%3]", WDChampGrille.this.getName(), String.valueOf(ValueConverter.toOneBased(i)), String.valueOf(ValueConverter.toOneBased(j)));
    }
    
    @Override
    public String getNomType()
    {
      return MessageBundles.getTypeMessage("CELLULE_GRILLE");
    }
    
    @Override
    public WDObjet getPropInternal(EWDPropriete paramEWDPropriete)
    {
      switch (paramEWDPropriete)
      {
      case PROP_NOMBRELIGNE: 
      case PROP_NOMBRECOLONNE: 
        return lirePropriete(paramEWDPropriete);
      default: 
        return super.getPropInternal(paramEWDPropriete);
      }
    }
    
    @Override
    public void setPropInternal(EWDPropriete paramEWDPropriete, WDObjet paramWDObjet)
    {
      switch (paramEWDPropriete)
      {
      case PROP_NOMBRELIGNE: 
      case PROP_NOMBRECOLONNE: 
        ecrirePropriete(paramEWDPropriete, paramWDObjet);
        break;
      default: 
        super.setPropInternal(paramEWDPropriete, paramWDObjet);
      }
    }
    
    /**
     * Any state other than VISIBLE, including INVISIBLE, counts as hidden.
     */
    @Override
    public boolean isVisible()
    {
      return this.cellView.getVisibility() == View.VISIBLE;
    }
    
    @Override
    public void applyState(int paramState) {}
    
    @Override
    public void setVisible(boolean paramBoolean)
    {
      // Hiding uses GONE, so the cell also gives up its space in the layout.
      this.cellView.setVisibility(paramBoolean ? View.VISIBLE : View.GONE);
    }
    
    @Override
    public WDObjet getValeur()
    {
      WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("NO_VALEUR", getNomType()));
      return null;
    }
    
    @Override
    public void setValeur(WDObjet paramWDObjet) {}
    
    @Override
    public boolean isGroupable()
    {
      return false;
    }
    
    /**
     * Drops the view reference; removing the cell from the grid's list is left to the caller, as
     * in oublierCellulesRetirees and the grid's release.
     */
    @Override
    public void release()
    {
      super.release();
      this.cellView = null;
    }
    
    /**
     * Replaces the view's params with new GridLayoutParams; all four values are zero-based
     * position and span as passed, so insertDynamicColumn gives (row, column, 1, 1).
     */
    public void setParamCellule(int paramRow, int paramColumn, int paramRowSpan, int paramColumnSpan)
    {
      this.cellView.setLayoutParams(new WDGridLayout.GridLayoutParams(paramRow, paramColumn, paramRowSpan, paramColumnSpan));
    }
  }
}
