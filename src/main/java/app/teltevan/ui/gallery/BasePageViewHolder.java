/*
 * Abstract base for gallery page holders; it only passes the item view up to ResourcesViewHolder.
 */
package app.teltevan.ui.gallery;

import android.view.View;

import app.ui.common.ResourcesViewHolder;

public abstract class BasePageViewHolder extends ResourcesViewHolder {

    protected BasePageViewHolder(View view) {
        super(view);
    }
}
