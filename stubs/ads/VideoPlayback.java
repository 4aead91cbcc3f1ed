package ads;

/**
 * Stand-in for the ads SDK's video controller of a native ad: it holds the callbacks that the SDK
 * would call as the ad's video plays.
 */
public final class VideoPlayback {
    private Callbacks callbacks;

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public Callbacks getCallbacks() {
        return callbacks;
    }

    public abstract static class Callbacks {
        public void onVideoEnded() {
        }
    }
}
