/*
 * Map-loaded callback that moves the camera to the activity's latitude and longitude at its zoom,
 * read when the map finishes loading rather than when the callback was registered.
 */
package com.dalbenix.placepicker;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public final class PlaceCallbackHolder implements GoogleMap.OnMapLoadedCallback {
    public final PlaceSelectionHandler listener;

    public PlaceCallbackHolder(PlaceSelectionHandler listener) {
        this.listener = listener;
    }

    @Override
    public void onMapLoaded() {
        PlacePickerActivity activity = listener.activity;
        PlacePickerActivity.getMap(activity).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(activity.latitude, activity.longitude), activity.zoom));
    }
}
