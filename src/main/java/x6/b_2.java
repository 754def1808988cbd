package x6;

/**
 * R8's name (x6.b_2) for the app's settings store, preferences.Preferences: the singleton
 * component creates the one instance under this name and hands it to every field that takes it.
 */
public class b_2 extends settings.SettingsStore {
    public b_2(android.content.Context context) {
        super(context);
    }
}
