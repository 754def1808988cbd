/*
 * Click handler shared by two buttons of PlacePickerActivity, chosen by action: 0 confirms the
 * pick and returns it to the caller, and any other value moves the camera back to the starting
 * position.
 */
package com.dalbenix.placepicker;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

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
                // Coordinates alone are returned if the activity asks for that; otherwise the
                // address list is returned when one was fetched, or coordinates when no address is
                // required. With none of these, a long toast keeps the activity open.
                if (activity.onlyCoordinates) {
                    PlacePickerActivity.finishWithCoordinates(activity);
                } else {
                    List list = activity.addresses;
                    if (list != null) {
                        AddressData data = new AddressData(activity.latitude, activity.longitude, list);
                        Intent intent = new Intent();
                        intent.putExtra("ADDRESS_INTENT", data);
                        // -1 is Activity.RESULT_OK; the AddressData travels as a Parcelable under
                        // ADDRESS_INTENT.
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
                // Nothing happens until the map field is set; the camera jumps without animation
                // to initLatitude and initLongitude at the activity's zoom.
                if (activity.map != null) {
                    GoogleMap map = PlacePickerActivity.getMap(activity);
                    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(activity.initLatitude, activity.initLongitude), activity.zoom);
                    map.moveCamera(update);
                }
                return;
        }
    }
}
