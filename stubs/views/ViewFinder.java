package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Stands in for androidx.viewbinding.ViewBindings under the name the recovery tool gave it
 * (views.ViewFinder): findChildViewById(id, root) = ViewBindings.findChildViewById(root, id).
 */
public final class ViewFinder {
    private ViewFinder() {}

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
