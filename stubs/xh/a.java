package xh;

/**
 * Stands in for timber.log.Timber.Forest under its R8 name (xh.a; the instance is xh.c_2.a).
 * The letters are R8's method names; each hands on to Timber at the level its call sites show
 * (f, l: debug messages; d, b, c, h: errors; n, m, g: warnings).
 */
public class a {
    public void f(String message, Object... args) { timber.log.Timber.d(message, args); }
    public void f(Throwable t, String message, Object... args) { timber.log.Timber.d(t, message, args); }
    public void f(Throwable t) { timber.log.Timber.d(t); }
    public void l(String message, Object... args) { timber.log.Timber.d(message, args); }
    public void l(Throwable t, String message, Object... args) { timber.log.Timber.d(t, message, args); }
    public void l(Throwable t) { timber.log.Timber.d(t); }
    public void d(String message, Object... args) { timber.log.Timber.e(message, args); }
    public void d(Throwable t, String message, Object... args) { timber.log.Timber.e(t, message, args); }
    public void d(Throwable t) { timber.log.Timber.e(t); }
    public void b(String message, Object... args) { timber.log.Timber.e(message, args); }
    public void b(Throwable t, String message, Object... args) { timber.log.Timber.e(t, message, args); }
    public void b(Throwable t) { timber.log.Timber.e(t); }
    public void c(String message, Object... args) { timber.log.Timber.e(message, args); }
    public void c(Throwable t, String message, Object... args) { timber.log.Timber.e(t, message, args); }
    public void c(Throwable t) { timber.log.Timber.e(t); }
    public void n(String message, Object... args) { timber.log.Timber.w(message, args); }
    public void n(Throwable t, String message, Object... args) { timber.log.Timber.w(t, message, args); }
    public void n(Throwable t) { timber.log.Timber.w(t); }
    public void m(String message, Object... args) { timber.log.Timber.w(message, args); }
    public void m(Throwable t, String message, Object... args) { timber.log.Timber.w(t, message, args); }
    public void m(Throwable t) { timber.log.Timber.w(t); }
    public void g(String message, Object... args) { timber.log.Timber.w(message, args); }
    public void g(Throwable t, String message, Object... args) { timber.log.Timber.w(t, message, args); }
    public void g(Throwable t) { timber.log.Timber.w(t); }
    public void h(String message, Object... args) { timber.log.Timber.e(message, args); }
    public void h(Throwable t, String message, Object... args) { timber.log.Timber.e(t, message, args); }
    public void h(Throwable t) { timber.log.Timber.e(t); }
}
