package app.chart;

import android.graphics.drawable.Drawable;

import app.chart.ChartAxis.AxisKind;
import app.color.ColorValue;
import app.color.ColorConstants;
import app.color.ColorUtils;
import app.config.ValueConverter;
import app.defaults.Defaults;
import app.message.MessageBundles;
import app.chart.AbstractChartRenderer.LineStyle;
import app.chart.AbstractChartRenderer.PointStyle;
import app.util.CollectionUtils;
import cache.ImageLoader;
import chart.ChartType;
import chart.ChartUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import app.scheduling.ChartConstants;
import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;
import logging.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Modèle de données d'un graphique : séries, points partagés portés par l'axe X, axes calculés et configuration
 * globale.
 * <p>
 * Le modèle reçoit les modifications et notifie son listener lorsque les données ou le type de graphique changent.
 * </p>
 */
public class ChartModel implements ChartConstants {

  // # ATTRIBUTS

  /**
   * Listener notifié des changements de données ou de type de graphique.
   */
  public ChartModel.ChartListener listener = null;

  /**
   * Séries de données du graphique ; en nuage de points, elles vont par paires (abscisses, ordonnées).
   */
  public List<WDChartSeries> series = null;

  /**
   * Points partagés, portés par l'axe X des graphiques en courbe, aire et barres.
   */
  public ChartValueList points = null;
  /**
   * Axes built by rebuildAxes. The field is null until the first rebuild and again after release.
   */
  public LinkedList<ChartAxis> axes = null;
  /**
   * Configuration globale du graphique.
   */
  public ChartSettings config = null;

  /**
   * Épaisseur de trait appliquée aux nouvelles séries.
   */
  public int defaultLineThickness = Defaults.LINE_THICKNESS;

  /**
   * Only stored and returned; nothing in this class scales with it.
   */
  public int scale = 1;

  /**
   * Nombre de séries par type de graphique, mis à jour par {@link #addSeries}, {@link #removeSeries},
   * {@link #removeAllSeries} et {@link #setChartType} pour permettre une réponse à {@link #countOfType} en temps
   * constant.
   */
  public int[] typeCounts = new int[ChartType.values().length];

  // # CONSTRUCTEURS

  /**
   * Initialise le modèle avec la configuration par défaut et aucune série.
   */
  public ChartModel() {
    super();
    this.config = new ChartSettings();
  }

  // # MÉTHODES

  /**
   * Définit l'épaisseur de trait d'une série, ou de toutes les séries ainsi que l'épaisseur par défaut des nouvelles
   * séries si {@code index} vaut {@link Integer#MIN_VALUE}.
   *
   * @param index
   *          indice de la série, ou {@link Integer#MIN_VALUE}.
   * @param width
   *          épaisseur de trait.
   */
  public final void setLineThickness( int index, int width ) {
    // Integer.MIN_VALUE also changes the thickness given to series created later by getSeries.
    if( index == Integer.MIN_VALUE ) {
      if( this.series != null ) {
        for( WDChartSeries serie : this.series ) {
          serie.setLineThickness( width );
        }
      }
      this.defaultLineThickness = width;
    }
    else {
      final var s = this.getSeries( index, true );
      // With creation requested, getSeries returns null only for a negative index.
      if( s == null ) {
        WDErreurManager.declencherErreur( MessageBundles.getErrorMessage( "#GRAPHE_DEPASSEMENT_CAPACITE" ) );
      }
      s.setLineThickness( width );
    }
    this.notifyDataSetChanged();
  }

  /**
   * Définit le style d'un point d'une série, ou de ce point dans toutes les séries si {@code index} est négatif.
   *
   * @param pointIndex
   *          indice du point.
   * @param index
   *          indice de la série, ou valeur négative pour toutes les séries.
   * @param style
   *          code du style de point.
   */
  public void setPointStyle( int pointIndex, int index, int style ) {
    if( index < 0 ) {
      for( int i = 0, nb = this.getSeriesCount(); i < nb; i++ ) {
        this.getSeries( i, false ).setPointStyle( pointIndex, PointStyle.fromCode( style ) );
      }
    }
    else {
      this.getSeries( index, true ).setPointStyle( pointIndex, PointStyle.fromCode( style ) );
    }
    this.notifyDataSetChanged();
  }

  /**
   * Définit la couleur de la série.
   *
   * @param index indice de la série.
   * @param color couleur à appliquer.
   */
  public final void setColor( int index, ColorValue color ) {
    final var s = this.getSeries( index, true );
    if( s == null ) {
      WDErreurManager.declencherErreur( MessageBundles.getErrorMessage( "#GRAPHE_DEPASSEMENT_CAPACITE" ) );
    }
    s.setColor( color );
    this.notifyDataSetChanged();
  }

