package g3;

/**
 * Stand-in for the ads SDK's start-up listener.
 */
public interface b_2 {
    void a();
}
