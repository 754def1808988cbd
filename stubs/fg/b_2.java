// Stands in for TrueTime (com.instacart.library.truetime.TrueTime, R8 name fg.b_2; not served here):
// b() = isInitialized(), c() = now(). Both hand on to the one NTP clock the app initializes at start
// (truetime.TrueTimeClient.instance, whose host is a setting pointing at this machine).
package fg;

import java.util.Date;

import truetime.TrueTimeClient;

public final class b_2 {
    private b_2() {}

    /** TrueTime.isInitialized(). */
    public static boolean b() {
        return TrueTimeClient.instance.isInitialized();
    }

    /** TrueTime.now(). */
    public static Date c() {
        return new Date(TrueTimeClient.instance.now());
    }
}
