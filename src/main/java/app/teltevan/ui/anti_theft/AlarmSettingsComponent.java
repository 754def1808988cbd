/*
 * Empty type that the alarm settings injection code casts its generated component to.
 */
package app.teltevan.ui.anti_theft;

public interface AlarmSettingsComponent {
}
