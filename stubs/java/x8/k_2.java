/* Stand-in for ML Kit's context: the app's context and the components ML Kit's code asks for by class (a). */
package x8;

import android.content.Context;

import y8.f_2;

public class k_2 {
    public final Context context;

    public k_2(Context context) {
        this.context = context;
    }

    public <T> T a(Class<T> component) {
        if (component == f_2.class) {
            return component.cast(new f_2());
        }
        throw new IllegalArgumentException("No component " + component.getName());
    }
}
