/*
 * Declares no members; implementing it adds a type and no behavior.
 */
package app.teltevan.ui.main;

public interface MainStateMarker {}
