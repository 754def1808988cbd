package logging;

/** Stands in for timber.log.Timber.DebugTree under the recovery tool's name: logs to android.util.Log with the caller's class as tag. */
public class DebugTree extends timber.log.Timber.DebugTree {
}
