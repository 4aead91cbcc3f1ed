package app.parcels;

import app.ads.PlaybackOptions;

/**
 * Stand-in for the ads SDK's parcel of video options.
 */
public final class PlaybackOptionsParcel {
    public final boolean startMuted;

    public PlaybackOptionsParcel(PlaybackOptions options) {
        startMuted = options.startMuted;
    }
}
