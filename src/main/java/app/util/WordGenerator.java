/*
 * Generates random words, either from a given character set or as pronounceable words built from
 * consonant-vowel pairs, syllable patterns and a short run of digits. randomWord makes a new
 * SecureRandom on each call and passes it to randomConsonant and randomVowel.
 */
package app.util;

import java.security.SecureRandom;
import java.util.Random;

public class WordGenerator {

    /**
     * The divisor equals the length of the 39-letter string, so every letter can be picked.
     */
    public static final char randomConsonant(final Random cRandom) {
        return "bBcCdDfFgGhHjJkKLmMnNpPqQrRsStTvVwWxXzZ".charAt(Math.abs(cRandom.nextInt()) % 39);
    }

    public static final char randomVowel(final Random cRandom) {
        return "aAeEioOuUyY".charAt(Math.abs(cRandom.nextInt()) % 11);
    }

    /**
     * Les diff√©rents patterns de syllabes.
     */
    public static final String[] syllabes = {"sl%1", "cl%1", "fl%1", "qu%1", "f%1r", "m%1t", "ph%1", "w%1n",
            "d%1v", "sp%1", "st%1", "dr%1",};

    /**
     * Returns "" for a size of zero or below. A one-character set returns that character repeated
     * size times, without drawing any random numbers.
     */
    public static final String randomWord(final int size, final String characteres) {
        if (size <= 0) {
            return "";
        }

        Random cRandom = new SecureRandom();

        if (!StringUtils.isNullOrEmpty(characteres)) {
            final int len = characteres.length();

            if (len == 1) {
                return new String(new char[size]).replace('\0', characteres.charAt(0));
            }

            StringBuilder sb = new StringBuilder(size);

            for (int i = 0; i < size; i++) {
                sb.append(characteres.charAt(Math.abs(cRandom.nextInt()) % len));
            }

            return sb.toString();
        } else {
            if (size == 1) {
                if (Math.abs(cRandom.nextInt()) % 2 == 0) {
                    return String.valueOf(randomConsonant(cRandom));
                }
                return String.valueOf(randomVowel(cRandom));
            }
            // D√©clare & initialise la cha√Æne al√©atoire que nous allons
            // g√©n√©rer.
            StringBuilder sb = new StringBuilder(size);
            String car = "";
            // z picks where the digit run starts. The run length is taken modulo size/2 and then
            // modulo 5, giving 0 to 4. For sizes 2 and 3, size/2 is 1, so there are never any
            // digits.
            int z = Math.abs(cRandom.nextInt()) % size;
            int longueur = Math.abs(cRandom.nextInt()) % (size / 2);
            longueur = longueur % 5;

            int i = 0;
            while (i < size) {
                if (i > z && i < (z + longueur)) {
                    // Chiffre entre '2' et '9'
                    car = String.valueOf((char) (Math.abs(cRandom.nextInt()) % 8 + 50));
                    i += car.length();
                } else {
                    // A syllable adds 3 characters, so it is only chosen when exactly 3 or at
                    // least 5 remain. Otherwise it could leave a single slot that a 2-character
                    // consonant-vowel pair cannot fill.
                    if (((size - i) == 3 || (size - i) >= 5) && Math.abs(cRandom.nextInt()) % 2 == 0) {
                        car = StringUtils.fillPlaceholder(syllabes[Math.abs(cRandom.nextInt()) % syllabes.length],
                                String.valueOf(randomVowel(cRandom)));
                    } else {
                        car = String.valueOf(randomConsonant(cRandom)) + String.valueOf(randomVowel(cRandom));
                    }
                    i += car.length();
                }
                sb.append(car);
            }
            return sb.toString();
        }
    }

}
