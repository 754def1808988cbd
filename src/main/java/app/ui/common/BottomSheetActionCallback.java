package app.ui.common;

import android.view.View;

import app.teltevan.ui.base.BaseBottomSheetDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import sheet.SheetCallback;

/**
 * One callback class serves several sheet owners; kind selects how target is cast and handled.
 */
public final class BottomSheetActionCallback extends SheetCallback {
    public final int kind;
    public final Object target;

    public BottomSheetActionCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    // State 5 is the hidden sheet state.
    @Override
    public final void onSlide(final int state, final View view) {
        final int kind = this.kind;
        final Object target = this.target;
        // Kinds 0 to 2 react only to the hidden state; any other kind forwards every state to the
        // drag handle.
        switch (kind) {
            case 0:
                if (state == 5) {
                    ((BaseBottomSheetDialogFragment) target).dismissSheet();
                    break;
                }
                break;
            case 1:
                if (state == 5) {
                    ((BottomSheetDialog) target).cancel();
                    break;
                }
                break;
            case 2:
                if (state == 5) {
                    final BottomSheetDialogFragment fragment = (BottomSheetDialogFragment) target;
                    fragment.dismiss();
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onStateChangedView(final View view) {
    }
}
