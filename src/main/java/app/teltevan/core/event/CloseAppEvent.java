package app.teltevan.core.event;

/**
 * Posted on the event bus when the app must close (sign-in or user data could not be loaded);
 * MainActivity finishes on it.
 */
public final class CloseAppEvent {
}
