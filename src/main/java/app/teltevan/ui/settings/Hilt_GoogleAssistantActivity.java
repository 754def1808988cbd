/*
 * Gives the Google Assistant settings activity a lazily created activity component and fills its
 * prefs field from the singleton settings store. The constructor registers a context-available
 * listener, and the activity's inject() reads the component created on first use of
 * generatedComponent(). The injected flag keeps the prefs field from being reassigned.
 */
package app.teltevan.ui.settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import callbacks.ContextAvailableListener;
import components.GeneratedComponent;

public abstract class Hilt_GoogleAssistantActivity extends AppCompatActivity implements GeneratedComponent, g.l_2.Injectable {
  /**
   * Volatile and paired with componentManagerLock for double-checked creation, so only one
   * ActivityComponentManager exists per activity.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_GoogleAssistantActivity() {
    addOnContextAvailableListener(new ContextAvailableListener(this, 5));
  }

  @Override
  public final Object generatedComponent() {
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass's default factory is passed, with this activity, to g_2.w, and its result is
    // returned in its place.
    return androidx.camera.core.impl.utils.executor.g_2.w(this, super.getDefaultViewModelProviderFactory());
  }

    /** Members are injected once, when the context is available (from the listener the constructor adds). */
    @Override
    public final void inject() {
        // The flag is set before the field is read, so a repeated call does nothing.
        if (!this.injected) {
            this.injected = true;
            SettingsCallback injector = (SettingsCallback) generatedComponent();
            GoogleAssistantActivity activity = (GoogleAssistantActivity) this;
            // This activity reaches the singleton through ViewModelCImpl.singletonComponent,
            // unlike the fragments here, which use ActivityCImpl.singletonCImpl.
            app.teltevan.ui.main.SingletonCImpl singletonC = ((app.teltevan.ui.main.ViewModelCImpl) injector).singletonComponent;
            activity.prefs = dagger.hilt.internal.UnsafeCasts.unsafeCast(singletonC.settingsStore.get());
        }
    }
}
