package xh;

/**
 * Stands in for timber.log.Timber under the name the recovery tool gave it (xh.Logger): the one
 * tree (xh.Logger.tree / INSTANCE / logger) and the static calls all hand on to Timber.
 */
public final class Logger {
    public static final xh.LogTree INSTANCE = new xh.LogTree();
    public static final xh.LogTree tree = INSTANCE;
    public static final xh.LogTree logger = INSTANCE;
    /** Timber.Forest under its R8 name (xh.a), as in xh.c_2.a. */
    public static final xh.a a = c_2.a;

    private Logger() {}

    /** Timber.tag: the next call through Timber logs under this tag. */
    public static xh.LogTree tag(String tag) { timber.log.Timber.tag(tag); return INSTANCE; }

    public static void v(String message, Object... args) { timber.log.Timber.v(message, args); }
    public static void v(Throwable t, String message, Object... args) { timber.log.Timber.v(t, message, args); }
    public static void v(Throwable t) { timber.log.Timber.v(t); }
    public static void d(String message, Object... args) { timber.log.Timber.d(message, args); }
    public static void d(Throwable t, String message, Object... args) { timber.log.Timber.d(t, message, args); }
    public static void d(Throwable t) { timber.log.Timber.d(t); }
    public static void i(String message, Object... args) { timber.log.Timber.i(message, args); }
    public static void i(Throwable t, String message, Object... args) { timber.log.Timber.i(t, message, args); }
    public static void i(Throwable t) { timber.log.Timber.i(t); }
    public static void w(String message, Object... args) { timber.log.Timber.w(message, args); }
    public static void w(Throwable t, String message, Object... args) { timber.log.Timber.w(t, message, args); }
    public static void w(Throwable t) { timber.log.Timber.w(t); }
    public static void e(String message, Object... args) { timber.log.Timber.e(message, args); }
    public static void e(Throwable t, String message, Object... args) { timber.log.Timber.e(t, message, args); }
    public static void e(Throwable t) { timber.log.Timber.e(t); }
    public static void log(String message, Object... args) { timber.log.Timber.d(message, args); }
    public static void log(Throwable t, String message, Object... args) { timber.log.Timber.d(t, message, args); }
    public static void log(Throwable t) { timber.log.Timber.d(t); }
    public static void debug(String message, Object... args) { timber.log.Timber.d(message, args); }
    public static void debug(Throwable t, String message, Object... args) { timber.log.Timber.d(t, message, args); }
    public static void debug(Throwable t) { timber.log.Timber.d(t); }
    public static void info(String message, Object... args) { timber.log.Timber.i(message, args); }
    public static void info(Throwable t, String message, Object... args) { timber.log.Timber.i(t, message, args); }
    public static void info(Throwable t) { timber.log.Timber.i(t); }
    public static void warn(String message, Object... args) { timber.log.Timber.w(message, args); }
    public static void warn(Throwable t, String message, Object... args) { timber.log.Timber.w(t, message, args); }
    public static void warn(Throwable t) { timber.log.Timber.w(t); }
    public static void error(String message, Object... args) { timber.log.Timber.e(message, args); }
    public static void error(Throwable t, String message, Object... args) { timber.log.Timber.e(t, message, args); }
    public static void error(Throwable t) { timber.log.Timber.e(t); }
    public static void logInfo(String message, Object... args) { timber.log.Timber.i(message, args); }
    public static void logInfo(Throwable t, String message, Object... args) { timber.log.Timber.i(t, message, args); }
    public static void logInfo(Throwable t) { timber.log.Timber.i(t); }
    public static void logError(String message, Object... args) { timber.log.Timber.e(message, args); }
    public static void logError(Throwable t, String message, Object... args) { timber.log.Timber.e(t, message, args); }
    public static void logError(Throwable t) { timber.log.Timber.e(t); }
    public static void logException(String message, Object... args) { timber.log.Timber.e(message, args); }
    public static void logException(Throwable t, String message, Object... args) { timber.log.Timber.e(t, message, args); }
    public static void logException(Throwable t) { timber.log.Timber.e(t); }
    public static void report(String message, Object... args) { timber.log.Timber.e(message, args); }
    public static void report(Throwable t, String message, Object... args) { timber.log.Timber.e(t, message, args); }
    public static void report(Throwable t) { timber.log.Timber.e(t); }
}
