package app.teltevan.core.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.u0;

import app.teltevan.ui.dialog.InfoDialogFragment;
import app.teltevan.ui.dialog.LegalAdviceDialogFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The meaning of target depends on kind: 0 is a Context, 1 an activity result launcher, 2
        // an InfoDialogFragment, any other value a LegalAdviceDialogFragment.
        switch (this.kind) {
            case 0:
                Context context = (Context) this.target;
                context.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            case 1:
                androidx.activity.result.d_2 activityResultLauncher = (androidx.activity.result.d_2) this.target;
                // Requests background location as a separate launch from other location
                // permissions.
                activityResultLauncher.a("android.permission.ACCESS_BACKGROUND_LOCATION");
                return;
            case 2:
                InfoDialogFragment fragment = (InfoDialogFragment) this.target;
                p0_2 infoCompanion = InfoDialogFragment.companion;
                fragment.q(false, false);
                return;
            default:
                LegalAdviceDialogFragment fragment2 = (LegalAdviceDialogFragment) this.target;
                u0 legalCompanion = LegalAdviceDialogFragment.Companion;
                fragment2.q(false, false);
                return;
        }
    }
}
