package aa;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Stands in for an R8-merged static helper (aa.e_2): s = Hilt's FragmentGetContextFix.isFragmentGetContextFixDisabled. */
public final class e_2 {
    private e_2() {
    }

    public static boolean s(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
