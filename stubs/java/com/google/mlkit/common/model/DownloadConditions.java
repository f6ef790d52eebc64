/* Stand-in for ML Kit's DownloadConditions: whether a download waits for Wi-Fi (this host's network always meets it). */
package com.google.mlkit.common.model;

public class DownloadConditions {

    public DownloadConditions(boolean requireWifi) {
    }
}
