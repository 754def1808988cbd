/*
 * Hilt component that ViewModelCImpl's fragment builder creates, tying one fragment's injection to
 * the shared singleton component and to the ViewModelCImpl that built it. It implements many
 * entry-point and injector interfaces but adds no members for them. Fragment bases such as
 * Hilt_MainFragment cast their component to one of those interfaces, then to this class, and read
 * singletonComponent to fetch what they inject. Requests for a view-model factory are passed to
 * the parent ViewModelCImpl.
 */
package app.teltevan.ui.main;

import app.teltevan.ui.settings.SettingsBinder;
import app.teltevan.ui.settings.SettingsClient;
import app.teltevan.ui.settings.SettingsConsumer;
import app.teltevan.ui.settings.SettingsHost;
import app.teltevan.ui.settings.SettingsInjector;
import app.teltevan.ui.settings.ShareSettingsFragmentInjector;
import app.teltevan.ui.settings.SettingsTarget;

public final class ActivityCImpl implements app.teltevan.ui.anti_theft.AlarmSettingsComponent, app.teltevan.ui.anti_theft.AntiTheftSettingsComponent,
        app.teltevan.ui.dialog.InfoDialogComponent, app.teltevan.ui.dialog.LegalAdviceDialogComponent, app.teltevan.ui.dialog.SubscribeDialogCallbacks,
        app.teltevan.ui.fake_call.FakeCallListener, MainUiEvent, app.teltevan.ui.recordings.RecordingsContract,
        app.teltevan.ui.remote.RemoteStartContract, app.teltevan.ui.remote.RemoteStartHistoryContract,
        app.teltevan.ui.sessions.SessionsListener, app.teltevan.ui.settings.SettingsFlag, app.teltevan.ui.settings.SettingsToken,
        app.teltevan.ui.settings.SettingsTag, app.teltevan.ui.settings.SettingsObserver, app.teltevan.ui.settings.SettingsValidator,
        app.teltevan.ui.settings.SettingsEntryPoint, app.teltevan.ui.settings.SettingsScreenCallback, SettingsHost, SettingsClient,
        SettingsBinder, SettingsConsumer, SettingsTarget, ShareSettingsFragmentInjector, SettingsInjector,
        app.teltevan.ui.settings.AudioSettingsFragmentInjector, app.teltevan.ui.settings.BluetoothSettingsFragmentInjector,
        app.teltevan.ui.settings.CustomStartSettingsFragmentInjector, app.teltevan.ui.settings.EditValueDialogInjector,
        app.teltevan.ui.settings.LocationSettingsInjector, app.teltevan.ui.settings.PasswordSessionSettingsInjector,
        app.teltevan.ui.settings.PasswordSettingsInjector, app.teltevan.ui.settings.PhotoSettingsInjector,
        app.teltevan.ui.settings.SettingsCallback, app.teltevan.ui.settings.SettingsListener, app.teltevan.ui.settings.TransformedText,
        app.teltevan.ui.sessions.SessionsFragmentInjector, app.teltevan.ui.manage.ManageDataFragmentInjector,
        app.teltevan.ui.tracking.LiveFragmentEntryPoint, app.teltevan.ui.tracking.TrackingCallbacks, mg.b_2, og.a {
    // Hilt_MainFragment.injectFragment reads its event bus, sharedState and settingsStore
    // providers through this field.
    public final SingletonCImpl singletonComponent;
    public final ViewModelCImpl viewModelCImpl;
    // The singleton component under the name some generated fragment bases read.
    public final SingletonCImpl singletonCImpl;

    // The retained component argument is accepted but not kept, and singletonComponent and
    // singletonCImpl always hold the same object.
    public ActivityCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC, ViewModelCImpl viewModelC) {
        this.singletonComponent = singletonC;
        this.viewModelCImpl = viewModelC;
        this.singletonCImpl = singletonC;
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating here means a fragment's default view-model factory comes from the same
        // ViewModelCImpl that created this component.
        return viewModelCImpl.getHiltInternalFactoryFactory();
    }
}
