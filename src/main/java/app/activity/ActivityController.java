/*
 * Contract for the per-activity object that ActivityLifecycle's static dispatch methods drive. For
 * most events the dispatcher calls the matching method here first and then the window's activity_*
 * hook, so implementations see each event before the window does.
 */
package app.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public interface ActivityController {
    boolean createOptionsMenu(Menu menu);

    WDActivite getActivity();

    WDFenetre getFenetre();

    void handleActivityResult(int requestCode, int resultCode, Intent intent);

    void handleConfigChange(Configuration configuration);

    void handleNewIntent(Intent intent);

    boolean isFinishing();

    boolean isStarted();

    void onStartComplete();

    void pauseState();

    void prepareCreate(Bundle bundle);

    void prepareDestroy();

    void prepareResume();

    void prepareStart();

    void prepareStop();

    boolean prepareOptionsMenu(Menu menu);

    boolean selectOption(MenuItem menuItem);

    void release();

    void close();

    /**
     * dispatchRestart sets this flag to true; dispatchStart reads it, and when it is set, clears
     * it instead of posting the window's start hook.
     */
    void setStarted(boolean started);

    void saveInstanceState(Bundle bundle);

    void trimMemory();

    boolean dispatchKey(int keyCode, KeyEvent event);
}
