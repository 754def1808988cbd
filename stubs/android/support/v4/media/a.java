package android.support.v4.media;

import androidx.compose.runtime.p_2;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Stands in for the R8-merged static helper android.support.v4.media.a under the member names the
 * app's files call (the tree's android/support/v4/media/a.java gives the same helpers readable
 * names, so the calls do not reach it; it stays out of the build). Each member does what R8 put
 * there: q = FirebaseDatabase.getInstance().getReference(path); s/u/v/w/C = string-concatenation
 * outlines; J = the throw of a failed cast; D = Updater.set (remember, then Composer.apply);
 * F/E = the materialized modifier's content invoke followed by startReplaceGroup; I = four ends.
 */
public abstract class a {
    private a() {}

    public static DatabaseReference q(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    public static String s(String str, Object x) {
        return str + x;
    }

    public static String v(String str1, String str2) {
        return str1 + str2;
    }

    public static String u(String str1, Object x, String str2, Object y) {
        return new StringBuilder(str1).append(x).append(str2).append(y).toString();
    }

    public static String w(String str1, Object x, String str2, Object y) {
        return u(str1, x, str2, y);
    }

    /** The builder keeps the appended text; the returned string is a snapshot. */
    public static String C(StringBuilder builder, Object x, String str) {
        builder.append(x);
        builder.append(str);
        return builder.toString();
    }

    /** A non-null argument always throws ClassCastException; null returns without effect. */
    public static void J(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void D(int value, p_2 composer, int applied, kotlin.jvm.functions.Function2 block) {
        composer.q0(value);
        composer.real.apply(applied, block);
    }

    public static void F(int slot, androidx.compose.runtime.internal.a content, Object updater,
            p_2 composer, int key) {
        content.invoke(updater, composer, slot);
        composer.f0(key);
    }

    public static void E(int slot, androidx.compose.runtime.internal.a content, Object updater,
            androidx.compose.runtime.j_2 current, p_2 composer, int key) {
        content.invoke(updater, current, slot);
        composer.f0(key);
    }

    public static void I(p_2 composer, boolean b1, boolean b2, boolean b3, boolean b4) {
        composer.u(b1);
        composer.u(b2);
        composer.u(b3);
        composer.u(b4);
    }
}
