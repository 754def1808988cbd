package dagger.internal;

/** Stands in for dagger.internal.SingleCheck (R8 name dagger.internal.b_2); c is its UNINITIALIZED. */
public final class b_2 implements pg.a {
    public static final Object c = new Object();
    private final Provider<Object> delegate;

    public b_2(pg.a provider) {
        this.delegate = SingleCheck.provider((Provider<Object>) provider);
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
