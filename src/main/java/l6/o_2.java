package l6;

import androidx.lifecycle.SavedStateHandle;

import app.teltevan.ui.main.ActivityRetainedCImpl;
import app.teltevan.ui.main.SingletonCImpl;
import app.teltevan.ui.main.ViewModelProviders;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * The generated builder of the view-model component (R8 name l6.o_2): each view model the Hilt
 * factory creates gets a new component with providers for the @HiltViewModel classes.
 */
public final class o_2 implements ViewModelComponentBuilder {
    public final SingletonCImpl singletonComponent;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public o_2(SingletonCImpl singletonC, ActivityRetainedCImpl activityRetainedC) {
        this.singletonComponent = singletonC;
        this.activityRetainedCImpl = activityRetainedC;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelProviders(singletonComponent, activityRetainedCImpl);
    }
}
