/*
 * Describes one navigation step to the recordings screen that carries a session id. The action id
 * is fixed to the manage-data-to-recordings action, and getArguments packs the id under
 * argSessionId. Equality and hashing depend on sessionId alone, since every instance shares the
 * same action id.
 */
package app.teltevan.ui.sessions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.nedze.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionManageDataFragmentToRecordingsFragment implements NavDirections {
    public final String sessionId;
    public final int actionId;

    public ActionManageDataFragmentToRecordingsFragment(String sessionId) {
        this.sessionId = sessionId;
        actionId = R.id.action_manageDataFragment_to_recordingsFragment;
    }

    @Override
    public final Bundle getArguments() {
        // Each call builds a fresh Bundle, so changing the returned arguments never alters this
        // object or what a later call returns.
        Bundle bundle = new Bundle();
        bundle.putString("argSessionId", sessionId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.a.C(new StringBuilder("ActionManageDataFragmentToRecordingsFragment(argSessionId="), sessionId, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionManageDataFragmentToRecordingsFragment)) return false;
        ActionManageDataFragmentToRecordingsFragment other = (ActionManageDataFragmentToRecordingsFragment) o;
        if (!Intrinsics.areEqual(sessionId, other.sessionId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // sessionId must be non-null here, whereas equals goes through Intrinsics.areEqual, which
        // accepts null on either side.
        return sessionId.hashCode();
    }
}
