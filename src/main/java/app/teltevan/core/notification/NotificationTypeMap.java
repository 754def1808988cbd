/*
 * Maps each BaseNotification.Type to a fixed case number from 1 to 7 by ordinal, so a switch can
 * branch on map[type.ordinal()] rather than on the ordinal itself. Slots for any other constant
 * stay 0.
 */
package app.teltevan.core.notification;

/**
 * Ordinal lookup table for switches over {@link BaseNotification.Type}.
 */
public abstract class NotificationTypeMap {
    public static final int[] $SwitchMap$app$teltevan$core$notification$BaseNotification$Type;

    static {
        int[] map = new int[BaseNotification.Type.values().length];
        // Each entry sits in its own try block. If a constant is missing at run time,
        // NoSuchFieldError skips only that slot, which stays 0, and the other entries still load.
        try {
            map[BaseNotification.Type.TRACKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BaseNotification.Type.CUSTOM_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BaseNotification.Type.SAFETY_CHECK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[BaseNotification.Type.FAKE_CALL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[BaseNotification.Type.GENERAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[BaseNotification.Type.ANTI_THEFT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[BaseNotification.Type.ANTI_THEFT_DONE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$teltevan$core$notification$BaseNotification$Type = map;
    }
}
