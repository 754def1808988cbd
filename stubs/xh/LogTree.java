package xh;

/** Stands in for timber.log.Timber's Tree under the recovery tool's name in package xh (see logging.LogTree). */
public class LogTree extends logging.LogTree {
}
