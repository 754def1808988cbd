package events;

/**
 * Base of the events the app posts on its bus (a value chosen in EditValueDialog, a password
 * entered in EnterPasswordDialog).
 */
public abstract class BaseEvent {
}
