package app.teltevan.ui.manage;

import app.teltevan.ui.main.ActivityCImpl;
import app.teltevan.ui.main.SingletonCImpl;

/**
 * Injector type of ManageDataFragment: the component that injects it (ActivityCImpl, through
 * SessionsListener) sets the bus, analytics and the two stores.
 */
public interface ManageDataFragmentInjector {
    default void injectManageDataFragment(ManageDataFragment fragment) {
        SingletonCImpl singleton = ((ActivityCImpl) this).singletonComponent;
        fragment.bus = (org.greenrobot.eventbus.EventBus) singleton.eventBus.get();
        fragment.analytics = (analytics.Analytics) singleton.sharedState.get();
        fragment.prefs = (preferences.Preferences) singleton.settingsStore.get();
        fragment.encryptedPrefs = (prefs.EncryptedPrefs) singleton.encryptedPrefs.get();
    }
}
