/*
 * Checks WDAPIDiversSTD and WDAPIRegex with known valid values and copies changed in one
 * character, which must fail. The covered areas are check-digit rules for bank, tax and identity
 * numbers of several countries, binary diffs, phonetic keys, date-to-real conversions, themes,
 * file sharing and regular expressions. Several cases carry worked key computations in their
 * comments. The theme and sharing case needs the Robolectric application set as the shared context
 * first.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The standard functions, through the native module's stand-in and the packages it hands on to. */
@RunWith(RobolectricTestRunner.class)
public class WDAPIDiversSTDTest {

    @Test
    public void identifiersAndKeys() {
        // Only the last digit changes between the two IBANs, 189 to 188, which breaks the modulo
        // 97 check.
        assertTrue(WDAPIDiversSTD.ibanValide(new WDChaine("FR76 3000 6000 0112 3456 7890 189")).getBoolean());
        assertFalse(WDAPIDiversSTD.ibanValide(new WDChaine("FR76 3000 6000 0112 3456 7890 188")).getBoolean());
        // Under Luhn's rule, doubling every second digit from the right of 7992739871 gives a sum
        // of 67, and (10 - 7) mod 10 = 3.
        assertEquals("3", WDAPIDiversSTD.luhnCalcule(new WDChaine("7992739871")).getString());
        assertTrue(WDAPIDiversSTD.luhnVerifie(new WDChaine("79927398713")).getBoolean());
        assertFalse(WDAPIDiversSTD.luhnVerifie(new WDChaine("79927398710")).getBoolean());
        // Under Luhn's rule, 732829320 sums to 40, a multiple of 10; its SIRET 73282932000074 sums
        // to 50.
        assertTrue(WDAPIDiversSTD.france_VerifieSIREN(new WDChaine("732829320")).getBoolean());
        assertTrue(WDAPIDiversSTD.france_VerifieSIRET(new WDChaine("73282932000074")).getBoolean());
        assertFalse(WDAPIDiversSTD.france_VerifieSIREN(new WDChaine("732829321")).getBoolean());
    }

    /** Canada's business numbers (Luhn's key on the first nine digits), Switzerland's NAVS (756 and EAN-13's key), Brazil's CPF and CNPJ (two keys). */
    @Test
    public void businessAndInsuranceNumbers() {
        // Luhn over 123026635 gives 5 + 6 + 6 + 3 + 2 + 0 + 3 + 4 + 1 = 30, so 5 is the right key.
        assertTrue(WDAPIDiversSTD.canada_VerifieNE9(new WDChaine("123026635")).getBoolean());
        assertFalse(WDAPIDiversSTD.canada_VerifieNE9(new WDChaine("123026636")).getBoolean());
        assertTrue(WDAPIDiversSTD.canada_VerifieNE15(new WDChaine("123026635 RC 0001")).getBoolean());
        // Same nine digits, but "R1" in place of "RC" is refused.
        assertFalse(WDAPIDiversSTD.canada_VerifieNE15(new WDChaine("123026635 R1 0001")).getBoolean());
        // EAN-13 weights 1 and 3 on 756921707698 give 125, and (10 - 5) mod 10 = 5, the last
        // digit.
        assertTrue(WDAPIDiversSTD.suisse_VerifieNAVS(new WDChaine("756.9217.0769.85")).getBoolean());
        assertFalse(WDAPIDiversSTD.suisse_VerifieNAVS(new WDChaine("756.9217.0769.84")).getBoolean());
        // the key of another country's number
        assertFalse(WDAPIDiversSTD.suisse_VerifieNAVS(new WDChaine("4006381333931")).getBoolean());
        // For 529982247, weights 10 down to 2 give 295, 295 mod 11 = 9 and 11 - 9 = 2; with that 2
        // added, weights 11 down to 2 give 347 mod 11 = 6, hence 5.
        assertTrue(WDAPIDiversSTD.bresil_VerifieCPF(new WDChaine("529.982.247-25")).getBoolean());
        assertFalse(WDAPIDiversSTD.bresil_VerifieCPF(new WDChaine("529.982.247-24")).getBoolean());
        assertTrue(WDAPIDiversSTD.bresil_VerifieCNPJ(new WDChaine("11.222.333/0001-81")).getBoolean());
        assertFalse(WDAPIDiversSTD.bresil_VerifieCNPJ(new WDChaine("11.222.333/0001-80")).getBoolean());
    }

