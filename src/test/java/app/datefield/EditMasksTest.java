package app.datefield;

import static org.junit.Assert.assertEquals;

import java.time.LocalDateTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/** The edit fields' masks: dates, numbers, durations and relative durations. */
@RunWith(RobolectricTestRunner.class)
public class EditMasksTest {

    /** The edit field the masks work on: the value behind the mask is its value. */
    private final WDChampSaisieSimple champ = new WDChampSaisieSimple();

    @Before
    public void projet() {
        AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
        AppContextHolder.instance.setProject(new WDAbstractLanceurTest.Projet() {
            @Override
            public String getFormatMasqueDureeRelative(int n) {
                return n == 9 ? "il y a Rmm minute(s)" : n == 13 ? "dans Rmm minute(s)" : "?" + n;
            }

            @Override
            public String getSeparateurDecimale() {
                return ",";
            }
        });
    }

    /** "JJ/MM/AAAA": the value 20240315 shows as 15/03/2024 and stays the field's value. */
    @Test
    public void dateMask() {
        DateMaskField f = new DateMaskField(champ, true);
        f.setText("JJ/MM/AAAA");
        assertEquals("15/03/2024", f.parseIntoFields("20240315", true, null));
        assertEquals("20240315", champ.getString());
    }

    /** The mask's parts: two-digit years, day and month names, 12-hour times with AM/PM, seconds. */
    @Test
    public void dateAndTimeMaskParts() {
        assertEquals("15/03/24", show(true, "JJ/MM/AA", "20240315"));
        assertEquals("Fri 15 March 2024", show(true, "JJJJ JJ MMMM AAAA", "20240315"));
        assertEquals("02:05 PM", show(false, "HH:MM AM", "1405"));
        assertEquals("140500", champ.getString());
        assertEquals("12:30 AM", show(false, "HH:MM AM", "0030"));
        assertEquals("14:05:30", show(false, "HH:MM:SS", "140530"));
    }

    private String show(boolean date, String mask, String value) {
        DateMaskField f = new DateMaskField(champ, date);
        f.setText(mask);
        return f.parseIntoFields(value, true, null);
    }

    /** "+999 999,99": grouped by three, two decimals; a number too long for the mask shows as +. */
    @Test
    public void numericMask() {
        NumericMask m = new NumericMask(champ, false);
        m.setText("+999 999,99");
        assertEquals("1\u00a0234,50", m.formatValue("1234.5"));
        assertEquals("1234.5", champ.getString());
        assertEquals("-12,00", m.formatValue("-12"));
        assertEquals("++++++", m.formatValue("1234567"));
    }

    /** A field that showed disk sizes and gets a numeric mask shows numbers again. */
    @Test
    public void numericMaskAfterDiskSize() {
        NumericMask m = new NumericMask(champ, false);
        m.setText("DiskSize");
        m.setText("+999 999,99");
        assertEquals("1\u00a0234,50", m.formatValue("1234.5"));
    }

    /** The text to edit keeps the digits, the first separator and sign; zero shows empty when the field asks it. */
    @Test
    public void numericEditText() {
        NumericMask m = new NumericMask(champ, false);
        m.setText("+999 999,99");
        assertEquals("-1234,50", m.toEditText("-1 234,5"));
        assertEquals("0,00", m.toEditText(""));
        champ.setMiseABlancSiZero(true);
        assertEquals("", m.toEditText("0"));
        assertEquals("", m.toEditText(""));
    }

    /** A duration typed as "+JHHMMSSLLL" digits shows through its mask; the value is in ms. */
    @Test
    public void durationEntry() {
        DurationField d = new DurationField(champ);
        d.setText("HH:MM:SS");
        assertEquals("02:10:20", d.parseDuration("021020304"));
        assertEquals(String.valueOf(((2 * 60 + 10) * 60 + 20) * 1000 + 304), champ.getString());
    }

    /** A date-time near now shows as the project's relative label, past or future. */
    @Test
    public void relativeDuration() {
        DurationFormatter r = new DurationFormatter();
        assertEquals("il y a 5 minutes", r.formatDuration(new WDDateHeure(LocalDateTime.now().minusMinutes(5)).getString()));
        assertEquals("dans 5 minutes", r.formatDuration(new WDDateHeure(LocalDateTime.now().plusMinutes(5).plusSeconds(30)).getString()));
    }
}
