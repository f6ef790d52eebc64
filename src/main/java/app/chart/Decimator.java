package app.chart;

import app.util.Deques;
import logging.Logger;

/**
 * Réduit une suite de points à un nombre donné de groupes : pour chaque groupe intérieur, on retient le point qui forme
 * le plus grand triangle avec le point retenu précédemment et la moyenne des points du groupe suivant.
 * <p>
 * Chaque point est codé sur un {@code long} : abscisse dans les 32 bits de poids fort, ordonnée dans les 32 bits de
 * poids faible.
 * </p>
 */
public abstract class Decimator {

  // # ATTRIBUTS

  /**
   * Indices retenus par le dernier décimage.
   */
  public Deques.IntDeque buffer = null;
  /**
   * Premier indice de la plage décimée.
   */
  public int first = -1;
  /**
   * Dernier indice de la plage décimée.
   */
  public int last = -1;
  /**
   * Nombre de groupes du découpage.
   */
  public int count = 0;
  /**
   * Nombre de points cible, fixé à la construction.
   */
  public int width;

  // # CONSTRUCTEURS

  /**
   * Construit un décimateur cible {@code width} points.
   *
   * @param target
   *          nombre cible de points.
   */
  public Decimator( int target ) {
    this.width = target;
  }

  // # MÉTHODES

  /**
   * Renvoie le {@code i}-ème indice retenu par le dernier décimage, ou {@code -1} si l'indice excède le nombre de
   * points retenus ou si aucun décimage n'a encore été effectué.
   *
   * @param i
   *          position dans la liste décimée.
   * @return indice original, ou {@code -1} si hors limites.
   */
  public final int valueAt( int i ) {
    return this.buffer != null && i >= 0 && i < this.buffer.size() ? this.buffer.get( i ) : -1;
  }

  /**
   * Relâche le tampon des indices retenus.
   */
  public void clearBuffer() {
    this.buffer = null;
  }

  /**
   * Recalcule le décimage de la plage {@code [first, last]} en {@code count} groupes, si l'un de ces paramètres a
   * changé depuis le dernier calcul.
   */
  public final void recompute( int first, int last, int count ) {
    // Initial first and last of -1 make the first call compute. Repeating the same arguments keeps
    // the previous buffer untouched.
    if( this.first != first || this.last != last || this.count != count ) {
      this.first = first;
      this.last = last;
      this.count = count;

      if( this.buffer == null ) {
        this.buffer = new Deques.IntDeque( count, 0 );
      }
      else {
        this.buffer.clear();
      }

      this.buffer.addLast( first );
      long previous = pointAt( first );
      long current;
      long selected;
      int max;
      int area;
      int maxArea;

      // Le point de référence d'un groupe est celui retenu dans le groupe précédent.

      final var ind = new Range();
      // Only the inner groups 1 to count − 2 are scanned. computeBucket divides by count − 2, and
      // this loop never runs with count below 3.
      for( int i = 1; i < count - 1; i++ ) {
        computeBucket( i, ind );
        int curStart = ind.start;
        int curEnd = ind.end;
        computeBucket( i + 1, ind );
        // The third triangle vertex is the average of the following group, not one of its real
        // points.
        long next = averageRange( ind );
        selected = 0L;
        max = 0;
        maxArea = 0;

        for( int ii = curStart; ii <= curEnd; ii++ ) {
          current = pointAt( ii );
          area = triangleArea( (int) ( previous >> 32 ), (int) previous, (int) ( current >> 32 ), (int) current, (int) ( next >> 32 ), (int) next );
          // While max is still 0, no point has been kept, so the group's first point is taken even
          // when every area is 0.
          if( area > maxArea || max == 0 ) {
            maxArea = area;
            max = ii;
            selected = current;
          }
        }

        this.buffer.addLast( max );
        previous = selected;
      }

      this.buffer.addLast( last );
    }
  }

  /**
   * Double de l'aire du triangle formé par les points {@code (xa, ya)}, {@code (xb, yb)} et {@code (xc, yc)}.
   */
  public final int triangleArea( int xa, int ya, int xb, int yb, int xc, int yc ) {
    // This is the cross product of (b − a) and (c − a), computed in int arithmetic. For a = (0,0),
    // b = (2,0), c = (0,3) it gives |0 − 3·(−2)| = 6, twice the area 3.
    return Math.abs( ( yb - ya ) * ( xa - xc ) - ( yc - ya ) * ( xa - xb ) );
  }

  /**
   * Moyenne des points du groupe {@code [range.start, range.end]}. Si un indice est invalide, la moyenne porte sur les
   * points lus jusque-là.
   *
   * @param range
   *          bornes du groupe.
   * @return point moyen codé sur un {@code long}, ou {@code (0, 0)} si aucun point n'a été lu.
   */
  public final long averageRange( Range range ) {
    int sumX = 0;
    int sumY = 0;
    int size = 0;
    try {
      for( int i = range.start; i <= range.end; i++ ) {
        long current = pointAt( i );
        sumX += (int) ( current >> 32 );
        sumY += (int) current;
        size++;
      }
    } catch( ArrayIndexOutOfBoundsException ex ) {
      Logger.error( "Catégorie invalide.", ex );
    }
    if( size == 0 ) {
      size = 1;
    }
    // The mask stops a negative y from filling the high 32 bits through sign extension. Forcing
    // size to 1 makes an empty group give (0, 0).
    return ( (long) ( sumX / size ) << 32 ) | ( sumY / size ) & 0xFFFFFFFFl;
  }

  /**
   * Fixe le premier indice du groupe {@code index} dans {@code range.start} et le dernier dans {@code range.end},
   * bornes comprises.
   */
  public final void computeBucket( int index, Range range ) {
    // Group 0 and group count − 1 are the single end points.
    if( index == 0 ) {
      range.start = range.end = first;
      return;
    }
    else if( index == count - 1 ) {
      range.start = range.end = last;
      return;
    }
    // Example with first 0, last 11, count 5: 10 inner points over 3 groups gives size 3 and rest
    // 1, so the groups are [1,4], [5,7] and [8,10]. The first rest groups each take one extra
    // point.
    int bucketSize = ( ( last - first ) - 1 ) / ( count - 2 );
    int bucketRest = ( ( last - first ) - 1 ) % ( count - 2 );
    range.start = ( ( index - 1 ) * bucketSize ) + ( (  ( first + 1 ) ) );
    if( ( index - 1 ) < bucketRest ) {
      range.start += ( index - 1 );
    }
    else {
      range.start += bucketRest;
    }
    range.end = range.start + bucketSize - 1;
    if( index - 1 < bucketRest ) {
      range.end++;
    }
  }

  /**
   * Renvoie le point d'indice {@code index}, abscisse dans les 32 bits de poids fort et ordonnée dans les 32 bits de
   * poids faible.
   */
  public abstract long pointAt( int index );

  // # CLASSES INTERNES

  /**
   * Bornes inclusives {@code [start, end]} d'un groupe d'indices. Réutilisée entre les groupes pour éviter d'allouer
   * une nouvelle instance à chaque groupe.
   */
  public static final class Range {

    // # ATTRIBUTS

    public int start = 0;
    public int end = 0;

    // # MÉTHODES

    /**
     * Fixe les bornes.
     *
     * @param start
     *          indice de début inclus.
     * @param end
     *          indice de fin inclus.
     */
    public final void setBounds( int start, int end ) {
      this.start = start;
      this.end = end;
    }
  }
}
