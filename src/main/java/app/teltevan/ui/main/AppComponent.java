/*
 * Marker type with no members; Hilt_App casts its component to it.
 */
package app.teltevan.ui.main;

public interface AppComponent {}
