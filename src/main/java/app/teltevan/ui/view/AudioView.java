/*
 * A media3 player control view for audio that finds and stops itself through a view tag, and tears
 * down its player whenever it leaves the window. Its cache listener is injected by the
 * Hilt_AudioView constructor before this class's own constructor body runs. releasePlayer can be
 * called from outside through stopAudioPlayback or on detach, and it is safe to repeat because a
 * null player ends it early.
 */
package app.teltevan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.media3.common.Player;

import app.nedze.R;
import cache.FailureListener;

import lock.SingletonLock;

import logging.Logger;

import rg.d_2;

public final class AudioView extends Hilt_AudioView implements Player.Listener {
    public static AudioView instance;

    /** Stops the audio playing in rootView's content (the view tagged AUDIO_VIEW_TAG), if any. */
    public static void stopAudioPlayback(View rootView) {
        View content = rootView.findViewById(android.R.id.content);
        // Looks only inside the android.R.id.content subtree, so a tagged view elsewhere in the
        // hierarchy is not found.
        AudioView view = content == null ? null : (AudioView) content.findViewWithTag("AUDIO_VIEW_TAG");
        if (view != null) view.releasePlayer();
    }
    public FailureListener simpleCache;
    public String url;

    public AudioView(Context context) {
        // Mask 6 has the value-2 bit set (6 & 2 = 2), so attributes become null.
        this(context, null, 6, 0);
    }

    public AudioView(Context context, AttributeSet attrs) {
        // Mask 4 has no value-2 bit (4 & 2 = 0), so the given attributes are kept.
        this(context, attrs, 4, 0);
    }

    // bit 2 of defaultMask means no attributes were passed
    public AudioView(Context context, AttributeSet attrs, int defaultMask, int marker) {
        this(context, (defaultMask & 2) != 0 ? null : attrs, 0);
    }

    public AudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        d_2.i(context, "context");
        synchronized (SingletonLock.LOCK) {
            // only takes the shared lock
        }
    }

    public final void releasePlayer() {
        this.url = null;
        if (getPlayer() == null) {
            Logger.INSTANCE.log("cannot releasePlayer, player is already null url: %s, ", new Object[]{this.url});
            return;
        }

        Logger.INSTANCE.log("releasePlayer, url: %s", new Object[]{this.url});

        // Clicking the pause control runs its own pause handling before the player is released.
        View pauseButton = findViewById(R.id.exo_pause);
        if (pauseButton != null) pauseButton.callOnClick();
        View positionView = findViewById(R.id.exo_position);
        if (positionView != null) positionView.setVisibility(View.INVISIBLE);
        View durationView = findViewById(R.id.exo_duration);
        if (durationView != null) durationView.setVisibility(View.INVISIBLE);

        // Local copy so the release acts on one reference even if the player is reassigned.
        Player player = getPlayer();
        if (player != null) player.release();

        // Detaching the player makes a second call take the early return.
        setPlayer(null);
    }

    public final void setSimpleCache(FailureListener failureListener) {
        d_2.i(failureListener, "<set-?>");
        this.simpleCache = failureListener;
    }

    @Override
    public final void onDetachedFromWindow() {
        Logger.INSTANCE.log("onDetachedFromWindow");
        // Releasing before the superclass detach lets the player be released while its controls
        // are still attached.
        releasePlayer();
        super.onDetachedFromWindow();
    }
}
