package app.view;

import android.view.View;

/**
 * Supplies the root view that callers attach or inspect.
 */
public interface ViewProvider {

    View getView();
}
