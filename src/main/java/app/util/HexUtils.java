package app.util;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier8;

import java.io.ByteArrayOutputStream;

import app.message.MessageBundles;

/**
 * Classe qui regroupe les op√©rations sur le hexa.
 */
public class HexUtils {

    /**
     * la liste des caract√®res hexadecimaux
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
            'e', 'f'};

    /**
     * Parsing accepts both upper and lower case digits. On a parse failure, the scan raises an
     * error naming the first character that is not a hex digit.
     */
    public static final long parseHexLong(String hexLong) {
        long result = 0L;

        try {
            result = Long.parseLong(hexLong, 16);
        } catch (NumberFormatException e) {
            // La valeur hex√©decimal est invalide on cherche la lettre qui ne va pas

            for (int i = 0, len = hexLong.length(); i < len; i++) {
                char c = hexLong.charAt(i);

                switch (c) {
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':

                    case 'a':
                    case 'b':
                    case 'c':
                    case 'd':
                    case 'e':
                    case 'f':

                    case 'A':
                    case 'B':
                    case 'C':
                    case 'D':
                    case 'E':
                    case 'F':

                        break;
                    default:
                        // C'est le caract√®re qui ne valide pas

                        WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#CARACT_NON_VALIDE",
                                String.valueOf(c)));
                }
            }
            // Aucun caractère invalide : la valeur dépasse la capacité d'un entier sur 8 octets
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FORMAT_INVALIDE"));
        }

        return result;
    }

    public static String toHexByte(final byte b) {
        // b & 255 turns the signed byte into 0..255, so -1 prints "FF" rather than "FFFFFFFF".
        return String.format("%02X", new Object[]{Integer.valueOf(b & 255)});
    }

    public static String toHexChar(final char c) {
        // Two digits is only a minimum: a char above 0xFF prints as four, e.g. 0x20AC gives
        // "20AC".
        return String.format("%02X", new Object[]{Integer.valueOf(c)});
    }

    /**
     * Formate la valeur num√©rique en un cha√Æne au format hexa. La valeur peut √™tre un entier ou un entier 8.
     *
     * @param valeurObjet valeur num√©rique √† formatter.
     * @param nbGroupeCar le nombre de groupe de caract√®re.
     * @return cha√Æne format√©e correspondante √† la valeur pass√© en param√®tre.
     */
    public static final String formatHexValue(final WDObjet valeurObjet, final int nbGroupeCar) {
        final StringBuilder resultat = new StringBuilder();
        // The width is 8 digits for an int and 16 for a WDEntier8. toHexString gives two's
        // complement, so negatives already fill the width: -1 gives "FFFFFFFF".
        int taille = 8;

        if (valeurObjet.getValeur().checkType(WDEntier8.class) != null) {
            // C'est une valeur entier 8 on doit avoir une taille de 16 caract√®res
            taille = 16;
            resultat.append(Long.toHexString(valeurObjet.getLong()).toUpperCase());
        } else {
            resultat.append(Integer.toHexString(valeurObjet.getInt()).toUpperCase());
        }

        // On compl√®te √† gauche par des 0 jusqu'√† obtenir la taille voulue
        while (resultat.length() < taille) {
            resultat.insert(0, '0');
        }

        // nbGroupeCar is the number of characters per group, counted from the right. A value of 0
        // or less, or one not below the width, means no spaces.
        int nbGroup = Math.max(0, nbGroupeCar);

        // On sait que si le nombre maximum de groupes est sup√©rieur ou √©gale a la taille alors c'est qu'on ne doit
        // rien faire car on ne peut pas avoir un groupe avec un seul caract√®re.
        if (nbGroup > 0 && nbGroup < taille) {
            // On sait qu'il y a nbGroup caract√®res par parties avec un espace entre.
            // Donc on sait qu'il faut commencer par mettre les premiers groupes incomplets au d√©but
            int restant = taille % nbGroup;

            // The incomplete group comes first: "0000ABCD" with 3 per group becomes "00 00A BCD".
            // With 4 per group, restant is 0 and the result is "0000 ABCD".
            if (restant > 0) {
                // On peut se trouver dans le cas ou on a pas de groupe incomplet
                resultat.insert(restant, ' ');
                // Steps past the space just inserted, so the next offset counts from the following
                // group.
                restant++;
            }

            // Puis on injecte un caract√®re espace tous les nb
            while ((restant += nbGroup) < resultat.length()) {
                resultat.insert(restant, ' ');
                // Oui c'est moche mais terriblement efficace :p, l'astuce c'est que l'on doit l'√™tre s'il y a une
                // nouvelle entr√©e alors qu'il n'y a plus de place.
                restant++;
            }

        }

        return resultat.toString();
    }

    /**
     * Effectue la conversion d'un tableau de octets en une chaine contenant une repr√©sentation en valeurs hexad√©cimales
     * des octets donn√©s en entr√©e
     *
     * @param octets        donn√©e binaire √† traduire dans le format hexad√©cimal
     * @param formatOctet   format d'un octet dans la cha√Æne HEXA. Soit ce sera le format WD d'une donn√©e binaire, soit
     *                      ce sera une conversion en un format cod√© sur 1, 2 ou 4 octets
     * @param nb_car_lignes soit le nombre maximum de ligne dans le r√©sultat, soit le nombre maximum d'octets par ligne
     */
    public static final String bytesToHex(final byte[] octets, int formatOctet, int nb_car_lignes) {
        final StringBuilder resultat = new StringBuilder(octets.length * 2);
        int nbOctets = octets.length;
        boolean formatEspace = true;
        boolean inverseOctet = false;
        boolean retourLigne = true;

        // 0 means single bytes without separators. 1, 2 and 4 are separated by spaces, and any
        // other value raises #CONSTANTE_INVALIDE.
        if (formatOctet == 0) {
            formatOctet = 1;
            formatEspace = false;
        }

        // The low bits of nb_car_lignes give the bytes per line: 16 by default, never less than
        // one unit. 0x400 and 0x200 are flags, removed before that value is used.
        if (formatOctet == 1 || formatOctet == 2 || formatOctet == 4) {
            // 0x400 : pas de retour à la ligne
            if ((nb_car_lignes & 0x400) > 0) {
                nb_car_lignes &= ~0x400;
                retourLigne = false;
            }

            // 0x200 : l'octet de poids fort est en premier
            if ((nb_car_lignes & 0x200) > 0) {
                nb_car_lignes &= ~0x200;
                inverseOctet = true;
            }

            // 16 octets par ligne si on n'a pas donn√© une taille de coupure de la ligne.
            if (nb_car_lignes == 0) {
                nb_car_lignes = 16;
            }

            // si l'utilisateur a donn√© une valeur plus faible
            // que formatOctet, on utilise la formatOctet comme nombre de caract√®re maximum par ligne
            nb_car_lignes = Math.max(nb_car_lignes, formatOctet);

            // on g√®re le multi octet
            for (int i = 0, j = 0; i < nbOctets;) {
                // Once fewer bytes remain than a unit needs, the rest is printed byte by byte, and
                // formatOctet stays 1 from then on. For example, 5 bytes in 2-byte units give two
                // words, then one byte.
                if (formatOctet == 2) {
                    if (i + 1 >= nbOctets) {
                        // Il ne reste plus assez d'octets pour traduire sur 2 octets
                        // On affiche alors sur 1 seul octet
                        formatOctet = 1;
                    }
                }
                if (formatOctet == 4) {
                    if (i + 3 >= nbOctets) {
                        // Il ne reste plus assez d'octets pour traduire sur 4 octets
                        // On affiche alors sur 1 seul octet
                        formatOctet = 1;
                    }
                }

                if (formatOctet == 1) {
                    // Le byte est un entier sign√© Java :
                    // ( byte entre -128 et + 127, donc il doit √™tre converti en octet positif
                    // avant la translation en hexa.
                    j++;
                    resultat.append(toHexByte(octets[i++]));
                } else if (formatOctet == 2) {
                    int resultat16bits = 0;
                    byte poidsFort, poidsFaible;

                    // By default the first byte is the low one: {0x12, 0x34} gives "3412", and
                    // with 0x200 it gives "1234".
                    if (inverseOctet) {
                        // le premier octet est le plus significatif
                        poidsFort = octets[i++];
                        poidsFaible = octets[i++];
                        resultat16bits = (poidsFort & 255) << 8 | poidsFaible & 255;
                    } else {
                        // le second octet est le plus significatif
                        poidsFaible = octets[i++];
                        poidsFort = octets[i++];
                        resultat16bits = (poidsFort & 255) << 8 | poidsFaible & 255;
                    }
                    j += 2;
                    resultat.append(String.format("%04X", new Object[]{Integer.valueOf(resultat16bits)}));
                } else if (formatOctet == 4) {
                    int result32bits = 0;

                    if (inverseOctet) {
                        result32bits = (octets[i++] & 255) << 24 | (octets[i++] & 255) << 16 | (octets[i++] & 255) << 8
                                | (octets[i++] & 255);
                    } else {
                        // Reads i+3 down to i; the final i++ and then i += 3 leave i four bytes
                        // further on. {0x12, 0x34, 0x56, 0x78} gives "78563412".
                        i += 3;
                        result32bits = (octets[i--] & 255) << 24 | (octets[i--] & 255) << 16 | (octets[i--] & 255) << 8
                                | (octets[i++] & 255);
                        i += 3;
                    }
                    j += 4;
                    resultat.append(String.format("%08X", new Object[]{Integer.valueOf(result32bits)}));
                }

                // j counts bytes, not characters. A line break replaces the space, and nothing
                // follows the last unit.
                if (retourLigne && j >= nb_car_lignes && i < nbOctets) {
                    // assure le retour ligne lorsque le nombre de caract√®res par ligne a
                    // √©t√© ateint.
                    resultat.append("\r\n");
                    j = 0;
                } else if (formatEspace && i < nbOctets) {
                    // assure l'espace entre 2 octets ( si formatEspace=true)
                    resultat.append(' ');
                }
            }
        } else
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#CONSTANTE_INVALIDE"));

        return resultat.toString();
    }

    /**
     * Fonction qui convertit une cha√Æne contenant une donn√©e hexad√©cimale en une donn√©e binaire. La cha√Æne constituant
     * la donn√©e peut contenir des saut de lignes entre chaque groupe d'octet. Le format du caract√®re du saut de ligne
     * √©tant ignor√© (cela pouvant √™tre un ou deux caract√®res), sont trait√© comme tels les caract√®res qui valent "\r" et
     * "\n". D'autres part, des caract√®res d'espace peuvent aussi se glisser en plus ou bien √† la place.
     *
     * @param chaineHexadecimaleValue valeur hexad√©cimal √† traduire en binaire
     * @param formatOctet             format d'un octet dans la cha√Æne HEXA. Soit ce sera le format WD d'une donn√©e
     *                                binaire, soit ce sera une conversion en un format cod√© sur 1, 2 ou 4 octets.
     * @param flags                   option
     * @return un tableau d'octet.
     */
    public static final byte[] hexToBytes(final String chaineHexadecimaleValue, final int formatOctet, final int flags) {
        byte[] octets = new byte[0];
        byte[] buffer;

        boolean inverseOctet = false;

        ByteArrayOutputStream byteArray;

        int tailleBuffer = 0;
        int taille = formatOctet;

        // 0 is read as single bytes.
        if (taille == 0)
            taille = 1;

        // 0x200 keeps the bytes in string order. By default each unit of taille bytes is reversed,
        // so "12345678" with size 4 gives 78 56 34 12.
        if (taille == 1 || taille == 2 || taille == 4) {
            // 0x200 : les octets sont √©crits dans l'ordre de la cha√Æne
            if ((flags & 0x200) > 0)
                inverseOctet = true;

            buffer = new byte[taille];
            byteArray = new ByteArrayOutputStream();

            for (int i = 0, longueurChaine = chaineHexadecimaleValue.length(); i < longueurChaine; i++) {
                char c = chaineHexadecimaleValue.charAt(i);

                // Spaces, CR and LF are skipped between pairs, so any line-break style is
                // accepted.
                if (c == '\n' || c == '\r' || c == ' ') {
                    // On ignore les retours √† la ligne et les espaces
                } else {
                    if (!((c >= '0' && c <= '9') || (c >= 'A' && c <= 'F') || (c >= 'a' && c <= 'f'))) {
                        WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FORMAT_INVALIDE"));
                    }

                    i++;

                    if (i >= longueurChaine) {
                        // Il manque le second caract√®re de l'octet
                        WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FORMAT_INVALIDE"));
                    }

                    char c2 = chaineHexadecimaleValue.charAt(i);
                    if (!((c2 >= '0' && c2 <= '9') || (c2 >= 'A' && c2 <= 'F') || (c2 >= 'a' && c2 <= 'f'))) {
                        WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FORMAT_INVALIDE"));
                    }

                    if (tailleBuffer < taille) {
                        buffer[tailleBuffer] = (byte) ((Character.digit(c, 16) << 4) + Character.digit(c2, 16));
                        tailleBuffer++;
                    }

                    // Le buffer est plein ou la cha√Æne est termin√©e
                    if (tailleBuffer == taille || resteVide(chaineHexadecimaleValue, i + 1)) {
                        if (inverseOctet) {
                            for (int j = 0; j < tailleBuffer; j++) {
                                byteArray.write(buffer[j]);
                            }
                        } else {
                            // mise dans le r√©sultat de tailleBuffer octets (en ordre invers√©s).

                            for (int j = tailleBuffer - 1; j >= 0; j--) {
                                byteArray.write(buffer[j]);
                            }
                        }
                        // j'invalide le tableau.
                        tailleBuffer = 0;
                    }
                }

            }
            octets = byteArray.toByteArray();
        } else
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#CONSTANTE_INVALIDE"));

        return octets;
    }

    private static boolean resteVide(final String chaine, final int debut) {
        for (int k = debut; k < chaine.length(); k++) {
            char c = chaine.charAt(k);
            if (c != '\n' && c != '\r' && c != ' ')
                return false;
        }
        return true;
    }
}
