package settings;

/** The name RemoteConfig uses for the app's settings store, preferences.Preferences. */
public class SettingsStore extends prefs.Preferences {
    public SettingsStore(android.content.Context context) {
        super(context);
    }
}
