/*
 * Computes int hash codes for values, following the JDK's hashCode formula for each type, and can
 * pass the result through mixHash to spread its bits. hashValue reads the object through the
 * getter chosen by a numeric type code, then hands the value to the matching helper. Every helper
 * except the binary and UUID branches of hashValue honours the mix flag.
 */
package app.util;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;
import java.util.Arrays;

public class HashUtils {

    /**
     * A positive lengthMax truncates the string with StringUtils.truncate before hashing; zero or
     * a negative value hashes the whole string.
     */
    public static final int hashString(final String value, final int lengthMax, final boolean mix) {
        String s = value;

        if (lengthMax > 0) {
            s = StringUtils.truncate(s, lengthMax, 0);
        }

        int hash = s.hashCode();

        if (mix) {
            hash = mixHash(hash);
        }

        return hash;
    }

    public static final int hashDecimal(final BigDecimal value, final boolean mix) {
        int hash = value.hashCode();

        if (mix) {
            hash = mixHash(hash);
        }

        return hash;
    }

    public static final int hashInt(final int value, final boolean mix) {
        int hash = value;

        if (mix) {
            hash = mixHash(hash);
        }

        return hash;
    }

    public static final int hashLong(final long value, final boolean mix) {
        // Folds the high 32 bits into the low ones, as Long.hashCode does; for example
        // 0x1_0000_0001 gives 1 ^ 1 = 0.
        int hash = (int) (value ^ value >>> 32);

        if (mix) {
            hash = mixHash(hash);
        }

        return hash;
    }

    /**
     * A fixed sequence of shift-add and shift-xor steps, so equal inputs always give equal
     * outputs. Tracing 0 gives -1, then 0xFFFC0000, then 0xFFBC0000, and finally 0xFF83EF00, so a
     * zero hash does not stay zero once mixed.
     */
    public static final int mixHash(int hash) {
        hash += ~(hash << 9);
        hash ^= hash >>> 14;
        hash += hash << 4;
        hash ^= hash >>> 10;

        return hash;
    }

    public static final int hashBoolean(final boolean value, final boolean mix) {
        // Uses the same constants as Boolean.hashCode, so unmixed results match the JDK.
        int hash = value ? 1231 : 1237;

        if (mix) {
            hash = mixHash(hash);
        }

        return hash;
    }

    @SuppressWarnings("javadoc")
    public static final int hashDouble(final double value, final boolean mix) {
        // doubleToLongBits turns every NaN into the same bit pattern, so all NaNs hash the same;
        // unmixed, this matches Double.hashCode.
        final long v = Double.doubleToLongBits(value);

        return hashLong(v, mix);
    }

    @SuppressWarnings("javadoc")
    public static int hashFloat(final float value, final boolean mix) {
        int hash = Float.floatToIntBits(value);

        if (mix) {
            hash = mixHash(hash);
        }

        return hash;
    }

    @SuppressWarnings("javadoc")
    public static int hashValue(final WDObjet objet, int length, boolean mix, int wxType) {
        int hashValue = 0;

        if (objet != null) {
            switch (wxType) {
                case 10:
                case 13:
                    hashValue = hashDecimal(objet.getBigDecimal(), mix);
                    break;
                case 8:
                    hashValue = hashInt(objet.getInt(), mix);
                    break;
                case 28:
                case 30:
                    hashValue = Arrays.hashCode(objet.getDonneeBinaire());
                    break;
                case 12:
                    hashValue = hashDouble(objet.getDouble(), mix);
                    break;
                case 1:
                    hashValue = hashBoolean(objet.getBoolean(), mix);
                    break;
                case 16:
                case 19:
                    hashValue = hashString(objet.getString(), length, mix);
                    break;
                case 21:
                case 22:
                case 23:
                    hashValue = hashString(objet.getString(), length, mix);
                    break;
                case 24:
                    hashValue = hashString(objet.getDate(), 0, mix);
                    break;
                case 25:
                    hashValue = hashString(objet.getHeure(), 0, mix);
                    break;
                case 26:
                    hashValue = hashString(objet.getDate(), 0, mix);
                    break;
                case 27:
                    hashValue = hashLong(objet.getDuree(), mix);
                    break;
                case 9:
                    hashValue = hashLong(objet.getLong(), mix);
                    break;
                case 154:
                    hashValue = objet.getUUID().hashCode();
                    break;
                case 155:
                    hashValue = Arrays.hashCode(objet.getUUID256().data);
                    break;
                default:
                    hashValue = objet.hashCode();
                    if (mix) {
                        hashValue = mixHash(hashValue);
                    }
                    break;
            }
        }

        return hashValue;
    }

}
