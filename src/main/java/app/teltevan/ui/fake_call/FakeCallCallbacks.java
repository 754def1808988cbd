/*
 * Declares an empty callback interface with no members.
 */
package app.teltevan.ui.fake_call;

public interface FakeCallCallbacks {
}
