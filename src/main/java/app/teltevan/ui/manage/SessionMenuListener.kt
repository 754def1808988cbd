/*
 * Handles the session popup menu: delete, export, password editing and keep-forever. It reads and
 * changes the fragment's sessions list and adapter directly.
 */
package app.teltevan.ui.manage

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.nedze.R
import app.teltevan.core.model.Session
import app.teltevan.ui.dialog.SubscribeDialogFragment
import app.teltevan.ui.settings.PasswordSessionSettingsFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.database.FirebaseDatabase

/**
 * The list positions it uses come from f.sessions, which must stay in the same order as the
 * adapter's items.
 */
class SessionMenuListener(val view: View, val session: Session, val f: ManageDataFragment) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val id: Int = item.getItemId()
        if (id == R.id.mm_es_delete) {
            val deletePosition: Int = f.sessions.indexOfFirst { it.id == session.id }
            // A session no longer in the list consumes the click without doing anything.
            if (deletePosition < 0) {
                return true
            }
            // The database node is removed at once, but the local recordings are deleted only
            // after a delay.
            FirebaseDatabase.getInstance().getReference().child("sessions").child(session.id).setValue(null)
            f.sessions.removeAt(deletePosition)
            val recyclerView: RecyclerView = f.binding.frMdRecyclerView
            f.adapter.submit(recyclerView, f.sessions)
            val handler = Handler(Looper.getMainLooper())
            val deleteRunnable = Runnable { session.deleteRecordings() }
            // The 7500 ms delay outlasts the 7000 ms snackbar, so the recordings stay on disk
            // until the undo window has closed.
            handler.postDelayed(deleteRunnable, 7500L)
            val anchor = f.requireActivity().findViewById<View>(R.id.ac_mn_nav_bottom_nav)
            val snackbar = Snackbar.make(recyclerView, R.string.screen_manage_data_data_deleted, 7000)
            snackbar.setAnchorView(anchor)
            // The revert action receives the handler, the pending runnable, the session and its
            // former index.
            snackbar.setAction(R.string.button_revert_changes, RevertDeleteListener(handler, deleteRunnable, session, f, deletePosition))
            snackbar.show()
            return true
        } else if (id == R.id.mm_es_download) {
            // Below Android Q, a missing storage permission triggers only the request, and the
            // user must pick Download again after granting it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(f.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    f.storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    return true
                }
            }
            val alertBuilder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(f.requireContext())
            alertBuilder.setMessage(R.string.screen_manage_data_download_all_files)
            alertBuilder.setPositiveButton(R.string.button_yes, DownloadPositiveListener(view, session, f))
            alertBuilder.setNegativeButton(R.string.button_no, DownloadNegativeListener(view, session, f))
            alertBuilder.setNeutralButton(R.string.button_cancel, DownloadCancelListener())
            // The dialog is kept on the fragment; its buttons pass the view, session and fragment
            // to their listeners.
            f.dialog = alertBuilder.create()
            f.dialog?.show()
            return true
        } else if (id == R.id.mm_es_edit_password) {
            // Without a subscription, checkSubscription returning false ends handling with the
            // click consumed.
            if (!SubscribeDialogFragment.checkSubscription(f.parentFragmentManager, f.user)) {
                return true
            }
            PasswordSessionSettingsFragment.show(f.parentFragmentManager, session)
            return true
        } else if (id == R.id.mm_es_keep_forever) {
            if (!SubscribeDialogFragment.checkSubscription(f.parentFragmentManager, f.user)) {
                return true
            }
            session.setKeepForever(FirebaseDatabase.getInstance().getReference().child("sessions").child(session.id))
            // Looks up the row by id so only that item is rebound to show its new state.
            val position = f.sessions.indexOfFirst { session.id == it.id }
            f.adapter.notifyItemChanged(position)
            return true
        }
        // Returning false leaves unknown items unhandled.
        return false
    }

}
