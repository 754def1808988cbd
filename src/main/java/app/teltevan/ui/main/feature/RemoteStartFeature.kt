/*
 * Shows a collapsible card where the user can create, share, browse the history of, or delete a
 * remote-start link, and stores those links in Firebase Realtime Database. The composable shows
 * one of three states: overlay permission missing, no link yet, or a link already saved in the
 * user's settings. Creating a link pushes a new node under "links", then records its key both on
 * the user's settings node and in local preferences. Deleting a link clears the link node and the
 * user's setting. All click handlers share the constructor's analytics, preferences, launcher and
 * navigation controller.
 */
package app.teltevan.ui.main.feature

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.nedze.R
import app.teltevan.core.analytics.Analytics
import app.teltevan.core.model.Link
import app.teltevan.core.model.User
import app.teltevan.core.model.UserWithSession
import app.teltevan.ui.compose.ExpandableCard
import app.teltevan.ui.main.LinkHistoryDirections
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import m4.Environment
import timber.log.Timber
import v4.AppPrefs

/**
 * The canDrawOverlays lambda is read when a button is clicked, while RemoteStart's parameter of
 * the same name only chooses which buttons are drawn, so the two can differ.
 */
class RemoteStartFeature(
	private val activity: FragmentActivity,
	private val analytics: Analytics,
	private val preferences: AppPrefs,
	private val turnOnOverlay: ActivityResultLauncher<Intent>,
	private val canDrawOverlays: () -> Boolean,
	private val navController: NavController,
) {

	@Composable
	fun RemoteStart(userWithSession: UserWithSession, canDrawOverlays: Boolean) {
		ExpandableCard(
			preferences,
			stringResource(R.string.main_screen_remote_start),
			"remote_start_expanded",
		) {
			Timber.tag("RemoteStart")

			val context: Context = LocalContext.current
			val user = userWithSession.user
			Spacer(Modifier.height(8.dp))
			Text(text = stringResource(R.string.main_screen_remote_start_hint), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp, modifier = Modifier.fillMaxWidth())
			Spacer(Modifier.height(8.dp))
			val linkRemoteStart = user.settings.linkRemoteStart
			// The first state: without overlay permission, the button asks for the permission
			// instead of creating a link.
			if (!canDrawOverlays) {
				Button(onClick = {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						analytics.logEvent("remote_start_ask_overlay_permission")
						// The "package:" URI opens the overlay settings page for this app instead
						// of the list of all apps.
						val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
						// Confirming launches the settings screen through turnOnOverlay; declining
						// only records declinedOverlayPermission.
						MaterialAlertDialogBuilder(context)
							.setMessage(context.getString(R.string.main_screen_remote_start_overlay_permission))
							.setPositiveButton(R.string.button_turn_on) { _, _ ->
								turnOnOverlay.launch(intent)
							}
							.setNegativeButton(R.string.button_no_thanks) { _, _ ->
								preferences.declinedOverlayPermission = true
							}
							.create().show()
					}
				}, modifier = Modifier.align(Alignment.End)) {
					Text(stringResource(R.string.button_create_link))
				}
			} else if (linkRemoteStart == null) {
				Button(onClick = {
					// Nothing happens unless the feature's own check passes
					if (this@RemoteStartFeature.canDrawOverlays()) {
						analytics.logEvent("remote_start_create_link")
						// Either answer creates a link: "yes" marks it as emergency tracking,
						// while "no" creates it without tracking and also records the decline.
						MaterialAlertDialogBuilder(activity)
							.setMessage(R.string.main_screen_remote_start_emergency_tracking_popup)
							.setPositiveButton(R.string.button_yes) { _, _ ->
								createLink(user, canDrawOverlays = true)
							}
							.setNegativeButton(R.string.main_screen_remote_start_emergency_tracking_popup_no) { _, _ ->
								createLink(user, canDrawOverlays = false)
								preferences.declinedOverlayPermission = true
							}
							.create().show()
					}
				}, modifier = Modifier.align(Alignment.End)) {
					Text(stringResource(R.string.button_create_link))
				}
			} else {
				// An existing link id is shown as three actions that all use linkRemoteStart.
				FlowRow(mainAxisAlignment = MainAxisAlignment.End, modifier = Modifier.align(Alignment.End)) {
					Button(onClick = {
						analytics.logEvent("remote_start_link_history")
						navController.currentDestination?.let {
							// Navigation happens only while the current destination is
							// main_fragment, so a repeated tap after leaving it does nothing.
							if (it.id == R.id.main_fragment) {
								navController.navigate(LinkHistoryDirections(linkRemoteStart))
							}
						}
					}) {
						Text(stringResource(R.string.button_history))
					}
					// These are two separate writes, so the link node and the user's setting are
					// not cleared atomically.
					Button(onClick = {
						analytics.logEvent("remote_start_delete_link")
						Firebase.database.reference.child("links").child(linkRemoteStart).setValue(null)
						user.settings.setLinkRemoteStart(Firebase.database.reference.child("users").child(user.id), null)
					}) {
						Text(stringResource(R.string.button_delete))
					}
					Button(onClick = {
						analytics.logEvent("remote_start_share_link")
						val site = if (Environment.PROD) context.getString(R.string.site) else "links.example"
						val link = "https://$site/r/$linkRemoteStart"
						a_2.V(context, link)
					}) {
						Text(stringResource(R.string.button_share))
					}
				}
			}
		}
	}


	/**
	 * The canDrawOverlays argument is stored as the link's isEmergencyTracking flag.
	 */
	private fun createLink(user: User, canDrawOverlays: Boolean) {
		// push() creates a new child under "links" with a client-generated unique key, so its key
		// is never null here.
		val doc = Firebase.database.reference.child("links").push()
		val link = Link(doc.key!!, userId = user.id, isEmergencyTracking = canDrawOverlays)
		doc.setValue(link)
		user.settings.setLinkRemoteStart(Firebase.database.reference.child("users").child(user.id), link.id)
		// The id is also kept in local preferences, and this write is not reverted if the Firebase
		// writes fail.
		preferences.remoteLink = link.id
	}

}
