package app.util;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDUUID256;

import java.util.Random;
import java.util.UUID;

import app.message.MessageBundles;

/**
 * All generation goes through the one shared Random. The synchronized methods keep seeding and
 * drawing consistent across threads.
 */
public class RandomUtils {

    public static final int FORMAT_PLAIN = 0;
    public static final int FORMAT_BRACED = 1;
    public static final int FORMAT_WD = 2;

    /**
     * Permet de conserver un seed commun √† tout le programme
     */
    public static Random m_cRandom = new Random();

    /**
     * G√©n√®re un nombre entier troubl√© entre la valeur minimum et maximum donnee.
     */
    public static final synchronized int randomInt(final int debutRandom, final int finRandom) {
        int debut = debutRandom;
        int fin = finRandom;

        // With fin at Integer.MAX_VALUE, fin - debut + 1 would overflow for debut <= 0, so the top
        // value is dropped: randomInt(0, MAX_VALUE) yields 0 to MAX_VALUE - 1.
        if (fin == Integer.MAX_VALUE) {
            fin--;
        }

        if (debut > fin) {
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#BORNE_PLUS_PETITE",
                    MessageBundles.getFunctionMessage("#HASARD")));
        }

        // Both bounds are included: randomInt(3, 7) draws among 5 values, 3 to 7.
        int intervalle = Math.abs(fin - debut) + 1;

        return m_cRandom.nextInt(intervalle) + debut;
    }

    /**
     * G√©n√®re un nombre r√©el troubl√© compris entre 0 et 1.
     */
    public static final synchronized double nextDouble() {
        return m_cRandom.nextDouble();
    }

    /**
     * Permet d'initialiser le seed pour le m√©canisme de g√©n√©ration des nombres al√©atoires.
     */
    public static final synchronized void seedRandom(int valeurAleatoire) {
        // -1 reseeds from the clock; any other value gives a repeatable sequence.
        if (valeurAleatoire == -1) {
            m_cRandom.setSeed(System.currentTimeMillis());
        } else {
            m_cRandom.setSeed(valeurAleatoire);
        }
    }

    /**
     * Permet de g√©n√©rer un UUID al√©atoire.
     *
     * @param typeRetour le type de formatage doit valoir {@link #FORMAT_PLAIN} | {@link #FORMAT_BRACED} | {@link #FORMAT_WD}
     * @return l'UUID cr√©e
     */
    public static final String randomUuid(final int typeRetour) {
        String result = null;

        if (typeRetour == FORMAT_WD) {
            result = WDUUID256.Generator.create().toString();
        } else {
            result = UUID.randomUUID().toString();

            // Any format other than PLAIN or WD gets braces.
            if (typeRetour == FORMAT_PLAIN) {
                // Il faut qu'il soit en const_simple
                result = StringUtils.replace(result, "-", "", 0);
            } else {
                // Il faut mettre des accolades
                result = ('{' + result + '}');
            }
        }

        return result;
    }

}
