/*
 * Stand-in for androidx's notification compatibility builder (androidx.core, which Maven Central does
 * not serve), under the name the project calls: the members called, handing on to the platform's
 * Notification.Builder.
 */
package r0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class d0_2 {

    /** A notification being built: title (e), text (f), the intent it opens (g), its icon and flags (U). */
    public static class n_2 {
        private static final int MAX_LENGTH = 5 * 1024;

        private final Notification.Builder actions;
        public CharSequence e;
        public CharSequence f;
        public PendingIntent g;
        public Notification U = new Notification();

        public n_2(Context context, String channelId) {
            this.actions = new Notification.Builder(context, channelId);
        }

        /** A text as a notification keeps it: at most 5120 characters. */
        public static CharSequence A(CharSequence text) {
            return text != null && text.length() > MAX_LENGTH ? text.subSequence(0, MAX_LENGTH) : text;
        }

        /** Sets or clears a flag of the notification (Notification.FLAG_*). */
        public void V(int flag, boolean on) {
            U.flags = on ? U.flags | flag : U.flags & ~flag;
        }

        /** Adds an action button. */
        public n_2 a(int icon, CharSequence title, PendingIntent intent) {
            actions.addAction(new Notification.Action.Builder(null, title, intent).build());
            return this;
        }

        /** The notification. */
        public Notification h() {
            Notification notification = actions.setContentTitle(e).setContentText(f).setContentIntent(g)
                    .setSmallIcon(U.icon).build();
            notification.flags |= U.flags;
            return notification;
        }
    }
}
