package kotlin.io;

/** Stands in for an R8-merged static helper (kotlin.io.a): q = dagger's Preconditions.checkNotNullFromProvides. */
public final class a {
    private a() {
    }

    public static <T> T q(T value) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(value);
    }
}
