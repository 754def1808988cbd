/*
 * Declares an empty interface; the settings fragment casts its generated component to this type.
 */
package app.teltevan.ui.fake_call;

public interface FakeCallListener {
}
