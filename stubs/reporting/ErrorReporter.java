// Stands in for the recovery tool's name of the crash report call (reporting.ErrorReporter):
// report(e) records a non-fatal exception with Firebase Crashlytics.
package reporting;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ErrorReporter {
    private ErrorReporter() {}

    public static void report(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }
}
