/*
 * Starts the safety-check activity with its state and session id in intent extras, adding the
 * remote-start extra only when one is given.
 */
package app.teltevan.ui.safety_check;

import android.content.Context;
import android.content.Intent;

import app.teltevan.core.model.RemoteStart;

public abstract class SafetyCheckLauncher {
    public static void start(Context context, SafetyCheckActivity.State state, String sessionId, RemoteStart remoteStart) {
        xh.c_2.a.l("start SafetyCheckActivity");
        Intent intent = new Intent(context, SafetyCheckActivity.class);
        intent.putExtra("INTENT_STATE", state);
        intent.putExtra("INTENT_SESSION_ID", sessionId);
        // When remoteStart is null the extra is left out, so the activity must treat a missing
        // INTENT_REMOTE_START as no remote start.
        if (remoteStart != null) {
            intent.putExtra("INTENT_REMOTE_START", remoteStart);
        }
        // NEW_TASK allows the launch from a context that is not an activity, such as a service or
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
