package app.teltevan.core.service

import android.annotation.SuppressLint
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import app.teltevan.core.model.TrackingStartedBy
import timber.log.Timber

/** Quick-settings tile that starts tracking, or stops it while it runs; active while it runs. */
@SuppressLint("NewApi")
class TrackingTileService : TileService() {

	fun updateTileState(isActive: Boolean) {
		qsTile?.state = if (isActive) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
		qsTile?.updateTile()
	}

	override fun onClick() {
		super.onClick()
		Timber.i("TrackingTileService: onClick")
		if (TrackingService.isRunning.value) {
			updateTileState(false)
			TrackingService.stop(this)
		} else {
			updateTileState(true)
			TrackingService.start(this, null, TrackingStartedBy.TILE)
		}
	}

	override fun onStartListening() {
		super.onStartListening()
		updateTileState(TrackingService.isRunning.value)
	}
}
