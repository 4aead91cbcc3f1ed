package ads;

/**
 * Stand-in for the ads SDK's start-up listener.
 */
public interface InitializationListener {
    void onInitializationComplete();
}
