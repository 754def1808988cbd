/*
 * Activity-level Hilt component that ActivityRetainedCImpl builds. It keeps the singleton and
 * retained components and builds the fragment and view components beneath it. Its a method gives
 * Hilt the set of class names of the view models that have providers, together with a builder over
 * the same two parents. Fragments receive a new ActivityCImpl and views a new FragmentCImpl.
 */
package app.teltevan.ui.main;

import app.teltevan.ui.settings.SettingsListener;

import com.google.common.collect.ImmutableSet;

public final class ViewModelCImpl implements app.teltevan.ui.fake_call.FakeCallEntryPoint, app.teltevan.ui.gallery.GalleryListener, FailureListener,
        app.teltevan.ui.safety_check.SafetyCheckCallback, app.teltevan.ui.settings.SettingsCallback, SettingsListener, mg.a,
        dagger.hilt.android.internal.managers.h_2, dagger.hilt.android.internal.managers.l_2, og.a {
    public final ViewModelCImpl self = this;
    public final SingletonCImpl singletonComponent;
    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCImpl(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
        this.singletonComponent = singletonC;
        this.activityRetainedCImpl = activityRetainedC;
    }

    public final kc.e_2 a() {
        // These are the same seven names ViewModelProviders uses as its map keys, including both
        // SessionsViewModel classes from different packages.
        ImmutableSet set = ImmutableSet.of("app.teltevan.ui.anti_theft.AlarmSettingViewModel",
                "app.teltevan.ui.main.feature.EmergencyNumbersViewModel", "app.teltevan.ui.main.MainViewModel",
                "app.teltevan.ui.recordings.RecordingsViewModel", "app.teltevan.ui.sessions.SessionsViewModel",
                "app.teltevan.core.viewmodel.SessionsViewModel", "app.teltevan.core.viewmodel.UserViewModel");
        l6.o_2 componentBuilder = new l6.o_2(this.singletonComponent, this.activityRetainedCImpl);
        return new kc.e_2(set, componentBuilder, 12);
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Passes itself as the parent, so the fragment component's view-model factory
                // requests come back to this instance.
                return new ActivityCImpl(singletonComponent, activityRetainedCImpl, self);
            }
        };
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
        return new dagger.hilt.android.internal.builders.ViewComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ViewComponentBuilder view(android.view.View view) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewComponent build() {
                // View components receive only the singleton component.
                return new FragmentCImpl(singletonComponent);
            }
        };
    }
}
