package app.teltevan.ui.fake_call;

/**
 * Injector type of FakeCallActivity: the component that injects it implements this, and the generated Hilt
 * base casts its component to it.
 */
public interface FakeCallEntryPoint {
}