  /**
   * Définit l'image du point à l'indice spécifié.
   *
   * @param index
   *          indice du point.
   * @param content
   *          contenu de l'image à associer.
   */
  public final void setPointDrawable( int index, WDObjet content ) {
    if( index < 0 ) {
      WDErreurManager.declencherErreur( MessageBundles.getErrorMessage( "#GRAPHE_DEPASSEMENT_CAPACITE" ) );
    }
    if( this.points != null ) {
      var drawable = ImageLoader.loadDrawable( content, null );
      // Nothing is stored and no notification is sent when the content yields no drawable.
      if( drawable != null ) {
        this.points.setIconAt( index, drawable);
        this.notifyDataSetChanged();
      }
    }
  }

  /**
   * Définit l'utilisation de l'axe secondaire.
   *
   * @param index
   *          indice de la série.
   * @param secondary
   *          indique si on utilise l'axe secondaire ou non.
   */
  public final void setSecondaryAxis( int index, boolean secondary ) {
    final var s = this.getSeries( index, true );
    if( s == null ) {
      WDErreurManager.declencherErreur( MessageBundles.getErrorMessage( "#GRAPHE_DEPASSEMENT_CAPACITE" ) );
    }
    ChartAxis axis = s.getAxis();
    // A series without an axis always gets the flag and a rebuild. Otherwise only a real change
    // rebuilds the axes.
    if( axis == null || axis.isSecondary() != secondary ) {
      s.setAxeSecondaire( secondary );
      this.rebuildAxes();
      this.notifyDataSetChanged();
    }
  }

  /**
   * Renvoie l'icône du point à l'indice spécifié.
   *
   * @param index
   *          indice base-0 dans la liste de points.
   * @return drawable de l'icône, ou {@code null} si absent.
   */
  public final Drawable getPointIcon( int index ) {
    // This requires points to be set, unlike getPointCount.
    final int len = this.points.getNbValues();
    if( index >= 0 && index < len ) {
      return this.points.get( index ).icon;
    }
    return null;
  }

  /**
   * Notifie le listener que le type de graphique a changé.
   */
  public final void notifyChartTypeChanged() {
    if( this.listener != null ) {
      this.listener.onChartTypeChanged();
    }
  }

  /**
   * Définit l'opacité de la série.
   *
   * @param index
   *          indice de la série.
   * @param opacity
   *          opacité en pourcentage.
   */
  public final void setOpacity( int index, int opacity ) {
    final var s = this.getSeries( index, true );
    if( s == null ) {
      WDErreurManager.declencherErreur( MessageBundles.getErrorMessage( "#GRAPHE_DEPASSEMENT_CAPACITE" ) );
    }
    // Converts a percentage to 0–255 by truncation: 100 gives 255, 50 gives 127.
    s.setOpacity( opacity * 255 / 100 );
    this.notifyDataSetChanged();
  }

  /**
   * Définit le type de graphique de la série à l'indice indiqué, sans toucher aux autres séries.
   *
   * @param index
   *          indice de la série.
   * @param type
   *          nouveau type de graphique pour cette série.
   */
  public final void setChartType( int index, ChartType type ) {
    final var s = this.getSeries( index, true );
    if( s == null ) {
      WDErreurManager.declencherErreur( MessageBundles.getErrorMessage( "#GRAPHE_DEPASSEMENT_CAPACITE" ) );
    }
    // The counters move before s.setChartType because the old type is read from the series. This
    // method neither rebuilds axes nor notifies; setConfig does the rebuild.
    if( s.getChartType() != type ) {
      this.typeCounts[s.getChartType().ordinal()]--;
      this.typeCounts[type.ordinal()]++;
    }
    s.setChartType( type );
  }

  /**
   * Renvoie la couleur à l'indice de la série donné.
   *
   * @param serieIndex
   *          indice (base-0) de la série.
   * @return couleur, ou {@code null} si non applicable.
   */
  public final ColorValue getColor( int serieIndex ) {
    final WDChartSeries s = this.getSeries( serieIndex, false );
    return s != null ? s.getColor() : null;
  }

  /**
   * Notifie le listener que les données du modèle ont changé.
   */
  public final void notifyDataSetChanged() {
    if( this.listener != null ) {
      this.listener.onDataSetChanged();
    }
  }

