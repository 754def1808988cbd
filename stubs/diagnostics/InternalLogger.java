// Stands in for Firebase's internal com.google.android.gms.common.logging.Logger under the recovery
// tool's name diagnostics.InternalLogger: a tagged android.util.Log.
package diagnostics;

import android.util.Log;

public class InternalLogger {
    private final String tag;

    public InternalLogger(String tag) {
        this.tag = tag;
    }

    public void verbose(String message) {
        Log.v(tag, message);
    }
}
