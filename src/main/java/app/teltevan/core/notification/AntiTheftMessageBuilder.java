/*
 * Builds the anti-theft notification text from the AntiTheft settings. The first line either names
 * the given trigger or lists every enabled trigger. The second line lists the enabled actions.
 * Delay-alarm and when-locked-only each add one more line. Each label comes from the string
 * resources and is lowercased, and the labels are joined with ", " and end with a period.
 */
package app.teltevan.core.notification;

import android.content.Context;

import app.nedze.R;
import app.teltevan.core.model.AntiTheft;

import java.util.ArrayList;
import java.util.Locale;


public final class AntiTheftMessageBuilder {
    public final Context context;

    public AntiTheftMessageBuilder(Context context) {
        this.context = context;
    }

    public String buildMessage(AntiTheft antiTheft, String triggeredBy) {
        // With a trigger such as "unlock", the first line is the triggered-by label, a space,
        // "unlock" and a period, and the trigger list below is skipped. Without one, the line is
        // the triggers label plus a space, waiting for the list.
        String message = triggeredBy != null
                ? context.getString(R.string.screen_anti_theft_settings_triggered_by) + " " + triggeredBy + "."
                : context.getString(R.string.screen_anti_theft_settings_triggers) + " ";

        if (triggeredBy == null) {
            ArrayList arrayList = new ArrayList();
            if (antiTheft.getOnScreenOn()) {
                String label = context.getString(R.string.screen_anti_theft_settings_on_screen_on);
                String lowerCase = label.toLowerCase(Locale.ROOT);
                arrayList.add(lowerCase);
            }

            if (antiTheft.getOnUnlock()) {
                String label = context.getString(R.string.screen_anti_theft_settings_on_unlock);
                String lowerCase = label.toLowerCase(Locale.ROOT);
                arrayList.add(lowerCase);
            }

            if (antiTheft.getOnWrongPassword()) {
                String label = context.getString(R.string.screen_anti_theft_settings_on_incorrect_password);
                String lowerCase = label.toLowerCase(Locale.ROOT);
                arrayList.add(lowerCase);
            }

            if (antiTheft.getOnPowerDisconnected()) {
                String label = context.getString(R.string.screen_anti_theft_settings_on_remove_from_charger);
                String lowerCase = label.toLowerCase(Locale.ROOT);
                arrayList.add(lowerCase);
            }

            if (antiTheft.getOnProximity()) {
                String label = context.getString(R.string.screen_anti_theft_settings_on_remove_from_pocket);
                String lowerCase = label.toLowerCase(Locale.ROOT);
                arrayList.add(lowerCase);
            }

            if (antiTheft.getOnMovement()) {
                String label = context.getString(R.string.screen_anti_theft_settings_on_movement);
                String lowerCase = label.toLowerCase(Locale.ROOT);
                arrayList.add(lowerCase);
            }
            // Labels appear in check order: screen on, unlock, wrong password, charger removed,
            // pocket removed, movement. With none enabled, the join gives "" and the line ends
            // with the prefix, a space and a period.
            String lastString = String.join(", ", arrayList);

            message = message + lastString + ".";
        }

        // The actions always start on a new line, whichever form the first line took.
        String actions = message
                + "\n"
                + context.getString(R.string.screen_anti_theft_settings_actions)
                + " ";
        ArrayList arrayList = new ArrayList();
        if (antiTheft.getStartEmergencySharing()) {
            String label = context.getString(R.string.screen_anti_theft_settings_activate_sos);
            String lowerCase = label.toLowerCase(Locale.ROOT);
            arrayList.add(lowerCase);
        }

        if (antiTheft.getVibrate()) {
            String label = context.getString(R.string.screen_anti_theft_settings_vibrate);
            String lowerCase = label.toLowerCase(Locale.ROOT);
            arrayList.add(lowerCase);
        }

        if (antiTheft.getFlashlight()) {
            String label = context.getString(R.string.screen_anti_theft_settings_turn_on_flashlight);
            String lowerCase = label.toLowerCase(Locale.ROOT);
            arrayList.add(lowerCase);
        }

        if (antiTheft.getPlayAlarm()) {
            String label = context.getString(R.string.screen_anti_theft_settings_play_alarm);
            String lowerCase = label.toLowerCase(Locale.ROOT);
            arrayList.add(lowerCase);
        }

        if (antiTheft.getLockDevice()) {
            String label = context.getString(R.string.screen_anti_theft_settings_lock_device);
            String lowerCase = label.toLowerCase(Locale.ROOT);
            arrayList.add(lowerCase);
        }
        // Example: with only vibrate and play alarm enabled, the line is the actions label, a
        // space, then the two lowercased labels separated by ", " and a final period.
        String joinedActions = String.join(", ", arrayList);

        String firstString = actions + joinedActions + ".";
        // The delay-alarm and locked-only lines come after the actions in this order, each on its
        // own line and ending in a period.
        if (antiTheft.getDelayAlarm()) {
            firstString = firstString
                    + "\n"
                    + context.getString(R.string.screen_anti_theft_settings_delay_alarm)
                    + ".";
        }

        if (antiTheft.getWhenLockedOnly()) {
            firstString = firstString
                    + "\n"
                    + context.getString(R.string.screen_anti_theft_settings_protection_when_locked)
                    + ".";
        }

        return firstString;
    }
}
