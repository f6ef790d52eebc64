/* Stand-in for ML Kit's DownloadConditions: whether a download waits for Wi-Fi (this host's network always does). */
package w8;

public class DownloadConditions {
    public final boolean requireWifi;

    public DownloadConditions(boolean requireWifi) {
        this.requireWifi = requireWifi;
    }
}
