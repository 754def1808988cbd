package app.glide.listener;

/**
 * Callback invoked with a loaded result.
 */
public interface ResultListener {

    boolean onResult(Object resource, Target target);
}
