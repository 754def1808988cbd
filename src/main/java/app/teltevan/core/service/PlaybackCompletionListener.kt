package app.teltevan.core.service

import android.media.MediaPlayer
import app.teltevan.ui.fake_call.FakeCallActivity

/** The ringtone plays again each time it ends, until the fake call is answered or rejected. */
class PlaybackCompletionListener(private val activity: FakeCallActivity, kind: Int) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) {
        if (activity.isFinishing) return
        player.seekTo(0)
        player.start()
    }
}
