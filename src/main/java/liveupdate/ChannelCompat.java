package liveupdate;

/**
 * What is done before the live update's notification channel is made: the platform's channel API
 * (Android 8 and later, the only case that calls it) needs nothing first.
 */
final class ChannelCompat {

    private ChannelCompat() {
    }

    static void prepare() {
    }
}
