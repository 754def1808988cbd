package yh;

/** Stands in for timber.log.Timber under the name the recovery tool gave it (yh.Log): logging.Logger. */
public final class Log extends logging.Logger {
    private Log() {}
}
