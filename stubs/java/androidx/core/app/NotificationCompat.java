/*
 * Stand-in for androidx's notification compatibility builder (androidx.core, which Maven Central does
 * not serve): the members the project calls, handing on to the platform's Notification.Builder.
 */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {

    /** A notification being built: title, text, the intent it opens, its icon and flags (mNotification). */
    public static class Builder {
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        private final Notification.Builder platformBuilder;
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public PendingIntent mContentIntent;
        public Notification mNotification = new Notification();

        public Builder(Context context, String channelId) {
            this.platformBuilder = new Notification.Builder(context, channelId);
        }

        /** A text as a notification keeps it: at most 5120 characters. */
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            return text != null && text.length() > MAX_CHARSEQUENCE_LENGTH ? text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : text;
        }

        /** Sets or clears a flag of the notification (Notification.FLAG_*). */
        public void setFlag(int flag, boolean on) {
            mNotification.flags = on ? mNotification.flags | flag : mNotification.flags & ~flag;
        }

        /** Adds an action button. */
        public Builder addAction(int icon, CharSequence title, PendingIntent intent) {
            platformBuilder.addAction(new Notification.Action.Builder(null, title, intent).build());
            return this;
        }

        /** The notification. */
        public Notification build() {
            Notification notification = platformBuilder.setContentTitle(mContentTitle).setContentText(mContentText).setContentIntent(mContentIntent)
                    .setSmallIcon(mNotification.icon).build();
            notification.flags |= mNotification.flags;
            return notification;
        }
    }
}
