/*
 * Tells the list diff whether two sessions are the same item and whether their content matches.
 */
package app.teltevan.ui.sessions;

import app.ui.common.DiffCallback;
import app.teltevan.core.model.Session;

import java.util.List;

public final class SessionsDiffCallback extends DiffCallback<Session> {
    public SessionsDiffCallback(List<Session> oldList, List<Session> list) {
        super(oldList, list);
    }

    @Override
    public final boolean isItemSame(Session oldItem, Session newItem) {
        // Item sameness compares whole objects through the helper, while content sameness compares
        // only ids. Whether an edited session counts as the same item therefore depends on how
        // Session defines equality.
        return rg.d_2.c(oldItem, newItem);
    }

    @Override
    public final boolean isContentSame(Session oldItem, Session newItem) {
        return rg.d_2.c(oldItem.getId(), newItem.getId());
    }
}