  /**
   * Définit le style de marqueur de la série.
   *
   * @param index
   *          indice de la série.
   * @param style
   *          code du style de marqueur.
   */
  public final void setMarkerStyle( int index, int style ) {
    final var s = this.getSeries( index, true );
    if( s == null ) {
      WDErreurManager.declencherErreur( MessageBundles.getErrorMessage( "#GRAPHE_DEPASSEMENT_CAPACITE" ) );
    }
    s.setPointStyle( PointStyle.fromCode( style ) );
    this.notifyDataSetChanged();
  }

  /**
   * Renvoie l'épaisseur de trait de la série.
   *
   * @param index
   *          indice de la série.
   * @return épaisseur de trait, ou 0 si la série n'existe pas.
   */
  public final int getLineThickness( int index ) {
    final WDChartSeries s = this.getSeries( index, false );
    return s != null ? s.getLineThickness() : 0;
  }

  /**
   * Renvoie un itérateur sur les axes courants.
   *
   * @return itérateur, ou {@code null} si aucun axe.
   */
  public final Iterator<ChartAxis> axisIterator() {
    return this.axes != null ? this.axes.iterator() : null;
  }

  /**
   * Renvoie le nombre total d'axes.
   *
   * @return nombre d'axes.
   */
  public final int getAxisCount() {
    return this.axes != null ? this.axes.size() : 0;
  }

  /**
   * Ajoute une série de données.
   *
   * @param data
   *          série à ajouter.
   * @return indice (base 0) de la série ajoutée.
   */
  public final int addSeries( WDChartSeries data ) {
    if( this.series == null ) {
      this.series = new ArrayList<>();
    }
    this.series.add( data );
    data.model = this;
    // Every path that adds a series must go through here, since countOfType reads only this
    // counter.
    this.typeCounts[data.getChartType().ordinal()]++;
    return this.series.size() - 1;
  }

  /**
   * Crée un itérateur sur les séries de données.
   *
   * @return itérateur, ou {@code null} si aucune liste.
   */
  public final Iterator<WDChartSeries> seriesIterator() {
    return this.series != null ? this.series.iterator() : null;
  }

  /**
   * Supprime la série à l'indice donné ; en nuage de points, supprime la paire de séries correspondante.
   *
   * @param index
   *          indice de la série à supprimer.
   */
  public final void removeSeries( int index ) {
    final var scatter = this.config.chartType == ChartType.SCATTER;
    WDChartSeries s;
    int count = 0;
    if( scatter ) {
      // In scatter mode the index numbers a pair of series: pair 1 covers flat indices 2 and 3.
      index *= 2;
    }
    if( this.series != null && index >= 0 && index < this.series.size() ) {
      s = this.series.remove( index );
      if( s != null ) {
        s.release();
        ++count;
        if( scatter ) {
          // The list has shifted left, so the same index now holds the partner series.
          s = this.series.remove( index );
          if( s != null ) {
            s.release();
            ++count;
          }
        }
      }
      if( count > 0 ) {
        // Both removed series are deducted from the type of the last one removed.
        this.typeCounts[s.getChartType().ordinal()] -= count;
        this.rebuildAxes();
        this.notifyDataSetChanged();
      }
    }
  }

  /**
   * Supprime toutes les séries du modèle.
   */
  public final void removeAllSeries() {
    if( this.series != null ) {

      final var it = this.series.iterator();
      while( it.hasNext() ) {
        it.next().release();
        it.remove();
      }
      // The counters are reset rather than decremented, because every series is gone.
      this.typeCounts = new int[ChartType.values().length];
      this.rebuildAxes();
      this.notifyDataSetChanged();
    }
  }

  /**
   * Efface les valeurs de la série à l'indice donné ; en nuage de points, efface la paire de séries correspondante.
   *
   * @param index indice de la série à effacer.
   */
  public final void clearSeries( int index ) {
    final var scatter = this.config.chartType == ChartType.SCATTER;
    WDChartSeries s;
    ChartAxis axis;
    if( scatter ) {
      // As in removeSeries, a scatter index numbers a pair: the even series and the one after it
      // are both cleared.
      index *= 2;
    }
    s = this.getSeries( index, false );
    if( s != null ) {
      s.clearData();
      axis = s.getAxis();
      if( axis != null ) {
        axis.update( this.config );
      }
      if( scatter ) {
        s = this.getSeries( index + 1, false );
        if( s != null ) {
          s.clearData();
          axis = s.getAxis();
          if( axis != null ) {
            axis.update( this.config );
          }
        }
      }
      this.notifyDataSetChanged();
    }
  }

  /**
   * Donne le nombre de séries du modèle.
   *
   * @return nombre de séries.
   */
  public final int getSeriesCount() {
    return this.series != null ? this.series.size() : 0;
  }

