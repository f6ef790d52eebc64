// Stand-in for androidx.core's ShortcutInfoCompat (Google's Maven repository only, not Maven
// Central): a launcher shortcut, built with the members the quick actions call and handed on
// to the platform's android.content.pm.ShortcutInfo.
package androidx.core.content.pm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.PersistableBundle;

import androidx.core.graphics.drawable.IconCompat;

public class ShortcutInfoCompat {

    public final ShortcutInfo info;

    ShortcutInfoCompat(ShortcutInfo info) {
        this.info = info;
    }

    public String getId() {
        return info.getId();
    }

    public boolean isPinned() {
        return info.isPinned();
    }

    public CharSequence getShortLabel() {
        return info.getShortLabel();
    }

    public CharSequence getLongLabel() {
        return info.getLongLabel();
    }

    public int getRank() {
        return info.getRank();
    }

    public PersistableBundle getExtras() {
        return info.getExtras();
    }

    public static class Builder {

        private final ShortcutInfo.Builder builder;

        public Builder(Context context, String id) {
            builder = new ShortcutInfo.Builder(context, id);
        }

        public Builder setShortLabel(CharSequence label) {
            builder.setShortLabel(label);
            return this;
        }

        public Builder setLongLabel(CharSequence label) {
            if (label != null && label.length() > 0) {
                builder.setLongLabel(label);
            }
            return this;
        }

        public Builder setRank(int rank) {
            builder.setRank(rank);
            return this;
        }

        public Builder setExtras(PersistableBundle extras) {
            builder.setExtras(extras);
            return this;
        }

        public Builder setIcon(IconCompat icon) {
            builder.setIcon(icon.icon);
            return this;
        }

        public Builder setIntent(Intent intent) {
            builder.setIntent(intent);
            return this;
        }

        /**
         * This build() only wraps the platform builder's result. androidx's own build() throws
         * IllegalArgumentException when the label is empty or no intent is set.
         */
        public ShortcutInfoCompat build() {
            return new ShortcutInfoCompat(builder.build());
        }
    }
}
