/*
 * Starts audio for an AudioView when it is touched with a given URL. Setup stops the audio view
 * held in the static AudioView.instance and any video under the same root view, makes this view
 * the instance, builds its player once, then loads and plays the URL. The data source is picked by
 * scheme: CacheSourceFactory for https, AudioSourceFactory otherwise. Each touch event is let
 * through to the view's own handling.
 */
package views;

import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.media3.common.i0_2;
import androidx.media3.common.w0_2;
import androidx.media3.common.y_2;
import androidx.media3.exoplayer.f0_2;
import androidx.media3.exoplayer.s_2;
import androidx.media3.exoplayer.t_2;

import app.nedze.R;
import app.teltevan.core.utils.AppHelper;
import app.teltevan.ui.settings.SettingsHandler;
import app.teltevan.ui.settings.SettingsRouter;
import app.teltevan.ui.view.AudioView;
import app.teltevan.ui.view.VideoView;

import c4.e0_2;

import e4.p_2;

public final class AudioPlaybackTouchListener implements View.OnTouchListener {
    public final AudioView audioView;
    public final String url;

    public AudioPlaybackTouchListener(AudioView audioView, String url) {
        this.audioView = audioView;
        this.url = url;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SettingsRouter settingsRouter = AudioView.companion;
        AudioView audioView2 = this.audioView;
        rg.d_2.i(audioView2, "this$0");
        String str = this.url;
        rg.d_2.i(str, "$url");
        // onTouch fires for every event of a gesture, so this check runs on each; the block stores
        // url in currentUrl before loading, and the check reads that field on the next event.
        if (!rg.d_2.c(audioView2.currentUrl, str)) {
            AudioView audioView3 = AudioView.instance;
            // instance may still be this same view playing an earlier URL; its playback is stopped
            // before the new one loads.
            if (audioView3 != null) {
                audioView3.stopPlayback();
            }
            SettingsHandler settingsHandler = VideoView.Companion;
            View rootView = audioView2.getRootView();
            rg.d_2.h(rootView, "getRootView(...)");
            settingsHandler.stopVideoPlayback(rootView);
            xh.c_2.a.f("initPlayer with url: ".concat(str));
            audioView2.setTag("AUDIO_VIEW_TAG");
            // The static instance is set only after both stops, so the next AudioView touched with
            // a new URL will stop this one.
            AudioView.instance = audioView2;
            // The player is built once per view and reused for later URLs; only the media source
            // is replaced below.
            if (audioView2.player == null) {
                AppHelper appHelper = new AppHelper();
                p_2 sourceFactory = new p_2(audioView2.getContext(), appHelper);
                Context context = audioView2.getContext();
                s_2 playerBuilder = new s_2(context);
                // t is passed negated to i7.a.f before each builder change and is set true just
                // before the builder is handed to f0_2.
                i7.a.f(!playerBuilder.t);
                playerBuilder.e = new androidx.media3.exoplayer.p_2(sourceFactory, 0);
                i7.a.f(!playerBuilder.t);
                playerBuilder.t = true;
                final f0_2 exoPlayer = new f0_2(playerBuilder);
                exoPlayer.l.a(audioView2);
                exoPlayer.U(2);
                audioView2.setPlayer(exoPlayer);
            }
            audioView2.currentUrl = str;
            // Remote streams are read through the disk cache, anything else directly.
            u3.e_2 dataSourceFactory = kotlin.text.r_2.X(str, "https://") ? new CacheSourceFactory(audioView2, new u3.j_2(audioView2.getContext()), 0) : new AudioSourceFactory(audioView2);
            e0_2 mediaSourceFactory = new e0_2(dataSourceFactory);
            mediaSourceFactory.d = new com.google.firebase.database.tubesock.c_2(1);
            Uri uri = Uri.parse(str);
            i0_2 defaultItem = i0_2.g;
            y_2 itemBuilder = new y_2();
            itemBuilder.b = uri;
            c4.f0_2 mediaSource = mediaSourceFactory.a(itemBuilder.a());
            w0_2 exoPlayer2 = audioView2.player;
            rg.d_2.f(exoPlayer2);
            ((f0_2) (t_2) exoPlayer2).R(mediaSource);
            w0_2 exoPlayer3 = audioView2.player;
            rg.d_2.f(exoPlayer3);
            ((f0_2) exoPlayer3).T(true);
            // exo_position and exo_duration are looked up in this view's layout and made visible
            // (0 is View.VISIBLE); a layout without them is skipped.
            View findViewById = audioView2.findViewById(R.id.exo_position);
            if (findViewById != null) {
                findViewById.setVisibility(0);
            }
            View findViewById2 = audioView2.findViewById(R.id.exo_duration);
            if (findViewById2 != null) {
                findViewById2.setVisibility(0);
            }
        }
        // Returning false never consumes the event, so the view's own touch handling still runs.
        return false;
    }
}
