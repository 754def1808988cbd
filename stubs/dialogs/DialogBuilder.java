package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import alert.DialogParams;

/**
 * Stands in for androidx.appcompat.app.AlertDialog.Builder under the name the recovery tool gave it
 * (dialogs.DialogBuilder): params = its AlertParams (alert.DialogParams), setTitleResource =
 * setTitle(int); create() hands the params on to the real builder.
 */
public class DialogBuilder extends AlertDialog.Builder {
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        super(context);
    }

    public DialogBuilder setTitleResource(int titleId) {
        setTitle(titleId);
        return this;
    }

    @Override
    public AlertDialog create() {
        if (params.message != null) {
            setMessage(params.message);
        }
        if (params.items != null) {
            if (params.isSingleChoice) {
                setSingleChoiceItems(params.items, params.checkedItem, params.onClickListener);
            } else {
                setItems(params.items, params.onClickListener);
            }
        }
        return super.create();
    }
}