  /**
   * Retourne la configuration globale du graphique.
   *
   * @return objet de configuration.
   */
  public final ChartSettings getConfig() {
    return this.config;
  }

  /**
   * Définit la configuration globale du graphique. Si le type de graphique change, l'applique à toutes les séries et
   * reconstruit les axes.
   *
   * @param config
   *          nouvelle configuration.
   */
  public final void setConfig( ChartSettings config ) {
    ChartType oldType = null;
    if( this.config != null ) {
      oldType = this.config.chartType;
      // The previous configuration is released before the swap, even when the chart type stays the
      // same.
      this.config.release();
    }
    this.config = config;
    // Propagation needs a previous configuration and a type change. setChartType keeps typeCounts
    // in step, then the axes are rebuilt once for all series. The listener gets onChartTypeChanged
    // only, not onDataSetChanged.
    if( oldType != null && oldType != this.config.chartType ) {
      for( int i = 0, len = this.getSeriesCount(); i < len; i++ ) {
        this.setChartType( i, this.config.chartType );
      }
      this.rebuildAxes();
      this.notifyChartTypeChanged();
    }
  }

  /**
   * Renvoie le nombre maximal de valeurs parmi toutes les séries.
   *
   * @return nombre maximal de valeurs (≥ 0).
   */
  public final int getMaxNbValues() {
    int size;
    int max = 0;
    if( this.series != null ) {
      for( WDChartSeries serie : this.series ) {
        size = serie.getNbValues();
        if( size > max ) {
          max = size;
        }
      }
    }
    return max;
  }

  /**
   * Reconstruit tous les axes à partir des séries et points actuels. Adapte le nombre et le type d'axes selon le type de
   * graphique.
   */
  public final void rebuildAxes() {
    // The axes list is reused: existing axes are released and removed rather than replaced by a
    // new list.
    if( this.axes != null ) {
      this.releaseAxes();
    }
    else {
      this.axes = new LinkedList<>();
    }
    switch( this.config.chartType ) {
      case SCATTER:
        final LinkedList<ChartSeriesData> scatterXSeries = new LinkedList<>();
        final LinkedList<ChartSeriesData> scatterYSeries = new LinkedList<>();
        final int len = this.series != null ? this.series.size() : 0;

        // Scatter series alternate: even flat indices feed the X axis and odd ones the Y axis. The
        // loop reads i + 1, so it expects an even count. With fewer than two series, both axes are
        // created empty.
        if( len >= 2 ) {
          for( int i = 0; i < len; i += 2 ) {
            scatterXSeries.add( this.series.get( i ) );
            scatterYSeries.add( this.series.get( i + 1 ) );
          }
        }
        this.axes.add( new ChartAxis( AxisKind.X, scatterXSeries, this ) );
        this.axes.add( new ChartAxis( AxisKind.Y, scatterYSeries, this ) );
        break;

      case RADAR:
        final LinkedList<ChartSeriesData> radarSeries = new LinkedList<>();
        if( this.series != null ) {
          radarSeries.addAll( this.series );
        }
        this.axes.add( new ChartAxis( AxisKind.RADAR, radarSeries, this ) );
        break;

      // Pie, donut and pictorial percentage charts get no axes at all.
      case PIE:
      case DONUT:
      case PICTORIAL_PERCENTAGE:
        break;

      // Unknown types log a warning and fall through to the line layout.
      default:
        Logger.warning( "Type de graphe non supporté. Utilisation d'un graphe courbe." );
      case LINE:
      case AREA:
      case BAR:
      case STACKED_BAR:
        final LinkedList<ChartSeriesData> xAxisPoints = new LinkedList<>();
        // For these types the X axis carries the shared points, not the series.
        xAxisPoints.add( this.points );
        this.axes.add( new ChartAxis( AxisKind.X, xAxisPoints, this ) );

        LinkedList<ChartSeriesData> ySeries = new LinkedList<>();
        LinkedList<ChartSeriesData> y2Series = null;
        if( this.series != null ) {
          for( WDChartSeries serie : this.series ) {
            // Stacked bars put every series on the primary Y axis. Y2 exists only when some series
            // asks for the secondary axis.
            if( !serie.isOnSecondaryAxis() || this.config.chartType == ChartType.STACKED_BAR ) {
              ySeries.add( serie );
            }
            else {
              if( y2Series == null ) {
                y2Series = new LinkedList<>();
              }
              y2Series.add( serie );
            }
          }
        }
        this.axes.add( new ChartAxis( AxisKind.Y, ySeries, this ) );
        if( y2Series != null ) {
          this.axes.add( new ChartAxis( AxisKind.Y2, y2Series, this ) );
        }
        break;
    }
  }

