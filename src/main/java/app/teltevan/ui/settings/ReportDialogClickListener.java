package app.teltevan.ui.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;

import app.nedze.R;

/**
 * Buttons of ReportDialogFragment: kind 0 (report) hands the problem the user wrote to an app that
 * sends it (the system's share chooser), kind 1 (cancel) closes the dialog.
 */
public final class ReportDialogClickListener implements DialogInterface.OnClickListener {
    public final ReportDialogFragment fragment;

    public final int kind;

    public ReportDialogClickListener(ReportDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.kind == 0) {
            Editable problem = fragment.getBinding().dgReEtProblem.getText();
            String subject = fragment.getString(R.string.screen_settings_send_logs_and_report_problem_button);
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, subject)
                    .putExtra(Intent.EXTRA_TEXT, problem == null ? "" : problem.toString());
            fragment.startActivity(Intent.createChooser(send, subject));
        }
        fragment.dismiss();
    }
}
