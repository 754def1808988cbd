/*
 * Counts down a fake call for the activity. On every tick it passes the remaining time to the
 * activity. When the time runs out, it posts a missed call notification and closes the activity.
 */
package app.teltevan.ui.fake_call;

import android.app.Notification;
import android.os.CountDownTimer;

import app.teltevan.core.notification.BaseNotification;
import app.teltevan.core.notification.MissedCallNotification;

import toasts.ToastUtils;

public final class FakeCallTimer extends CountDownTimer {

    public final FakeCallActivity activity;

    public FakeCallTimer(FakeCallActivity fakeCallActivity, long totalTime) {
        // The tick interval is 8 ms.
        super(totalTime, 8);
        activity = fakeCallActivity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 23999 ms gives 23 seconds.
        int secUntilFinished = (int) (millisUntilFinished / 1000);
        activity.secondsLeft.e(secUntilFinished);
        activity.millisLeft.e(millisUntilFinished);
        // A toast is shown once more than 5 seconds have passed since the last one. For example,
        // lastToastSecond 30 and 24 from secondsLeft.d() give 6, so a toast shows and
        // lastToastSecond becomes 24.
        if ((activity.lastToastSecond - activity.secondsLeft.d()) > 5) {
            activity.lastToastSecond = activity.secondsLeft.d();
            activity.toast = ToastUtils.show(activity, 2000);
        }
    }

    @Override
    public final void onFinish() {
        BaseNotification notification = new MissedCallNotification(activity);
        int notificationId = notification.getNotificationId();
        Notification built = notification.build();
        notification.notificationManager.notify(notificationId, built);
        activity.finish();
    }
}
