package app.stats;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexteMath;

public class StatsFunctions
{
   // Codes d'erreur placés dans WDContexteMath.Z
   public static final int ERROR_EMPTY_ARRAY = 1;
   /**
    * Zero means no error. Every method that reads the array clears Z before working, so a code
    * read afterwards belongs to the last such call.
    */
   public static final int ERROR_NOT_ENOUGH_VALUES = 2;
   public static final int ERROR_INVALID_DOMAIN = 3;
   public static final int ERROR_DIVISION_BY_ZERO = 4;
   public static final int ERROR_INVALID_ARRAY = 5;
   public static final int ERROR_OVERFLOW = 5;
   // Types de moyenne acceptés par mean()
   public static final int ORDER_FIRST = 0;
   /**
    * The switch in mean() tests the literals 1 and 2, which match ORDER_SECOND and ORDER_THIRD.
    * Any other value, ORDER_FIRST included, takes the arithmetic default.
    */
   public static final int ORDER_SECOND = 1;
   public static final int ORDER_THIRD = 2;
   
   /**
    * Pearson correlation of two sections of one array. rowIndex and columnIndex each pick a
    * section, so in rowMode both are column numbers. Covariance and both deviations divide by n,
    * so the n factors cancel. Each helper resets Z itself, so each check sees only that call's
    * failure.
    */
   public final static double correlation(String array, int rowIndex, int columnIndex, boolean rowMode)
   {
      WDContexteMath context = WDAppelContexte.a(WDContexteMath.class);
      
      double variance = covariance(array, rowIndex, columnIndex, rowMode);
      if (context.Z != 0)
      {
         // Une erreur est survenue
         return 0;
      }
      
      double sd1 = standardDeviation(array, rowIndex, rowMode, true);
      if (context.Z != 0)
      {
         // Une erreur est survenue
         return 0;
      }
      
      double sd2 = standardDeviation(array, columnIndex, rowMode, true);
      if (context.Z != 0)
      {
         // Une erreur est survenue
         return 0;
      }
      
      // A constant section has zero deviation. Code 4 is ERROR_DIVISION_BY_ZERO.
      if ((sd1 == 0.0) || (sd2 == 0.0))
      {
         // L'écart type ne peut pas être égal à 0
         context.Z = 4;
         return 0.0;
      }
      
      return variance / (sd1 * sd2);
   }
   
   /**
    * Mean of absolute distances from the mean. Example 1, 2, 3, 6: the mean is 3, the distances
    * are 2, 1, 0, 3, and the result is 6/4 = 1.5.
    */
   public static final double meanAbsoluteDeviation(String array, int index, boolean rowMode)
   {
      WDContexteMath context = WDAppelContexte.a(WDContexteMath.class);
      context.Z = 0;
      
      // On évalue le tableau passé en paramètre
      NumericMatrix mat = context.e(array, false);
      if (mat == null)
      {
         // Tableau non valide
         context.Z = 5;
         return 0;
      }
      
      // Détermine la taille de la section
      int size = rowMode ? mat.rows : mat.columns;
      if (size == 0)
      {
         // Tableau vide
         context.Z = 1;
         return 0.0;
      }
      
      // calcul de l'écart absolu
      if (size < 2)
      {
         // Impossible de calculer la déviabilité
         context.Z = 2;
         return 0.0;
      }
      
      double mean = 0;
      double result = 0;
      
      // On calcule la moyenne
      for (int n = 0; n < size; n++)
      {
         // rowMode walks down the rows of column index; otherwise it walks along row index. Every
         // method uses this same mapping.
         int row = rowMode ? n : index;
         int column = rowMode ? index : n;
         mean += mat.get(row, column);
      }
      mean = mean / size;
      
      // On traite les sections une à une
      for (int n = 0; n < size; n++)
      {
         int row = rowMode ? n : index;
         int column = rowMode ? index : n;
         result += Math.abs(mat.get(row, column) - mean);
      }
      return result / size;
   }
   
