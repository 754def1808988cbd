/*
 * Handles the keyboard action of a password field on one of two settings sheets, chosen by kind,
 * and saves the password only for the done action, consuming the event in that case.
 */
package app.teltevan.ui.settings;

import android.view.KeyEvent;
import android.widget.TextView;

import app.teltevan.ui.base.BaseBottomSheetDialogFragment;
import checks.ArgumentChecks;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final BaseBottomSheetDialogFragment fragment;
    /**
     * 0 routes to the session-password sheet and any other value to the plain password sheet; the
     * fragment passed in must be of the matching type or the cast in onEditorAction throws
     * ClassCastException.
     */
    public final int kind;

    public EditorActionListener(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = baseBottomSheetDialogFragment;
    }

    // Action id 6 is the keyboard "done" action.
    private final boolean onSessionPasswordAction(PasswordSessionSettingsFragment owner, TextView textView, int actionId, KeyEvent keyEvent) {
        int defaultValue = PasswordSessionSettingsFragment.DEFAULT_VALUE;
        ArgumentChecks.requireNotNull(owner, "this$0");
        if (actionId != 6) {
            // Returning false leaves the action unconsumed, so the text view applies its default
            // handling.
            return false;
        }
        owner.savePassword(null);
        return true;
    }

    private final boolean onPasswordAction(PasswordSettingsFragment owner, TextView textView, int actionId, KeyEvent keyEvent) {
        PasswordSettingsHelper companion = PasswordSettingsFragment.Companion;
        ArgumentChecks.requireNotNull(owner, "this$0");
        if (actionId != 6) {
            return false;
        }
        owner.savePassword();
        return true;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                return onSessionPasswordAction((PasswordSessionSettingsFragment) this.fragment, textView, actionId, keyEvent);
            default:
                return onPasswordAction((PasswordSettingsFragment) this.fragment, textView, actionId, keyEvent);
        }
    }
}
