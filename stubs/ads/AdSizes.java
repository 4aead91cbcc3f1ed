package ads;

/**
 * Stand-in for the ads SDK's banner sizes.
 */
public enum AdSizes {
    BANNER
}
