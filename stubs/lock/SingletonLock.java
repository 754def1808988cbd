package lock;

/**
 * Stands in for the R8-merged shared lock object (lock.SingletonLock) that AudioView synchronizes on:
 * a plain monitor object.
 */
public final class SingletonLock {
    public static final Object LOCK = new Object();

    private SingletonLock() {}
}
