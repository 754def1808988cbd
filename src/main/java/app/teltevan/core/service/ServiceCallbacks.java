package app.teltevan.core.service;

/**
 * Injector type of AntiTheftService: the service component implements this, and the generated Hilt base casts
 * its component to it.
 */
public interface ServiceCallbacks {
}
