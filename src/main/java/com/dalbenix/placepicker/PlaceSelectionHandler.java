package com.dalbenix.placepicker;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import map.MapController;
import map.MapLoadedCallbackBinder;

import runtime.Intrinsics;

/**
 * Moves the picker to the place chosen in the autocomplete widget and redraws the map around it.
 */
public final class PlaceSelectionHandler implements PlaceSelectionListener {
    public final PlacePickerActivity activity;

    public PlaceSelectionHandler(PlacePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Status error) {
        // An error leaves the current coordinates and the map unchanged.
        Intrinsics.checkNotNullParameter(error, "error");
        error.toString();
    }

    @Override
    public void onPlaceSelected(Place place) {
        Intrinsics.checkNotNullParameter(place, "place");
        LatLng latLng = place.getLatLng();
        // A place without a LatLng ends in a NullPointerException. getLatLng is read and checked
        // separately for each coordinate.
        if (latLng != null) {
            activity.latitude = latLng.latitude;
            LatLng latLng1 = place.getLatLng();
            if (latLng1 != null) {
                activity.longitude = latLng1.longitude;
                PlacePickerActivity placePickerActivity = activity;
                // Both fields are set before updateLocation, which receives the new pair.
                placePickerActivity.updateLocation(placePickerActivity.latitude, activity.longitude);
                // The map is cleared before the callback binder is registered.
                PlacePickerActivity.getMap(activity).clear();
                MapController map = PlacePickerActivity.getMap(activity);
                PlaceCallbackHolder callback = new PlaceCallbackHolder(this);
                zza delegate = map.delegate;
                try {
                    // Remote call 42 on the map delegate, registering the callback binder.
                    MapLoadedCallbackBinder binder = new MapLoadedCallbackBinder(callback);
                    Parcel parcel = delegate.zza();
                    zzc.zze(parcel, binder);
                    delegate.zzc(42, parcel);
                } catch (RemoteException e) {
                    // The binder failure is rethrown unchecked, because the listener method cannot
                    // throw RemoteException.
                    throw new RuntimeRemoteException(e);
                }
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
