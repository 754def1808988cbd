/*
 * Prepares the password settings bottom sheet with a wrapped host context and four dependencies:
 * event bus, analytics, encrypted preferences and user data source. On attach it wraps the host
 * context once, then inject() reads each dependency from the singleton component exposed by the
 * lazily created fragment component. The wrapper is what getContext() returns, and
 * onGetLayoutInflater() binds inflaters to fresh wrappers. The injected flag and the lock together
 * keep creation and injection to a single run.
 */
package app.teltevan.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;
import app.teltevan.core.database.UserDataSource;
import app.teltevan.ui.base.BaseBottomSheetDialogFragment;
import app.teltevan.ui.main.ActivityCImpl;
import app.teltevan.ui.main.SingletonCImpl;
import bus.EventBus;
import checks.ErrorResponse;
import components.GeneratedComponent;
import prefs.EncryptedPrefs;
import app.dynamite.ContextUtils;

public abstract class Hilt_PasswordSettingsFragment extends BaseBottomSheetDialogFragment implements GeneratedComponent {
  public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;

  /**
   * Stored from ContextUtils with the wrapper. While false, a detached fragment's getContext()
   * returns null.
   */
  public boolean disableGetContextFix;

  /**
   * The volatile field plus the synchronized second check ensure one manager per fragment even if
   * two threads race.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set first in inject() so a second attach callback skips the assignments.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null when there is no host context, unless the flag was set at wrapper creation.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }

  public final void initComponentManager() {
    // Only runs its body while no wrapper exists, so the first host context decides both fields.
    if (componentManager == null) {
      componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return androidx.camera.core.impl.utils.executor.g_2.A(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    // Calling super before initComponentManager() ensures super.getContext() is not null when
    // wrapped.
    super.onAttach(context);
    initComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read ahead of initComponentManager() so a newly made wrapper cannot satisfy the check.
    dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
    // A retained instance moved to a new activity fails this condition.
    ErrorResponse.checkState(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context is a wrapper made from this inflater, separate from componentManager.
    return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // The casts to PasswordSettingsInjector, ActivityCImpl and PasswordSettingsFragment each
      // throw ClassCastException on a mismatched runtime type.
      PasswordSettingsInjector injector = (PasswordSettingsInjector) generatedComponent();
      PasswordSettingsFragment fragment = (PasswordSettingsFragment) this;
      SingletonCImpl singletonCImpl = ((ActivityCImpl) injector).singletonCImpl;
      fragment.bus = (th.d_2) singletonCImpl.eventBusProvider.get();
      fragment.analytics = (Analytics) singletonCImpl.analyticsProvider.get();
      fragment.encryptedPrefs = (EncryptedPrefs) singletonCImpl.encryptedPrefsProvider.get();
      fragment.userDataSource = (UserDataSource) singletonCImpl.userDataSourceProvider.get();
    }
  }
}