    /** A number is padded with zeros to nine digits before the SIREN check; a number is no Luhn input. */
    @Test
    public void numericArguments() {
        // Padded, 18 becomes 000000018: 8 + 1×2 = 10 under Luhn's rule, so it passes, while the
        // two-character string "18" is refused.
        assertTrue(WDAPIDiversSTD.france_VerifieSIREN(new WDEntier4(18)).getBoolean());
        assertFalse(WDAPIDiversSTD.france_VerifieSIREN(new WDChaine("18")).getBoolean());
        // Unlike the SIREN check, luhnCalcule throws for a number argument instead of converting
        // it.
        assertThrows(WDException.class, () -> WDAPIDiversSTD.luhnCalcule(new WDEntier4(799273987)));
    }

    @Test
    public void binaryDiffAndPatch() {
        // Two sentences that differ in the middle and at the end, so the diff has to carry more
        // than one change.
        WDBuffer source = new WDBuffer("Le chat dort sur le tapis rouge.".getBytes());
        WDBuffer cible = new WDBuffer("Le chien dort sur le grand tapis.".getBytes());
        WDObjet diff = WDAPIDiversSTD.diffCree(source, cible);
        // Applying the diff to its own source rebuilds the target byte for byte.
        assertEquals("Le chien dort sur le grand tapis.", new String(WDAPIDiversSTD.diffApplique(source, diff).getDonneeBinaire()));
        // differences applied to another source than their own fail: an empty buffer
        assertEquals(0, WDAPIDiversSTD.diffApplique(new WDBuffer("Un autre texte".getBytes()), diff).getDonneeBinaire().length);
    }

    @Test
    public void phoneticsDatesAndNumerals() {
        // Dupont and Dupond sound alike and must share a phonetic key; Martin must not.
        assertEquals(WDAPIDiversSTD.phonetique("Dupont").getString(), WDAPIDiversSTD.phonetique("Dupond").getString());
        assertNotEquals(WDAPIDiversSTD.phonetique("Dupont").getString(), WDAPIDiversSTD.phonetique("Martin").getString());
        // Noon on 1 January 2000 maps to the whole number 2451545, so reals count days from a
        // noon.
        assertEquals(2451545.0, WDAPIDiversSTD.dateHeureVersReel("20000101120000").getDouble(), 1e-9);
        // Half a second added: with true the milliseconds are kept, giving 500.
        assertEquals("20000101120000500", WDAPIDiversSTD.reelVersDateHeure(2451545.0 + 0.5 / 86400, true).getString());
        // Without the flag the time is given to the second, and the half second rounds up to
        // 12:00:01.
        assertEquals("20000101120001000", WDAPIDiversSTD.reelVersDateHeure(2451545.0 + 0.5 / 86400).getString());
        assertEquals("20241231", WDAPIDiversSTD.dernierJourDeLAnnee(new WDEntier4(2024)).getString());
        // 1234 in Chinese financial numerals: one thousand, two hundred, three tens, four.
        assertEquals("壹仟贰佰叁拾肆", WDAPIDiversSTD.numeriqueVersEcritureFinanciereChinoise(new WDChaine("1234")).getString());
        // The MIME type is found from the file name's extension alone.
        assertEquals("image/png", WDAPIDiversSTD.fContentType("photo.png").getString());
    }

