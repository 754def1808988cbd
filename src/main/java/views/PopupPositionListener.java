/*
 * Moves a popup over its anchor once the popup's content has been laid out and its size is known,
 * then shows the content.
 */
package views;

import android.view.View;
import android.widget.PopupWindow;

import app.nedze.R;
import app.teltevan.ui.view.TagView;

public final class PopupPositionListener implements View.OnLayoutChangeListener {
    public final int[] anchorLocation;
    public final View anchorView;
    public final PopupWindow popupWindow;
    public final TagView tagView;

    public PopupPositionListener(int[] anchorLocation2, View anchorView2, TagView tagView2, PopupWindow popupWindow2) {
        this.anchorLocation = anchorLocation2;
        this.anchorView = anchorView2;
        this.tagView = tagView2;
        this.popupWindow = popupWindow2;
    }

    @Override
    public final void onLayoutChange(View popupView, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        rg.d_2.i(popupView, "popupView");
        // Center the popup horizontally over the anchor and place it just above it.
        int horizontalOffset = (int) ((((float) this.anchorLocation[0]) + (((float) this.anchorView.getWidth()) / 2.0f)) - (((float) popupView.getWidth()) / 2.0f));
        // Example: anchor at (100, 500) and 40 wide, popup 60 by 80: x = 100 + 20 - 30 = 90, y =
        // 500 - 80 - space_2 pixels.
        int verticalOffset = (this.anchorLocation[1] - popupView.getHeight()) - this.tagView.getResources().getDimensionPixelSize(R.dimen.space_2);
        // Passing -1 for width and height keeps the popup's current size, so only its position
        // changes.
        this.popupWindow.update(horizontalOffset, verticalOffset, -1, -1);
        // The listener is removed from tagView, and popupView becomes visible in a posted
        // runnable, after this layout pass and the move.
        this.tagView.removeOnLayoutChangeListener(this);
        popupView.post(() -> popupView.setVisibility(View.VISIBLE));
    }
}
