package app.trial;

import android.content.Context;

import app.util.StreamUtils;

import logging2.LogTag;
import logging2.Logger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Charge le token de l'application depuis le fichier embarqué.
 */
public final class LicenseTokenLoader {

    public static final String TOKEN_FILE_NAME = "libcore.dat";

    public static final boolean ENABLED = true;
    
    /** Token chargé depuis le fichier embarqué */
    public static String token = null;

     /** Verrou partagé */
    public static final Object lock = new Object();


    public LicenseTokenLoader() {
    }

    /**
     * Formate une adresse MAC au format XX:XX:XX:XX:XX:XX.
     *
     * @param rawMac  l'adresse MAC brute (sans séparateurs)
     * @return l'adresse MAC formatée, ou {@code null} si l'entrée est invalide
     */
    public static String formatMacAddress(String rawMac) {
        // Input shorter than two characters returns null. An odd length leaves a single character
        // as the last group: "abcde" gives "AB:CD:E".
        if (rawMac == null || rawMac.length() < 2) {
            return null;
        }
        String clean = rawMac.toUpperCase();

        // Si déjà formaté avec :, retourner tel quel
        if (clean.contains(":")) {
            return clean;
        }

        // Formater l'adresse MAC brute (sans séparateurs) avec des ":"
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < clean.length(); i += 2) {
            if (i > 0) formatted.append(':');
            formatted.append(clean, i, Math.min( i + 2, clean.length()));
        }
        return formatted.toString();
    }
    
    public static boolean loadAttempted  = false;
    
    /**
     * Charge le token depuis le fichier embarqué.
     * Le fichier doit être placé dans les assets de l'application.
     *
     * @param context  contexte Android
     */
    public static void loadToken( Context context) {
        // Only the first line of the asset is kept, trimmed. Any failure, including a missing
        // file, leaves token null. loadAttempted is set in finally, so it becomes true whether or
        // not reading worked.
        InputStream is = null;
        BufferedReader reader = null;
        try {
            is = context.getAssets().open(TOKEN_FILE_NAME);
            reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

            token = reader.readLine();
            if (token != null) {
                token = token.trim();
                Logger.debug(LogTag.TRIAL, "Token lu depuis " + TOKEN_FILE_NAME + " (longueur: " + token.length() + ")");
            } else {
                Logger.debug(LogTag.TRIAL, "Fichier token vide");
            }
            
        } catch (Exception e) {
            logging.Logger.error("Impossible de lire le token de l'application", e);
            token = null;
        } finally {
            try {
                // Closing the stream as well covers the case where opening succeeded but the
                // reader was never created.
                if (reader != null) reader.close();
                StreamUtils.closeQuietly(is);
            } catch (Exception ignored) {}
            loadAttempted  = true;
        }
    }
    
    public static String pendingToken = null;
    public static String pendingHash = null;

    /**
     * Indique si l'application s'exécute sur un émulateur Android.
     *
     * @return toujours false
     */
    public static boolean isEmulator() {
        return false;
    }
    
}
