/*
 * Hilt injection base for SubscribeDialogFragment, with the same lazy component, wrapped context
 * and once-only injection as the other dialog bases, and it also supplies the BillingRepository.
 * Injection happens in onAttach, which the fragment lifecycle runs before onCreate. That order
 * lets SubscribeDialogFragment.onCreate use analytics without waiting.
 */
package app.teltevan.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;
import app.dynamite.ContextUtils;
import app.teltevan.core.billing.BillingRepository;
import app.teltevan.ui.base.BaseDialogFragment;
import app.teltevan.ui.main.ActivityCImpl;
import app.teltevan.ui.main.SingletonCImpl;

import components.ComponentHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import errors.ErrorResponse;
import events.EventBus;

public abstract class Hilt_SubscribeDialogFragment extends BaseDialogFragment implements ComponentHolder {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public volatile FragmentComponentManager generatedComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The volatile field plus the second null check inside the lock make concurrent first calls
    // agree on a single manager.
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
    // Before attach this answers null like a plain Fragment; after it, callers get the component
    // wrapper in place of the host context.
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
    // The cloned inflater carries the wrapper context, so views inflated for the dialog are
    // created against the fragment component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Stops a fragment that already holds a wrapper from attaching to a different activity; on the
    // first attach the wrapper is still null and the check passes.
    ErrorResponse.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    injectFragment();
  }

  public final void injectFragment() {
    // Runs once even though both onAttach overloads call it.
    if (!injected) {
      injected = true;
      SubscribeDialogFragment fragment = (SubscribeDialogFragment) this;
      SubscribeDialogCallbacks component = (SubscribeDialogCallbacks) generatedComponent();
      SingletonCImpl singletonCImpl = ((ActivityCImpl) component).singletonComponent;
      fragment.bus = (EventBus) singletonCImpl.eventBus.get();
      fragment.analytics = (Analytics) singletonCImpl.sharedState.get();
      // The same singleton-scoped repository instance is handed to every fragment that reads this
      // provider.
      fragment.billingRepository = (BillingRepository) singletonCImpl.billingManager.get();
    }
  }
}
