/*
 * Places autocomplete listener for PlacePickerActivity. A selected place's coordinates become the
 * activity's location, the map is cleared, and recentering is left to a PlaceCallbackHolder that
 * fires once the map has loaded. Errors only pass the null check and change no state.
 */
package com.dalbenix.placepicker;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import runtime.Intrinsics;

public final class PlaceSelectionHandler implements PlaceSelectionListener {
    public final PlacePickerActivity activity;

    public PlaceSelectionHandler(PlacePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Status error) {
        Intrinsics.checkNotNullParameter(error, "error");
        error.toString();
    }

    @Override
    public void onPlaceSelected(Place place) {
        Intrinsics.checkNotNullParameter(place, "place");
        LatLng latLng = place.getLocation();
        // A place without a LatLng ends in a NullPointerException. getLocation (getLatLng before Places 4) is read and checked
        // separately for each coordinate.
        if (latLng != null) {
            // Latitude is written before the second getLocation is checked, so the activity's
            // latitude is already updated if that read throws.
            activity.latitude = latLng.latitude;
            LatLng latLng1 = place.getLocation();
            if (latLng1 != null) {
                activity.longitude = latLng1.longitude;
                PlacePickerActivity placePickerActivity = activity;
                // The coordinates are stored on the activity first because both this call and the
                // later map-loaded callback read them from the activity's fields.
                placePickerActivity.updateLocation(placePickerActivity.latitude, activity.longitude);
                // GoogleMap.clear removes all markers, shapes and overlays before the camera
                // moves.
                PlacePickerActivity.getMap(activity).clear();
                GoogleMap map = PlacePickerActivity.getMap(activity);
                PlaceCallbackHolder callback = new PlaceCallbackHolder(this);
                // The camera moves to the place once the cleared map has loaded.
                map.setOnMapLoadedCallback(callback);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
