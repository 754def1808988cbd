// Stands in for an R8 string-concat outline (androidx.compose.animation.core.c_2): v(s, n) = s + n.
package androidx.compose.animation.core;

public final class c_2 {
    private c_2() {}

    public static String v(String prefix, long value) {
        return prefix + value;
    }
}
