package contexts;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Stands in for Hilt's FragmentGetContextFix (isDisabled = isFragmentGetContextFixDisabled). */
public final class GetContextFix {
    private GetContextFix() {
    }

    public static boolean isDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
