/*
 * Marker interface that declares no methods.
 */
package app.teltevan.ui.sessions;

public interface SessionsListener {
}
