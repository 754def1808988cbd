package androidx.camera.core.impl.utils.executor;

import androidx.activity.ComponentActivity;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Stands in for an R8-merged static helper (g_2): A = Hilt's DefaultViewModelFactories.getFragmentFactory,
 * w = DefaultViewModelFactories.getActivityFactory, y = Icons.Default.Close (a chip's remove icon).
 */
public final class g_2 {
    private g_2() {
    }

    public static ViewModelProvider.Factory A(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }

    public static ImageVector y() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    public static ViewModelProvider.Factory w(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
    }
}
