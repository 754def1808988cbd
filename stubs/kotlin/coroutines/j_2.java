// Stands in for kotlin.coroutines.SafeContinuation under its R8 name (kotlin.coroutines.j_2): the
// continuation a suspending call hands to a callback. Each member goes on to the real
// SafeContinuation: resumeWith, and b = getOrThrow (the result, or COROUTINE_SUSPENDED).
package kotlin.coroutines;

public final class j_2<T> implements Continuation<T> {
    private final SafeContinuation<T> delegate;

    public j_2(Continuation<? super T> delegate) {
        this.delegate = new SafeContinuation<>(delegate);
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    public Object b() {
        return delegate.getOrThrow();
    }
}
