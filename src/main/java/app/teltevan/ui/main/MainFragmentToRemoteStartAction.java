/*
 * Describes the navigation action from the main screen to the remote start screen, carrying one
 * link id as its only argument. The action id is fixed at construction, so equality and hashing
 * depend on the link id alone.
 */
package app.teltevan.ui.main;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.Objects;

import app.nedze.R;

public final class MainFragmentToRemoteStartAction implements NavDirections {
    public final int actionId;
    public final String linkId;

    public MainFragmentToRemoteStartAction(String linkId) {
        this.linkId = linkId;
        this.actionId = R.id.action_mainFragment_to_remoteStartFragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainFragmentToRemoteStartAction)) {
            return false;
        }
        return Objects.equals(this.linkId, ((MainFragmentToRemoteStartAction) obj).linkId);
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each call builds a fresh Bundle; a null link id is stored as null under argLinkId.
        bundle.putString("argLinkId", this.linkId);
        return bundle;
    }

    @Override
    public int hashCode() {
        // linkId is dereferenced, so it must be non-null before hashing, although equals tolerates
        // null.
        return this.linkId.hashCode();
    }

    @Override
    public String toString() {
        return "ActionMainFragmentToRemoteStartFragment(argLinkId=" + this.linkId + ")";
    }
}
