package xh;

/**
 * Stands in for timber.log.Timber.Forest under its R8 name (xh.a; the instance is xh.c_2.a).
 * The letters are R8's method names; each hands on to Timber at the level its call sites show
 * (f, l: debug messages; d, b, c, h: errors; n, m, g: warnings).
 */
public class a {
    public void f(String message, Object... args) { timber.log.Timber.d(message, args); }
    public void l(String message, Object... args) { timber.log.Timber.d(message, args); }
    public void d(String message, Object... args) { timber.log.Timber.e(message, args); }
    public void d(Throwable t) { timber.log.Timber.e(t); }
    public void b(String message, Object... args) { timber.log.Timber.e(message, args); }
    public void b(Throwable t) { timber.log.Timber.e(t); }
    public void b(Throwable t, String message, Object... args) { timber.log.Timber.e(t, message, args); }
    public void c(String message, Object... args) { timber.log.Timber.e(message, args); }
    public void n(String message, Object... args) { timber.log.Timber.w(message, args); }
    public void n(Throwable t, String message, Object... args) { timber.log.Timber.w(t, message, args); }
    public void m(String message, Object... args) { timber.log.Timber.w(message, args); }
    public void m(Throwable t) { timber.log.Timber.w(t); }
    public void g(String message, Object... args) { timber.log.Timber.w(message, args); }
    public void g(Throwable t) { timber.log.Timber.w(t); }
    public void h(String message, Object... args) { timber.log.Timber.e(message, args); }
    public void h(Throwable t, String message, Object... args) { timber.log.Timber.e(t, message, args); }
}
