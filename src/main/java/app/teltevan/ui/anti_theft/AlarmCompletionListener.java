/*
 * Forwards a MediaPlayer end-of-playback event to the alarm settings view model's
 * onPlaybackCompleted. The player that finished is not read, so the view model gets no detail
 * about it.
 */
package app.teltevan.ui.anti_theft;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AlarmSettingViewModel viewModel;

    public AlarmCompletionListener(AlarmSettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        AlarmSettingViewModel viewModel2 = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel2, "this$0");
        viewModel2.onPlaybackCompleted();
    }
}
