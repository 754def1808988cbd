package app.glide.listener;

import codec.ByteEncoder;

/**
 * Listener that never consumes a result, so the default handling always proceeds.
 */
public final class NullRequestListener implements ResultListener {
    public static final NullRequestListener INSTANCE;
    public static final ByteEncoder defaultTransition;

    static {
        INSTANCE = new NullRequestListener();
        defaultTransition = new ByteEncoder();
    }

    @Override
    public final boolean onResult(Object model, Target target) {
        // False means not handled.
        return false;
    }
}
