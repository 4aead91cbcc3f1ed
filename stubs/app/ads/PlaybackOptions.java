package app.ads;

/**
 * Stand-in for the ads SDK's video options of a native ad.
 */
public final class PlaybackOptions {
    public final boolean startMuted;

    public PlaybackOptions(PlaybackOptionsBuilder builder) {
        startMuted = builder.startMuted;
    }

    public static final class PlaybackOptionsBuilder {
        public boolean startMuted;
    }
}