  /**
   * Libère toutes les ressources : séries, points, configuration et axes. Le modèle ne peut plus être utilisé ensuite.
   */
  public void release() {
    // Points are released but the reference is kept. Series, axes and listener are dropped, so the
    // model must not be used afterwards.
    if( this.series != null ) {
      for( WDChartSeries e : this.series ) {
        e.release();
      }
      this.series.clear();
      this.series = null;
    }
    if( this.points != null ) {
      this.points.release();
    }
    if( this.config != null ) {
      this.config.release();
    }
    this.releaseAxes();
    this.axes = null;
    this.listener = null;
  }

  /**
   * Renvoie la liste de points partagée.
   *
   * @return liste de points, ou {@code null}.
   */
  public final ChartValueList getPoints() {
    return this.points;
  }

  /**
   * Définit la liste de points partagée.
   *
   * @param timestamps
   *          liste de points.
   */
  public final void setPoints( ChartValueList timestamps ) {
    this.points = timestamps;
  }

  /**
   * Ajoute ou fixe une valeur de la série à l'indice donné, la série étant créée si besoin.
   *
   * @param seriesIndex
   *          indice de la série.
   * @param pointIndex
   *          position de la valeur à modifier ({@link Integer#MIN_VALUE} pour ajouter).
   * @param val
   *          valeur.
   * @param cumul
   *          indique si la valeur doit être ajoutée à la valeur courante.
   */
  public final void addValue( int seriesIndex, int pointIndex, double val, boolean cumul ) {
    Logger.checkMinimum( seriesIndex, 0l, "Indice de série invalide." );
    WDChartSeries s = this.getSeries( seriesIndex, true );
    // Integer.MIN_VALUE : ajout en fin de série ; sinon modification (ou cumul) de la valeur à la position donnée.
    ChartAxis axis;
    boolean temporal = true;
    axis = s.getAxis();
    // Appending, or writing at or past the current size, extends the series, so the shared point
    // axis is refreshed too. Writing an existing position only updates the series axis.
    if( pointIndex == Integer.MIN_VALUE ) {
      s.add( val );
    }
    else {
      Logger.checkMinimum( pointIndex, 0l, "Indice de la valeur invalide." );
      if( pointIndex < s.getNbValues() ) {
        temporal = false;
        if( cumul ) {
          // Cumulation applies only to existing positions. Past the end, the value is written as
          // given.
          val += s.getValueAt( pointIndex );
        }
      }
      s.setValueAt( val, pointIndex );
    }
    if( axis != null ) {
      axis.update( this.config );
    }
    if( temporal ) {
      // This requires points to be set whenever a value extends a series.
      axis = this.points.getAxis();
      if( axis != null ) {
        axis.update( this.config );
      }
    }
    this.notifyDataSetChanged();
  }

  /**
   * Renvoie l'indice converti en base 1 de la série donnée.
   *
   * @return indice converti, ou -1 si aucune série.
   */
  public final int indexOfSeries( WDChartSeries series ) {
    return this.series != null ? ValueConverter.toOneBased( this.series.indexOf( series ) ) : -1;
  }

  /**
   * Renvoie la série de rang donné parmi les séries du {@code type} demandé.
   *
   * @param chartIndex
   *          rang base 0 parmi les séries du type.
   * @param type
   *          type de graphique recherché.
   * @param forceCreate
   *          indique si la création est forcée à la demande.
   * @return série du {@code type} demandé, ou {@code null} si absente.
   */
  public final WDChartSeries getSeriesOfType( int chartIndex, ChartType type, boolean forceCreate ) {
    WDChartSeries serie = this.getSeries( 0, forceCreate );
    // Scans forward from the first series, counting the series of the type, and stops at the one
    // of rank chartIndex. Without creation, the scan stops with null at the first index past the
    // last series.
    for( int i = 1, rank = 0; serie != null && ( serie.getChartType() != type || rank++ < chartIndex ); serie = this.getSeries( i, forceCreate ), i++ ) {
      // On recherche l'index suivant pour le type fourni.
      if( forceCreate && i >= this.getSeriesCount() ) {
        this.getSeries( i, true );
        this.setChartType( i, type );
      }
    }
    return serie;
  }

