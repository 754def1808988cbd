package views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import xh.c_2;

/** View look-ups and opening a link outside the app. */
public final class ViewFinder {
    private ViewFinder() {}

    /** The view with this id under root (root included), or null. */
    public static View find(int id, View root) {
        return root.findViewById(id);
    }

    /** The view with this id among the children of root, or null. */
    public static <T extends View> T findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** Opens the link in whatever app handles it (a browser); with none, the link is only logged. */
    public static void openUri(Context context, Uri uri) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            c_2.a.f("no app opens " + uri);
        }
    }
}
