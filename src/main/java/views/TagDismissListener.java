/*
 * When the PopupWindow it is attached to is dismissed, clears the selected state of the TagView it
 * was built with.
 */
package views;

import android.view.View;
import android.widget.PopupWindow;

import app.teltevan.ui.view.TagView;

public final class TagDismissListener implements PopupWindow.OnDismissListener {
    public final TagView tagView;

    public TagDismissListener(TagView view) {
        this.tagView = view;
    }

    @Override
    public final void onDismiss() {
        int i = TagView.DEFAULT_GRAVITY;
        View view = this.tagView;
        rg.d_2.i(view, "this$0");
        view.setSelected(false);
    }
}
