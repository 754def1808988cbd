/*
 * Finishes the given safety-check activity as soon as the dialog this listener is registered on is
 * dismissed, so the activity does not stay open without its dialog.
 */
package app.teltevan.ui.safety_check;

import android.content.DialogInterface;

public final class ActivityFinishOnDismissListener implements DialogInterface.OnDismissListener {
    public final SafetyCheckActivity activity;

    public ActivityFinishOnDismissListener(SafetyCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        activity.finish();
    }
}
