package app.teltevan.core.log;

/** Stands in for timber.log.Timber under the name the recovery tool gave it (app.teltevan.core.log.Logger): logging.Logger. */
public final class Logger extends logging.Logger {
    private Logger() {}
}
