// Stands in for RecyclerView.ViewHolder under its R8 name (androidx.recyclerview.widget.c2_2), the
// base of app.ui.common.ResourcesViewHolder.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class c2_2 extends RecyclerView.ViewHolder {
    public c2_2(View itemView) {
        super(itemView);
    }
}
