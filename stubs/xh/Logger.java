package xh;

/** Stands in for timber.log.Timber under the name the recovery tool gave it (xh.Logger): logging.Logger. */
public final class Logger extends logging.Logger {
    /** Timber.Forest under its R8 name (xh.a), as in xh.c_2.a. */
    public static final xh.a a = c_2.a;

    private Logger() {}
}
