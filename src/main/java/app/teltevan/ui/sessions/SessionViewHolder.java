/*
 * Holds one session row's views and handles its clicks. The overflow button opens an edit popup
 * menu for the session, and a tap elsewhere on the card navigates to the session's live or
 * recordings screen. In both cases the session is looked up by the holder's current adapter
 * position through the shared adapter reference. The click is then routed to the fragment stored
 * as the adapter's click listener. Resource strings and a date format are prepared once in the
 * constructor.
 */
package app.teltevan.ui.sessions;

import android.content.Context;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import app.nedze.R;
import app.teltevan.core.model.Session;
import app.teltevan.ui.recordings.RestoreViewStateRunnable;

import com.google.android.material.card.MaterialCardView;

import app.ui.common.ResourcesViewHolder;

import java.text.SimpleDateFormat;

import kotlin.collections.u_2;

import l.b0_2;
import l.p_2;

import z6.l_2;

public final class SessionViewHolder extends ResourcesViewHolder implements View.OnClickListener {
    public final l_2 binding;
    public final SessionsAdapterRef callbacks;
    public final String recordingsTitle;
    public final String autoDeletePartOne;
    public final String autoDeletePartTwo;
    public final SimpleDateFormat dateFormat;

    public SessionViewHolder(l_2 binding, SessionsAdapterRef sessionsAdapterRef) {
        super(binding.a);
        this.binding = binding;
        this.callbacks = sessionsAdapterRef;
        String string = this.resources.getString(R.string.screen_manage_data_recordings);
        this.recordingsTitle = string;
        String string2 = this.resources.getString(R.string.screen_manage_data_auto_delete_in_x_days_part_1);
        this.autoDeletePartOne = string2;
        String string3 = this.resources.getString(R.string.screen_manage_data_auto_delete_in_x_days_part_2a);
        this.autoDeletePartTwo = string3;
        // The pattern yields eight digits: year, then month, then day, with no separators.
        this.dateFormat = new SimpleDateFormat("yyyyMMdd");
        MaterialCardView materialCardView = binding.a;
        // The card and the button share this holder as their listener; onClick tells them apart by
        // comparing the clicked view with the button.
        materialCardView.setOnClickListener(this);
        binding.b.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        boolean shown;
        // The button check comes first; any other view falls through to navigation.
        if (rg.d_2.c(view, this.binding.b)) {
            int bindingAdapterPosition = getBindingAdapterPosition();
            this.callbacks.getClass();
            SessionsAdapter sessionsAdapter = this.callbacks.adapter;
            // getBindingAdapterPosition() can return NO_POSITION (-1) while the row is changing. A
            // null session from the lookup ends the click with no action.
            Session session = (Session) u_2.d0(bindingAdapterPosition, sessionsAdapter.sessions);
            if (session == null) {
                return;
            }
            // The adapter's click listener is cast to the sessions fragment, so any other listener
            // type throws ClassCastException here.
            final SessionsFragment sessionsFragment = (SessionsFragment) sessionsAdapter.clickListener;
            sessionsFragment.getClass();
            qd.b_2 popupMenu = new qd.b_2(sessionsFragment.requireActivity(), view);
            new k.k_2((Context) popupMenu.a_2).inflate(R.menu.menu_edit_session, (p_2) popupMenu.b);
            // The keep-forever item is removed for sessions already kept forever, so it appears
            // only for sessions not yet kept.
            if (session.getKeepForever()) {
                ((p_2) popupMenu.b).removeItem(R.id.mm_es_keep_forever);
            }
            // Without a stored password hash, the edit-password item is relabelled to offer
            // setting a password instead.
            if (session.getSettings().getHash() == null) {
                ((p_2) popupMenu.b).findItem(R.id.mm_es_edit_password)
                        .setTitle(sessionsFragment.getString(R.string.screen_manage_data_set_password));
            }
            popupMenu.e = new RestoreViewStateRunnable(sessionsFragment, session, view, 1);
            // Show the popup; it can only be shown when an anchor view is set
            b0_2 popupHelper = (b0_2) popupMenu.d;
            // A popup that is already showing counts as shown. With an anchor view set, the popup
            // is shown at offset (0, 0). Without one, nothing is shown and the code below throws.
            if (popupHelper.b()) {
                shown = true;
            } else if (popupHelper.f_3 == null) {
                shown = false;
            } else {
                popupHelper.d(0, 0, false, false);
                shown = true;
            }
            if (shown) {
                return;
            }
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
        int bindingAdapterPosition2 = getBindingAdapterPosition();
        SessionsAdapter sessionsAdapter2 = this.callbacks.adapter;
        Session session2 = (Session) u_2.d0(bindingAdapterPosition2, sessionsAdapter2.sessions);
        if (session2 == null) {
            return;
        }
        SessionsFragment sessionsFragment2 = (SessionsFragment) sessionsAdapter2.clickListener;
        sessionsFragment2.getClass();
        // The nav controller is found from the fragment's view, and requireView() throws if the
        // fragment has no view.
        NavController navController = Navigation.findNavController(sessionsFragment2.requireView());
        NavDestination destination = navController.getCurrentDestination();
        // Navigation runs only while the current destination is the manage-data screen, so a
        // repeated tap after the destination has changed does nothing.
        if (destination != null && destination.getId() == R.id.manage_data_fragment) {
            // Live sessions open the live screen and all others open the recordings screen, each
            // given the session id.
            NavDirections directions = session2.isLive() ? new ActionManageDataFragmentToLiveFragment(session2.getId()) : new ActionManageDataFragmentToRecordingsFragment(session2.getId());
            navController.navigate(directions);
        }
    }
}
