package dagger.internal;

/** Stands in for dagger.internal.DoubleCheck (R8 name dagger.internal.a): a(p) = DoubleCheck.provider(p). */
public final class a implements pg.a {
    private final Provider<Object> delegate;

    private a(pg.a provider) {
        this.delegate = DoubleCheck.provider((Provider<Object>) provider);
    }

    public static pg.a a(pg.a provider) {
        return provider instanceof a ? provider : new a(provider);
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
