package yc;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Stands in for Firebase Analytics KTX's holder of the shared instance (Firebase.analytics), R8
 * name yc.a: a = the FirebaseAnalytics instance once created, b = the lock it is created under.
 */
public final class a {
    public static volatile FirebaseAnalytics a;
    public static final Object b = new Object();

    private a() {}
}
