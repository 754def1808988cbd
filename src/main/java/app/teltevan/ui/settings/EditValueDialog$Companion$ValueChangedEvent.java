/*
 * Event carrying a single int value, built on BaseEvent.
 */
package app.teltevan.ui.settings;

import events.BaseEvent;

public final class EditValueDialog$Companion$ValueChangedEvent
        extends BaseEvent
{
    public final int value;

    public EditValueDialog$Companion$ValueChangedEvent(int value)
    {
        this.value = value;
    }
}
