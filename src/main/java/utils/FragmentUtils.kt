package utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** Whether the user lets the app post notifications (system settings or the runtime permission). */
fun areNotificationsEnabled(context: Context): Boolean =
    NotificationManagerCompat.from(context).areNotificationsEnabled()

/** The navigation controller of the host the fragment belongs to. */
fun navController(fragment: Fragment): NavController = fragment.findNavController()
