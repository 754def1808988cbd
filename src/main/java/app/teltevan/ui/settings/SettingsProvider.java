/*
 * Declares an empty interface that asks nothing of its implementers.
 */
package app.teltevan.ui.settings;

public interface SettingsProvider {

}
