/*
 * Drives the safety-check countdown: each tick updates the activity's countdown view and re-fires
 * an alert at intervals, and when time runs out the activity is marked as an emergency and
 * finished.
 */
package app.teltevan.ui.safety_check;

import android.os.CountDownTimer;

public final class EmergencyCountdownTimer extends CountDownTimer {
    public final SafetyCheckActivity activity;

    public EmergencyCountdownTimer(SafetyCheckActivity safetyCheckActivity, long millisInFuture) {
        // An 8 ms tick interval gives the countdown view near-continuous remaining-time updates.
        super(millisInFuture, 8L);
        this.activity = safetyCheckActivity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        activity.countdownView.e(millisUntilFinished);
        int seconds = (int) (millisUntilFinished / 1000);
        int lastSecond = activity.lastAlertSecond;
        // Re-trigger the alert once more than five seconds have passed since the last one
        if (lastSecond - seconds > 5) {
            // Example: the last alert was at 20 s and 14 s are left, so 20 - 14 = 6 > 5 fires an
            // alert, and 14 becomes the new reference.
            activity.lastAlertSecond = seconds;
            activity.periodicAlert = sc.b_2.j0(activity, 2000);
        }
    }

    @Override
    public final void onFinish() {
        // The state is set before finish(), so it is already in place when the activity closes.
        activity.finishState = SafetyCheckActivity.FinishState.EMERGENCY;
        activity.finish();
    }
}
