/*
 * Declares no members; types may implement it only as a marker.
 */
package app.teltevan.ui.sessions;

public interface SessionsListener2
{
}
