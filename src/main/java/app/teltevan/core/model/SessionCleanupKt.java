package app.teltevan.core.model;

import kotlin.Pair;

public final class SessionCleanupKt {
    // Clears the stored session and its stop time.
    public static void clearSession(com.google.firebase.database.o_2 ref) {
        ref.o(kotlin.collections.a0_2.m0(new Pair<>("session", null), new Pair<>("session_stop_at", null)));
    }
}
