package app.stats;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.stats.NumberFormatter.NumberWords;
import fr.pcsoft.wdjava.core.types.WDReel;

public class NumberWordsTest {

  /** Numbers in words: "et" only after twenty to seventy in French; English groups joined by one space. */
  @Test
  public void numbersInWordsFollowTheLanguagesRules() {
    assertEquals("soixante et onze", NumberWords.integerToWords(71, true));
    assertEquals("quatre-vingt-un", NumberWords.integerToWords(81, true));
    assertEquals("deux cent quatre-vingts", NumberWords.integerToWords(280, true));
    assertEquals("twenty-one", NumberWords.integerToWords(21, false));
    assertEquals("one thousand and five", NumberWords.integerToWords(1005, false));
  }

  /** Cents that round to 100 carry one unit away from zero, also for a negative amount. */
  @Test
  public void negativeAmountCarriesRoundedCentsIntoUnits() {
    assertEquals("moins treize", NumberWords.currencyToWords(new WDReel(-12.996), "", ""));
  }
}
