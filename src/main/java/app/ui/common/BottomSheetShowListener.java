package app.ui.common;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import app.nedze.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import runtime.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialog) {
        // The dialog must be a BottomSheetDialog, or the cast on the next line fails.
        Intrinsics.checkNotNullParameter(dialog, "dialog1");
        final BottomSheetDialog dialog1 = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = (FrameLayout) dialog1.findViewById(R.id.design_bottom_sheet);
        // Throws if the layout lacks the design_bottom_sheet container.
        Intrinsics.checkNotNull(bottomSheet);
        // Forcing the expanded state on show keeps the sheet from opening half-collapsed.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
