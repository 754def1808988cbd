/*
 * Empty type that the anti-theft settings injection code casts its generated component to.
 */
package app.teltevan.ui.anti_theft;

public interface AntiTheftSettingsComponent {
}
