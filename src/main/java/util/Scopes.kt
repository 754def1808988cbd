package util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Whether the scope's job is still active (not cancelled or completed). */
fun CoroutineScope.isScopeActive(): Boolean = isActive
