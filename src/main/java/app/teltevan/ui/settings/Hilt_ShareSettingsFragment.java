package app.teltevan.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.teltevan.ui.base.BaseBottomSheetDialogFragment;

import components.ComponentProvider;

import contexts.GetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import viewmodels.ViewModelFactories;

/**
 * Gives ShareSettingsFragment, a bottom-sheet dialog, Hilt injection. The first onAttach builds a
 * context wrapper from the host, lazily creates a single component manager, and injects through
 * ShareSettingsFragmentInjector once, guarded by the injected flag. getContext, the cloned layout
 * inflater and the default ViewModel factory then all go through Hilt's wrapper. The injector
 * fills billingRepository directly and sets the base sheet's bus and analytics through injectBase;
 * analytics() reads the latter back.
 */
public abstract class Hilt_ShareSettingsFragment extends BaseBottomSheetDialogFragment implements ComponentProvider {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public boolean contextWrapperReady;

   @Override
   public final Object generatedComponent() {
      // Only the first caller that finds the field null under the lock creates the manager; the
      // volatile field makes that instance visible to every later caller.
      if(this.componentManager == null) {
         synchronized(this.componentLock) {
            if(this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Null only before a wrapper exists and while super has no context; otherwise the wrapper is
      // built here on first use.
      if(super.getContext() == null && !this.contextWrapperReady) {
         return null;
      }
      this.getContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.getContextWrapper();
      if(!this.injected) {
         // Guards against the two onAttach overloads both injecting; whichever runs first injects
         // and the other finds the flag already set.
         this.injected = true;
         ((ShareSettingsFragmentInjector)this.generatedComponent()).injectShareSettingsFragment((ShareSettingsFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated by this sheet take the wrapper built from the inflater as their context,
      // not the plain host context.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void getContextWrapper() {
      if(this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Computed only here, once per wrapper, from the context the wrapper was built on.
         this.contextWrapperReady = GetContextFix.isDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper currentWrapper = this.contextWrapper;
      boolean sameActivity;
      // A null wrapper counts as the same activity, so the first attach always passes this check.
      if(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      androidx.compose.foundation.gestures.a_2.l(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.getContextWrapper();
      if(!this.injected) {
         this.injected = true;
         ((ShareSettingsFragmentInjector)this.generatedComponent()).injectShareSettingsFragment((ShareSettingsFragment)this);
      }
   }

   /** The app's billing, for the SMS top-up; set on injection. */
   public app.teltevan.core.billing.BillingRepository billingRepository;

   /** Sets the base sheet's bus and analytics (protected there) for the injector. */
   final void injectBase(th.d_2 bus, analytics.Analytics analytics) {
      // Assigns both fields as given.
      this.bus = bus;
      this.analytics = analytics;
   }

   /** The sheet's analytics, as the Kotlin subclass calls it. */
   final analytics.Analytics analytics() {
      return this.analytics;
   }
}
