package xa;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Stands in for Material's MaterialAlertDialogBuilder under its R8 name (xa.b_2); a(int) is
 * setMessage(int).
 */
public class b_2 extends MaterialAlertDialogBuilder {
    public b_2(Context context) {
        super(context);
    }

    public b_2 a(int messageId) {
        setMessage(messageId);
        return this;
    }
}
