/* Stand-in for ML Kit's usage logger (usage reports to Google): the events are written to the device's log. */
package x5;

import android.util.Log;

public class qf_2 {
    private final String name;

    qf_2(String name) {
        this.name = name;
    }

    public void d(uf_2 event, ab_2 kind) {
        Log.i("MlKit-" + name, kind + ": " + event.details);
    }
}
