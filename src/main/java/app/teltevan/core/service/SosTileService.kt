package app.teltevan.core.service

import android.annotation.SuppressLint
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import app.teltevan.core.model.TrackingStartedBy
import app.teltevan.core.service.modules.SosManager
import timber.log.Timber

/**
 * Quick-settings tile that activates SOS: the running tracking session is shared with the
 * emergency contacts, or tracking starts shared. Active while the running session is shared.
 */
@SuppressLint("NewApi")
class SosTileService : TileService() {

	fun updateTileState(isActive: Boolean) {
		qsTile?.state = if (isActive) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
		qsTile?.updateTile()
	}

	override fun onClick() {
		super.onClick()
		Timber.i("SosTileService: onClick")
		val sessionId = TrackingService.instance?.session?.id
		if (sessionId != null) {
			SosManager.activate(this, sessionId, TrackingStartedBy.TILE)
		} else {
			TrackingService.serviceHelper.start(this, null, TrackingStartedBy.TILE, null, sos = true)
		}
		updateTileState(true)
	}

	override fun onStartListening() {
		super.onStartListening()
		updateTileState(TrackingService.instance?.session?.settings?.sharing?.isShared() == true)
	}
}
