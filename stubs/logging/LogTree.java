package logging;

/**
 * Stands in for timber.log.Timber's Tree under the name the recovery tool gave it (logging.LogTree,
 * with readable level names): every call hands on to Timber at the level its name says.
 */
public class LogTree {
    /** Timber.tag: the next call through Timber logs under this tag. */
    public LogTree tag(String tag) { timber.log.Timber.tag(tag); return this; }

    public void v(String message, Object... args) { timber.log.Timber.v(message, args); }
    public void v(Throwable t, String message, Object... args) { timber.log.Timber.v(t, message, args); }
    public void v(Throwable t) { timber.log.Timber.v(t); }
    public void d(String message, Object... args) { timber.log.Timber.d(message, args); }
    public void d(Throwable t, String message, Object... args) { timber.log.Timber.d(t, message, args); }
    public void d(Throwable t) { timber.log.Timber.d(t); }
    public void i(String message, Object... args) { timber.log.Timber.i(message, args); }
    public void i(Throwable t, String message, Object... args) { timber.log.Timber.i(t, message, args); }
    public void i(Throwable t) { timber.log.Timber.i(t); }
    public void w(String message, Object... args) { timber.log.Timber.w(message, args); }
    public void w(Throwable t, String message, Object... args) { timber.log.Timber.w(t, message, args); }
    public void w(Throwable t) { timber.log.Timber.w(t); }
    public void e(String message, Object... args) { timber.log.Timber.e(message, args); }
    public void e(Throwable t, String message, Object... args) { timber.log.Timber.e(t, message, args); }
    public void e(Throwable t) { timber.log.Timber.e(t); }
    public void log(String message, Object... args) { timber.log.Timber.d(message, args); }
    public void log(Throwable t, String message, Object... args) { timber.log.Timber.d(t, message, args); }
    public void log(Throwable t) { timber.log.Timber.d(t); }
    public void debug(String message, Object... args) { timber.log.Timber.d(message, args); }
    public void debug(Throwable t, String message, Object... args) { timber.log.Timber.d(t, message, args); }
    public void debug(Throwable t) { timber.log.Timber.d(t); }
    public void info(String message, Object... args) { timber.log.Timber.i(message, args); }
    public void info(Throwable t, String message, Object... args) { timber.log.Timber.i(t, message, args); }
    public void info(Throwable t) { timber.log.Timber.i(t); }
    public void warn(String message, Object... args) { timber.log.Timber.w(message, args); }
    public void warn(Throwable t, String message, Object... args) { timber.log.Timber.w(t, message, args); }
    public void warn(Throwable t) { timber.log.Timber.w(t); }
    public void error(String message, Object... args) { timber.log.Timber.e(message, args); }
    public void error(Throwable t, String message, Object... args) { timber.log.Timber.e(t, message, args); }
    public void error(Throwable t) { timber.log.Timber.e(t); }
    public void logInfo(String message, Object... args) { timber.log.Timber.i(message, args); }
    public void logInfo(Throwable t, String message, Object... args) { timber.log.Timber.i(t, message, args); }
    public void logInfo(Throwable t) { timber.log.Timber.i(t); }
    public void logError(String message, Object... args) { timber.log.Timber.e(message, args); }
    public void logError(Throwable t, String message, Object... args) { timber.log.Timber.e(t, message, args); }
    public void logError(Throwable t) { timber.log.Timber.e(t); }
    public void logException(String message, Object... args) { timber.log.Timber.e(message, args); }
    public void logException(Throwable t, String message, Object... args) { timber.log.Timber.e(t, message, args); }
    public void logException(Throwable t) { timber.log.Timber.e(t); }
    public void report(String message, Object... args) { timber.log.Timber.e(message, args); }
    public void report(Throwable t, String message, Object... args) { timber.log.Timber.e(t, message, args); }
    public void report(Throwable t) { timber.log.Timber.e(t); }
}
