/*
 * Declares the callback contract for an activity listener, with one method per lifecycle or input
 * event, plus LifecycleEvent naming the same kinds of event. Each method except onBackPressed
 * receives the Activity it concerns, and onBackPressed returns a boolean instead.
 */
package app.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

public interface ActivityCallbacks {
    public enum LifecycleEvent {
        PAUSE,
        RESUME,
        START,
        SELECT_OPTION,
        CREATE,
        FINISH,
        STOP,
        NEW_INTENT,
        CONFIGURATION_CHANGED,
        SAVE_INSTANCE_STATE,
        LOW_MEMORY,
        DESTROY,
        ACTIVITY_RESULT,
        BACK_PRESSED;

        /**
         * Builds a new array on each call holding all fourteen constants in declaration order, so
         * a caller can change the result without affecting later calls.
         */
        public static LifecycleEvent[] allValues() {
            return new LifecycleEvent[]{PAUSE, RESUME, START, SELECT_OPTION, CREATE, FINISH, STOP, NEW_INTENT, CONFIGURATION_CHANGED, SAVE_INSTANCE_STATE, LOW_MEMORY, DESTROY, ACTIVITY_RESULT, BACK_PRESSED};
        }
    }

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);

    boolean onBackPressed();

    void onConfigurationChanged(Activity activity, Configuration configuration);

    void onCreate(Activity activity, Bundle bundle);

    void onDestroy(Activity activity);

    void onFinish(Activity activity);

    void onLowMemory(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onSaveInstanceState(Activity activity, Bundle bundle);

    void onSelectOption(Activity activity, MenuItem menuItem);

    void onStart(Activity activity);

    void onStop(Activity activity);
}