  /**
   * Renvoie l'indice plat (base-0) de la série typée.
   *
   * @return indice plat recherché, ou -1 (pas trouvé).
   */
  public final int getSeriesIndexOfType( int index, ChartType type ) {
    // Converts a rank among series of one type into a flat index; flatIndex always equals i. For
    // types [LINE, BAR, LINE], rank 1 of LINE gives 2.
    int flatIndex = 0;
    int typedIndex = 0;
    for( int i = 0, len = this.series.size(); i < len; i++, flatIndex++ ) {
      if( this.series.get( i ).getChartType() == type ) {
        if( index == typedIndex ) {
          return flatIndex;
        }
        typedIndex++;
      }
    }
    return -1;
  }

  /**
   * Renvoie le rang de la série d'indice plat {@code index} parmi les séries du type donné.
   *
   * @return rang parmi les séries du type, ou -1 si la série n'est pas de ce type.
   */
  public final int getTypedIndexOfSeries( int index, ChartType type ) {
    // The inverse mapping: flat index 2 in [LINE, BAR, LINE] gives rank 1 for LINE.
    int typedIndex = 0;
    for( int i = 0, len = this.series.size(); i < len; i++ ) {
      if( this.series.get( i ).getChartType() == type ) {
        if( i == index ) {
          return typedIndex;
        }
        typedIndex++;
      }
    }
    return -1;
  }

  /**
   * Renvoie le nombre de séries du type donné.
   *
   * @param type
   *          type de graphique.
   * @return nombre de séries.
   */
  public final int countOfType( ChartType type ) {
    // Constant time, and correct only while every type change goes through the methods that
    // maintain typeCounts.
    return this.typeCounts[type.ordinal()];
  }

  /**
   * Renvoie la série à l'indice donné, en créant les séries manquantes jusqu'à cet indice si demandé.
   *
   * @param index
   *          indice (base 0) de la série.
   * @param cree
   *          si {@code true}, crée les séries manquantes.
   * @return série, ou {@code null} si absente.
   */
  public final WDChartSeries getSeries( int index, boolean cree ) {
    final int count = this.getSeriesCount();
    // Creates every missing series up to index, each through addSeries so typeCounts follows. The
    // last one created sits at index and is returned.
    if( index >= count && cree ) {
      WDChartSeries s = null;
      for( int newindex = count; newindex <= index; newindex++ ) {
        s = new WDChartSeries( true );
        final int position = this.addSeries( s );
        s.setLineThickness( this.defaultLineThickness );
        // En nuage de points, les séries d'indice pair portent les abscisses.
        final ChartAxis axis = this.getAxis( s.getChartType() == ChartType.SCATTER && position % 2 <= 0 ? AxisKind.X : AxisKind.Y );
        if( axis != null ) {
          axis.addSeries( s );
        }
      }
      return s;
    }
    return index < 0 || index >= count ? null : this.series.get( index );
  }

  /**
   * Définit le libellé de la série.
   *
   * @param serieIndex
   *          indice de la série.
   * @param text
   *          libellé.
   */
  public final void setLabel( int serieIndex, String text ) {
    final var s = this.getSeries( serieIndex, true );
    if( s == null ) {
      WDErreurManager.declencherErreur( MessageBundles.getErrorMessage( "#GRAPHE_DEPASSEMENT_CAPACITE" ) );
    }
    s.setLabel( text );
    this.notifyDataSetChanged();
  }

  /**
   * Lance la mise à jour de toutes les séries dont les données doivent être mises à jour avant le dessin.
   *
   * @return {@code true} si une série a été mise à jour.
   */
  public final boolean refreshBinders() {
    boolean updated = false;
    // Every series is visited even after one has updated, so each binder runs. The axes are
    // recomputed once at the end.
    if( this.points != null && this.updateSeries( this.points ) ) {
      updated = true;
    }
    if( this.series != null ) {
      for( WDChartSeries s : this.series ) {
        if( this.updateSeries( s ) ) {
          updated = true;
        }
      }
    }
    if( updated ) {
      this.updateAxes();
    }
    return updated;
  }

  /**
   * Renvoie la couleur pour l'indice donné : couleur du point, sinon couleur de la série, sinon couleur de la palette
   * configurée ou couleur par défaut.
   *
   * @param index
   *          indice (base-0).
   * @return couleur résolue.
   */
  public final ColorValue getColorAt( int index ) {
    ColorValue color;
    if( this.points != null ) {
      // Priority is point color, then series color, then palette or default color. The last two
      // are looked up with a one-based index.
      color = this.points.getObjectAt( index );
    }
    else {
      color = null;
    }
    if( color == null ) {
      color = this.getColor( index );
      if( color == null ) {
        if( this.config.seriesColors != null ) {
          return ColorUtils.pickPaletteColor( this.config.seriesColors, index + 1, false );
        }
        return ChartUtils.colorFromIndex( index + 1 );
      }
    }
    return color;
  }

