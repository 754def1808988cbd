package app.teltevan.ui.fake_call

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/** The call screen draws behind the system bars. */
fun ComponentActivity.applyEdgeToEdge() = enableEdgeToEdge()
