package dagger.hilt.android.internal.managers;

import android.view.View;

/** Stands in for ViewComponentManager (R8 name m_2) of a view without fragment bindings; c() = generatedComponent(). */
public final class m_2 {
    private final ViewComponentManager manager;

    public m_2(View view) {
        this.manager = new ViewComponentManager(view, false);
    }

    public Object c() {
        return manager.generatedComponent();
    }
}
