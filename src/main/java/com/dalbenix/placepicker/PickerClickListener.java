package com.dalbenix.placepicker;

import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import androidx.work.c0_2;

import camera.CameraChange;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.List;

import map.MapController;

import remote.BinderWrapper;

/**
 * One listener class serves two buttons. Action 0 confirms the selection. Any other action moves
 * the camera back to the initial position and zoom.
 */
public final class PickerClickListener implements View.OnClickListener {
    public final int action;
    public final PlacePickerActivity activity;

    public PickerClickListener(PlacePickerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // In coordinates-only mode the address lookup result is ignored.
                if (activity.onlyCoordinates) {
                    PlacePickerActivity.finishWithCoordinates(activity);
                } else {
                    List list = activity.addresses;
                    if (list != null) {
                        AddressData data = new AddressData(activity.latitude, activity.longitude, list);
                        Intent intent = new Intent();
                        intent.putExtra("ADDRESS_INTENT", data);
                        // -1 is Activity.RESULT_OK. The caller reads the data under
                        // "ADDRESS_INTENT".
                        activity.setResult(-1, intent);
                        activity.finish();
                    } else if (!activity.addressRequired) {
                        PlacePickerActivity.finishWithCoordinates(activity);
                    } else {
                        Toast.makeText(activity, R.string.no_address, 1).show();
                    }
                }
                return;
            default:
                // The recenter is skipped while the map is not ready.
                if (activity.map != null) {
                    MapController map = PlacePickerActivity.getMap(activity);
                    CameraChange update = c0_2.y(new LatLng(activity.initLatitude, activity.initLongitude), activity.zoom);
                    try {
                        // Remote call 5 on the map delegate, carrying the camera update.
                        zza delegate = map.delegate;
                        BinderWrapper wrapper = (BinderWrapper) update.wrapper;
                        Parcel parcel = delegate.zza();
                        zzc.zze(parcel, wrapper);
                        delegate.zzc(5, parcel);
                    } catch (RemoteException e) {
                        // The binder failure is rethrown unchecked, because onClick cannot throw
                        // RemoteException.
                        throw new RuntimeRemoteException(e);
                    }
                }
                return;
        }
    }
}
