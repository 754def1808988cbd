/*
 * Declares an empty abstract base class with no fields or methods.
 */
package app.teltevan.ui.settings;

public abstract class SettingsBase {

}