  /**
   * Renvoie le libellé du point à l'indice donné.
   *
   * @param pointIndex
   *          indice (base-0) du point.
   * @return libellé, ou chaîne vide si hors limites.
   */
  public final String getLabel( int pointIndex ) {
    // This requires points to be set.
    final int len = this.points.getNbValues();
    if( pointIndex >= 0 && pointIndex < len ) {
      return this.points.get( pointIndex ).getLabel();
    }
    return "";
  }

  /**
   * Renvoie le nombre de points partagés.
   *
   * @return nombre de points.
   */
  public final int getPointCount() {
    return this.points != null ? this.points.size() : 0;
  }

  /**
   * Définit l'échelle.
   *
   * @param scale
   *          nouvelle échelle.
   */
  public final void setScale( int scale ) {
    this.scale = scale;
  }

  /**
   * Renvoie l'échelle.
   *
   * @return échelle.
   */
  public final int getScale() {
    return this.scale;
  }

  /**
   * Met à jour le listener recevant les notifications.
   *
   * @param listener
   *          nouveau listener, ou {@code null} pour désactiver.
   */
  public final void setListener( ChartModel.ChartListener listener ) {
    this.listener = listener;
  }

  /**
   * Asks each series to copy its values; does nothing when there is no series list.
   */
  public void copyAllValues() {
    if( this.series != null ) {
      for( WDChartSeries e : this.series ) {
        e.copyValues();
      }
    }
  }

  /**
   * Définit le style de ligne de la série.
   *
   * @param index
   *          indice de la série.
   * @param style
   *          code du style de ligne.
   */
  public final void setLineStyle( int index, int style ) {
    final var s = this.getSeries( index, true );
    if( s == null ) {
      WDErreurManager.declencherErreur( MessageBundles.getErrorMessage( "#GRAPHE_DEPASSEMENT_CAPACITE" ) );
    }
    s.setLineStyle( LineStyle.fromCode( style, false ) );
    this.notifyDataSetChanged();
  }

  /**
   * Définit la taille d'un point de la série, si la série existe.
   *
   * @param index
   *          indice de la série.
   * @param pointIndex
   *          indice du point.
   * @param size
   *          taille du point.
   */
  public void setPointSize( int index, int pointIndex, int size ) {
    final WDChartSeries s = this.getSeries( index, false );
    if( s != null ) {
      s.setPointSize( pointIndex, size );
    }
    // The listener is notified even when the series does not exist.
    this.notifyDataSetChanged();
  }

  /**
   * Heap sort by ascending timestamp, in place and not stable: points with equal timestamps may
   * change order. On IndexException the list is left partly sorted.
   */
  public void sortPoints() {
    // Tri par tas.
    final int len = this.points.size();
    try {

      // Builds a max-heap from the last parent down. Each later pass moves the largest remaining
      // timestamp to the end and shrinks the heap by one.
      for( int i = len / 2 - 1; i >= 0; i-- ) {
        this.siftDown( this.points, len, i );
      }
      for( int i = len - 1; i >= 0; i-- ) {
        CollectionUtils.swapElements( this.points, 0, i );
        this.siftDown( this.points, i, 0 );
      }
    } catch( CollectionUtils.IndexException ex ) {
      Logger.error( "Erreur lors du tri des données (heap sort).", ex );
    }
  }

  /**
   * Définit les couleurs d'un point de la série, si la série existe.
   *
   * @param index
   *          indice de la série.
   * @param pointIndex
   *          indice du point.
   * @param ornament
   *          première couleur du point.
   * @param fill
   *          seconde couleur du point ; {@link ColorConstants#NONE} équivaut à aucune.
   */
  public void setPointColors( int index, int pointIndex, ColorValue ornament, ColorValue fill ) {
    final WDChartSeries s = this.getSeries( index, false );
    if( s != null ) {
      // NONE is stored as null.
      s.setPointColors( pointIndex, ornament, fill == ColorConstants.NONE ? null : fill );
    }
    this.notifyDataSetChanged();
  }

  /**
   * Définit le texte de l'infobulle d'un point de la série, si la série existe.
   *
   * @param index
   *          indice de la série.
   * @param pointIndex
   *          indice du point.
   * @param text
   *          texte de l'infobulle.
   */
  public void setPointTooltip( int index, int pointIndex, String text ) {
    // Unlike the other point setters, this one sends no notification.
    final WDChartSeries s = this.getSeries( index, false );
    if( s != null ) {
      s.setPointTooltipText( pointIndex, text );
    }
  }