    /** CHANGE_THEME 1 is the dark theme, 2 the light one, as RECUPERE_THEME tells; PARTAGE hands the files to a chooser. */
    @Test
    public void themesAndSharing() throws Exception {
        AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
        // Theme 1 set, then read back as 1, shows that recupereTheme reports what changeTheme last
        // set.
        WDAPIDiversSTD.changeTheme(1);
        assertEquals(1, WDAPIDiversSTD.recupereTheme().getInt());
        WDAPIDiversSTD.changeTheme(2, 0);
        assertEquals(2, WDAPIDiversSTD.recupereTheme().getInt());
        File fichier = File.createTempFile("partage", ".txt");
        // An existing file is shared and the call returns true.
        assertTrue(WDAPIDiversSTD.lancePartage(new WDChaine(fichier.getPath())).getBoolean());
        // The chooser is started from the application context, so the application's shadow records
        // it.
        Intent choix = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, choix.getAction());
        // The chooser wraps the actual ACTION_SEND intent as its EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) choix.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // a missing file is an error
        assertThrows(WDException.class, () -> WDAPIDiversSTD.lancePartage(new WDChaine(fichier.getPath() + ".absent")));
    }

    @Test
    public void regularExpressions() {
        WDChaine annee = new WDChaine(), mois = new WDChaine();
        // Each capture group goes, in order, into the variables after the text.
        assertTrue(WDAPIRegex.regexVerifie("(\\d{4})-(\\d{2})", "2024-06", annee, mois).getBoolean());
        assertEquals("2024", annee.getString());
        assertEquals("06", mois.getString());
        // the whole text must match
        assertFalse(WDAPIRegex.regexVerifie("\\d{4}", "2024-06").getBoolean());
        // Each run of digits is replaced once: "12" and "3" each become "#".
        assertEquals("a#b#", WDAPIRegex.regexRemplace("\\d+", "a12b3", "#").getString());
        // a faulty expression is an error: false
        assertFalse(WDAPIRegex.regexVerifie("(", "x").getBoolean());
    }

    /** RegexCherche: the count of matches; array i gets group i+1 of each match; the groups of RegexVérifie into one array. */
    @Test
    public void regularExpressionsIntoArrays() {
        // Two arrays for regexCherche to fill, one per capture group.
        WDTableauSimple cles = new WDTableauSimple(1, new int[] {0}, 0, 16, 0), valeurs = new WDTableauSimple(1, new int[] {0}, 0, 16, 0);
        // "a=1" and "bc=22" are the two matches, so cles gets "a", "bc" and valeurs gets "1",
        // "22".
        assertEquals(2, WDAPIRegex.regexCherche("(\\w+)=(\\d+)", "a=1; bc=22", new WDObjet[] {cles, valeurs}).getInt());
        // Indices are 1-based, so index 2 holds the second match.
        assertEquals("bc", cles.get(2).getString());
        assertEquals("22", valeurs.get(2).getString());
        WDTableauSimple groupes = new WDTableauSimple(1, new int[] {0}, 0, 16, 0);
        // With a single array, regexVerifie puts every group into it: "12" and "30", so the count
        // is 2.
        assertTrue(WDAPIRegex.regexVerifie("(\\d+)h(\\d+)", "12h30", groupes).getBoolean());
        assertEquals(2, groupes.getCount());
        assertEquals("30", groupes.get(2).getString());
    }

    /** Germany's IdNr and USt-IdNr (MOD 11,10), Belgium's BCE, NISS and VAT number (97 less modulo 97), Spain's DNI and NIF (letter modulo 23, CIF's key), Italy's codice fiscale, Switzerland's IDE (mod 11). */
    @Test
    public void europeanTaxIdentifiers() {
        assertTrue(WDAPIDiversSTD.allemagne_VerifieIdNr(new WDChaine("12345678911")).getBoolean());
        assertFalse(WDAPIDiversSTD.allemagne_VerifieIdNr(new WDChaine("12345678912")).getBoolean());
        assertTrue(WDAPIDiversSTD.allemagne_VerifieUStIdNr(new WDChaine("DE136589023")).getBoolean());
        assertFalse(WDAPIDiversSTD.allemagne_VerifieUStIdNr(new WDChaine("DE136589024")).getBoolean());
        // 97 - (2031234 mod 97) = 97 - 54 = 43, the last two digits.
        assertTrue(WDAPIDiversSTD.belgique_VerifieBCE(new WDChaine("0203.123.443")).getBoolean());
        assertFalse(WDAPIDiversSTD.belgique_VerifieBCE(new WDChaine("0203.123.444")).getBoolean());
        // 97 - (850730033 mod 97) = 97 - 69 = 28.
        assertTrue(WDAPIDiversSTD.belgique_VerifieNISS(new WDChaine("85.07.30-033.28")).getBoolean());
        // born from 2000: a 2 before the first nine digits
        assertTrue(WDAPIDiversSTD.belgique_VerifieNISS(new WDChaine("05.07.30-033.26")).getBoolean());
        // The key must be exactly 28; 29 fails.
        assertFalse(WDAPIDiversSTD.belgique_VerifieNISS(new WDChaine("85.07.30-033.29")).getBoolean());
        assertTrue(WDAPIDiversSTD.belgique_VerifieUE(new WDChaine("BE0203123443")).getBoolean());
        assertFalse(WDAPIDiversSTD.belgique_VerifieUE(new WDChaine("BE0203123444")).getBoolean());
        // 12345678 mod 23 = 14, and the fifteenth letter of Spain's DNI table,
        // TRWAGMYFPDXBNJZSQVHLCKE, is Z.
        assertTrue(WDAPIDiversSTD.espagne_VerifieDNI(new WDChaine("12345678Z")).getBoolean());
        assertFalse(WDAPIDiversSTD.espagne_VerifieDNI(new WDChaine("12345678A")).getBoolean());
        assertTrue(WDAPIDiversSTD.espagne_VerifieNIF(new WDChaine("B58640327")).getBoolean());
        // X stands for 0 in front of the digits: 1234567 mod 23 = 19, the letter L in the same
        // table.
        assertTrue(WDAPIDiversSTD.espagne_VerifieNIF(new WDChaine("X1234567L")).getBoolean());
        assertFalse(WDAPIDiversSTD.espagne_VerifieNIF(new WDChaine("B58640328")).getBoolean());
        assertTrue(WDAPIDiversSTD.italie_VerifieCF(new WDChaine("VRDLRA92M41F205R")).getBoolean());
        assertFalse(WDAPIDiversSTD.italie_VerifieCF(new WDChaine("VRDLRA92M41F205S")).getBoolean());
        // Weights 5, 4, 3, 2, 7, 6, 5, 4 on 10923456 give 130, 130 mod 11 = 9, and 11 - 9 = 2, the
        // last digit.
        assertTrue(WDAPIDiversSTD.suisse_VerifieIDE(new WDChaine("CHE-109.234.562")).getBoolean());
        assertFalse(WDAPIDiversSTD.suisse_VerifieIDE(new WDChaine("CHE-109.234.563")).getBoolean());
    }

    /** The United States' numbers, France's INSEE, bitcoin addresses, the countries' tax numbers (any of their taxpayers' numbers), lorem ipsum paragraphs. */
    @Test
    public void taxNumbersAddressesAndLorem() {
        assertTrue(WDAPIDiversSTD.etatsUnis_VerifieSSN(new WDChaine("123-45-6789")).getBoolean());
        // The same digits with area 666 are refused.
        assertFalse(WDAPIDiversSTD.etatsUnis_VerifieSSN(new WDChaine("666-45-6789")).getBoolean());
        assertTrue(WDAPIDiversSTD.etatsUnis_VerifieEIN(new WDChaine("12-3456789")).getBoolean());
        // The same digits with prefix 07 are refused.
        assertFalse(WDAPIDiversSTD.etatsUnis_VerifieEIN(new WDChaine("07-3456789")).getBoolean());
        assertTrue(WDAPIDiversSTD.etatsUnis_VerifieFEI(new WDChaine("453456789")).getBoolean());
        assertFalse(WDAPIDiversSTD.etatsUnis_VerifieFEI(new WDChaine("493456789")).getBoolean());
        assertTrue(WDAPIDiversSTD.france_VerifieINSEE(new WDChaine("1 85 05 2A 123 456 33")).getBoolean());
        assertFalse(WDAPIDiversSTD.france_VerifieINSEE(new WDChaine("1 85 05 2A 123 456 34")).getBoolean());
        // Changing the last character of the address, or of the bc1 address below, breaks its
        // checksum.
        assertTrue(WDAPIDiversSTD.bitcoinAdresseValide("16L5yRNPTuciSgXGHqYwn9N6NeoKqopAu").getBoolean());
        assertFalse(WDAPIDiversSTD.bitcoinAdresseValide("16L5yRNPTuciSgXGHqYwn9N6NeoKqopAv").getBoolean());
        assertTrue(WDAPIDiversSTD.bitcoinAdresseValide("bc1qv3jkvemgd94xkmrddehhqutjwd682anh7raxua").getBoolean());
        assertFalse(WDAPIDiversSTD.bitcoinAdresseValide("bc1qv3jkvemgd94xkmrddehhqutjwd682anh7raxue").getBoolean());
        // France: a person's SPI (the first ten digits mod 511); the United States: an ITIN (9, group 70-88)
        assertTrue(WDAPIDiversSTD.france_VerifieNumeroFiscal(new WDChaine("1234567890066")).getBoolean());
        // 1234567890 mod 511 = 66, so only the key 066 passes.
        assertFalse(WDAPIDiversSTD.france_VerifieNumeroFiscal(new WDChaine("1234567890067")).getBoolean());
        assertTrue(WDAPIDiversSTD.etatsUnis_VerifieNumeroFiscal(new WDChaine("970-88-1234")).getBoolean());
        // Group 93 lies outside 70 to 88.
        assertFalse(WDAPIDiversSTD.etatsUnis_VerifieNumeroFiscal(new WDChaine("970-93-1234")).getBoolean());
        // Under Luhn's rule 130000003 sums to 3 + 3×2 + 1 = 10, a multiple of 10.
        assertTrue(WDAPIDiversSTD.canada_VerifieNumeroFiscal(new WDChaine("130 000 003")).getBoolean());
        assertFalse(WDAPIDiversSTD.canada_VerifieNumeroFiscal(new WDChaine("130 000 004")).getBoolean());
        assertTrue(WDAPIDiversSTD.italie_VerifieNumeroFiscal(new WDChaine("01234567897")).getBoolean());
        assertFalse(WDAPIDiversSTD.italie_VerifieNumeroFiscal(new WDChaine("01234567898")).getBoolean());
        // For 123456789, weights 10 down to 2 give 210 mod 11 = 1, under 2, so the first key is 0;
        // weights 11 down to 2 on 1234567890 give 255 mod 11 = 2, and 11 - 2 = 9.
        assertTrue(WDAPIDiversSTD.bresil_VerifieNumeroFiscal(new WDChaine("123.456.789-09")).getBoolean());
        assertFalse(WDAPIDiversSTD.bresil_VerifieNumeroFiscal(new WDChaine("123.456.789-08")).getBoolean());
        // EAN-13 weights 1 and 3 on 756123456789 give 123, and (10 - 3) mod 10 = 7, the last
        // digit.
        assertTrue(WDAPIDiversSTD.suisse_VerifieNumeroFiscal(new WDChaine("756.1234.5678.97")).getBoolean());
        assertFalse(WDAPIDiversSTD.suisse_VerifieNumeroFiscal(new WDChaine("756.1234.5678.98")).getBoolean());
        // Paragraphs are separated by CRLF, so splitting on it counts them: 3 asked, 3 found.
        assertEquals(3, WDAPIDiversSTD.genereLorem(3).getString().split("\r\n").length);
        assertEquals(2, WDAPIDiversSTD.genereLorem(2, 2).getString().split("\r\n").length);
    }
}
