// Stands in for an R8-merged helper under the name util.toastLong as RemoteStartHistoryFragment calls
// it after its delay: CoroutineScope.ensureActive() (RemoteStartFragment calls it by that name at the same place).
package util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

fun CoroutineScope.toastLong() = ensureActive()
