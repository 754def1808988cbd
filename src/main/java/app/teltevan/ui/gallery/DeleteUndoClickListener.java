/*
 * Undoes the deletion of a tracking when its undo action is clicked. It cancels the pending file
 * runnable on the handler and restores the tracking under sessionRef through
 * RecordingStore.restore. It then puts the tracking back at its old index in the owner's list,
 * refreshes the adapter and brings the item into view. Kind 0 treats owner as a GalleryActivity
 * and scrolls its pager; any other kind treats owner as a RecordingsFragment and scrolls its list.
 */
package app.teltevan.ui.gallery;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.teltevan.core.model.RecordingStore;
import app.teltevan.core.model.Tracking;
import app.teltevan.ui.recordings.RecordingsAdapter;
import app.teltevan.ui.recordings.RecordingsFragment;

import com.google.firebase.database.DatabaseReference;

import databinding.ActivityGalleryBinding;
import databinding.FragmentRecordingsBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteUndoClickListener implements View.OnClickListener {
    public final int kind;

    /**
     * Must be the handler the delete runnable was posted to, because removeCallbacks on another
     * handler cancels nothing.
     */
    public final Handler handler;

    public final Runnable deleteFileRunnable;

    public final DatabaseReference sessionRef;

    public final Tracking tracking;

    public final Object owner;

    /**
     * Index the tracking had before deletion; the tracking is re-inserted there.
     */
    public final int position;

    public DeleteUndoClickListener(Handler handler, DeleteFileRunnable runnable, DatabaseReference reference, Tracking tracking, Object obj, int i, int i2) {
        this.kind = i2;
        this.handler = handler;
        this.deleteFileRunnable = runnable;
        this.sessionRef = reference;
        this.tracking = tracking;
        this.owner = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        int i2 = this.position;
        Tracking tracking = this.tracking;
        DatabaseReference reference = this.sessionRef;
        Runnable runnable = this.deleteFileRunnable;
        Handler handler = this.handler;
        Object obj = this.owner;
        switch (i) {
            case 0: {
                GalleryActivity activity = (GalleryActivity) obj;
                int stable = GalleryActivity.$stable;
                Intrinsics.checkNotNullParameter(handler, "$handler");
                Intrinsics.checkNotNullParameter(runnable, "$deleteFileRunnable");
                Intrinsics.checkNotNullParameter(reference, "$sessionRef");
                Intrinsics.checkNotNullParameter(tracking, "$tracking");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Cancelling first stops the delayed runnable from acting on the file of a
                // tracking that is being restored. If the runnable already ran, removeCallbacks
                // has no effect.
                handler.removeCallbacks(runnable);
                Tracking.Companion.getClass();
                RecordingStore.restore(reference, tracking);
                ArrayList list = activity.items;
                Intrinsics.checkNotNull(list);
                // ArrayList.add(index, item) needs 0 <= position <= size. For example, items [A,
                // C] with position 1 become [A, B, C], while a position past the end throws
                // IndexOutOfBoundsException.
                list.add(i2, tracking);
                GalleryAdapter adapter = activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList list1 = activity.items;
                Intrinsics.checkNotNull(list1);
                adapter.setItems(list1);
                ActivityGalleryBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) binding.viewPager).postDelayed(new PagerScrollRunnable(activity, i2, 1), 300L);
                return;
            }
            default: {
                RecordingsFragment fragment = (RecordingsFragment) obj;
                Intrinsics.checkNotNullParameter(handler, "$handler");
                Intrinsics.checkNotNullParameter(runnable, "$deleteFileRunnable");
                Intrinsics.checkNotNullParameter(reference, "$sessionRef");
                Intrinsics.checkNotNullParameter(tracking, "$tracking");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                handler.removeCallbacks(runnable);
                Tracking.Companion.getClass();
                RecordingStore.restore(reference, tracking);
                // While the recordings have not loaded, only the cancel and the database restore
                // happen here.
                if (fragment.isLoaded) {
                    List list = fragment.recordings;
                    if (list == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recordings");
                        throw null;
                    }
                    list.add(i2, tracking);
                    RecordingsAdapter recordingsAdapter = fragment.adapter;
                    if (recordingsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    List list1 = fragment.recordings;
                    if (list1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recordings");
                        throw null;
                    }
                    recordingsAdapter.setItems(list1);
                    FragmentRecordingsBinding binding = fragment.binding;
                    // binding is nullable, so the click throws here if the fragment's view binding
                    // is gone.
                    Intrinsics.checkNotNull(binding);
                    ((RecyclerView) binding.recyclerView).scrollToPosition(i2);
                }
                return;
            }
        }
    }
}
