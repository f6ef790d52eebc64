package fr.pcsoft.wdjava.core.application;

import java.util.Locale;

/**
 * The application's settings, read by section and key with a default: SYSTEM keys are the Java system
 * properties themselves ("os.arch"), the other sections' keys are the system properties
 * "section.key" ("debug.log.level", "gpw.mode"). What is not set gives the default.
 */
public final class AppConfig {

    public enum Section {
        APP, DEBUG, GPW, LIVE_UPDATE, SYSTEM
    }

    private AppConfig() {
    }

    public static String getString(Section section, String key, String defaultValue) {
        String name = section == Section.SYSTEM ? key : section.name().toLowerCase(Locale.ROOT) + "." + key;
        return System.getProperty(name, defaultValue);
    }

    public static boolean getBoolean(Section section, String key, boolean defaultValue) {
        String value = getString(section, key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value) || value.equals("1");
    }

    public static int getInt(Section section, String key, int defaultValue) {
        String value = getString(section, key, null);
        try {
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
