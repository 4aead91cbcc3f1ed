package app.download;

/**
 * Implements a() with an empty body, so every callback is ignored.
 */
public final class NoOpListener2 implements e3.g_2.a_2 {
    @Override
    public final void a(e3.g_2 source) {
    }
}
