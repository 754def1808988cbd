/*
 * Turns an item event into a tap on a view holder. Whatever the event, onEvent calls callOnClick
 * on the holder's item view, so the item's own click listener runs.
 */
package app.teltevan.ui.gallery;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemEventCallback;

import events.ItemEvent;

import kotlin.jvm.internal.Intrinsics;

import listeners.ItemEventListener;

import app.ui.common.ResourcesViewHolder;

public final class GalleryItemListener implements ItemEventListener, ItemEventCallback {
    public final int kind;

    public final ResourcesViewHolder holder;

    public GalleryItemListener(ResourcesViewHolder holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final void onEvent(ItemEvent event) {
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // callOnClick does nothing when the item view has no click listener.
        holder.itemView.callOnClick();
    }
}
