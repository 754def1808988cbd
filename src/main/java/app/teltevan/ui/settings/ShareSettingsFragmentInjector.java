package app.teltevan.ui.settings;

import app.teltevan.core.billing.BillingRepository;
import app.teltevan.ui.main.ActivityCImpl;
import app.teltevan.ui.main.SingletonCImpl;

/**
 * Injector type of ShareSettingsFragment: the component that injects it (ActivityCImpl) sets the
 * sheet's bus, analytics and the app's billing.
 */
public interface ShareSettingsFragmentInjector {
    default void injectShareSettingsFragment(ShareSettingsFragment fragment) {
        SingletonCImpl singleton = ((ActivityCImpl) this).singletonComponent;
        fragment.injectBase((th.d_2) singleton.eventBus.get(), (analytics.Analytics) singleton.sharedState.get());
        fragment.billingRepository = (BillingRepository) singleton.billingManager.get();
    }
}
