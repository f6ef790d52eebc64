package app.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class LocaleTablesTest {

    /** Language 26 is Croatian with dialect 0 and Serbian with dialects 2 and 3, as in the country tables (Croatia 25, Serbia 36). */
    @Test
    public void croatianAndSerbianDialectsGiveTheirLocales() {
        assertEquals(new Locale("hr", "HR"), LocaleTables.languageIdToLocale(26, 0));
        assertEquals(new Locale("sh", "YU"), LocaleTables.languageIdToLocale(26, 2));
    }

    /** Sindhi is language 89 (the Pakistan row's index 49) both ways, and Ukrainian is 34. */
    @Test
    public void sindhiAndUkrainianGiveTheirLanguageIds() {
        assertEquals(89, LocaleTables.localeToLanguageId(new Locale("sd", "PK")));
        assertEquals(new Locale("sd", "PK"), LocaleTables.languageIdToLocale(89, 0));
        assertEquals(34, LocaleTables.localeToLanguageId(new Locale("uk", "UA")));
    }

    /** The Australian English locale that languageIdToLocale gives for dialect 3 comes back as language 9. */
    @Test
    public void australianEnglishGivesEnglish() {
        assertEquals(9, LocaleTables.localeToLanguageId(LocaleTables.languageIdToLocale(9, 3)));
    }
}
