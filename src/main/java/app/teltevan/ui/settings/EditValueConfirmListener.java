package app.teltevan.ui.settings;

import android.content.DialogInterface;
import android.text.Editable;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.nedze.R;

import databinding.DialogEnterPasswordBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * OK button of EditValueDialog: a whole number from MIN_VALUE to MAX_VALUE that differs from the
 * old value is posted as a ValueChangedEvent on the app's bus (greenrobot's default instance, the
 * one the dialogs are injected with); anything else is refused with a message and changes nothing.
 */
public final class EditValueConfirmListener implements DialogInterface.OnClickListener {
    public static final int MIN_VALUE = 1;

    public static final int MAX_VALUE = 1000;

    private final DialogEnterPasswordBinding binding;

    private final DialogFragment dialog;

    private final int oldValue;

    private final int titleRes;

    public EditValueConfirmListener(DialogEnterPasswordBinding binding, DialogFragment dialog, int oldValue, int titleRes) {
        this.binding = binding;
        this.dialog = dialog;
        this.oldValue = oldValue;
        this.titleRes = titleRes;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Editable text = binding.dgEtValue.getText();
        int value;
        try {
            value = Integer.parseInt(text == null ? "" : text.toString().trim());
        } catch (NumberFormatException e) {
            value = MIN_VALUE - 1;
        }
        if (value < MIN_VALUE || value > MAX_VALUE) {
            Toast.makeText(binding.getRoot().getContext(),
                    binding.getRoot().getContext().getString(R.string.edit_value_out_of_range, MIN_VALUE, MAX_VALUE),
                    Toast.LENGTH_LONG).show();
            return;
        }
        if (value != oldValue) {
            EventBus.getDefault().post(new EditValueDialog$Companion$ValueChangedEvent(value));
        }
    }
}
