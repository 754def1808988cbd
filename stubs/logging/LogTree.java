package logging;

/**
 * Stands in for timber.log.Timber's Tree under the name the recovery tool gave it (logging.LogTree,
 * with readable level names): every call hands on to Timber at the level its name says.
 */
public class LogTree {
    public void d(String message, Object... args) { timber.log.Timber.d(message, args); }
    public void e(Throwable t) { timber.log.Timber.e(t); }
    public void debug(String message, Object... args) { timber.log.Timber.d(message, args); }
    public void error(String message, Object... args) { timber.log.Timber.e(message, args); }
    public void error(Throwable t) { timber.log.Timber.e(t); }
    public void info(String message, Object... args) { timber.log.Timber.i(message, args); }
    public void log(String message, Object... args) { timber.log.Timber.d(message, args); }
    public void warn(String message, Object... args) { timber.log.Timber.w(message, args); }
    public void warn(Throwable t) { timber.log.Timber.w(t); }
    public void warn(Throwable t, String message, Object... args) { timber.log.Timber.w(t, message, args); }
}
