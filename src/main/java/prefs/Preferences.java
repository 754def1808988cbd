package prefs;

/** The name part of the app's files use for the settings store, preferences.Preferences. */
public class Preferences extends preferences.Preferences {
    public Preferences(android.content.Context context) {
        super(context);
    }
}
