package r3;

/**
 * Stands in for the R8-merged shared lock object (r3 SingletonLock) that VideoView takes once while it
 * is built: a plain monitor object.
 */
public final class SingletonLock {
    public static final Object lock = new Object();

    private SingletonLock() {}
}
