/*
 * Converts a Tracking record into a flat export object. Timestamps become formatted strings, zero
 * coordinates and zero accuracy stay null, and the Bluetooth and Wi-Fi recordings each map to
 * their own JSON entry types. All values are computed once in the constructor, and each field's
 * JsonKey gives its key. equals, hashCode and toString cover the same nine fields.
 */
package app.teltevan.core.model;

import app.teltevan.core.utils.extensions.DateUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ExportTrackingJson {
    @json.JsonKey("created")
    private final String created;
    @json.JsonKey("synced")
    private final String synced;
    @json.JsonKey("url")
    private String url;
    @json.JsonKey("battery")
    private Integer battery;
    @json.JsonKey("longitude")
    private Double longitude;
    @json.JsonKey("latitude")
    private Double latitude;
    @json.JsonKey("accuracy")
    private Float accuracy;
    @json.JsonKey("bluetooth")
    private List<BluetoothJson> bluetooth;
    @json.JsonKey("wifi")
    private List<WifiJson> wifi;

    public ExportTrackingJson(Tracking tracking) {
        // The tracking id is passed through the same timestamp formatter as the synced time, so it
        // is read as the creation time.
        this.created = DateUtils2.formatTimestamp(tracking.getId());
        this.synced = DateUtils2.formatTimestamp(tracking.getSynced());
        this.url = tracking.getUrl();
        this.battery = tracking.getBattery();

        // A value of exactly 0.0 counts as not recorded and leaves the field null. Example:
        // latitude 0.0 and longitude 24.1 give a null latitude, a longitude of 24.1 and no map
        // link.
        if (!(tracking.getLatitude() == 0.0)) {
            this.latitude = Double.valueOf(tracking.getLatitude());
        }
        if (!(tracking.getLongitude() == 0.0)) {
            this.longitude = Double.valueOf(tracking.getLongitude());
        }
        if (!(tracking.getAccuracy() == 0.0f)) {
            this.accuracy = Float.valueOf(tracking.getAccuracy());
        }
        // The map search link replaces the tracking's own url only when both coordinates are
        // non-zero. Otherwise url keeps whatever tracking.getUrl() returned, which may be null.
        if (!(tracking.getLongitude() == 0.0) && !(tracking.getLatitude() == 0.0)) {
            this.url = "https://www.google.com/maps/search/?api=1"
                    + "&query=" + tracking.getLatitude() + "," + tracking.getLongitude();
        }

        // A null or empty recording list leaves bluetooth null rather than holding an empty list.
        if (tracking.getBluetoothRecordings() != null && !tracking.getBluetoothRecordings().isEmpty()) {
            List<BluetoothRecording> recordings = tracking.getBluetoothRecordings();

            Iterable<BluetoothRecording> items = recordings;
            List<BluetoothJson> json =
                    new ArrayList<>(kotlin.collections.q_2.M(items, 10));
            // Each recording becomes one entry in the same order, with its time formatted the same
            // way as created.
            for (BluetoothRecording recording : items) {
                json.add(new BluetoothJson(
                        DateUtils2.formatTimestamp(recording.getTime()),
                        recording.getName(),
                        recording.getAddress(),
                        recording.getLevel()
                ));
            }
            this.bluetooth = json;
        }

        // Same as the Bluetooth mapping, with the SSID taking the name slot. No Wi-Fi recordings
        // leaves wifi null.
        if (tracking.getWifiRecordings() != null && !tracking.getWifiRecordings().isEmpty()) {
            List<WifiRecording> recordings = tracking.getWifiRecordings();

            Iterable<WifiRecording> items = recordings;
            List<WifiJson> json =
                    new ArrayList<>(kotlin.collections.q_2.M(items, 10));
            for (WifiRecording recording : items) {
                json.add(new WifiJson(
                        DateUtils2.formatTimestamp(recording.getTime()),
                        recording.getSsid(),
                        recording.getAddress(),
                        recording.getLevel()
                ));
            }
            this.wifi = json;
        }
    }

    @Override
    public int hashCode() {
        // Starts from created and folds in each further field with a multiplier of 31, counting
        // null as 0. It uses the same fields as equals, so equal objects hash equally.
        int result = created.hashCode();
        result = result * 31 + synced.hashCode();
        result = result * 31 + (url == null ? 0 : url.hashCode());
        result = result * 31 + (battery == null ? 0 : battery.hashCode());
        result = result * 31 + (longitude == null ? 0 : longitude.hashCode());
        result = result * 31 + (latitude == null ? 0 : latitude.hashCode());
        result = result * 31 + (accuracy == null ? 0 : accuracy.hashCode());
        result = result * 31 + (bluetooth == null ? 0 : bluetooth.hashCode());
        result = result * 31 + (wifi == null ? 0 : wifi.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ExportTrackingJson(created="
                + created + ", synced="
                + synced + ", url="
                + url + ", battery="
                + battery + ", longitude="
                + longitude + ", latitude="
                + latitude + ", accuracy="
                + accuracy + ", bluetoothJson="
                + bluetooth + ", wifiJson="
                + wifi + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExportTrackingJson)) {
            return false;
        }

        ExportTrackingJson otherJson = (ExportTrackingJson) other;

        // Objects.equals counts two nulls as equal. The lists compare element by element in order.
        if (!Objects.equals(created, otherJson.created)) {
            return false;
        }
        if (!Objects.equals(synced, otherJson.synced)) {
            return false;
        }
        if (!Objects.equals(url, otherJson.url)) {
            return false;
        }
        if (!Objects.equals(battery, otherJson.battery)) {
            return false;
        }
        if (!Objects.equals(longitude, otherJson.longitude)) {
            return false;
        }
        if (!Objects.equals(latitude, otherJson.latitude)) {
            return false;
        }
        if (!Objects.equals(accuracy, otherJson.accuracy)) {
            return false;
        }
        if (!Objects.equals(bluetooth, otherJson.bluetooth)) {
            return false;
        }
        if (!Objects.equals(wifi, otherJson.wifi)) {
            return false;
        }

        return true;
    }
}
