package chart;

import android.graphics.Paint;

import app.color.ColorValue;
import app.color.ColorFactory;
import app.config.ValueConverter;
import app.datefield.NumericMask;

/**
 * Fonctions utiles pour la manipulation de graphiques.
 */
public class ChartUtils {
  /**
   * Calcule une valeur entre {@code p_startValue} et {@code p_endValue}
   * en passant {@code p_interpolate}% du chemin entre les deux valeurs.
   *
   * @param p_startValue Valeur de départ (si {@code p_interpolate} vaut {@code 0})
   * @param p_endValue Valeur de fin (si {@code p_interpolate} vaut {@code 1})
   * @param p_interpolate Pourcentage (décimale entre {@code 0} et {@code 1}) de la
   * distance à parcourir entre {@code p_startValue} et {@code p_endValue}.
   *
   * @return Une valeur entre ces deux valeurs X,Y. X ou Y si {@code p_interpolate}
   * vaut {@code 0} ou {@code 1} respectivement.
   */
  public static final double interpolate(final double p_startValue,
                                         final double p_endValue,
                                         final double p_interpolate) {
    // A factor of 1 returns the end value exactly, so rounding in the blend cannot drift from it.
    // Example: start 10, end 20, factor 0.25 gives 0.75*10 + 0.25*20 = 12.5. Factors outside 0..1
    // are not clamped and extrapolate.
    if (p_interpolate == 1d) {
      return p_endValue;
    } else {
      final double firstStalkValue = 1d - p_interpolate;
      return firstStalkValue * p_startValue +
          p_interpolate * p_endValue;
    }
  }

  /**
   * Calcule la hauteur d'un texte selon la police configurée via
   * <code>p_drawingPaint.{@link Paint#setTypeface(android.graphics.Typeface) setTypeface(...)}</code>
   * et <code>p_drawingPaint.{@link Paint#setTextSize(float) setTextSize(...)}</code>.
   *
   * @param p_drawingPaint Pinceau servant à déterminer la police et la taille du texte.
   * @return Hauteur en nombre de pixels du texte.
   */
  public static final int textHeight(final Paint p_drawingPaint) {
    // ascent() is negative because it lies above the baseline, hence the absolute value. Each part
    // is rounded up separately, so ascent -11.2 and descent 2.9 give 12 + 3 = 15 pixels.
    final float textTopSpace = Math.abs(p_drawingPaint.ascent());
    final float textDownSpace = p_drawingPaint.descent();
    final int textHeight =
        // Calcule la hauteur du texte à afficher.
        (int) Math.ceil(textDownSpace) + (int) Math.ceil(textTopSpace);

    // Retourne la hauteur du texte.
    return textHeight;
  }

  /**
   * Renvoie une couleur d'une palette de 11 couleurs selon {@code p_index}.
   *
   * @param p_index Index de la couleur, pris modulo {@code 11}.
   * @return Couleur correspondant à l'index (noir pour un index négatif non multiple de 11).
   */
  public static final ColorValue colorFromIndex(final int p_index) {
    final int color;
    // Java's % keeps the sign of the dividend. So 14 gives 3, but -3 gives -3 and falls to the
    // default branch.
    switch (p_index % 11) {
      case 0: {
        color = 0x00FFD440;
        break;
      }
      case 1: {
        color = 0x00D79DF8;
        break;
      }
      case 2: {
        color = 0x0065C3E6;
        break;
      }
      case 3: {
        color = 0x00B0E433;
        break;
      }
      case 4: {
        color = 0x00FFBF69;
        break;
      }
      case 5: {
        color = 0x00B2A3FF;
        break;
      }
      case 6: {
        color = 0x005ED7CB;
        break;
      }
      case 7: {
        color = 0x00D8EB2B;
        break;
      }
      case 8: {
        color = 0x00FF9DC7;
        break;
      }
      case 9: {
        color = 0x0067AFE8;
        break;
      }
      case 10: {
        color = 0x0088E371;
        break;
      }
      default: {
        color = 0;
        break;
      }
    }
    // The palette holds RGB only. Alpha is forced to opaque here, so the default 0 becomes opaque
    // black.
    return ColorFactory.fromArgb(0xFF000000 | color);
  }

  /**
   * Mise en forme d'une valeur selon un masque.
   *
   * @param p_value Valeur à mettre en forme
   * @param p_mask Masque à utiliser pour la mise en forme
   * @param maxPrecision Si faux, la valeur est tronquée à sa partie entière.
   */
  public static final String formatValue(final double p_value,
                                         final NumericMask p_mask,
                                         final boolean maxPrecision) {
    // Convertit la valeur en un texte.
    final String formattedValue;
    if (maxPrecision) {
      formattedValue = ValueConverter.formatNumber(p_value, 15);
    } else {
      // The cast truncates toward zero, so -2.7 gives -2. Values beyond int range saturate to
      // Integer.MAX_VALUE or MIN_VALUE, and NaN gives 0.
      formattedValue = String.valueOf((int) p_value);
    }

    if (p_mask != null) {
      // Applique le masque sur la valeur formatée.
      return p_mask.formatDisplay(formattedValue);
    }

    // Sans masque, la valeur est rendue telle quelle.
    return formattedValue;
  }

  /** The coordinate at that angle (radians) and distance from the centre, along the sine. */
  public static final double polar(final double angle, final double radius, final double centre) {
    return centre + radius * Math.sin(angle);
  }

  /** start moved by the part of (size - inner) that divisor gives: (size, text, 2, x) centres a text. */
  public static final int offset(final int size, final int inner, final int divisor, final int start) {
    return start + (size - inner) / divisor;
  }
}
