package androidx.core.app;

import android.app.NotificationChannel;

/**
 * Stand-in for the notification channel helper of androidx (not served by Maven Central): of
 * NotificationChannelCompat, only its Android 8 helper that the project calls, a platform channel of
 * that id, name and importance.
 */
public class NotificationChannelCompat {

    public static class Api26Impl {

        public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
            return new NotificationChannel(id, name, importance);
        }
    }
}
