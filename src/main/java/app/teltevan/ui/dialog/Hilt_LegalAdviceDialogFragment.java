/*
 * Hilt injection base for LegalAdviceDialogFragment. It swaps the fragment's context and inflater
 * for a component wrapper, and on attach it gives the fragment the event bus, analytics and a
 * ProviderRepository built from singleton-scoped parts. The component is created lazily under a
 * lock, and a flag keeps injection to a single run.
 */
package app.teltevan.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;
import app.dynamite.ContextUtils;
import app.teltevan.core.api.ProviderApi;
import app.teltevan.core.repository.ProviderRepository;
import app.teltevan.ui.base.BaseDialogFragment;
import app.teltevan.ui.main.ActivityCImpl;
import app.teltevan.ui.main.SingletonCImpl;

import components.ComponentHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import errors.ErrorResponse;
import events.EventBus;
import prefs.Preferences;

public abstract class Hilt_LegalAdviceDialogFragment extends BaseDialogFragment implements ComponentHolder {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public volatile FragmentComponentManager generatedComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Created lazily under componentManagerLock, so each fragment instance gets a single manager
    // even under concurrent first calls.
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  public final void ensureComponentManager() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextWrapper = ContextUtils.isContextWrapper(super.getContext());
    }
  }

  public boolean hasContextWrapper;

  @Override
  public final Context getContext() {
    // Returns null only when there is neither a base context nor a recorded wrapper flag;
    // otherwise the wrapper is built on demand and returned.
    if (super.getContext() == null && !hasContextWrapper) {
      return null;
    }
    ensureComponentManager();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return androidx.camera.core.impl.utils.executor.g_2.A(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    injectFragment();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this dialog get an inflater cloned onto the component wrapper, so they
    // resolve through it and not the bare activity context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // A first attach has no wrapper yet and passes. If a wrapper exists but belongs to another
    // activity, which happens when a retained fragment is reattached, the check fails with the
    // given message.
    ErrorResponse.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    injectFragment();
  }

  public final void injectFragment() {
    // Both onAttach overloads can reach here for one attach; the flag makes the second call do
    // nothing.
    if (!injected) {
      injected = true;
      LegalAdviceDialogFragment fragment = (LegalAdviceDialogFragment) this;
      LegalAdviceDialogComponent component = (LegalAdviceDialogComponent) generatedComponent();
      SingletonCImpl singletonCImpl = ((ActivityCImpl) component).singletonComponent;
      fragment.bus = (EventBus) singletonCImpl.eventBus.get();
      fragment.analytics = (Analytics) singletonCImpl.sharedState.get();
      Preferences prefs = (Preferences) singletonCImpl.settingsStore.get();
      Context context = singletonCImpl.appModule.a;
      kotlin.io.a.q(context);
      ProviderApi providerApi = (ProviderApi) singletonCImpl.apiService.get();
      // A new ProviderRepository is built from the app-module context and the singleton
      // ProviderApi on each injection, so each fragment instance owns its own repository.
      fragment.providerRepository = new ProviderRepository(context, providerApi);
    }
  }
}
