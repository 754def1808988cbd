package app.ui.common;

import com.google.crypto.tink.internal.u_2;

import java.util.List;

import runtime.Intrinsics;

/**
 * Adapts two lists to position-based comparison; subclasses define item identity and content
 * equality.
 */
public abstract class DiffCallback extends u_2 {
    public final List oldList;
    public final List newList;

    public DiffCallback(final List oldList, final List newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final boolean e(final int oldPosition, final int newPosition) {
        // Positions index straight into the lists, so an out-of-range position throws.
        return this.isContentSame(this.oldList.get(oldPosition), this.newList.get(newPosition));
    }

    @Override
    public final boolean f(final int oldPosition, final int newPosition) {
        return this.isItemSame(this.oldList.get(oldPosition), this.newList.get(newPosition));
    }

    /**
     * The new list's size is reported here and the old list's below; swapping them breaks the
     * diff.
     */
    @Override
    public final int A() {
        return this.newList.size();
    }

    @Override
    public final int B() {
        return this.oldList.size();
    }

    public abstract boolean isContentSame(final Object oldItem, final Object newItem);

    public abstract boolean isItemSame(final Object oldItem, final Object newItem);
}
