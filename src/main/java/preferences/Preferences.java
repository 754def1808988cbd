package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * The app's settings store over SharedPreferences: the user's id, the remote-start link, the
 * cards' expanded states and the other small values the screens keep between runs. One instance is
 * shared (the singleton component creates it under its R8 name x6.b_2); the other names the files
 * use for it (prefs.Preferences, settings.SettingsStore, v4.AppPrefs, ...) are this class.
 */
public class Preferences {
    public final SharedPreferences sharedPreferences;
    /** The same store under the name part of the files read it by. */
    public final SharedPreferences preferences;

    public Preferences(Context context) {
        this.sharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        this.preferences = this.sharedPreferences;
    }

    public final boolean getBoolean(String key) {
        return this.sharedPreferences.getBoolean(key, false);
    }

    public final void putBoolean(String key, boolean value) {
        this.sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /** The signed-in user's id, written as "user_id" when the user is loaded; null before that. */
    public final String getUserId() {
        return this.sharedPreferences.getString("user_id", null);
    }

    public final void setUserId(String userId) {
        this.sharedPreferences.edit().putString("user_id", userId).apply();
    }

    public final String getToken() {
        return this.sharedPreferences.getString("token", null);
    }

    public final void setToken(String token) {
        this.sharedPreferences.edit().putString("token", token).apply();
    }

    /** The id of the remote-start link this device shared last. */
    public final String getRemoteLink() {
        return this.sharedPreferences.getString("remote_link", null);
    }

    public final void setRemoteLink(String remoteLink) {
        this.sharedPreferences.edit().putString("remote_link", remoteLink).apply();
    }

    /** Set once the user declined the draw-over-apps permission, so it is not asked again. */
    public final boolean getDeclinedOverlayPermission() {
        return this.sharedPreferences.getBoolean("declined_overlay_permission", false);
    }

    public final void setDeclinedOverlayPermission(boolean declined) {
        this.sharedPreferences.edit().putBoolean("declined_overlay_permission", declined).apply();
    }

    /** The country whose emergency numbers are shown; the device's country until the user picks one. */
    public final String getEmergencyNumbersCountryCode() {
        return this.sharedPreferences.getString("emergency_numbers_country_code", Locale.getDefault().getCountry());
    }

    public final void setEmergencyNumbersCountryCode(String countryCode) {
        this.sharedPreferences.edit().putString("emergency_numbers_country_code", countryCode).apply();
    }
}