   /**
    * On its own failures variance() returns 0 with Z set, so sqrt(0) = 0 comes back with that code
    * kept. Callers must check Z, not the value.
    */
   public final static double standardDeviation(String array, int index, boolean rowMode, boolean population)
   {
      double variance = variance(array, index, rowMode, population);
      // n·Σx² − (Σx)² is never negative in exact arithmetic, so this only catches rounding. It is
      // reported as ERROR_INVALID_DOMAIN.
      if (variance < 0)
      {
         // La variance est invalide
         WDAppelContexte.a(WDContexteMath.class).Z = 3;
         return 0;
      }
      
      return Math.sqrt(variance);
   }
   
   /**
    * Z lives in the per-call WDContexteMath, so this reads the code left by the last statistics
    * call in the same context.
    */
   public final static int getErrorCode()
   {
      return WDAppelContexte.a(WDContexteMath.class).Z;
   }
   
   /**
    * Population covariance: Σ(x−meanX)(y−meanY) / n. Example x = 1,2,3 and y = 2,4,6: the means
    * are 2 and 4, the products are 2, 0, 2, and the result is 4/3. A single value is accepted and
    * gives 0.
    */
   public final static double covariance(String array, int rowIndex, int columnIndex, boolean rowMode)
   {
      WDContexteMath context = WDAppelContexte.a(WDContexteMath.class);
      double meanX = 0;
      double meanY = 0;
      double sumXY = 0;
      
      context.Z = 0;
      // On évalue le tableau passé en paramètre
      NumericMatrix mat = context.e(array, false);
      
      if (mat == null)
      {
         // Tableau non valide
         context.Z = 5;
         return 0.0;
      }
      
      // Détermine la taille de la section
      int size = rowMode ? mat.rows : mat.columns;
      if (size == 0)
      {
         // Tableau vide
         context.Z = 1;
         return 0.0;
      }
      
      // calcule les moyennes
      for (int n = 0; n < size; n++)
      {
         int row1 = rowMode ? n : rowIndex;
         int column1 = rowMode ? rowIndex : n;
         meanX += mat.get(row1, column1);
         
         int row2 = rowMode ? n : columnIndex;
         int column2 = rowMode ? columnIndex : n;
         meanY += mat.get(row2, column2);
      }
      meanX = meanX / size;
      meanY = meanY / size;
      
      // On traite les sections une à une
      for (int n = 0; n < size; n++)
      {
         int row1 = rowMode ? n : rowIndex;
         int column1 = rowMode ? rowIndex : n;
         double variance1 = mat.get(row1, column1) - meanX;
         
         int row2 = rowMode ? n : columnIndex;
         int column2 = rowMode ? columnIndex : n;
         sumXY += variance1 * (mat.get(row2, column2) - meanY);
      }
      return sumXY / size;
   }
   
   public final static double sum(String array, int index, boolean rowMode)
   {
      WDContexteMath context = WDAppelContexte.a(WDContexteMath.class);
      double sum = 0;
      
      context.Z = 0;
      // On évalue le tableau passé en paramètre
      NumericMatrix mat = context.e(array, false);
      if (mat == null)
      {
         // Tableau non valide
         context.Z = 5;
         return 0;
      }
      
      // Détermine la taille de la section
      int size = rowMode ? mat.rows : mat.columns;
      if (size == 0)
      {
         // Tableau vide
         context.Z = 1;
         return 0.0;
      }
      
      // calcul la somme
      // On traite les sections une à une
      for (int n = 0; n < size; n++)
      {
         int row = rowMode ? n : index;
         int column = rowMode ? index : n;
         sum += mat.get(row, column);
      }
      
      return sum;
   }
   
   /**
    * The first value seeds the result, so all-negative sections need no sentinel. Ties keep the
    * earliest value.
    */
   public final static double extremum(String array, int index, boolean rowMode, boolean minimum)
   {
      WDContexteMath context = WDAppelContexte.a(WDContexteMath.class);
      double result = 0;
      
      context.Z = 0;
      // On évalue le tableau passé en paramètre
      NumericMatrix mat = context.e(array, false);
      if (mat == null)
      {
         // Tableau non valide
         context.Z = 5;
         return 0;
      }
      
      // Détermine la taille de la section
      int size = rowMode ? mat.rows : mat.columns;
      if (size == 0)
      {
         // Tableau vide
         context.Z = 1;
         return 0.0;
      }
      
      double value;
      // On traite les sections une à une
      for (int n = 0; n < size; n++)
      {
         int row = rowMode ? n : index;
         int column = rowMode ? index : n;
         
         value = mat.get(row, column);
         if (n == 0)
         {
            result = value;
            
         }
         else
            if (minimum ? value < result : value > result)
            {
               result = value;
            }
      }
      
      return result;
   }
   
