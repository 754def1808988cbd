/*
 * Empty marker type; the activity's generated component is cast to it during injection.
 */
package app.teltevan.ui.safety_check;

public interface SafetyCheckCallback {
}
