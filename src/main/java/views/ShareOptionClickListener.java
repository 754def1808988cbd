/*
 * Click listener built with a mode; both branches read ShareOptionsLayout.DEFAULT_FLAGS into a
 * local and return, so a click changes no state held here.
 */
package views;

import android.view.View;

import app.teltevan.ui.view.ShareOptionsLayout;

public final class ShareOptionClickListener implements View.OnClickListener {
    public final int mode;

    public ShareOptionClickListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = ShareOptionsLayout.DEFAULT_FLAGS;
                return;
            default:
                int i2 = ShareOptionsLayout.DEFAULT_FLAGS;
                return;
        }
    }
}
