package app.teltevan.core.fcm;

/**
 * Injector type of the FCM messaging service: the component that injects it implements this, and the generated Hilt
 * base casts its component to it.
 */
public interface FcmComponent {
}
