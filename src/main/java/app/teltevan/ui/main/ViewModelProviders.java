/*
 * Supplies Hilt with a map from each view model class to its provider. Seven
 * ViewModelSwitchingProvider instances, numbered 0 to 6, are created once in the constructor and
 * returned under their class names. None of them is wrapped, so each get call on one builds a new
 * view model.
 */
package app.teltevan.ui.main;

public final class ViewModelProviders implements mg.e_2, og.a {
    public ViewModelSwitchingProvider alarmSettingProvider;
    public ViewModelSwitchingProvider emergencyNumbersProvider;
    public ViewModelSwitchingProvider mainViewModelProvider;
    public ViewModelSwitchingProvider recordingsProvider;
    public ViewModelSwitchingProvider sessionsProvider;
    public ViewModelSwitchingProvider historySessionsProvider;
    public ViewModelSwitchingProvider userProvider;

    /**
     * The retained component argument is not used, and every provider draws its dependencies from
     * the singleton component.
     */
    public ViewModelProviders(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
        this.alarmSettingProvider = new ViewModelSwitchingProvider(singletonC, 0);
        this.emergencyNumbersProvider = new ViewModelSwitchingProvider(singletonC, 1);
        this.mainViewModelProvider = new ViewModelSwitchingProvider(singletonC, 2);
        this.recordingsProvider = new ViewModelSwitchingProvider(singletonC, 3);
        this.sessionsProvider = new ViewModelSwitchingProvider(singletonC, 4);
        this.historySessionsProvider = new ViewModelSwitchingProvider(singletonC, 5);
        this.userProvider = new ViewModelSwitchingProvider(singletonC, 6);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // Keys are class-name strings; LazyClassKeyMap.of turns this name-keyed map into the
        // Class-keyed map the method returns.
        java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = new java.util.LinkedHashMap<>();
        map.put("app.teltevan.ui.anti_theft.AlarmSettingViewModel", (javax.inject.Provider) alarmSettingProvider);
        map.put("app.teltevan.ui.main.feature.EmergencyNumbersViewModel", (javax.inject.Provider) emergencyNumbersProvider);
        map.put("app.teltevan.ui.main.MainViewModel", (javax.inject.Provider) mainViewModelProvider);
        map.put("app.teltevan.ui.recordings.RecordingsViewModel", (javax.inject.Provider) recordingsProvider);
        map.put("app.teltevan.ui.sessions.SessionsViewModel", (javax.inject.Provider) sessionsProvider);
        // Two classes share the simple name SessionsViewModel, and the package decides between
        // provider 4 and provider 5.
        map.put("app.teltevan.core.viewmodel.SessionsViewModel", (javax.inject.Provider) historySessionsProvider);
        map.put("app.teltevan.core.viewmodel.UserViewModel", (javax.inject.Provider) userProvider);
        return dagger.internal.LazyClassKeyMap.of(map);
    }

    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty because no view model here is built through an assisted factory.
        return java.util.Collections.emptyMap();
    }
}
