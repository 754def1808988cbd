package yh;

/**
 * Stands in for timber.log.Timber.Forest under its R8 name in the second obfuscation map (yh.a;
 * the instance is yh.a.a and yh.a_2.a). g: debug, k: verbose, d, c, f: errors.
 */
public class a {
    public static final a a = new a();

    public void g(String message, Object... args) { timber.log.Timber.d(message, args); }
    public void k(String message, Object... args) { timber.log.Timber.v(message, args); }
    public void d(String message, Object... args) { timber.log.Timber.e(message, args); }
    public void d(Throwable t) { timber.log.Timber.e(t); }
    public void c(String message, Object... args) { timber.log.Timber.e(message, args); }
    public void f(String message, Object... args) { timber.log.Timber.e(message, args); }
    /** f(message, throwable) as WavRecorder.kt calls it. */
    public void f(String message, Throwable t) { timber.log.Timber.e(t, message); }
}
