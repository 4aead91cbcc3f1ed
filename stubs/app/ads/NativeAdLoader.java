/*
 * Each load posts a task on the main looper that hands a blank LoadedNativeAd to the load
 * listener, or, with no connected network, the error to the failure listener if one is set.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import ads.AdEventListener;
import ads.AdLoadError;
import ads.AdRequest;
import app.internal.NativeOptionsParcel;
import app.nativeads.LoadedNativeAd;

/**
 * Stand-in for the ads SDK's native ad loader (an ad service, not rebuilt here): a load posts a
 * blank LoadedNativeAd, or the failure, on the main looper.
 */
public final class NativeAdLoader {
    public final NativeAdLoaderBuilder builder;

    NativeAdLoader(NativeAdLoaderBuilder builder) {
        this.builder = builder;
    }

    public void load(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdLoadError error = AdLoadError.forNetwork(builder.context);
            if (error == null) {
                builder.loadListener.onNativeAdLoaded(new LoadedNativeAd());
            } else if (builder.failureListener != null) {
                builder.failureListener.onAdFailedToLoad(error);
            }
        });
    }

    public static final class NativeAdLoaderBuilder {
        public final Context context;
        public final String adUnitId;
        public final RemoteBuilder remoteBuilder = new RemoteBuilder();
        LoadedNativeAd.OnNativeAdLoadedListener loadListener;
        AdEventListener failureListener;

        public NativeAdLoaderBuilder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public NativeAdLoaderBuilder withLoadListener(LoadedNativeAd.OnNativeAdLoadedListener listener) {
            loadListener = listener;
            return this;
        }

        public NativeAdLoaderBuilder withFailureListener(AdEventListener listener) {
            failureListener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }

    /** Holds the options that the SDK's remote side would apply to each load. */
    public static final class RemoteBuilder {
        public NativeOptionsParcel options;

        public void applyNativeAdOptions(NativeOptionsParcel options) throws RemoteException {
            this.options = options;
        }
    }
}
