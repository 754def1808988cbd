/*
 * Builds cache-backed sources for an AudioView (type 0) or a VideoView (any other type). Each a()
 * call takes the view's simpleCache, asks the wrapped factory for a fresh upstream, and joins them
 * with a new u3.q_2 and a v3.b_2 over the same cache into a v3.c_2. The view passed in must match
 * the type, and its simpleCache must be set before a() runs.
 */
package views;

import android.widget.FrameLayout;

import app.teltevan.ui.settings.SettingsHandler;
import app.teltevan.ui.settings.SettingsRouter;
import app.teltevan.ui.view.AudioView;
import app.teltevan.ui.view.VideoView;

public final class CacheSourceFactory implements u3.e_2 {
    public final int type;
    public final u3.e_2 dataSourceFactory;
    public final FrameLayout view;

    /**
     * The concrete u3.j_2 is kept as a plain u3.e_2; only its a() is used.
     */
    public CacheSourceFactory(FrameLayout layout, u3.j_2 defaultDataSourceFactory, int type) {
        this.type = type;
        this.view = layout;
        this.dataSourceFactory = defaultDataSourceFactory;
    }

    @Override
    public final u3.f_2 a() {
        int i = this.type;
        u3.e_2 defaultDataSourceFactory = this.dataSourceFactory;
        FrameLayout frameLayout = this.view;
        switch (i) {
            case 0:
                // This cast throws ClassCastException if type 0 came with a view that is not an
                // AudioView.
                AudioView audioView = (AudioView) frameLayout;
                SettingsRouter settingsRouter = AudioView.companion;
                rg.d_2.i(audioView, "this$0");
                rg.d_2.i(defaultDataSourceFactory, "$defaultDataSourceFactory");
                // simpleCache is read twice, once as the read cache and once for the v3.b_2; if it
                // is unset, a() ends in an exception instead of a source.
                v3.q_2 cache = audioView.simpleCache;
                if (cache == null) {
                    rg.d_2.z("simpleCache");
                    throw null;
                }
                u3.f_2 upstream = defaultDataSourceFactory.a();
                u3.q_2 eventListener = new u3.q_2();
                v3.q_2 sinkCache = audioView.simpleCache;
                if (sinkCache == null) {
                    rg.d_2.z("simpleCache");
                    throw null;
                }
                return new v3.c_2(cache, upstream, eventListener, new v3.b_2(sinkCache));
            default:
                // Every type other than 0 lands here, so the view must be a VideoView or the cast
                // throws.
                VideoView videoView = (VideoView) frameLayout;
                SettingsHandler settingsHandler = VideoView.Companion;
                rg.d_2.i(videoView, "this$0");
                rg.d_2.i(defaultDataSourceFactory, "$defaultDataSourceFactory");
                v3.q_2 cache2 = videoView.simpleCache;
                if (cache2 == null) {
                    rg.d_2.z("simpleCache");
                    throw null;
                }
                u3.f_2 upstream2 = defaultDataSourceFactory.a();
                u3.q_2 eventListener2 = new u3.q_2();
                v3.q_2 sinkCache2 = videoView.simpleCache;
                if (sinkCache2 == null) {
                    rg.d_2.z("simpleCache");
                    throw null;
                }
                return new v3.c_2(cache2, upstream2, eventListener2, new v3.b_2(sinkCache2));
        }
    }
}
