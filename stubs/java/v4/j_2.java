package v4;

import android.app.NotificationChannel;

/**
 * Stand-in for the notification channel helper of androidx (not served by Maven Central), under the
 * name the project calls: a platform channel of that id, name and importance.
 */
public class j_2 {

    public static NotificationChannel a(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
