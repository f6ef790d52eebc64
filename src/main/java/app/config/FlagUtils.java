package app.config;

public class FlagUtils {
    public static int updateFlags(int existingFlags, int targetFlag, boolean shouldSet) {
        return shouldSet ? existingFlags | targetFlag : existingFlags & ~targetFlag;
    }

    /**
     * True only when every required bit is set, so zero requiredFlags is always true.
     */
    public static boolean hasFlags(int flagsToCheck, int requiredFlags) {
        return (flagsToCheck & requiredFlags) == requiredFlags;
    }
}
