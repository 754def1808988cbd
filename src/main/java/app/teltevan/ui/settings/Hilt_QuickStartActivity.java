/*
 * Gives the quick start activity a lazily created activity component and marks it injected once;
 * no fields are filled. The constructor registers a context-available listener, and
 * generatedComponent() builds a single ActivityComponentManager under a lock.
 */
package app.teltevan.ui.settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import callbacks.ContextAvailableListener;
import components.GeneratedComponent;

public abstract class Hilt_QuickStartActivity extends AppCompatActivity implements GeneratedComponent, g.l_2.Injectable {
  /**
   * Volatile so the double-checked creation publishes one finished manager to all threads.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager generatedComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_QuickStartActivity() {
    addOnContextAvailableListener(new ContextAvailableListener(this, 6));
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
    // Hands this activity and the superclass's default factory to g_2.w and returns its result.
    return androidx.camera.core.impl.utils.executor.g_2.w(this, super.getDefaultViewModelProviderFactory());
  }

    /** Members are injected once, when the context is available (from the listener the constructor adds). */
    @Override
    public final void inject() {
        // The flag is set before the component is fetched, so a later call returns at once.
        if (!this.injected) {
            this.injected = true;
            // The activity's component; it injects no members of its own.
            SettingsListener injector = (SettingsListener) generatedComponent();
        }
    }
}
