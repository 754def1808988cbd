/*
 * Supplies the emergency sharing bottom sheet with a wrapped context and its dependencies. On
 * attach, the host context is wrapped once in a FragmentContextWrapper, and inject() fills the
 * event bus, analytics, billing repository and user data source from the singleton component. It
 * also builds a Firebase reference to this user's node. The fragment component manager behind
 * generatedComponent() is created lazily under a lock and is shared by every injection call.
 * getContext() and onGetLayoutInflater() hand out wrappers, so callers and inflated views see the
 * wrapper rather than the raw host context.
 */
package app.teltevan.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;
import app.teltevan.core.billing.BillingRepository;
import app.teltevan.core.database.UserDataSource;
import app.teltevan.ui.base.BaseBottomSheetDialogFragment;
import app.teltevan.ui.main.ActivityCImpl;
import app.teltevan.ui.main.SingletonCImpl;
import bus.EventBus;
import checks.ErrorResponse;
import components.GeneratedComponent;
import prefs.Preferences;
import app.dynamite.ContextUtils;

public abstract class Hilt_EmergencySharingSettingsFragment extends BaseBottomSheetDialogFragment implements GeneratedComponent {
  public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;

  /**
   * Read from ContextUtils only when the wrapper is first built. While false, getContext() returns
   * null as soon as the host context is gone.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so the double-checked creation in generatedComponent() publishes a fully built
   * manager to other threads. componentManagerLock guards the slow path, so at most one manager is
   * ever created.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before any field is assigned, so when both onAttach overloads run in one attach, the
   * fields are filled only once.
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
    // After detach, super.getContext() is null; unless the flag was set, null is returned here
    // instead of the old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }

  public final void initComponentManager() {
    // Only the first call builds anything, so the wrapper and the flag both reflect the first host
    // context and later attaches reuse them.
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
    // super runs first so super.getContext() is non-null when initComponentManager() wraps it.
    super.onAttach(context);
    initComponentManager();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initComponentManager() so the check below sees a wrapper left from an earlier
    // attach, not one made now.
    dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
    // The condition holds on a first attach (no wrapper yet) or when the existing wrapper's
    // activity is this same activity. Re-attaching the instance to a different activity fails it.
    ErrorResponse.checkState(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new wrapper around the inflater and does not store it in
    // componentManager. Views inflated through the clone get that wrapper as their context.
    return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // The component is cast through SettingsListener to ActivityCImpl to reach the singleton
      // providers. That cast, and the one to EmergencySharingSettingsFragment, throw
      // ClassCastException if the runtime types differ.
      SettingsListener injector = (SettingsListener) generatedComponent();
      EmergencySharingSettingsFragment fragment = (EmergencySharingSettingsFragment) this;
      SingletonCImpl singletonCImpl = ((ActivityCImpl) injector).singletonCImpl;
      fragment.bus = (th.d_2) singletonCImpl.eventBusProvider.get();
      fragment.analytics = (Analytics) singletonCImpl.analyticsProvider.get();
      // The preferences give the signed-in user's id, whose node the sheet reads and writes.
      Preferences preferences = (Preferences) singletonCImpl.preferencesProvider.get();
      // Built once per instance because inject() runs once, so this reference keeps whatever user
      // id the preferences held at attach time.
      fragment.userRef = com.google.firebase.database.FirebaseDatabase.getInstance().getReference("users").child(preferences.getUserId());
      fragment.billingManager = (BillingRepository) singletonCImpl.billingRepositoryProvider.get();
      fragment.database = (UserDataSource) singletonCImpl.userDataSourceProvider.get();
    }
  }
}
