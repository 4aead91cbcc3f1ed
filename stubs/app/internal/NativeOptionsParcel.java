package app.internal;

import app.parcels.PlaybackOptionsParcel;

/**
 * Stand-in for the ads SDK's parcel of native ad options; of its ten values only the video
 * options are kept.
 */
public final class NativeOptionsParcel {
    public final PlaybackOptionsParcel videoOptions;

    public NativeOptionsParcel(int a, boolean b, int c, boolean d, int e, PlaybackOptionsParcel videoOptions,
                               boolean g, int h, int i, boolean j) {
        this.videoOptions = videoOptions;
    }
}
