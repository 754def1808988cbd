/*
 * Describes the navigation action from the main screen to the recordings screen, carrying one
 * session id as its only argument. The action id is fixed at construction, so two instances differ
 * only in the id they carry, which is all that equals compares.
 */
package app.teltevan.ui.main;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.Objects;

import app.nedze.R;

public final class MainFragmentToRecordingsAction implements NavDirections {
    public final int actionId;
    public final String sessionId;

    public MainFragmentToRecordingsAction(String sessionId) {
        this.sessionId = sessionId;
        this.actionId = R.id.action_mainFragment_to_recordingsFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainFragmentToRecordingsAction)) {
            return false;
        }
        return Objects.equals(this.sessionId, ((MainFragmentToRecordingsAction) obj).sessionId);
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A new Bundle is built on each call; a null id is stored as a null string under
        // argSessionId.
        bundle.putString("argSessionId", this.sessionId);
        return bundle;
    }

    @Override
    public int hashCode() {
        // sessionId is dereferenced here, so it must be non-null before hashing, even though
        // equals accepts null.
        return this.sessionId.hashCode();
    }

    @Override
    public String toString() {
        return android.support.v4.media.a.C(new StringBuilder("ActionMainFragmentToRecordingsFragment(argSessionId="), this.sessionId, ")");
    }
}
