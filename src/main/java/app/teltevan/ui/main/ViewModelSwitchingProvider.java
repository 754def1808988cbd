/*
 * Builds a new view model on each get call. It chooses the class by the number it received from
 * ViewModelProviders and pulls the constructor arguments from the singleton component's providers.
 */
package app.teltevan.ui.main;

import app.teltevan.ui.anti_theft.AlarmSettingViewModel;
import app.teltevan.ui.main.feature.EmergencyNumbersViewModel;
import app.teltevan.ui.recordings.RecordingsViewModel;
import app.teltevan.ui.sessions.SessionsViewModel;

public final class ViewModelSwitchingProvider implements pg.a {
    public final SingletonCImpl singletonComponent;
    public final int switchId;

    public ViewModelSwitchingProvider(SingletonCImpl singletonC, int id) {
        this.singletonComponent = singletonC;
        this.switchId = id;
    }

    @Override
    public final Object get() {
        SingletonCImpl singletonC = this.singletonComponent;
        int id = this.switchId;
        // The nested checks map 0 to AlarmSettingViewModel, 1 to EmergencyNumbersViewModel, 2 to
        // MainViewModel and 3 to RecordingsViewModel. Numbers 4, 5 and 6 are tested only after
        // those checks fail, and a value such as 7 falls through to the AssertionError.
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    if (id != 3) {
                        if (id == 5) {
                            return new app.teltevan.core.viewmodel.SessionsViewModel((app.teltevan.core.database.SessionsDataSource) singletonC.sessionsRepository.get());
                        }
                        if (id == 6) {
                            // A new UserRepository is made on each call, wrapping whatever
                            // mainRepository's provider returns.
                            return new app.teltevan.core.viewmodel.UserViewModel(new app.teltevan.core.repository.UserRepository(
                                    (app.teltevan.core.database.UserWithSessionDataSource) singletonC.mainRepository.get()));
                        }
                        // This is checked after 5 and 6, so reaching the next return means id is
                        // 4, which gives the ui.sessions SessionsViewModel. Id 5 builds the
                        // core.viewmodel one from the same sessionsRepository provider.
                        if (id != 4) {
                            throw new AssertionError(id);
                        }
                        return new SessionsViewModel((app.teltevan.core.database.SessionsDataSource) singletonC.sessionsRepository.get());
                    }
                    return new RecordingsViewModel((app.teltevan.core.database.RecordingsStreamCache) singletonC.recordingsDao.get(),
                            (app.teltevan.core.database.SessionStartedStreamCache) singletonC.filesDao.get(),
                            (app.teltevan.core.database.SessionStoppedDataSource) singletonC.tagsDao.get());
                }
                return new MainViewModel((app.teltevan.core.database.UserWithSessionDataSource) singletonC.mainRepository.get(),
                        (app.teltevan.core.ads.NativeAdDataSource) singletonC.adsLoader.get(),
                        (app.teltevan.core.ads.InterstitialAdHolder) singletonC.interstitialAds.get(),
                        (x6.b_2) singletonC.settingsStore.get());
            }
            return new EmergencyNumbersViewModel((app.teltevan.core.database.EmergencyNumbersCache) singletonC.emergencyNumberDao.get(),
                    (q6.a) singletonC.sharedState.get(), (x6.b_2) singletonC.settingsStore.get());
        }
        return new AlarmSettingViewModel((app.teltevan.core.storage.AlarmFilesStore) singletonC.storage.get());
    }
}