   public final static double mean(String array, int means, int index, boolean rowMode)
   {
      WDContexteMath context = WDAppelContexte.a(WDContexteMath.class);
      double result = 0;
      double value = 0;
      double sum = 0;
      
      context.Z = 0;
      // On évalue le tableau passé en paramètre
      NumericMatrix mat = context.e(array, false);
      if (mat == null)
      {
         // Tableau non valide
         context.Z = 5;
         return 0;
      }
      
      // Détermine la taille de la section
      int size = rowMode ? mat.rows : mat.columns;
      if (size == 0)
      {
         // Tableau vide
         context.Z = 1;
         return 0.0;
      }
      
      // Only 1 and 2 select another mean. Every other code falls to the arithmetic default.
      switch (means)
      {
         default: //  calcul de la moyenne classique
            for (int n = 0; n < size; n++)
            {
               int row = rowMode ? n : index;
               int column = rowMode ? index : n;
               
               result += mat.get(row, column);
            }
            result /= size;
            break;
         
         // Summing logarithms avoids a running product. Example 2 and 8: ln 2 + ln 8 = ln 16 ≈
         // 2.77, halved ≈ 1.386, and exp gives 4.
         case 1: // calcul de la moyenne géométrique
            for (int n = 0; n < size; n++)
            {
               int row = rowMode ? n : index;
               int column = rowMode ? index : n;
               
               // Math.log returns -Infinity for 0 and NaN for negative input, so the running sum
               // is tested after each term.
               value = Math.log(mat.get(row, column));
               result += value;
               
               if (!MathUtil.isFinite(result))
               {
                  // Une erreur de dépassement est survenue
                  context.Z = 5;
                  return 0.0;
               }
            }
            result = Math.exp(result / size);
            break;
         
         // Example 1, 2, 4: the reciprocals sum to 1.75, and 3/1.75 ≈ 1.714. Any zero value stops
         // with ERROR_DIVISION_BY_ZERO.
         case 2: // calcul de la moyenne harmonique
            for (int n = 0; n < size; n++)
            {
               int row = rowMode ? n : index;
               int column = rowMode ? index : n;
               
               value = mat.get(row, column);
               if (value == 0)
               {
                  // On ne peut pas diviser par zero
                  context.Z = 4;
                  return 0.0;
               }
               sum += 1 / value;
            }
            result = size / sum;
      }
      
      return result;
   }
   
   /**
    * One-pass form (n·Σx² − (Σx)²) / (n·d), where d is n for population and n−1 for sample.
    * Example 1, 2, 3: 3·14 − 36 = 6, giving 6/9 ≈ 0.667 for population or 6/6 = 1 for sample.
    */
   public static double variance(String array, int index, boolean rowMode, boolean populationMode)
   {
      double sumX2 = 0;
      double sumX = 0;
      
      WDContexteMath context = WDAppelContexte.a(WDContexteMath.class);
      context.Z = 0;
      // On évalue le tableau passé en paramètre
      NumericMatrix mat = context.e(array, false);
      if (mat == null)
      {
         // Tableau non valide
         context.Z = 5;
         return 0.0;
      }
      
      // Détermine la taille de la section
      int n = rowMode ? mat.rows : mat.columns;
      if (n == 0)
      {
         // Tableau vide
         context.Z = 1;
         return 0.0;
      }
      
      if (n < 2)
      {
         // Impossible de calculer la variance
         context.Z = 2;
         return 0.0;
      }
      
      for (int i = 0; i < n; i++)
      {
         int row = rowMode ? i : index;
         int column = rowMode ? index : i;
         
         double value = mat.get(row, column);
         sumX2 += value * value;
         sumX += value;
      }
      
      // Overflow is tested on the squared sum before it enters the numerator.
      double squaredSum = sumX * sumX;
      if (!MathUtil.isFinite(squaredSum))
      {
         // Une erreur de dépassement est survenue
         context.Z = 5;
         return 0.0;
      }
      
      return (n * sumX2 - squaredSum) / ((n - (populationMode ? 0 : 1)) * (double) n);
   }
}
