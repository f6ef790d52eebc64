// Stand-in for androidx.core's IconCompat (Google's Maven repository only, not Maven Central): the
// members the quick actions call, handing on to the platform's android.graphics.drawable.Icon.
package androidx.core.graphics.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public class IconCompat {

    public final Icon icon;

    private IconCompat(Icon icon) {
        this.icon = icon;
    }

    /** An icon showing this bitmap. */
    public static IconCompat createWithBitmap(Bitmap bitmap) {
        return new IconCompat(Icon.createWithBitmap(bitmap));
    }

    public static IconCompat createWithResource(Context context, int resId) {
        return new IconCompat(Icon.createWithResource(context, resId));
    }
}
