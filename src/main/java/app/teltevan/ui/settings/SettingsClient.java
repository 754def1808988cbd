package app.teltevan.ui.settings;

/**
 * Injector type of PasswordSettingsFragment: the component that injects it implements this, and the generated Hilt
 * base casts its component to it.
 */
public interface SettingsClient {
}
