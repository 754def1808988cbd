package views;

import app.teltevan.ui.settings.SettingsRouter;
import app.teltevan.ui.view.AudioView;

/**
 * Supplies uncached data sources for non-HTTPS audio such as local files.
 */
public final class AudioSourceFactory implements u3.e_2 {
    public final AudioView audioView;

    public AudioSourceFactory(AudioView audioView) {
        this.audioView = audioView;
    }

    @Override
    public final u3.f_2 a() {
        SettingsRouter settingsRouter = AudioView.companion;
        AudioView audioView2 = this.audioView;
        rg.d_2.i(audioView2, "this$0");
        // Creates a new default factory on every call rather than holding one.
        return new u3.j_2(audioView2.getContext()).a();
    }
}
