package logs;

/** Stands in for timber.log.Timber under the name the recovery tool gave it (logs.Logger): logging.Logger. */
public final class Logger extends logging.Logger {
    private Logger() {}
}
