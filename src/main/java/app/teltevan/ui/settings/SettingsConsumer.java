package app.teltevan.ui.settings;

/**
 * Injector type of ReportDialogFragment: the component that injects it implements this, and the generated Hilt
 * base casts its component to it.
 */
public interface SettingsConsumer {
}
