/*
 * One touch listener class serving three targets picked by mode: a VideoView (0), a SearchView
 * (1), or a pb.j_2 (any other value). Each branch casts target to its type, so target must match
 * mode. Only the branch for an unpaused video consumes the event.
 */
package views;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.teltevan.ui.settings.SettingsHandler;
import app.teltevan.ui.view.VideoView;

import com.google.android.material.search.SearchView;

import z6.LiveBinding;

public final class ViewTouchDispatchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public ViewTouchDispatchListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.mode;
        Object obj = this.target;
        // mode selects which kind of target handles the touch
        switch (i) {
            case 0:
                VideoView videoView = (VideoView) obj;
                SettingsHandler settingsHandler = VideoView.Companion;
                rg.d_2.i(videoView, "this$0");
                // While playing, a touch presses the play icon in the binding and consumes the
                // event; a null binding ends in an exception. When paused, performClick runs and
                // the event passes on.
                if (!videoView.paused) {
                    LiveBinding liveBinding = videoView.binding;
                    if (liveBinding != null) {
                        ((AppCompatImageView) liveBinding.vwVpIcPlay).callOnClick();
                        return true;
                    }
                    rg.d_2.z("binding");
                    throw null;
                }
                videoView.performClick();
                return false;
            case 1:
                SearchView searchView = (SearchView) obj;
                int i2 = SearchView.D1;
                // f() runs only when g() holds; the event is never consumed.
                if (searchView.g()) {
                    searchView.f();
                }
                return false;
            default:
                pb.j_2 delegate = (pb.j_2) obj;
                delegate.getClass();
                // Action 1 is MotionEvent.ACTION_UP. u() runs with m false when the last recorded
                // up was over 300 ms ago or the clock went back; otherwise m keeps its value.
                // Example: o = 1000, now 1200, elapsed 200, m untouched.
                if (motionEvent.getAction() == 1) {
                    long elapsed = System.currentTimeMillis() - delegate.o;
                    if (elapsed < 0 || elapsed > 300) {
                        delegate.m = false;
                    }
                    delegate.u();
                    // After u(), m is set true and o is stamped, so the next up measures from this
                    // one.
                    delegate.m = true;
                    delegate.o = System.currentTimeMillis();
                }
                return false;
        }
    }
}
