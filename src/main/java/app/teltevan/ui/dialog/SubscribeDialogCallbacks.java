/*
 * Declares an empty callback interface with no members.
 */
package app.teltevan.ui.dialog;

public interface SubscribeDialogCallbacks {
}
