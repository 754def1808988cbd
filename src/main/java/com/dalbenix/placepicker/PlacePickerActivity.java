package com.dalbenix.placepicker;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import app.nedze.R;

/**
 * Map place picker: the place under the map's centre is the selection; its address is looked up
 * when the camera stops. Confirm returns an {@link AddressData} under "ADDRESS_INTENT" (the
 * coordinates alone with "ONLY_COORDINATES", or when no address is found and "ADDRESS_REQUIRED"
 * is false). Starts at "INITIAL_LATITUDE"/"INITIAL_LONGITUDE" and "INITIAL_ZOOM".
 * The Places search bar (PlaceSelectionHandler) is not shown: the served Places SDK no longer
 * holds its autocomplete fragment, and the search needs an API key and Google's servers.
 */
public class PlacePickerActivity extends AppCompatActivity implements OnMapReadyCallback {
    public GoogleMap map;
    public MapView mapView;
    public TextView addressView;
    public double latitude;
    public double longitude;
    public double initLatitude;
    public double initLongitude;
    public float zoom;
    public boolean onlyCoordinates;
    public boolean addressRequired;
    public List addresses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_picker);
        Intent intent = getIntent();
        initLatitude = intent.getDoubleExtra("INITIAL_LATITUDE", 0.0);
        initLongitude = intent.getDoubleExtra("INITIAL_LONGITUDE", 0.0);
        zoom = intent.getFloatExtra("INITIAL_ZOOM", 15f);
        onlyCoordinates = intent.getBooleanExtra("ONLY_COORDINATES", false);
        addressRequired = intent.getBooleanExtra("ADDRESS_REQUIRED", true);
        latitude = initLatitude;
        longitude = initLongitude;
        addressView = findViewById(R.id.place_picker_address);
        findViewById(R.id.place_picker_confirm).setOnClickListener(new PickerClickListener(this, 0));
        findViewById(R.id.place_picker_recenter).setOnClickListener(new PickerClickListener(this, 1));
        mapView = findViewById(R.id.place_picker_map);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        new Thread(() -> updateLocation(latitude, longitude)).start();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnCameraIdleListener(() -> {
            LatLng target = map.getCameraPosition().target;
            latitude = target.latitude;
            longitude = target.longitude;
            new Thread(() -> updateLocation(target.latitude, target.longitude)).start();
        });
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
    }

    /** Looks up the addresses of the place (off the main thread) and shows the first. */
    public void updateLocation(double lat, double lng) {
        List<Address> found = null;
        try {
            found = new Geocoder(this, Locale.getDefault()).getFromLocation(lat, lng, 1);
        } catch (IOException | IllegalArgumentException e) {
            // No address for this place; the coordinates are still shown.
        }
        List<Address> result = found == null || found.isEmpty() ? null : found;
        runOnUiThread(() -> {
            if (lat != latitude || lng != longitude) {
                return;
            }
            addresses = result;
            String line = result != null ? result.get(0).getAddressLine(0) : null;
            addressView.setText((line != null ? line + "\n" : "") + lat + ", " + lng);
        });
    }

    public static GoogleMap getMap(PlacePickerActivity activity) {
        return activity.map;
    }

    /** Returns the selected coordinates without an address. */
    public static void finishWithCoordinates(PlacePickerActivity activity) {
        Intent intent = new Intent();
        intent.putExtra("ADDRESS_INTENT", new AddressData(activity.latitude, activity.longitude, null));
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
}