  /**
   * Définit la couleur associée à un point.
   *
   * @param index
   *          indice du point (base-0).
   * @param content
   *          couleur à associer.
   */
  public final void setPointColor( int index, ColorValue content ) {
    if( index < 0 ) {
      WDErreurManager.declencherErreur( MessageBundles.getErrorMessage( "#GRAPHE_DEPASSEMENT_CAPACITE" ) );
    }
    if( this.points != null ) {
      // Nothing is stored while points is null.
      this.points.setObjectAt( index, content );
      this.notifyDataSetChanged();
    }
  }

  /**
   * Définit l'icône associée à un point.
   *
   * @param index
   *          indice du point.
   * @param content
   *          icône en WLangage.
   */
  public final void setPointIcon( int index, WDObjet content ) {
    if( index < 0 ) {
      WDErreurManager.declencherErreur( MessageBundles.getErrorMessage( "#GRAPHE_DEPASSEMENT_CAPACITE" ) );
    }
    if( this.points != null ) {
      this.points.setValueAt( index, content );
      this.notifyDataSetChanged();
    }
  }

  /**
   * Renvoie l'indice (base 0) du point dont la valeur vaut {@code instant}.
   *
   * @param instant
   *          valeur à retrouver.
   * @return indice du point, ou -1 si absent.
   */
  public final int findPointIndex( long instant ) {
    int index = 0;
    // A linear scan that returns the first exact match.
    for( ChartValue e : this.points ) {
      if( e.timestamp == instant ) {
        return index;
      }
      index++;
    }
    return -1;
  }

  /**
   * Libère les axes et vide leur liste.
   */
  public final void releaseAxes() {
    if( this.axes != null ) {
      for( ChartAxis axis : this.axes ) {
        axis.release();
      }
      this.axes.clear();
    }
  }

  /**
   * Recherche un axe spécifique dans la liste courante.
   *
   * @return axe correspondant, ou {@code null}.
   */
  public final ChartAxis getAxis( AxisKind axe ) {
    if( this.axes != null ) {
      for( ChartAxis a : this.axes ) {
        if( a.kind == axe ) {
          return a;
        }
      }
    }
    return null;
  }

  /**
   * Recomputes every axis from the current configuration.
   */
  public final void updateAxes() {
    if( this.axes != null ) {
      for( ChartAxis axis : this.axes ) {
        axis.update( this.config );
      }
    }
  }

  /**
   * Callbacks sent by the model. With no listener set, changes are applied without notice.
   */
  public interface ChartListener {
    /**
     * Appelé lorsque le type de graphe global a été modifié.
     */
    void onChartTypeChanged();

    /**
     * Appelé lorsque les données du graphique ont changé.
     */
    void onDataSetChanged();
  }

  /**
   * Renvoie l'indice du dernier point dont la valeur ne dépasse pas {@code instant}.
   *
   * @param instant
   *          valeur de référence.
   * @return indice du point, ou 0 si aucun.
   */
  public final int findIndexBefore( long instant ) {
    // Assumes points are sorted by ascending timestamp, since the scan stops at the first later
    // point. With timestamps [10, 20, 30], instant 25 gives 1 and instant 5 gives 0, the same as a
    // match on the first point.
    int last = 0, count = 0;
    for( ChartValue e : this.points ) {
      if( e.timestamp > instant ) {
        break;
      }
      last = count++;
    }
    return last;
  }

  /**
   * Restores the max-heap property at index within the first length elements, recursing down the
   * swapped branch. It reads tab but swaps in points, so both must be the same list.
   */
  public final void siftDown( List<ChartValue> tab, int length, int index ) throws CollectionUtils.IndexException {
    final int left = 2 * index + 1, right = 2 * index + 2;
    int largest = index;

    if( left < length && tab.get( left ).timestamp > tab.get( index ).timestamp ) {
      largest = left;
    }
    if( right < length && tab.get( right ).timestamp > tab.get( largest ).timestamp ) {
      largest = right;
    }
    if( largest != index ) {
      CollectionUtils.swapElements( this.points, index, largest );
      this.siftDown( this.points, length, largest );
    }

  }
  /**
   * A binder runs when its data is not ready yet or when the series asks to be refreshed before
   * each drawing. Returns whether it ran.
   */
  public final boolean updateSeries( ChartSeriesData data ) {
    final var binder = data.getBinder();
    if( binder != null && ( !binder.dataReady || data.isUpdateDataBeforeDrawing() ) ) {
      binder.updateSeries( data );
      return true;
    }
    return false;
  }

  /**
   * The series are filled synchronously (refreshBinders), so the model is never busy while it is
   * drawn.
   */
  public final boolean isBusy() {
    return false;
  }
}
