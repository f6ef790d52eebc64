/*
 * Keeps a signed duration as separate years, months, days, hours, minutes, seconds and
 * milliseconds. setValue parses a duration string into these parts. setWDValue fills them from a
 * WDDuree by splitting X1() at 360 and 30, and toWDObjet folds them back the same way, so a value
 * comes back from the round trip in normalised form. toString writes every part in a fixed order,
 * and getValue returns the element itself.
 */
package soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDuree;

import app.config.ValueConverter;
import logging.Logger;

public class DurationSoapElement
  extends Value
{
  // Durations are converted with 360-day years and 30-day months.
  public static final int DAYS_PER_YEAR = 360;
  public static final int DAYS_PER_MONTH = 30;
  /**
   * Parts are not normalised on parsing, so "PT90M" keeps minutes at 90 and hours at 0, and "P13M"
   * keeps months at 13.
   */
  public int years = 0;
  public int months = 0;
  public int days = 0;
  public int hours = 0;
  public int minutes = 0;
  public int seconds = 0;
  public int milliseconds = 0;
  public boolean negative = false;
  
  // Parses an ISO 8601 duration such as "-P1Y2M3DT4H5M6.7S"; invalid input resets every part to zero.
  @Override
  public boolean setValue(Object value)
  {
    this.empty = false;
    try
    {
      // Null and the empty string both land in the catch block below, which zeroes every part.
      String string = value != null ? value.toString() : "";
      if (string.equals("")) {
        throw new IllegalArgumentException("Chaine vide.");
      }
      
      int longueur = string.length();
      int index = 0;
      

      // At most one leading sign is read; '+' is skipped and means the same as no sign.
      char caractereCourant = string.charAt(index);
      boolean parsingTime = false;
      boolean negativeString = false;
      
      if (caractereCourant == '-') {
        negativeString = true;
        index++;
      }
      else if (caractereCourant == '+') {
        index++;
      }
      
      // The length check turns a lone "-" or "+" into a parse error rather than a
      // StringIndexOutOfBoundsException.
      if (index >= longueur || string.charAt(index) != 'P') {
        throw new IllegalArgumentException("La durée doit commencer par 'P', '+P' ou '-P'");
      }
      
      index++;
      
      StringBuilder digits = new StringBuilder();
      

      // -1 marks a unit not yet seen, which lets duplicates and out-of-order units be rejected;
      // unseen units become 0 at the end.
      int yearValue = -1;
      int monthValue = -1;
      int dayValue = -1;
      int hourValue = -1;
      int minuteValue = -1;
      int secondValue = -1;
      int fractionValue = -1;
      // Holds the whole seconds read before a '.', kept until the closing 'S'; it is -1 while no
      // '.' is pending.
      int decimalSeparatorSeconds = -1;
      

      while (index < longueur) {
        caractereCourant = string.charAt(index);
        if (Character.isDigit(caractereCourant))
        {
          digits.append(caractereCourant);
        }
        else if (caractereCourant == 'T') {
          if (parsingTime) {
            throw new IllegalArgumentException("Séparateur de date/heure utilisé deux fois.");
          }
          parsingTime = true;
        }
        else {
          // A designator with no digits before it counts as 0, so "PD" gives zero days without
          // error.
          int parsedValue = 0;
          int digitCount = digits.length();
          if (digits.length() > 0)
          {
            try
            {
              // A number beyond int range, such as "P9999999999D", fails here and is reported as
              // an invalid value.
              parsedValue = Integer.parseInt(digits.toString());
            }
            catch (NumberFormatException e) {
              throw new IllegalArgumentException("Valeur invalide");
            }
            digits.setLength(0);
          }
          

          // After a '.', only 'S' may follow, and the fraction is scaled to exactly three digits
          // by truncation: "PT1.5S" gives 500 ms, "PT1.05S" gives 50 ms and "PT1.2345S" gives 234
          // ms.
          if (decimalSeparatorSeconds >= 0) {
            if (caractereCourant != 'S') {
              throw new IllegalArgumentException("Position invalide du séparateur décimal");
            }
            if (!parsingTime) {
              throw new IllegalArgumentException("Secondes spécifiées avant le séparateur de date/heure");
            }
            if (secondValue != -1) {
              throw new IllegalArgumentException("Secondes spécifiées deux fois");
            }
            secondValue = decimalSeparatorSeconds;
            fractionValue = parsedValue;
            for (int n = digitCount; n < 3; n++) {
              fractionValue *= 10;
            }
            for (int n = digitCount; n > 3; n--) {
              fractionValue /= 10;
            }
            decimalSeparatorSeconds = -1;
          }
          else if (caractereCourant == '.') {
            // A second '.' before the 'S' fails the check above, so "PT1.2.3S" is rejected.
            decimalSeparatorSeconds = parsedValue;
          }
          else if (parsingTime)
          {

            // In the time part 'M' means minutes, while 'Y' and 'D' are rejected.
            if ((caractereCourant == 'Y') || (caractereCourant == 'D')) {
              throw new IllegalArgumentException("Année ou mois spécifié après le séparateur de date/heure");
            }
            if (caractereCourant == 'S') {
              if (secondValue != -1) {
                throw new IllegalArgumentException("Secondes spécifiées deux fois");
              }
              secondValue = parsedValue;
              // Whole seconds without a '.' have no fraction.
              fractionValue = 0;
            }
            else if (caractereCourant == 'M') {
              if (minuteValue != -1) {
                throw new IllegalArgumentException("Minutes spécifiées deux fois");
              }
              // Together with the hour checks, this keeps time units in the order H, M, S, so
              // "PT5S3M" is rejected.
              if (secondValue != -1) {
                throw new IllegalArgumentException("Minutes spécifiées après les secondes");
              }
              minuteValue = parsedValue;
            }
            else if (caractereCourant == 'H') {
              if (hourValue != -1) {
                throw new IllegalArgumentException("Heures spécifiées deux fois.");
              }
              if (minuteValue != -1) {
                throw new IllegalArgumentException("Heure spécfiée après les minutes");
              }
              if (secondValue != -1) {
                throw new IllegalArgumentException("Heure spécfiée après les secondes");
              }
              hourValue = parsedValue;
            }
            
          }
          else if ((caractereCourant == 'H') || (caractereCourant == 'S')) {
            // So "P5S" fails while "PT5S" parses.
            throw new IllegalArgumentException("Heure ou seconde spécifiées avant le sépateur de date/heure");
          }
          else if (caractereCourant == 'Y') {
            if (yearValue != -1) {
              throw new IllegalArgumentException("Années spécifiées deux fois");
            }
            // Date units must come in the order Y, M, D, so "P1D2M" fails at the 'M'.
            if (monthValue != -1) {
              throw new IllegalArgumentException("Année spécifiée après les mois");
            }
            if (dayValue != -1) {
              throw new IllegalArgumentException("Année spécifiée après les jours");
            }
            yearValue = parsedValue;
          }
          else if (caractereCourant == 'M') {
            if (monthValue != -1) {
              throw new IllegalArgumentException("Mois spécifiées deux fois");
            }
            if (dayValue != -1) {
              throw new IllegalArgumentException("Jours spécifiées après les mois");
            }
            monthValue = parsedValue;
          }
          else if (caractereCourant == 'D') {
            if (dayValue != -1) {
              throw new IllegalArgumentException("Jours spécifiées deux fois");
            }
            dayValue = parsedValue;
          }
        }
        index++;
      }
      // The parts are assigned only after the whole string parses, so a failure leaves all zeros
      // rather than a mix of old and new parts.
      this.years = (yearValue == -1 ? 0 : yearValue);
      this.months = (monthValue == -1 ? 0 : monthValue);
      this.days = (dayValue == -1 ? 0 : dayValue);
      this.hours = (hourValue == -1 ? 0 : hourValue);
      this.minutes = (minuteValue == -1 ? 0 : minuteValue);
      this.seconds = (secondValue == -1 ? 0 : secondValue);
      this.milliseconds = (fractionValue == -1 ? 0 : fractionValue);
      this.negative = negativeString;
    }
    catch (IllegalArgumentException e) {
      // The error is logged and not rethrown; setValue still returns true and leaves the element
      // marked non-empty.
      Logger.error("Durée invalide : " + e.getMessage(), e);
      
      this.years = 0;
      this.months = 0;
      this.days = 0;
      this.hours = 0;
      this.minutes = 0;
      this.seconds = 0;
      this.milliseconds = 0;
      this.negative = false;
    }
    
    return true;
  }
  

  @Override
  public Class getValueClass()
  {
    // The element's own class, matching getValue returning the element itself.
    return getClass();
  }
  

  @Override
  public void setWDValue(WDObjet obj)
  {
    this.empty = false;
    
    WDDuree duree = ValueConverter.toWDDuration(obj);
    
    // With X1() at 400, years is 1 (400 / 360), months is 1 (40 / 30) and days is 10.
    this.years = (int)(duree.X1() / 360);
    this.months = (int)((duree.X1() - this.years * 360) / 30);
    this.days = (int)(duree.X1() - this.years * 360 - this.months * 30);
    this.hours = (int)duree.W1();
    this.minutes = (int)duree.Z1();
    this.seconds = (int)duree.a2();
    this.milliseconds = duree.Y1();
    this.negative = duree.b2();
  }
  

  @Override
  public Object getValue()
  {
    return this;
  }
  

  @Override
  public WDObjet toWDObjet()
  {
    // The inverse of setWDValue's split: 1 year, 1 month and 10 days fold into 400, and a parsed
    // "P13M" becomes 390, which setWDValue reads back as 1 year and 1 month.
    return new WDDuree(this.years * 360 + this.months * 30 + this.days, this.hours, this.minutes, this.seconds, this.milliseconds, this.negative ? -1 : 1);
  }
  

  /**
   * Nothing to free; the parts keep their values.
   */
  @Override
  public void release() {}
  

  @Override
  public String toString()
  {
    // Every unit is written even when zero, so one day gives "P0Y0M1DT0H0M0S" (minus one day
    // "-P0Y0M1DT0H0M0S"). The fraction appears only for non-zero milliseconds.
    StringBuilder result = new StringBuilder(this.negative ? "-P" : "P");
    
    result.append(this.years);
    result.append('Y');
    result.append(this.months);
    result.append('M');
    result.append(this.days);
    result.append("DT");
    result.append(this.hours);
    result.append('H');
    result.append(this.minutes);
    result.append('M');
    result.append(this.seconds);
    if (this.milliseconds != 0) {
      result.append('.');
      result.append(ValueConverter.padWithZeros(this.milliseconds, 3));
    }
    result.append('S');
    return result.toString();
  }
  

  @Override
  public void reset()
  {
    // Zeroes the parts just like a failed parse; empty is not changed.
    this.years = 0;
    this.months = 0;
    this.days = 0;
    this.hours = 0;
    this.minutes = 0;
    this.seconds = 0;
    this.milliseconds = 0;
    this.negative = false;
  }
}
