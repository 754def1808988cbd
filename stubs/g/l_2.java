package g;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Stands in for R8's merged OnContextAvailableListener lambdas (g.l_2) that the generated Hilt
 * activity bases add in their constructors: when the context is available the activity injects its
 * members (Hilt's inject()). The int told the merged lambdas apart; each activity is its own target.
 */
public class l_2 implements OnContextAvailableListener {
    /** What a generated Hilt activity base does when its context is available. */
    public interface Injectable {
        void inject();
    }

    private final Object target;
    public final int id;

    public l_2(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onContextAvailable(Context context) {
        ((Injectable) target).inject();
    }
}
