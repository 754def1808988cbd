package app.ui.common;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.w0_2;

import runtime.Intrinsics;

/**
 * Keeps one LayoutInflater for the context so item views need not look it up each time.
 */
public abstract class InflaterViewHolder extends w0_2 {
    public final Context context;
    public final LayoutInflater inflater;

    public InflaterViewHolder(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        final LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNull(from);
        this.inflater = from;
    }
}
