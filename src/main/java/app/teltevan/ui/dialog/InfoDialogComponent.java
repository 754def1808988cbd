/*
 * Marker type for the info dialog component, with no members.
 */
package app.teltevan.ui.dialog;

public interface InfoDialogComponent {
}
