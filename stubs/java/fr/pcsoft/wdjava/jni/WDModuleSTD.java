// Stand-in for the standard functions' module (number 8) of the runtime's native library, which can't be
// had: each function hands on to a served package or the JDK where one does its work (commons-validator
// for IBAN, Luhn and EAN-13 keys, caelum-stella for Brazil's CPF and CNPJ, java-diff-utils for binary
// differences, commons-codec for phonetics and SHA-256, datafaker for lorem ipsum, java.util.regex,
// java.time, ICU), or checks a few lines long from each identifier's public rule (Germany's IdNr and
// USt-IdNr, Belgium's BCE, NISS and VAT number, Spain's DNI and NIF, Italy's codice fiscale, Switzerland's
// IDE, the United States' SSN and EIN, France's INSEE, bitcoin addresses, the countries' tax numbers); the
// functions that none does answer nothing, as the plain library.
package fr.pcsoft.wdjava.jni;

import android.icu.text.RuleBasedNumberFormat;
import android.icu.util.ULocale;

import br.com.caelum.stella.validation.CNPJValidator;
import br.com.caelum.stella.validation.CPFValidator;

import com.github.difflib.DiffUtils;
import com.github.difflib.patch.AbstractDelta;
import com.github.difflib.patch.ChangeDelta;
import com.github.difflib.patch.Chunk;
import com.github.difflib.patch.Patch;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import net.datafaker.Faker;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.codec.language.bm.Languages;
import org.apache.commons.codec.language.bm.NameType;
import org.apache.commons.codec.language.bm.PhoneticEngine;
import org.apache.commons.codec.language.bm.RuleType;
import org.apache.commons.validator.routines.IBANValidator;
import org.apache.commons.validator.routines.checkdigit.EAN13CheckDigit;
import org.apache.commons.validator.routines.checkdigit.LuhnCheckDigit;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URLConnection;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.Year;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class WDModuleSTD {

    static final int MODULE = 8;

    /** Julian day of 1970-01-01 00:00 UTC. */
    private static final double JOUR_JULIEN_1970 = 2440587.5;
    private static final DateTimeFormatter DATE_HEURE = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");

    private WDModuleSTD() {
    }

    static Object call(String function, Object[] args) throws WDJNIException {
        try {
            return appel(args);
        } catch (RuntimeException e) {
            throw new WDJNIException(function, e);
        }
    }

    private static Object appel(Object[] args) throws WDJNIException {
        switch ((Integer) args[1]) {
            // identifiers of a fixed length whose key is Luhn's: SIREN, SIRET, Canada's NAS, Italy's IVA
            case 566: case 574:
                return luhn(args[2], 9);
            case 570:
                return luhn(args[2], 14);
            case 587:
                return luhn(args[2], 11);
            // Canada's business number: NE9 (Luhn's key), NE15 (an NE9, then its program: two letters, four digits)
            case 577:
                return luhn(args[2], 9);
            case 580:
                return ne15((String) args[2]);
            // Switzerland's NAVS: 756, then nine digits and EAN-13's key
            case 575:
                return navs((String) args[2]);
            // Brazil's CPF and CNPJ
            case 590:
                return new CPFValidator().invalidMessagesFor(((String) args[2]).replaceAll("[\\s./-]", "")).isEmpty();
            case 591:
                return new CNPJValidator().invalidMessagesFor(((String) args[2]).replaceAll("[\\s./-]", "")).isEmpty();
            case 571:
                return IBANValidator.getInstance().isValid(((String) args[2]).replace(" ", ""));
            case 544:
                return luhnCle((String) args[2]);
            case 545:
                return LuhnCheckDigit.LUHN_CHECK_DIGIT.isValid((String) args[2]) ? "1" : "0";
            case 394:
                return diffCree((byte[]) args[2], (byte[]) args[3]);
            case 395:
                return diffApplique((byte[]) args[2], (byte[]) args[3]);
            case 77:
                return new PhoneticEngine(NameType.GENERIC, RuleType.APPROX, true)
                        .encode((String) args[2], Languages.LanguageSet.from(Set.of("french")));
            case 491:
                return financierChinois((String) args[2]);
            case 494:
                return reelVersDateHeure((Double) args[2], (Boolean) args[3]);
            case 495:
                return dateHeureVersReel((String) args[2], (Boolean) args[3]);
            case 533:
                return URLConnection.guessContentTypeFromName((String) args[2]);
            case 536:
                return dernierJour(args.length > 2 ? Integer.parseInt(args[2].toString().trim()) : Year.now().getValue());
            case 540:
                return regexVerifie((String) args[2], (String) args[3], args[4]);
            case 541:
                return regexCherche((String) args[2], (String) args[3], (WDTableauJNI[]) args[4]);
            case 542:
                return Pattern.compile((String) args[2]).matcher((String) args[3]).replaceAll((String) args[4]);
            // Germany's IdNr and USt-IdNr, Belgium's BCE, NISS and VAT number, Spain's DNI and NIF, Italy's
            // codice fiscale, Switzerland's IDE: each identifier's format and key
            case 588:
                return idNr(nettoie(args[2]));
            case 589:
                return nettoie(args[2]).matches("(DE)?\\d{9}") && cleMod1110(nettoie(args[2]).replace("DE", ""));
            case 576:
                return bce(nettoie(args[2]));
            case 579:
                return nettoie(args[2]).matches("(BE)?\\d{10}") && bce(nettoie(args[2]).replace("BE", ""));
            case 573:
                return niss(nettoie(args[2]));
            case 584:
                return dni(nettoie(args[2]));
            case 585:
                return nif(nettoie(args[2]));
            case 586:
                return codiceFiscale(nettoie(args[2]));
            case 578:
                return ide(nettoie(args[2]));
            // the United States' SSN and EIN (the FEI is the federal employer's EIN), France's INSEE (NIR), bitcoin addresses
            case 593:
                return ssn((String) args[2]);
            case 592: case 594:
                return ein((String) args[2]);
            case 567:
                return insee((String) args[2]);
            case 568:
                return bitcoin((String) args[2]);
            // a country's tax number: one of its taxpayers' numbers (persons', companies') that the country's checks accept
            // (Germany: the IdNr; a company's Steuernummer, whose form and key each Land sets, isn't checked)
            case 595:
                return spi((String) args[2]) || unAccepte(args[2], 566);
            case 598:
                return itin((String) args[2]) || unAccepte(args[2], 593, 594);
            case 599:
                return unAccepte(args[2], 574); // a NAS and an NE9 have the same form and key
            case 600:
                return unAccepte(args[2], 575, 578);
            case 601:
                return unAccepte(args[2], 573, 576);
            case 602:
                return unAccepte(args[2], 585); // the NIF's check takes a DNI too
            case 603:
                return unAccepte(args[2], 586); // the codice fiscale's check takes a company's eleven digits too
            case 604:
                return unAccepte(args[2], 588);
            case 605:
                return unAccepte(args[2], 590, 591);
            case 537:
                return lorem((Integer) args[2], args.length > 3 ? (Integer) args[3] : (Integer) args[2]);
            default:
                return null;
        }
    }

    private static boolean luhn(Object code, int longueur) {
        String chiffres = ((String) code).replaceAll("[\\s.-]", "");
        return chiffres.length() == longueur && LuhnCheckDigit.LUHN_CHECK_DIGIT.isValid(chiffres);
    }

    private static boolean ne15(String code) {
        String numero = code.replaceAll("[\\s.-]", "");
        return numero.matches("\\d{9}[A-Z]{2}\\d{4}") && luhn(numero.substring(0, 9), 9);
    }

    private static boolean navs(String code) {
        String numero = code.replaceAll("[\\s.-]", "");
        return numero.matches("756\\d{10}") && EAN13CheckDigit.EAN13_CHECK_DIGIT.isValid(numero);
    }

    private static String luhnCle(String code) throws WDJNIException {
        try {
            return LuhnCheckDigit.LUHN_CHECK_DIGIT.calculate(code);
        } catch (Exception e) {
            throw new WDJNIException("LUHN_CALCULE", e);
        }
    }

    /** The differences: for each changed run, its position in the source, its length, then the new bytes. */
    private static byte[] diffCree(byte[] source, byte[] destination) throws WDJNIException {
        ByteArrayOutputStream octets = new ByteArrayOutputStream();
        try (DataOutputStream sortie = new DataOutputStream(octets)) {
            for (AbstractDelta<Byte> delta : DiffUtils.diff(liste(source), liste(destination)).getDeltas()) {
                sortie.writeInt(delta.getSource().getPosition());
                sortie.writeInt(delta.getSource().size());
                sortie.writeInt(delta.getTarget().size());
                for (Byte b : delta.getTarget().getLines()) sortie.writeByte(b);
            }
        } catch (IOException e) {
            throw new WDJNIException("DIFF_CREE", e);
        }
        return octets.toByteArray();
    }

    /** The source with the differences of diffCree applied; a source that they don't fit is an error. */
    private static byte[] diffApplique(byte[] source, byte[] differences) throws WDJNIException {
        List<Byte> octets = liste(source);
        Patch<Byte> patch = new Patch<>();
        try (DataInputStream entree = new DataInputStream(new java.io.ByteArrayInputStream(differences))) {
            int decalage = 0;
            while (entree.available() > 0) {
                int position = entree.readInt(), avant = entree.readInt(), apres = entree.readInt();
                List<Byte> nouveaux = new ArrayList<>();
                for (int i = 0; i < apres; i++) nouveaux.add(entree.readByte());
                patch.addDelta(new ChangeDelta<>(new Chunk<>(position, octets.subList(position, position + avant)),
                        new Chunk<>(position + decalage, nouveaux)));
                decalage += apres - avant;
            }
            List<Byte> resultat = patch.applyTo(octets);
            byte[] retour = new byte[resultat.size()];
            for (int i = 0; i < retour.length; i++) retour[i] = resultat.get(i);
            return retour;
        } catch (Exception e) {
            throw new WDJNIException("DIFF_APPLIQUE", e);
        }
    }

    private static List<Byte> liste(byte[] octets) {
        List<Byte> liste = new ArrayList<>(octets.length);
        for (byte b : octets) liste.add(b);
        return liste;
    }

    private static String financierChinois(String nombre) {
        RuleBasedNumberFormat format = new RuleBasedNumberFormat(ULocale.CHINESE, RuleBasedNumberFormat.SPELLOUT);
        return format.format(new BigDecimal(nombre.trim()).doubleValue(), "%spellout-cardinal-financial");
    }

    /** The Julian day of a date-time written AAAAMMJJHHMMSSCCC (the time may be left out). */
    private static double dateHeureVersReel(String dateHeure, boolean millisecondes) {
        String texte = (dateHeure + "00000000000000000").substring(0, 17);
        long ms = LocalDateTime.parse(texte, DATE_HEURE).toInstant(ZoneOffset.UTC).toEpochMilli();
        if (!millisecondes) ms -= Math.floorMod(ms, 1000);
        return ms / 86400000d + JOUR_JULIEN_1970;
    }

    private static String reelVersDateHeure(double jourJulien, boolean millisecondes) {
        long ms = Math.round((jourJulien - JOUR_JULIEN_1970) * 86400000d);
        if (!millisecondes) ms = Math.round(ms / 1000d) * 1000;
        return DATE_HEURE.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneOffset.UTC));
    }

    private static String dernierJour(int annee) {
        return Year.of(annee).atMonth(12).atEndOfMonth().format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** True when the whole text matches; the groups go into the variables, or into the one array. */
    private static boolean regexVerifie(String regex, String texte, Object sorties) {
        Matcher matcher = Pattern.compile(regex).matcher(texte);
        if (!matcher.matches()) return false;
        if (sorties instanceof WDTableauJNI) {
            WDTableauJNI tableau = (WDTableauJNI) sorties;
            tableau.supprimeTout();
            for (int i = 1; i <= matcher.groupCount(); i++) tableau.ajouteObjet(new WDChaine(groupe(matcher, i)));
        } else {
            WDObjet[] variables = (WDObjet[]) sorties;
            for (int i = 0; i < variables.length && i < matcher.groupCount(); i++) variables[i].setValeur(groupe(matcher, i + 1));
        }
        return true;
    }

    /** The count of matches in the text; array i gets group i+1 of each match (the match itself when no group). */
    private static int regexCherche(String regex, String texte, WDTableauJNI[] tableaux) {
        Matcher matcher = Pattern.compile(regex).matcher(texte);
        for (WDTableauJNI tableau : tableaux) if (tableau != null) tableau.supprimeTout();
        int nb = 0;
        while (matcher.find()) {
            nb++;
            for (int i = 0; i < tableaux.length; i++) {
                if (tableaux[i] != null) tableaux[i].ajouteObjet(new WDChaine(groupe(matcher, Math.min(i + 1, matcher.groupCount()))));
            }
        }
        return nb;
    }

    private static String groupe(Matcher matcher, int i) {
        String groupe = matcher.group(i);
        return groupe == null ? "" : groupe;
    }

    private static final String LETTRES_DNI = "TRWAGMYFPDXBNJZSQVHLCKE";
    /** The codice fiscale's values of a character in an odd place, for 0-9 as for A-J, then K-Z. */
    private static final int[] IMPAIRS_CF = {1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23};

    private static String nettoie(Object code) {
        return ((String) code).replaceAll("[\\s./-]", "").toUpperCase();
    }

    /** ISO 7064 MOD 11,10: the last digit is the key of the others. */
    private static boolean cleMod1110(String chiffres) {
        int produit = 10;
        for (int i = 0; i < chiffres.length() - 1; i++) {
            int somme = (chiffres.charAt(i) - '0' + produit) % 10;
            produit = (somme == 0 ? 10 : somme) * 2 % 11;
        }
        return (11 - produit) % 10 == chiffres.charAt(chiffres.length() - 1) - '0';
    }

    /** Germany's IdNr: eleven digits, the first no zero; in the first ten one digit comes two or three times (not three in a row), the others once at most; then the MOD 11,10 key. */
    private static boolean idNr(String numero) {
        if (!numero.matches("[1-9]\\d{10}") || numero.substring(0, 10).matches(".*(\\d)\\1\\1.*")) return false;
        int[] compte = new int[10];
        for (int i = 0; i < 10; i++) compte[numero.charAt(i) - '0']++;
        int repetes = 0, plus = 0;
        for (int n : compte) {
            if (n > 1) repetes++;
            plus = Math.max(plus, n);
        }
        return repetes == 1 && plus <= 3 && cleMod1110(numero);
    }

    /** Belgium's BCE: ten digits, the first 0 or 1, the last two 97 less the first eight modulo 97. */
    private static boolean bce(String numero) {
        return numero.matches("[01]\\d{9}") && 97 - Long.parseLong(numero.substring(0, 8)) % 97 == Integer.parseInt(numero.substring(8));
    }

    /** Belgium's NISS: eleven digits, the last two 97 less the first nine modulo 97 (with a 2 before them when born from 2000). */
    private static boolean niss(String numero) {
        if (!numero.matches("\\d{11}")) return false;
        long base = Long.parseLong(numero.substring(0, 9));
        int cle = Integer.parseInt(numero.substring(9));
        return 97 - base % 97 == cle || 97 - (2000000000L + base) % 97 == cle;
    }

    /** Spain's DNI: eight digits and the letter of their number modulo 23. */
    private static boolean dni(String numero) {
        return numero.matches("\\d{8}[A-Z]") && LETTRES_DNI.charAt(Integer.parseInt(numero.substring(0, 8)) % 23) == numero.charAt(8);
    }

    /** Spain's NIF: a DNI; a NIE (X, Y or Z for 0, 1 or 2) or K, L, M and seven digits, keyed as a DNI; else an entity's CIF (letter, seven digits, key). */
    private static boolean nif(String numero) {
        if (numero.matches("[XYZ]\\d{7}[A-Z]")) return dni("XYZ".indexOf(numero.charAt(0)) + numero.substring(1));
        if (numero.matches("[KLM]\\d{7}[A-Z]")) return dni("0" + numero.substring(1));
        if (!numero.matches("[ABCDEFGHJNPQRSUVW]\\d{7}[0-9A-J]")) return dni(numero);
        int somme = 0;
        for (int i = 1; i <= 7; i++) {
            int chiffre = (numero.charAt(i) - '0') * (i % 2 == 1 ? 2 : 1);
            somme += chiffre / 10 + chiffre % 10;
        }
        int cle = (10 - somme % 10) % 10;
        boolean lettre = numero.charAt(8) == "JABCDEFGHI".charAt(cle), chiffre = numero.charAt(8) == '0' + cle;
        char type = numero.charAt(0);
        return "NPQRSW".indexOf(type) >= 0 ? lettre : "ABEH".indexOf(type) >= 0 ? chiffre : lettre || chiffre;
    }

    /** Italy's codice fiscale: a person's sixteen characters (a digit may stand as a letter L-V), the last the key of the others; a company's eleven digits with Luhn's key. */
    private static boolean codiceFiscale(String code) {
        if (code.matches("\\d{11}")) return luhn(code, 11);
        String chiffre = "[0-9LMNPQRSTUV]";
        if (!code.matches("[A-Z]{6}" + chiffre + chiffre + "[ABCDEHLMPRST]" + chiffre + chiffre + "[A-Z]" + chiffre + chiffre + chiffre + "[A-Z]")) return false;
        int somme = 0;
        for (int i = 0; i < 15; i++) {
            char c = code.charAt(i);
            int rang = Character.isDigit(c) ? c - '0' : c - 'A';
            somme += i % 2 == 0 ? IMPAIRS_CF[rang] : rang;
        }
        return code.charAt(15) == 'A' + somme % 26;
    }

    /** Switzerland's IDE: CHE and nine digits (the VAT's suffix after them if any), the last 11 less the others weighted 5 4 3 2 7 6 5 4, modulo 11. */
    private static boolean ide(String numero) {
        Matcher matcher = Pattern.compile("(?:CHE)?(\\d{9})(?:MWST|TVA|IVA)?").matcher(numero);
        if (!matcher.matches()) return false;
        int[] poids = {5, 4, 3, 2, 7, 6, 5, 4};
        int somme = 0;
        for (int i = 0; i < 8; i++) somme += (matcher.group(1).charAt(i) - '0') * poids[i];
        int cle = 11 - somme % 11;
        return cle != 10 && cle % 11 == matcher.group(1).charAt(8) - '0';
    }

    /** True when one of the module's functions given accepts the code. */
    private static boolean unAccepte(Object code, int... fonctions) throws WDJNIException {
        for (int fonction : fonctions) if (Boolean.TRUE.equals(appel(new Object[] {MODULE, fonction, code}))) return true;
        return false;
    }

    /** A social security number: area 001-899 but 666, group 01-99, serial 0001-9999. */
    private static boolean ssn(String code) {
        return code.replaceAll("[\\s-]", "").matches("(?!000|666|9)\\d{3}(?!00)\\d{2}(?!0000)\\d{4}");
    }

    /** An individual taxpayer number: 9, two digits, a group of 50-65, 70-88, 90-92 or 94-99, four digits. */
    private static boolean itin(String code) {
        return code.replaceAll("[\\s-]", "").matches("9\\d{2}(?:5\\d|6[0-5]|7\\d|8[0-8]|9[0-24-9])\\d{4}");
    }

    /** An employer identification number: nine digits whose first two are a prefix that the IRS assigns. */
    private static boolean ein(String code) {
        return code.replaceAll("[\\s-]", "").matches("(?:0[1-6]|1[0-6]|2[0-7]|3\\d|4[0-8]|5\\d|6[0-8]|7[1-7]|8[0-8]|9[0-589])\\d{7}");
    }

    /** France's NIR: sex, year, month, department (2A, 2B in Corsica, counted 19, 18), commune, order, then 97 less the number mod 97. */
    private static boolean insee(String code) {
        String numero = code.replaceAll("\\s", "").toUpperCase();
        if (!numero.matches("[1278]\\d{4}(?:\\d{2}|2[AB])\\d{8}")) return false;
        long nombre = Long.parseLong(numero.substring(0, 13).replace("2A", "19").replace("2B", "18"));
        return 97 - nombre % 97 == Integer.parseInt(numero.substring(13));
    }

    /** France's tax number of a person (SPI): 13 digits, the first 0-3, the last three the first ten mod 511. */
    private static boolean spi(String code) {
        String numero = code.replaceAll("\\s", "");
        return numero.matches("[0-3]\\d{12}") && Long.parseLong(numero.substring(0, 10)) % 511 == Integer.parseInt(numero.substring(10));
    }

    private static final String BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final String BECH32 = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";

    /** A bitcoin address: a segwit one (bc1, bech32 or bech32m), else Base58Check of a key's or script's hash. */
    private static boolean bitcoin(String adresse) {
        return adresse.toLowerCase().startsWith("bc1") ? segwit(adresse) : base58Check(adresse);
    }

    /** 25 bytes: version 0 (key) or 5 (script), the 20-byte hash, then the first four bytes of its double SHA-256. */
    private static boolean base58Check(String adresse) {
        if (!adresse.matches("[1-9A-HJ-NP-Za-km-z]{25,35}")) return false;
        BigInteger nombre = BigInteger.ZERO;
        int zeros = 0;
        while (zeros < adresse.length() && adresse.charAt(zeros) == '1') zeros++;
        for (char c : adresse.toCharArray()) nombre = nombre.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(BASE58.indexOf(c)));
        byte[] chiffres = nombre.toByteArray();
        if (chiffres[0] == 0) chiffres = Arrays.copyOfRange(chiffres, 1, chiffres.length);
        if (zeros + chiffres.length != 25) return false;
        byte[] octets = new byte[25];
        System.arraycopy(chiffres, 0, octets, zeros, chiffres.length);
        byte[] somme = DigestUtils.sha256(DigestUtils.sha256(Arrays.copyOf(octets, 21)));
        return (octets[0] == 0 || octets[0] == 5) && Arrays.equals(Arrays.copyOf(somme, 4), Arrays.copyOfRange(octets, 21, 25));
    }

    /** BIP 173 and 350: one case, bc1, the witness version, its program (20 or 32 bytes at version 0, 2 to 40 else), the checksum. */
    private static boolean segwit(String adresse) {
        String texte = adresse.toLowerCase();
        if (!adresse.equals(texte) && !adresse.equals(adresse.toUpperCase()) || !texte.matches("bc1[" + BECH32 + "]{7,87}")) return false;
        int[] donnees = texte.substring(3).chars().map(BECH32::indexOf).toArray();
        int[] valeurs = new int[donnees.length + 5];
        valeurs[0] = 3; valeurs[1] = 3; valeurs[3] = 2; valeurs[4] = 3; // "bc": the high bits, 0, the low bits
        System.arraycopy(donnees, 0, valeurs, 5, donnees.length);
        int version = donnees[0], bits = (donnees.length - 7) * 5, longueur = bits / 8;
        if (version > 16 || polymod(valeurs) != (version == 0 ? 1 : 0x2bc830a3)) return false;
        if (bits % 8 > 4 || (donnees[donnees.length - 7] & ((1 << bits % 8) - 1)) != 0) return false;
        return version == 0 ? longueur == 20 || longueur == 32 : longueur >= 2 && longueur <= 40;
    }

    private static int polymod(int[] valeurs) {
        int[] generateur = {0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3};
        int somme = 1;
        for (int valeur : valeurs) {
            int haut = somme >>> 25;
            somme = (somme & 0x1ffffff) << 5 ^ valeur;
            for (int i = 0; i < 5; i++) if ((haut >> i & 1) != 0) somme ^= generateur[i];
        }
        return somme;
    }

    /** GENERE_LOREM: between the minimum and maximum count of lorem ipsum paragraphs (net.datafaker), one a line. */
    private static String lorem(int minimum, int maximum) {
        Faker faker = new Faker(Locale.ENGLISH);
        return String.join("\r\n", faker.lorem().paragraphs(faker.number().numberBetween(minimum, maximum + 1)));
    }
}
