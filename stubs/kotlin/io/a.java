package kotlin.io;

import java.util.concurrent.Executor;

/**
 * Stands in for the R8-merged static helper that R8 parked under kotlin.io.a (nothing of kotlin.io):
 * q = dagger.internal.Preconditions.checkNotNullFromProvides, and b = the executor that runs a
 * listener's work off the caller's thread (Firebase Storage's callback executor). The
 * SafeParcelReader members it also holds are called only from library internals that stay out.
 */
public final class a {
    /** Runs each task on a background thread. */
    public static final Executor b = java.util.concurrent.Executors.newCachedThreadPool();

    private a() {}

    public static <T> T q(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }
}
