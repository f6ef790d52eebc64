// Stand-in for androidx.core's ShortcutManagerCompat (Google's Maven repository only, not Maven
// Central): the launcher shortcut calls the quick actions make, handed on to the platform's
// android.content.pm.ShortcutManager.
package androidx.core.content.pm;

import android.content.Context;
import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.ArrayList;
import java.util.List;

public final class ShortcutManagerCompat {

    public static final int FLAG_MATCH_DYNAMIC = ShortcutManager.FLAG_MATCH_DYNAMIC;
    public static final int FLAG_MATCH_PINNED = ShortcutManager.FLAG_MATCH_PINNED;

    private ShortcutManagerCompat() {
    }

    /**
     * Every call goes straight to the platform ShortcutManager with no SDK check, unlike androidx,
     * which falls back on older Android versions, for example pinning through a launcher broadcast
     * below Android 8.
     */
    private static ShortcutManager manager(Context context) {
        return context.getSystemService(ShortcutManager.class);
    }

    private static List<ShortcutInfoCompat> wrap(List<ShortcutInfo> infos) {
        List<ShortcutInfoCompat> list = new ArrayList<>(infos.size());
        for (ShortcutInfo info : infos) {
            list.add(new ShortcutInfoCompat(info));
        }
        return list;
    }

    public static List<ShortcutInfoCompat> getDynamicShortcuts(Context context) {
        return wrap(manager(context).getDynamicShortcuts());
    }

    public static List<ShortcutInfoCompat> getShortcuts(Context context, int flags) {
        return wrap(manager(context).getShortcuts(flags));
    }

    public static boolean pushDynamicShortcut(Context context, ShortcutInfoCompat shortcut) {
        manager(context).pushDynamicShortcut(shortcut.info);
        return true;
    }

    public static boolean isRequestPinShortcutSupported(Context context) {
        return manager(context).isRequestPinShortcutSupported();
    }

    public static boolean requestPinShortcut(Context context, ShortcutInfoCompat shortcut, IntentSender callback) {
        return manager(context).requestPinShortcut(shortcut.info, callback);
    }

    public static void removeAllDynamicShortcuts(Context context) {
        manager(context).removeAllDynamicShortcuts();
    }

    public static void removeDynamicShortcuts(Context context, List<String> ids) {
        manager(context).removeDynamicShortcuts(ids);
    }

    public static void disableShortcuts(Context context, List<String> ids, CharSequence message) {
        manager(context).disableShortcuts(ids, message);
    }
}
