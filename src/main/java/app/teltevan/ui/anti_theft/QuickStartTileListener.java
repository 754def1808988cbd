/*
 * Turns the status code returned when adding the quick settings tile into analytics and user
 * feedback. Codes 0 and 3 log "quick_start_not_added". Code 1 shows an already-added toast and
 * logs "quick_start_already_added". Code 2 logs "quick_start_added".
 */
package app.teltevan.ui.anti_theft;

import android.content.Context;

import app.nedze.R;

import java.util.function.Consumer;

import kotlin.jvm.internal.Intrinsics;

import toast.ToastUtils;

import xh.c_2;

public final class QuickStartTileListener implements Consumer<Integer> {
    public final AntiTheftSettingsFragment fragment;

    public QuickStartTileListener(AntiTheftSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Integer obj) {
        AntiTheftSettingsFragment fragment2 = this.fragment;
        Integer statusCode = (Integer) obj;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        // Null and every other code fall through to the last branch, which only writes a log line,
        // e.g. "Unknown result for tile adding: 7".
        if ((statusCode != null && statusCode.intValue() == 0) || (statusCode != null && statusCode.intValue() == 3)) {
            fragment2.logEvent("quick_start_not_added");
        } else if (statusCode != null && statusCode.intValue() == 1) {
            Context requireContext = fragment2.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            ToastUtils.showToast(requireContext, R.string.screen_settings_quick_start_button_added, 1);
            fragment2.logEvent("quick_start_already_added");
        } else if (statusCode != null && statusCode.intValue() == 2) {
            fragment2.logEvent("quick_start_added");
        } else {
            c_2.a.c("Unknown result for tile adding: " + statusCode);
        }
    }
}
