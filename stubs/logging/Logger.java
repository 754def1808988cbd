package logging;

/**
 * Stands in for timber.log.Timber under the name the recovery tool gave it (logging.Logger): the one
 * tree (logging.Logger.tree / INSTANCE) and the static calls all hand on to Timber. The other names
 * of the same class (logs.Logger, yh.Log, xh.Logger, app.teltevan.core.log.Logger,
 * app.teltevan.ui.recordings.Logger) extend it, so their callers reach these members.
 */
public class Logger {
    public static final logging.LogTree INSTANCE = new logging.LogTree();
    public static final logging.LogTree tree = INSTANCE;

    protected Logger() {}

    /** Timber.tag: the next call through Timber logs under this tag. */
    public static logging.LogTree tag(String tag) { timber.log.Timber.tag(tag); return INSTANCE; }

    public static void d(String message, Object... args) { timber.log.Timber.d(message, args); }
    public static void d(Throwable t) { timber.log.Timber.d(t); }
    public static void debug(String message, Object... args) { timber.log.Timber.d(message, args); }
    public static void e(Throwable t) { timber.log.Timber.e(t); }
    public static void e(Throwable t, String message, Object... args) { timber.log.Timber.e(t, message, args); }
    public static void error(String message, Object... args) { timber.log.Timber.e(message, args); }
    public static void error(Throwable t) { timber.log.Timber.e(t); }
    public static void i(String message, Object... args) { timber.log.Timber.i(message, args); }
    public static void info(String message, Object... args) { timber.log.Timber.i(message, args); }
    public static void log(String message, Object... args) { timber.log.Timber.d(message, args); }
    public static void warn(Throwable t) { timber.log.Timber.w(t); }
}
