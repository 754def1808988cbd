/*
 * Handles the activity results that the fake call settings fragment registers, and kind chooses
 * the branch. Kind 0 handles a multi-permission map, 1 a single boolean permission, 2 an alarm
 * permission result, and any other value a place picker result. Each permission branch logs an
 * analytics event through the fragment before it acts. Granted location access leads back into
 * fragment.checkLocationPermissions(true). A picked address becomes a Location that joins the
 * fragment's locations and selectedLocationIds lists.
 */
package app.teltevan.ui.fake_call;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.teltevan.core.model.AddressLocationKt;
import app.teltevan.core.model.Location;
import app.teltevan.core.utils.LocationUtils;

import com.dalbenix.placepicker.AddressData;

import helpers.ErrorResponse;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class FakeCallResultListener<T> implements ActivityResultCallback<T> {
    /**
     * Fixed at construction and decides which type obj is cast to, so a kind that does not match
     * the registered contract fails with a ClassCastException.
     */
    public final int kind;

    public final FakeCallSettingsFragment fragment;

    public FakeCallResultListener(FakeCallSettingsFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(T obj) {
        int i = this.kind;
        FakeCallSettingsFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                Map map = (Map) obj;
                int stable = FakeCallSettingsFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Granted when at least one of the requested permissions was granted
                boolean granted = false;
                // For example, values {false, true} log permission_location_result_true and
                // re-check permissions. An empty map leaves granted false and clears the selected
                // locations.
                for (Object value : map.values()) {
                    if ((Boolean) value) {
                        granted = true;
                        break;
                    }
                }
                fragment.logEvent("permission_location_result_" + granted);
                if (granted) {
                    fragment.checkLocationPermissions(true);
                } else {
                    fragment.selectedLocationIds.clear();
                }
                return;
            }
            case 1:
                Boolean bool = (Boolean) obj;
                int i2 = FakeCallSettingsFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.logEvent("permission_bg_location_result_" + bool);
                // The log runs first, so a null result is logged as
                // permission_bg_location_result_null before checkNotNull throws.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    // The lambda re-runs checkLocationPermissions(true); LocationUtils decides
                    // when it is called.
                    LocationUtils.checkLocationSettings(requireContext, () -> { fragment.checkLocationPermissions(true); return kotlin.Unit.INSTANCE; });
                    return;
                }
                Context requireContext2 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                // A refusal calls LocationUtils.openAppSettings instead of re-checking
                // permissions.
                LocationUtils.openAppSettings(requireContext2);
                return;
            case 2: {
                ActivityResult result = (ActivityResult) obj;
                int stable = FakeCallSettingsFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // -1 is Activity.RESULT_OK, so the event ends in true only for an accepted result;
                // nothing else changes here.
                fragment.logEvent("permission_alarm_result_" + (result.getResultCode() == -1));
                return;
            }
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                int i3 = FakeCallSettingsFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Any result other than RESULT_OK, such as a cancelled picker, leaves both lists
                // untouched.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    // A missing data intent gives a null AddressData, which is still passed on to
                    // toLocation.
                    AddressData addressData = intent != null ? (AddressData) ErrorResponse.getParcelableExtra(intent, "ADDRESS_INTENT", AddressData.class) : null;
                    Location.Companion companion = Location.Companion;
                    Location location = AddressLocationKt.toLocation(addressData);
                    java.util.List<Location> locations = fragment.locations;
                    // contains uses Location.equals, so a location already present is neither
                    // added again nor re-selected. A new one is appended and its id is selected.
                    if (!locations.contains(location)) {
                        locations.add(location);
                        fragment.selectedLocationIds.add(location.getId());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
