package app.teltevan.ui.tracking

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import logging.Logger

/**
 * The live map's callbacks: a tapped marker shows its title (time and battery) the way the map
 * does by default.
 */
class MapListener(private val fragment: LiveFragment) :
    GoogleMap.OnMapLoadedCallback, GoogleMap.OnMarkerClickListener {

    override fun onMapLoaded() {
        Logger.d("map loaded in $fragment")
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        marker.showInfoWindow()
        return false
    }
}
