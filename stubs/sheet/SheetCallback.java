package sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Stands in for Material's BottomSheetBehavior.BottomSheetCallback under the recovery tool's name
 * (sheet.SheetCallback), whose two methods it named onSlide(state, view) (the real
 * onStateChanged) and onStateChangedView(view) (the real onSlide, offset dropped).
 */
public abstract class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public abstract void onSlide(int state, View view);

    public abstract void onStateChangedView(View view);

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        onSlide(newState, bottomSheet);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        onStateChangedView(bottomSheet);
    }
}
