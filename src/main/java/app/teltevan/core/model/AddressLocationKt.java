/*
 * Turns a place-picker result into a Location: latitude and longitude come straight from the
 * result, and a readable label comes from its first Address. A null result gives a Location whose
 * three values are all null.
 */
package app.teltevan.core.model;

import android.location.Address;

import com.dalbenix.placepicker.AddressData;

import java.util.List;

import logging.Logger;

public final class AddressLocationKt {
    // Uses the first non-empty of address line, feature name, thoroughfare and sub-locality.
    public static Location toLocation(AddressData addressData) {
        List list = addressData != null ? addressData.addresses : null;
        String addressLine = null;
        // With an empty or null address list the coordinates are still kept, but the label stays
        // null.
        if (!(list == null || list.isEmpty())) {
            Address address = (Address) list.get(0);
            Logger.INSTANCE.log(address.toString());
            CharSequence firstLine = address.getAddressLine(0);
            // Example: an empty address line, a null feature name and a thoroughfare of "Main St"
            // give "Main St". If all four are null or empty, the label is null.
            addressLine = (firstLine == null || firstLine.length() == 0 ? address.getFeatureName() == null || address.getFeatureName().length() == 0 ? address.getThoroughfare() == null || address.getThoroughfare().length() == 0 ? address.getSubLocality() == null || address.getSubLocality().length() == 0 ? null : address.getSubLocality() : address.getThoroughfare() : address.getFeatureName() : address.getAddressLine(0));
        }
        return new Location(addressData != null ? Double.valueOf(addressData.latitude) : null, addressData != null ? Double.valueOf(addressData.longitude) : null, addressLine);
    }
}
