package app.teltevan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.media3.common.Metadata;
import androidx.media3.common.h1_2;
import androidx.media3.common.i0_2;
import androidx.media3.common.j1_2;
import androidx.media3.common.k1_2;
import androidx.media3.common.l0_2;
import androidx.media3.common.q0_2;
import androidx.media3.common.s0_2;
import androidx.media3.common.t0_2;
import androidx.media3.common.u0;
import androidx.media3.common.v0;
import androidx.media3.common.w0_2;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.f0_2;

import app.nedze.R;
import app.teltevan.ui.settings.SettingsRouter;

import cache.FailureListener;

import java.util.List;

import lock.SingletonLock;

import logging.Logger;

import rg.d_2;

/**
 * Player control view whose listener callbacks all do nothing; its only real work is tearing the
 * player down in releasePlayer.
 */
public final class AudioView extends Hilt_AudioView implements u0 {
    public static AudioView instance;
    public static final SettingsRouter Companion = new SettingsRouter(3, 0);

    /** Stops the audio playing in rootView's content (the view tagged AUDIO_VIEW_TAG), if any. */
    public static void stopAudioPlayback(View rootView) {
        Companion.stopAudioPlayback(rootView);
    }
    public FailureListener simpleCache;
    public String url;

    public AudioView(Context context) {
        this(context, null, 6, 0);
    }

    public AudioView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    // bit 2 of defaultMask means no attributes were passed
    public AudioView(Context context, AttributeSet attrs, int defaultMask, int marker) {
        // With bit 2 set the caller's attrs are dropped, so the one-arg constructor (mask 6)
        // always inflates with null attributes.
        this(context, (defaultMask & 2) != 0 ? null : attrs, 0);
    }

    public AudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        d_2.i(context, "context");
        synchronized (SingletonLock.LOCK) {
            // only takes the shared lock
        }
    }

    /**
     * Safe to call more than once: url is cleared first, and a second call finds G1 null, logs and
     * returns.
     */
    public final void releasePlayer() {
        // Cleared before logging, so both log lines always print a null url.
        this.url = null;
        if (G1 == null) {
            Logger.INSTANCE.log("cannot releasePlayer, player is already null url: %s, ", new Object[]{this.url});
            return;
        }

        Logger.INSTANCE.log("releasePlayer, url: %s", new Object[]{this.url});

        // Pause goes through the button's own click handler before the player is released; each
        // view may be absent from the layout, hence the null checks.
        View pauseButton = findViewById(R.id.exo_pause);
        if (pauseButton != null) pauseButton.callOnClick();
        View positionView = findViewById(R.id.exo_position);
        if (positionView != null) positionView.setVisibility(View.INVISIBLE);
        View durationView = findViewById(R.id.exo_duration);
        if (durationView != null) durationView.setVisibility(View.INVISIBLE);

        // Local copy so the cast and release act on one reference even if G1 is reassigned.
        w0_2 player = G1;
        if (player != null) ((f0_2) player).N();

        // Detaching the player last leaves the control view without a player after release.
        setPlayer(null);
    }

    public final void setSimpleCache(FailureListener failureListener) {
        d_2.i(failureListener, "<set-?>");
        this.simpleCache = failureListener;
    }

    /**
     * Release happens before super so the player is stopped while the view is still set up.
     */
    @Override
    public final void onDetachedFromWindow() {
        Logger.INSTANCE.log("onDetachedFromWindow");
        releasePlayer();
        super.onDetachedFromWindow();
    }

    // player events are not handled here
    @Override
    public final void A() {
    }

    @Override
    public final void B(boolean flag) {
    }

    @Override
    public final void C(j1_2 value) {
    }

    @Override
    public final void D(List list) {
    }

    @Override
    public final void E(androidx.media3.common.q_2 value) {
    }

    @Override
    public final void F(i0_2 value, int index) {
    }

    @Override
    public final void G(int value, boolean flag) {
    }

    @Override
    public final void I(int first, int second) {
    }

    @Override
    public final void J() {
    }

    @Override
    public final void K(s0_2 value) {
    }

    @Override
    public final void O(boolean flag) {
    }

    @Override
    public final void a(int value) {
    }

    @Override
    public final void b(int value, v0 first, v0 second) {
    }

    @Override
    public final void d(t0_2 value) {
    }

    @Override
    public final void e(boolean flag) {
    }

    @Override
    public final void f(ExoPlaybackException error) {
    }

    @Override
    public final void h(int value, boolean flag) {
    }

    @Override
    public final void k(int value) {
    }

    @Override
    public final void l(k1_2 value) {
    }

    @Override
    public final void n(boolean flag) {
    }

    @Override
    public final void o(q0_2 value) {
    }

    @Override
    public final void q(ExoPlaybackException error) {
    }

    @Override
    public final void s(q3.c_2 value) {
    }

    @Override
    public final void t(int value) {
    }

    @Override
    public final void u(l0_2 value) {
    }

    @Override
    public final void w() {
    }

    @Override
    public final void x(h1_2 value) {
    }

    @Override
    public final void y(int value) {
    }

    @Override
    public final void z(Metadata metadata) {
    }
}
