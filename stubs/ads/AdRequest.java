package ads;

/**
 * Stand-in for the ads SDK's ad request (an ad service, not rebuilt here): it carries nothing.
 */
public final class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }

    public static final class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
