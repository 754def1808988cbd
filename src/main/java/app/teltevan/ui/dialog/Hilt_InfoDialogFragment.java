/*
 * Hilt injection base for InfoDialogFragment. On attach it wraps the host context, lazily builds
 * the fragment component and copies the event bus and analytics from the singleton component into
 * the fragment. getContext and the layout inflater hand out the wrapper, so the dialog's code and
 * views see the component-aware context. Injection runs once per instance, although both onAttach
 * overloads call it.
 */
package app.teltevan.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.Analytics;
import app.dynamite.ContextUtils;
import app.teltevan.ui.base.BaseDialogFragment;
import app.teltevan.ui.main.ActivityCImpl;
import app.teltevan.ui.main.SingletonCImpl;

import components.ComponentHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import errors.ErrorResponse;
import events.EventBus;

public abstract class Hilt_InfoDialogFragment extends BaseDialogFragment implements ComponentHolder {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public volatile FragmentComponentManager generatedComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read lets the common path skip the lock, and the second
    // null test inside it stops two threads from each creating a manager.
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
    // The wrapper is made on the first attach only; later calls keep it, which the
    // onAttach(Activity) check depends on.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextWrapper = ContextUtils.isContextWrapper(super.getContext());
    }
  }

  public boolean hasContextWrapper;

  @Override
  public final Context getContext() {
    // Before attach, with no base context and no wrapper flag, null is returned as a plain
    // Fragment would; otherwise callers get the wrapper, never the bare base context.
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
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    ErrorResponse.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    injectFragment();
  }

  public final void injectFragment() {
    // onAttach(Context) and onAttach(Activity) can both run for one attach; this flag keeps the
    // fields from being filled twice.
    if (!injected) {
      injected = true;
      BaseDialogFragment fragment = (InfoDialogFragment) this;
      // The generated component is an ActivityCImpl, whose singletonComponent holds the providers
      // read below.
      InfoDialogComponent component = (InfoDialogComponent) generatedComponent();
      SingletonCImpl singletonCImpl = ((ActivityCImpl) component).singletonComponent;
      fragment.bus = (EventBus) singletonCImpl.eventBus.get();
      fragment.analytics = (Analytics) singletonCImpl.sharedState.get();
    }
  }
}
