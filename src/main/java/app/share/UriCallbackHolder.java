/*
 * Holds one static WDCallback for incoming URIs. setCallback disposes any previous callback and
 * installs a new one. handleUri queues a task on AppContextHolder that wraps the URI in WDUri and
 * passes it to whichever callback is set when the task runs.
 */
package app.share;

import android.net.Uri;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.uri.WDUri;

import app.config.Tag;
import app.util.ResultRunnable;

public class UriCallbackHolder {
	static public WDCallback callback;

	static public WDCallback getCallback() {
		return callback;
	}

	// Enregistre le callback appelé à la réception d'une URI
	static public void setCallback(Tag tag) {
		if(callback!=null) callback.dispose(); // Libération par sécurité
		callback=WDCallback.create(tag, -1, 3);
	}

	static public void handleUri(Uri uri) {
		AppContextHolder appContextHolder = AppContextHolder.instance;
		if(!appContextHolder.isStarted()) {
			appContextHolder.launchMode= 64;
		}
		appContextHolder.execute(new ResultRunnable.NotifyingResultRunnable<WDObjet>(0) {
			@Override
			public WDObjet call() throws Exception {
				WDCallback callback = getCallback();
				// With no callback set, the URI is dropped and the task yields null.
				if (callback != null) {
					return callback.execute(new WDObjet[]{new WDUri(uri)});
				}
				return null;
			}
		});
	}
}
