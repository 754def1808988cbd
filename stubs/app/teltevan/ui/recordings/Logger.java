package app.teltevan.ui.recordings;

/** Stands in for timber.log.Timber under the name the recovery tool gave it (app.teltevan.ui.recordings.Logger): logging.Logger. */
public final class Logger extends logging.Logger {
    /** f = a debug message, as RecordingsFragment calls it. */
    public static void f(String message, Object... args) { timber.log.Timber.d(message, args); }

    private Logger() {}
}
